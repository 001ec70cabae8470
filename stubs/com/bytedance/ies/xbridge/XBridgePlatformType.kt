// Stand-in for the xbridge runtime (JS bridge, not served by Maven Central): the platform a call comes from.
package com.bytedance.ies.xbridge

enum class XBridgePlatformType { WEB }
