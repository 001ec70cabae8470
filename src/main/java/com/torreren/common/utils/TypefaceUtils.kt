/*
 * Loads a typeface from the app's assets and applies it to the TextView, from either a fixed font
 * path or one the caller gives.
 */
package com.torreren.common.utils

import android.graphics.Typeface
import android.widget.TextView

fun TextView.assetTypefaceAkrobat() {
    val typeface: Typeface = Typeface.createFromAsset(context.assets, "fonts/akrobat_bold.ttf")
    setTypeface(typeface)
}

fun TextView.assetTypefaceRoboto() {
    val typeface: Typeface = Typeface.createFromAsset(context.assets, "fonts/roboto_blackItalic.ttf")
    setTypeface(typeface)
}

fun TextView.assetTypeface(path: String?) {
    // Each call creates a new Typeface; createFromAsset throws if no asset exists at the path.
    val typeface: Typeface = Typeface.createFromAsset(context.assets, path)
    setTypeface(typeface)
}
