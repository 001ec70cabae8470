/*
 * Logs every activity lifecycle callback at error level under one tag and keeps
 * ActivityStackManager in step with it. An activity is added to the stack when it is created and
 * removed when it is destroyed. None of this takes effect until the instance is registered through
 * the Application's registerActivityLifecycleCallbacks.
 */
package com.torreren.common.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The activity is added before logging, so the stack holds it from creation onward; this
        // pairs with the removal in onActivityDestroyed.
        ActivityStackManager.addActivityToStack(activity)
        Log.e(TAG,"${activity.javaClass.simpleName} --> onActivityCreated")
    }

    override fun onActivityStarted(activity: Activity) {
        Log.e(TAG,"${activity.javaClass.simpleName} --> onActivityStarted")
    }

    override fun onActivityResumed(activity: Activity) {
        Log.e(TAG,"${activity.javaClass.simpleName} --> onActivityResumed")
    }

    override fun onActivityPaused(activity: Activity) {
        Log.e(TAG,"${activity.javaClass.simpleName} --> onActivityPaused")
    }

    override fun onActivityStopped(activity: Activity) {
        Log.e(TAG,"${activity.javaClass.simpleName} --> onActivityStopped")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log.e(TAG,"${activity.javaClass.simpleName} --> onActivitySaveInstanceState")
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Removing the activity here keeps the stack limited to activities between onCreate and
        // onDestroy.
        ActivityStackManager.popActivityToStack(activity)
        Log.e(TAG,"${activity.javaClass.simpleName} --> onActivityDestroyed")
    }

    companion object {
        /**
         * All lifecycle lines share this tag, so they can be filtered together in logcat.
         */
        const val TAG = "ActivityLifecycle"
    }
}
