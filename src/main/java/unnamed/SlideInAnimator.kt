/*
 * Slides each entering item view from one measured height below its place up to its resting
 * position over 300 ms.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.View

class SlideInAnimator : ItemAnimationListener {
    override fun onItemEnterAnimation(view: View) {
        val objectAnimator = ObjectAnimator.ofFloat(
            view,
            "translationY",
            view.measuredHeight.toFloat(),
            0f)
        objectAnimator.duration = 300
        objectAnimator.start()
    }
}
