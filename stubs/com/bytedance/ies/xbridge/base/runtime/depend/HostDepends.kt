// Stand-in for the xbridge runtime (JS bridge, not served by Maven Central): the host depends, one set a page or one for all.
package com.bytedance.ies.xbridge.base.runtime.depend

class HostDepends {
    var networkDepend: IHostNetworkDepend? = null
    var threadPoolExecutorDepend: IHostThreadPoolExecutorDepend? = null
    var contextDepend: IHostContextDepend? = null
    var openDepend: IHostOpenDepend? = null

    fun networkDepend(): IHostNetworkDepend? = networkDepend

    fun threadPoolExecutorDepend(): IHostThreadPoolExecutorDepend? = threadPoolExecutorDepend

    companion object {
        /** The set every page falls back to. */
        @Volatile
        var global: HostDepends? = null

        fun global(): HostDepends? = global
    }
}
