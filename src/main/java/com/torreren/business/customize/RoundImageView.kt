/*
 * Reads the corner radii and back colour once from XML. On every draw it clips the canvas to a
 * rounded rectangle the size of the view, fills it with the back colour if one is set, and lets
 * the image draw inside the clip.
 */
package com.torreren.business.customize

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.torreren.business.R

/**
 * An image clipped to rounded corners. ri_radius (or imgRadius) rounds every corner; a corner's own
 * attribute, when set, wins for that corner. ri_backColor fills the rounded area under the image.
 */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Corner radii in px, clockwise from the top left. */
    private val radii = FloatArray(4)
    private var backColor = 0
    private val path = Path()
    private val rect = RectF()
    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
        // Each corner falls back in order: its ri_ attribute, its img attribute, ri_radius,
        // imgRadius, then 0. For example, ri_radius 8dp with only imgTopLeftRadius 4dp gives 4dp
        // top left and 8dp on the other three corners.
        val radius = a.getDimension(
            R.styleable.RoundImageView_ri_radius,
            a.getDimension(R.styleable.RoundImageView_imgRadius, 0f)
        )
        fun corner(ri: Int, img: Int) = a.getDimension(ri, a.getDimension(img, radius))
        radii[0] = corner(R.styleable.RoundImageView_ri_topLeftRadius, R.styleable.RoundImageView_imgTopLeftRadius)
        radii[1] = corner(R.styleable.RoundImageView_ri_topRightRadius, R.styleable.RoundImageView_imgTopRightRadius)
        radii[2] = corner(R.styleable.RoundImageView_ri_bottomRightRadius, R.styleable.RoundImageView_imgBottomRightRadius)
        radii[3] = corner(R.styleable.RoundImageView_ri_bottomLeftRadius, R.styleable.RoundImageView_imgBottomLeftRadius)
        backColor = a.getColor(R.styleable.RoundImageView_ri_backColor, 0)
        a.recycle()
        backPaint.color = backColor
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        // addRoundRect takes an x and a y radius per corner in the same clockwise order, so each
        // radius goes in twice to make circular corners.
        path.addRoundRect(
            rect,
            floatArrayOf(radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]),
            Path.Direction.CW
        )
        val save = canvas.save()
        canvas.clipPath(path)
        // Colour 0, the default, is fully transparent, so the fill is skipped.
        if (backColor != 0) {
            canvas.drawPath(path, backPaint)
        }
        super.onDraw(canvas)
        // Restoring to the saved count drops the clip, so later drawing on this canvas is not
        // clipped.
        canvas.restoreToCount(save)
    }
}
