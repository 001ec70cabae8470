/*
 * Slides an entering item in from the right over 300 ms, animating translationX from the root
 * view's width down to 0.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.View

class TranslateEnterAnimator : ItemAnimationListener {
    override fun onItemEnterAnimation(view: View) {
        val animator =
            ObjectAnimator.ofFloat(
                view,
                "translationX",
                view.rootView.width.toFloat(),
                0f
            )
        animator.duration = 300
        animator.start()
    }
}
