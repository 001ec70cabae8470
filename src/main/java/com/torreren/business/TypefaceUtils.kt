/*
 * Turns a font asset path bound in a layout into a Typeface, loading each path from the
 * application's assets once and serving later requests from a shared map.
 */
@file:JvmName("TypefaceUtils")

package com.torreren.business

import android.graphics.Typeface
import android.util.ArrayMap
import androidx.databinding.BindingConversion
import com.torreren.common.utils.ApplicationHolder

val fontCache = ArrayMap<String, Typeface?>()

// Loads a font from the assets by its path, caching the result
@BindingConversion
fun convertStringToTypeface(fontName: String?): Typeface? {
    if (fontName == null) {
        return null
    }
    // Fonts that failed to load are not stored, so the same path is tried again on every call.
    var typeface: Typeface? = fontCache[fontName]
    if (typeface == null) {
        try {
            typeface = Typeface.createFromAsset(ApplicationHolder.app.assets, fontName)
            fontCache[fontName] = typeface
        } catch (e: Exception) {
            return null
        }
    }
    return typeface
}
