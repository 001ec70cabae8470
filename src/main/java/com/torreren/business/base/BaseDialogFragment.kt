/*
 * Base full-screen dialog fragment that ignores the back key and can be shown even after the host
 * has saved its state. onCreate sets the style, makes the dialog non-cancelable and casts the host
 * to BaseActivity. onCreateDialog then builds a dialog that passes touches to the listener
 * registered before that point. When a subclass returns true from isEventBusEnabled, the fragment
 * is subscribed to the default EventBus from onCreate to onDestroy. During that time, posted
 * ActivityResultEvent objects become onActivityResult calls, which pairs with
 * startActivityForResult launching from the host activity.
 */
package com.torreren.business.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.annotation.StyleRes
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.torreren.business.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityResultEvent
import java.lang.ref.WeakReference
import java.lang.reflect.Field

open class BaseDialogFragment : DialogFragment() {
    lateinit var mActivity: BaseActivity
    var mTouchMotionEventListener: TouchMotionListener? = null
    /**
     * Does the bookkeeping of DialogFragment.show by hand and then commits with
     * commitAllowingStateLoss, so no exception is thrown when the manager's state is already
     * saved.
     */
    private fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // The private framework fields are set by reflection; if a field is absent or
        // inaccessible, the stack trace is printed and the commit still happens.
        try {
            val dismissed: Field =
                    DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val shown: Field =
                    DialogFragment::class.java.getDeclaredField("mShownByMe")
            shown.isAccessible = true
            shown[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog
        // Returning true for KEYCODE_BACK consumes both the down and up events, so the back key
        // never closes the dialog.
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialogInterface, i, keyEvent -> i == KeyEvent.KEYCODE_BACK })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
        isCancelable = false
        // This throws ClassCastException if the host activity is not a BaseActivity.
        mActivity = requireActivity() as BaseActivity
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = TouchMotionDialog(
                requireContext(),
                theme
        )
        // The listener is copied only once, here, so a listener registered after the dialog is
        // created never reaches it.
        dialog.touchMotionEventListener = mTouchMotionEventListener
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isEventBusEnabled() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: ActivityResultEvent) {
        onActivityResult(event.requestCode, event.resultCode, event.data)
    }

    fun registerTouchMotionEventListener(l: TouchMotionListener) {
        mTouchMotionEventListener = l
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        try {
            // Removing this fragment first lets the same instance be shown again without the
            // manager rejecting it as already added.
            if (!manager.isStateSaved) {
                manager.beginTransaction()
                        .remove(this)
                        .commitNow()
                super.showNow(manager, tag)
            } else {
                // After state is saved, both the removal and the add must use the
                // allowing-state-loss variants, or the transaction throws.
                manager.beginTransaction()
                        .remove(this)
                        .commitNowAllowingStateLoss()
                showAllowingStateLoss(manager, tag)
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        // The launch goes through the host activity, so the result is delivered to that activity
        // rather than to this fragment directly.
        ActivityCompat.startActivityForResult(mActivity, intent!!, requestCode, options)
    }

    /**
     * The dialog holds the listeners in these fields and hands only weak wrappers to the base
     * Dialog. The strong fields keep each listener reachable for as long as this dialog is
     * reachable.
     */
    private class TouchMotionDialog constructor(
            context: Context,
            @StyleRes themeResId: Int,
    ) : Dialog(context, themeResId) {

        var showListener: DialogInterface.OnShowListener? = null
        var cancelListener: DialogInterface.OnCancelListener? = null
        var dismissListener: DialogInterface.OnDismissListener? = null
        var touchMotionEventListener: TouchMotionListener? = null
        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (touchMotionEventListener != null) {
                touchMotionEventListener!!.onTouchEvent(event)
            }
            return super.onTouchEvent(event)
        }

        override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
            showListener = listener
            super.setOnShowListener(
                    WeakShowListener(
                            listener
                    )
            )
        }

        override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
            cancelListener = listener
            super.setOnCancelListener(
                    WeakCancelListener(
                            listener
                    )
            )
        }

        override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
            dismissListener = listener
            super.setOnDismissListener(
                    WeakDismissListener(
                            listener
                    )
            )
        }
    }

    open class TouchMotionListener {
        open fun onTouchEvent(event: MotionEvent) {}
    }

    /**
     * It forwards onShow only while the wrapped listener is still strongly reachable elsewhere;
     * after collection, the call does nothing.
     */
    class WeakShowListener(delegate: DialogInterface.OnShowListener?) : DialogInterface.OnShowListener {
        private var listenerRef: WeakReference<DialogInterface.OnShowListener?>

        override fun onShow(dialog: DialogInterface?) {
            val listener: DialogInterface.OnShowListener? = listenerRef.get()
            listener?.onShow(dialog)
        }

        init {
            listenerRef = WeakReference(delegate)
        }
    }

    class WeakDismissListener(delegate: DialogInterface.OnDismissListener?) : DialogInterface.OnDismissListener {
        private var listenerRef: WeakReference<DialogInterface.OnDismissListener?>

        override fun onDismiss(dialog: DialogInterface?) {
            val listener: DialogInterface.OnDismissListener? = listenerRef.get()
            listener?.onDismiss(dialog)
        }

        init {
            listenerRef = WeakReference(delegate)
        }
    }

    class WeakCancelListener(delegate: DialogInterface.OnCancelListener?) : DialogInterface.OnCancelListener {
        private var listenerRef: WeakReference<DialogInterface.OnCancelListener?>

        override fun onCancel(dialog: DialogInterface?) {
            val listener: DialogInterface.OnCancelListener? = listenerRef.get()
            listener?.onCancel(dialog)
        }

        init {
            listenerRef = WeakReference(delegate)
        }
    }

    /**
     * Subclasses override this to return true to receive EventBus events; it is checked on both
     * registration and unregistration.
     */
    protected open fun isEventBusEnabled(): Boolean {
        return false
    }
}
