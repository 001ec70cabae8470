package com.torreren.business.ui.main

import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torreren.app.AppStarter
import com.torreren.business.R
import com.torreren.business.data.TestBackend
import com.torreren.business.data.entity.RedpacketAwardRequest
import com.torreren.business.data.repo.GlobalDataRepository
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import unnamed.TorreRenRemote
import java.time.Duration

/** What a user of the main page does in the tests: taps, waits, reads the quiz feed's current page. */
object MainPageDriver {

    /**
     * The app started to its main page, its window shown. A device's window manager tells a shown
     * window so; Robolectric doesn't, and without it no drawable counts as visible and no Lottie
     * animation runs.
     */
    fun start(device: String): ActivityController<MainActivity> {
        val main = AppStarter.launchToMain(device)
        val root = ReflectionHelpers.callInstanceMethod<Any>(main.get().window.decorView, "getViewRootImpl")
        ReflectionHelpers.callInstanceMethod<Any>(root, "dispatchAppVisibility", ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        advance(20)
        return main
    }

    /** A user who took the new user's red pack on an earlier start (0.3 yuan, no longer new). */
    fun returningUser(device: String) {
        TestBackend.useDevice(device)
        server { fetchRedpacketAward(RedpacketAwardRequest(0, "", System.currentTimeMillis())) }
    }

    /** The backend's answer for the device in use, through the app's own client. */
    fun <T> server(call: suspend GlobalDataRepository.() -> T): T = runBlocking { GlobalDataRepository(TorreRenRemote()).call() }

    /** Lets that much of the app's time pass (timers, animations, delayed work). */
    fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * A tap on a view bound to a command: those take no tap within 300 ms (the device's clock) of
     * the last one, as a user's taps are.
     */
    fun press(view: View) {
        Thread.sleep(310)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger's tap on the target, through whatever lies over it in root's window. */
    fun tap(root: View, target: View) {
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val x = at[0] + target.width / 2f
        val y = at[1] + target.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger's swipe up root's middle, over a third of its height. */
    fun swipeUp(root: View) {
        val x = root.width / 2f
        val y = root.height * 2 / 3f
        val time = SystemClock.uptimeMillis()
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y / 2 + y / 4, MotionEvent.ACTION_UP to y / 2)) {
            val event = MotionEvent.obtain(time, time, action, x, at, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The dialogs the activity shows from now on, each once its view is made: a short one may be
     * gone again within one pass of the main thread, while an animation moves the clock.
     */
    fun dialogsShown(activity: MainActivity): Map<DialogFragment, View> {
        val shown = LinkedHashMap<DialogFragment, View>()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is DialogFragment) shown[f] = v
            }
        }, false)
        return shown
    }

    /** A bound view that the generated binding keeps private, by its field's name. */
    fun <T : View> bound(binding: Any, name: String): T = ReflectionHelpers.getField(binding, name)

    fun <T : View> find(view: View, type: Class<T>): List<T> {
        val own = if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { find(view.getChildAt(it), type) } else emptyList()
    }

    /** The quiz feed's pager (the content SDK's draw feed). */
    fun feed(activity: MainActivity): ViewPager2 =
        find(activity.window.decorView, ViewPager2::class.java).first { it.orientation == ViewPager2.ORIENTATION_VERTICAL }

    /** The quiz view the feed shows now. */
    fun quizPage(activity: MainActivity): View {
        val pager = feed(activity)
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
    }

    /** The option of a quiz view whose text is the answer it shows. */
    fun rightOption(page: View): View {
        val answer = page.requireViewById<TextView>(R.id.answer).text.toString()
        val first = page.requireViewById<TextView>(R.id.quiz_option0_text).text.toString()
        return page.requireViewById(if (answer.endsWith(first)) R.id.quiz_option0 else R.id.quiz_option1)
    }
}
