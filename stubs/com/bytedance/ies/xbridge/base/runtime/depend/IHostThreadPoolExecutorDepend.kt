// Stand-in for the xbridge runtime (JS bridge, not served by Maven Central): the host's thread pool.
package com.bytedance.ies.xbridge.base.runtime.depend

import java.util.concurrent.ExecutorService

interface IHostThreadPoolExecutorDepend {
    fun getNormalThreadExecutor(): ExecutorService
}
