/*
 * Callbacks for binding view holders as they attach to or detach from the window.
 */
package unnamed

import com.drake.brv.BindingAdapter

interface WindowAttachListener {

    fun onViewAttachedToWindow(holder: BindingAdapter.BindingViewHolder)

    fun onViewDetachedFromWindow(holder: BindingAdapter.BindingViewHolder)
}
