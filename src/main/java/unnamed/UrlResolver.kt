package unnamed

import android.webkit.WebView
import com.bytedance.sdk.bytebridge.web.context.IWebView

/**
 * Provides utilities to safely retrieve the current URL from WebView instances
 * with thread safety and timeout handling.
 */
object UrlResolver {

    /**
     * Retrieves the current URL from the provided WebView instances.
     * Ensures thread safety by executing on main thread and provides timeout protection.
     * 
     * @param webView Traditional Android WebView instance
     * @param iWebView ByteDance IWebView instance  
     * @return Current URL or null if unavailable
     */
    fun getCurrentUrl(webView: WebView?, iWebView: IWebView?): String? {
        val mainHandler = BridgeRuntime.instance
        
        // Posting and waiting from the main thread would stall until the timeout, because the
        // posted block cannot run while this thread waits.
        return if (mainHandler.isMainThread()) {
            // If already on main thread, get URL directly
            webView?.url ?: iWebView?.url
        } else {
            // If not on main thread, synchronously get URL with timeout protection
            var currentUrl: String? = null
            val lock = Object()
            var done = false
            
            // Jumps ahead of pending main-thread messages to keep the wait short.
            mainHandler.handler().postAtFrontOfQueue {
                currentUrl = webView?.url ?: iWebView?.url
                synchronized(lock) {
                    done = true
                    lock.notify()
                }
            }
            
            // Wait with timeout to prevent indefinite blocking
            synchronized(lock) {
                // Gives up after 3000 ms; currentUrl then stays null.
                if (!done) lock.wait(3000)
            }
            
            currentUrl
        }
    }
}
