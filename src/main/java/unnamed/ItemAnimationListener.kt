package unnamed

import android.view.View

/**   @desc 条目动画回调接口  */
interface ItemAnimationListener {
    /*** 条目入场动画回调 */
    fun onItemEnterAnimation(view: View)
}
