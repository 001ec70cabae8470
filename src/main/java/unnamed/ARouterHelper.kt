/*
 * Wraps ARouter so callers need not touch it directly: initHelper must run with the Application
 * before either route method builds a Postcard. startActivity returns the Postcard for the caller
 * to configure and navigate, while startActivityNavigation navigates at once.
 */
package unnamed

import android.app.Application
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

object ARouterHelper {
    fun initHelper(application: Application){
        ARouter.init(application)
    }

    /**
     * 创建启动activity的Postcard
     */
    fun startActivity(path: String) : Postcard {
        return ARouter.getInstance().build(path)
    }

    /**
     * 自行启动activity
     */
    fun startActivityNavigation(path: String){
        ARouter.getInstance().build(path).navigation()
    }
}
