/*
 * Keeps one process-wide Application so code without a Context can still reach it. init stores the
 * given context's application context, or, when nothing is passed, the Application taken by
 * reflection from the framework's current ActivityThread. app and getApp only read that stored
 * value. init must therefore run first, because reading the uninitialized lateinit field throws.
 */
package com.torreren.common.utils

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import java.lang.reflect.InvocationTargetException

import kotlin.jvm.JvmStatic

object ApplicationHolder {

    @SuppressLint("StaticFieldLeak")
    private lateinit var sApplication: Application

    val app: Application
        @JvmName("app") get() = sApplication

    @JvmStatic
    fun getApp(): Application {
        return sApplication
    }

    /**
     * Every failed lookup path, including a null result, ends in NullPointerException, so init
     * never stores null.
     */
    private val applicationByReflect: Application
        get() {
            try {
                @SuppressLint("PrivateApi")
                val activityThread = Class.forName("android.app.ActivityThread")
                val thread = activityThread.getMethod("currentActivityThread").invoke(null)
                val app = activityThread.getMethod("getApplication").invoke(thread)
                app ?: throw NullPointerException("u should init first")
                return app as Application
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
            throw NullPointerException("u should init first")
        }

    fun init(context: Context?) {
        if (context == null) {
            init(applicationByReflect)
        } else {
            // The cast throws ClassCastException if the application context is not an Application.
            init((context.applicationContext as Application))
        }
    }

    fun init(app: Application?) {
        sApplication = app ?: applicationByReflect
    }
}
