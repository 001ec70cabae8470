// Stand-in for the xbridge runtime (JS bridge, not served by Maven Central): the host depends, one set a page or one for all.
package com.bytedance.ies.xbridge.base.runtime.depend

class u13b5 {
    var networkDepend: IHostNetworkDepend? = null
    var threadPoolExecutorDepend: IHostThreadPoolExecutorDepend? = null
    var contextDepend: IHostContextDepend? = null
    var openDepend: IHostOpenDepend? = null

    fun e(): IHostNetworkDepend? = networkDepend

    fun j(): IHostThreadPoolExecutorDepend? = threadPoolExecutorDepend

    companion object Ꮷ {
        /** The set every page falls back to. */
        @Volatile
        var global: u13b5? = null

        fun b(): u13b5? = global
    }
}
