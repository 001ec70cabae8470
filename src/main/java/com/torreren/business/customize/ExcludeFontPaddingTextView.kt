/*
 * Draws text without the font's built-in vertical padding. It turns off includeFontPadding and, on
 * every setText, wraps the text in a LineHeightSpan that pulls each line's ascent and descent
 * toward the glyphs' measured bounds. getCustomText measures the whole text once with the view's
 * paint. The span keeps those bounds, so every line is fitted to the ink of the full string rather
 * than to its own glyphs.
 */
package com.torreren.business.customize

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LineHeightSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ExcludeFontPaddingTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        includeFontPadding = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        includeFontPadding = false
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        includeFontPadding = false
    }

    private fun getCustomText(text: CharSequence?): SpannableStringBuilder? {
        if (text == null) {
            return null
        }
        val bounds = Rect()
        // Bounds are relative to the baseline: top is negative, and bottom is positive when glyphs
        // descend.
        paint.getTextBounds(text.toString(), 0, text.length, bounds)
        return SpannableStringBuilder(text).apply {
            setSpan(
                object : LineHeightSpan {
                    override fun chooseHeight(
                        text: CharSequence,
                        start: Int,
                        end: Int,
                        v: Int,
                        lineHeight: Int,
                        fontMetricsInt: Paint.FontMetricsInt
                    ) {
                        val originHeight = fontMetricsInt.descent - fontMetricsInt.ascent
                        // Target height never drops below the text size, so lines without tall
                        // glyphs keep a full line.
                        val actualHeight = max(textSize.toInt(), bounds.bottom - bounds.top)
                        val topDiff = abs(fontMetricsInt.ascent - bounds.top)
                        val bottomDiff = fontMetricsInt.descent - bounds.bottom
                        // The smaller gap between a metric edge and the ink edge limits how far
                        // both ends can be trimmed without cutting glyphs.
                        val offsetDiff = min(topDiff, bottomDiff)
                        val actualDiff = (originHeight - actualHeight) / 2
                        // Example: ascent -30, descent 8, bounds -22..6, textSize 28 give
                        // actualHeight 28, topDiff 8, bottomDiff 2, actualDiff 5. Since 5 ≥ 2,
                        // descent becomes 6 and ascent becomes -22.
                        if (actualDiff < offsetDiff) {
                            fontMetricsInt.ascent += actualDiff
                            fontMetricsInt.descent -= actualDiff
                        } else {
                            // The line is pinned to the ink edge with the smaller gap, and the
                            // full target height is extended toward the other side.
                            if (topDiff < bottomDiff) {
                                fontMetricsInt.ascent = bounds.top
                                fontMetricsInt.descent = fontMetricsInt.ascent + actualHeight
                            } else {
                                fontMetricsInt.descent = bounds.bottom
                                fontMetricsInt.ascent = fontMetricsInt.descent - actualHeight
                            }
                        }
                    }
                },
                0,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        val customText = getCustomText(text)
        // Null text passes through as null.
        super.setText(customText, type)
    }
}
