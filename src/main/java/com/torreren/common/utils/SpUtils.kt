/*
 * Reads and writes boolean, string and int settings in one private SharedPreferences file named by
 * NAME. The file is fetched from ApplicationHolder.app on each call. Writes use apply, so they
 * show at once in memory and reach disk in the background.
 */
package com.torreren.common.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value settings, kept in one SharedPreferences file.
 */
object SpUtils {

    private const val NAME = "sp_torreren"

    private val sp: SharedPreferences
        get() = ApplicationHolder.app.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun getBoolean(key: String, default: Boolean): Boolean = sp.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    /**
     * The elvis fallback keeps the result non-null for Kotlin callers.
     */
    fun getString(key: String, default: String): String = sp.getString(key, default) ?: default

    fun putString(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun getInt(key: String, default: Int): Int = sp.getInt(key, default)

    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()
}
