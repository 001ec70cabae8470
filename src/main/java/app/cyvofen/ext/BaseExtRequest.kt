/*
 * Minimal BaseRequest subclass whose getFunName always returns null, adding nothing else.
 */
package app.cyvofen.ext

import android.content.Context
import com.telmeno.core.base.net.BaseRequest

internal class BaseExtRequest (context: Context) : BaseRequest(context){
    override fun getFunName(): String? {
        return null
    }
}
