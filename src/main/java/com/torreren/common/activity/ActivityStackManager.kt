package com.torreren.common.activity

import android.app.Activity

/**
 * The live activities, oldest first, as ActivityLifecycleLogger reports them.
 */
object ActivityStackManager {

    private val stack = ArrayList<Activity>()

    fun addActivityToStack(activity: Activity) {
        stack.add(activity)
    }

    fun popActivityToStack(activity: Activity) {
        stack.remove(activity)
    }

    /**
     * The newest live activity of that class, or null.
     */
    fun getSpecifyActivity(clazz: Class<*>): Activity? = stack.lastOrNull { it.javaClass == clazz }

    fun getCurrentActivity(): Activity? = stack.lastOrNull()

    /**
     * Finishes every activity on the stack.
     */
    fun popAllActivity() {
        ArrayList(stack).forEach { it.finish() }
    }
}
