// Stand-in for the xbridge runtime (JS bridge, not served by Maven Central): the type a setting is asked for in.
package com.bytedance.ies.xbridge.base.runtime.model

enum class ValueType { BOOL, INT, NUMBER, STRING, ARRAY, OBJECT }
