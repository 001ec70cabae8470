/*
 * Provides the bridge with an I/O executor service taken from the OneKit ExecutorProvider.
 */
package com.bytedance.ies.xbridge.mars.runtime.depend

import com.bytedance.ies.xbridge.base.runtime.depend.IHostThreadPoolExecutorDepend
import com.volcengine.onekit.OneKitApp
import com.volcengine.onekit.service.ExecutorProvider

import java.util.concurrent.ExecutorService

class ThreadPoolExecutorDepend: com.bytedance.ies.xbridge.base.runtime.depend.IHostThreadPoolExecutorDepend {
    override fun getNormalThreadExecutor(): ExecutorService {
        val exProvider = OneKitApp.INSTANCE.get(ExecutorProvider::class.java)
        // The executor is looked up by the name "h5_network" on every call.
        return exProvider.getIOExcutor("h5_network")
    }
}
