/*
 * Draws a full-screen dimmed mask over an Activity, with a rounded hole around one target view and
 * a guide bitmap with wrapped text placed below it. The caller sets the bitmap first and then the
 * target view. Setting the target reads screen metrics and registers a one-shot layout listener
 * that captures the target's screen bounds. The caller may then add text and calls show(), which
 * adds this view to the Activity's decor view and starts an animator that shrinks the hole's
 * padding toward the target. onDraw cuts the hole with SRC_OUT compositing inside an offscreen
 * layer, and onTouchEvent consumes every touch, dismissing the mask when the target's area is
 * pressed.
 */
package com.torreren.business.customize

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import java.util.Vector
import kotlin.math.ceil

/**
 * 新手引导蒙层的View
 */
class GuideView : View {

    /**
     * 填充画笔(高亮控件)
     */
    private var sourcePaint: Paint? = null

    /**
     * 填充画笔(背景)
     */
    private var bgPaint: Paint? = null

    /**
     * 填充画笔(bitmap抗锯齿)
     */
    private var bitmapPaint: Paint? = null

    /**
     * 上下文
     */
    private var context: Context

    /**
     * 宽度与高度
     */
    private var bitmapWidth = 0
    /**
     * Pixel sizes. The bitmap size is copied in initSize; the target's size and on-screen origin
     * are filled by the layout listener registered there. All stay 0 until that listener fires, so
     * earlier frames place the hole at the origin with no target size.
     */
    private var bitmapHeight = 0
    private var parentWidth = 0
    private var parentHeight = 0
    private var parentScreenX = 0
    private var parentScreenY = 0

    /**
     * 密度
     */
    private var density = 0f

    /**
     * 要高量的原位置的布局
     */
    private var guideParent: View? = null

    /**
     * 要载入的图片
     */
    private var bitmap: Bitmap? = null

    private var typeface: Typeface? = null
    private var textPaint: TextPaint? = null
    private var fingerPaint: Paint? = null
    /**
     * A null or empty value makes drawGuideText skip text entirely.
     */
    private var guideStr: String? = null
    /**
     * Must be called before addGuideParent, because initSize dereferences bitmap to read its width
     * and height.
     */
    fun addGuidImage(bitmap: Bitmap) {
        this.bitmap = bitmap
        imageOffset = animatedPaddingX
    }

    /**
     * Turns guideViewType into a right margin in dp (0 for TYPE_DEFAULT, 48 for TYPE_SHIFTED),
     * which initSize then scales by density. guideViewType and setStatuBarHigh therefore have to
     * be set before this call.
     */
    fun addGuideParent(guideParent: View?) {
        this.guideParent = guideParent
        when (this.guideViewType) {
            TYPE_DEFAULT -> offsetX = DEFAULT_OFFSET.toFloat()
            TYPE_SHIFTED -> offsetX = SHIFTED_OFFSET
        }
        initSize()
    }

    /**
     * Applies the typeface to textPaint, which the constructor has already created, so this can be
     * called any time after construction.
     */
    fun addGuideStr(guideStr: String?, typeface: Typeface) {
        this.guideStr = guideStr
        this.typeface = typeface
        textPaint!!.setTypeface(typeface)
    }

    /**
     * 圆角偏移量
     */
    private val cornerRadiusX: Float
    private val cornerRadiusY: Float

    /**
     * 动画相关参数
     */
    private var animator: ValueAnimator? = null
    private var animatorListener: AnimatorFinishListener? = null
    private var animatedPaddingX = 0f
    private var animatedPaddingY = 0f

    private var imageOffset = 0f

    /**
     * 状态栏高度
     */
    private var statusBarHeight = 0
    private var unusedOffset = 0f

    /**
     * 图片显示的位置
     * 最右侧：TYPE_DEFAULT
     * 距右侧48dp：TYPE_SHIFTED
     */
    var guideViewType = TYPE_DEFAULT
    /**
     * Bitmap margins. They hold dp values until initSize multiplies them by density and pixels
     * afterwards. offsetX is the gap from the screen's right edge and offsetY the gap below the
     * target view.
     */
    private var offsetX = 15f
    private var offsetY = 15f

    /**
     * 文字常量数据,需转换为dp值
     */
    private val textSizeDp: Float
    private val strokeWidthDp: Float
    /**
     * Text inset inside the bitmap in dp: 15 on the left and right, while the vertical inset
     * starts at 0, so text may use the bitmap's full height.
     */
    private val textPaddingX: Float
    private var textPaddingY = 0f

    /**
     * 屏幕尺寸
     */
    private var screenWidth = 0
    /**
     * Display height plus statusBarHeight. Together with screenWidth it bounds the offscreen layer
     * and sets the animator's start value.
     */
    private var screenHeight: Int

    /**
     * 是否加载到全屏中
     */
    private var attached: Boolean

    /**
     * onTouch监听器
     */
    private var highLightClickListener: GuideClickListener? = null

    /**
     * Paints are created here, so addGuideStr and onDraw can dereference them. The init block at
     * the bottom has already run, because Kotlin runs init blocks with property initializers
     * before a secondary constructor's body.
     */
    constructor(context: Context) : super(context) {
        this.context = context
        attached = false
        offsetX = INITIAL_OFFSET
        offsetY = INITIAL_OFFSET
        animatedPaddingX = INITIAL_PADDING
        animatedPaddingY = INITIAL_PADDING
        cornerRadiusX = CORNER_RADIUS
        cornerRadiusY = CORNER_RADIUS
        textSizeDp = TEXT_SIZE_DP
        strokeWidthDp = STROKE_WIDTH_DP
        textPaddingX = DEFAULT_PADDING
        initHighLightPaint()
        initBgPaint()
        initTextPaint()
        initBitmapPaint()
        initFingerPaint()

        // 关闭硬件加速,使用软件绘制
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * 将存放String信息的Vector类容器转换成String类
     *
     * @param strs Vector<String>
     * @return String
     */
    private fun changeLinesDataToString(strs: Vector<String?>): String {
        // Every row, including the last, gets a trailing newline, so StaticLayout starts a new
        // line at each row computed by getTextChangeLinesData.
        val buffer = StringBuilder()
        for (str: String? in strs) {
            buffer.append(str + "\n")
        }
        return buffer.toString()
    }

    /**
     * 绘制引导图片bitmap
     */
    private fun drawBitmap(canvas: Canvas, bitmapLeft: Float, bitmapTop: Float) {
        canvas.drawBitmap(bitmap!!, bitmapLeft, bitmapTop, bitmapPaint!!)
    }

    /**
     * 引导词，绘制到引导图片的区域内
     */
    private fun drawGuideText(canvas: Canvas, bitmapLeft: Float, bitmapTop: Float) {
        // The text rect is the bitmap's bounds inset by textPaddingX on both sides and by
        // textPaddingY at top and bottom, both converted from dp with density.
        if (!TextUtils.isEmpty(guideStr)) {
            val textSize = textSizeDp * density
            val heightPadding = textPaddingY * density
            val widthPadding = textPaddingX * density
            textPaint!!.setTextSize(textSize)
            val guideRect = Rect(
                (bitmapLeft + widthPadding).toInt(),
                (bitmapTop + heightPadding).toInt(),
                (bitmapLeft + bitmapWidth - widthPadding).toInt(),
                (bitmapTop + bitmapHeight - heightPadding).toInt()
            )
            //将rect代表的绘制区数据进行长宽分割
            val lineStrs = getTextChangeLinesData(
                textPaint!!, guideStr, guideRect.height().toFloat(),
                guideRect.width().toFloat()
            )
            //将String数据取出变成可绘制数据
            val textToDraw = changeLinesDataToString(lineStrs)
            val textView = StaticLayout(
                textToDraw, textPaint!!, guideRect.width(), Layout.Alignment.ALIGN_NORMAL,
                1.0f, 0.0f, true
            )
            // The save/restore pair keeps the translation below from affecting anything drawn
            // later in the layer.
            canvas.save()
            //设置平移
            textPaint!!.setTextAlign(Paint.Align.CENTER) //居中绘制
            val translateX = (guideRect.left + guideRect.width() / 2).toFloat()
            // Centers the text block vertically. For example, a 200 px rect, a 50 px font height
            // and 2 rows put the block 50 px below the rect's top.
            val translateY = guideRect.top + (guideRect.height().toFloat() -
                    getFontHeight(
                        textPaint!!
                    ) *
                    lineStrs.size) / 2
            canvas.translate(
                translateX,
                translateY
            )
            //开始绘制
            textView.draw(canvas)
            canvas.restore()
        }
    }

    /**
     * Full line height from the top to the bottom font metric. It serves both the row limit in
     * getTextChangeLinesData and the vertical centering in drawGuideText.
     */
    private fun getFontHeight(paint: Paint): Float {
        val fm = paint.getFontMetrics()
        return fm.bottom - fm.top
    }

    /**
     * 初始化动画
     */
    private fun initAnim() {
        // Animates the padding from the larger screen dimension down to 6 (0.1 × 60) dp, so the
        // cut-out starts larger than the screen and closes in on the target. initSize must have
        // set the screen size first, or the start value is 0.
        animator =
            ValueAnimator.ofFloat(screenWidth.coerceAtLeast(screenHeight).toFloat() * 1.0f, 0.1f * 60)
        animator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Runs both on natural completion and when onTouchEvent calls end() early.
            override fun onAnimationEnd(animation: Animator) {
                if (animation != null && animatorListener != null) {
                    animatorListener!!.onAnimatorFinish()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // Both paddings follow the same value, and each frame triggers a full redraw of the mask.
        animator!!.addUpdateListener { animation ->
            animatedPaddingX = (animation.animatedValue as Float)
            animatedPaddingY = (animation.animatedValue as Float)
            invalidate()
        }
        // 500 ms with a decelerating curve, so most of the shrinking happens early in the run.
        animator!!.setDuration(ANIM_DURATION.toLong())
        val decelerateInterpolator = DecelerateInterpolator()
        animator!!.setInterpolator(decelerateInterpolator)
    }

    /**
     * 初始化画笔
     */
    private fun initBgPaint() {
        bgPaint = Paint()
        bgPaint!!.setColor(Color.BLACK)
        bgPaint!!.style = Paint.Style.FILL
        bgPaint!!.isAntiAlias = true
        // SRC_OUT keeps this paint's pixels only where the layer is still transparent. The
        // full-screen rect drawn with it in onDraw therefore leaves a clear hole where sourcePaint
        // painted first.
        val porterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        bgPaint!!.setXfermode(porterDuffXfermode)
        // 0xDC is 220 of 255, which makes the black mask mostly opaque.
        bgPaint!!.setAlpha(ALPHA_TRANSPARENT)
    }

    private fun initBitmapPaint() {
        bitmapPaint = Paint()
    }

    private fun initFingerPaint() {
        fingerPaint = Paint()
    }

    /**
     * Opaque fill for the hole. Its color never shows, because the SRC_OUT background pass removes
     * every pixel it covered.
     */
    private fun initHighLightPaint() {
        sourcePaint = Paint()
        sourcePaint!!.setColor(Color.BLACK)
        sourcePaint!!.style = Paint.Style.FILL
        sourcePaint!!.isAntiAlias = true
        sourcePaint!!.setAlpha(255)
    }

    /**
     * Runs only for an Activity context. It reads display metrics and registers a listener that
     * records the target's screen position and size on the next global layout. It then converts
     * the margins to pixels, and it needs the bitmap already set.
     */
    private fun initSize() {
        if (this.context is Activity) {
            val outMetrics = DisplayMetrics()
            (this.context as Activity).getWindowManager().getDefaultDisplay().getMetrics(outMetrics)
            screenWidth = outMetrics.widthPixels
            // Adds the value given to setStatuBarHigh, so that setter must run before
            // addGuideParent.
            screenHeight = outMetrics.heightPixels + statusBarHeight
            if (guideParent != null) {
                val viewTreeObserver = guideParent!!.getViewTreeObserver()
                viewTreeObserver?.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val location = IntArray(2)
                        guideParent!!.getLocationOnScreen(location)
                        parentScreenX = location[0]
                        parentScreenY = location[1]
                        parentWidth = guideParent!!.width
                        parentHeight = guideParent!!.height
                        // Removed after its first callback, so later moves or resizes of the
                        // target are not picked up.
                        guideParent!!.getViewTreeObserver().removeGlobalOnLayoutListener(this)
                    }
                })
            }
            density = outMetrics.density
            // Converts the dp margins to pixels; for example, 15 dp at density 3 becomes 45 px.
            offsetX *= density
            offsetY *= density
            bitmapWidth = bitmap!!.width
            bitmapHeight = bitmap!!.height
        }
    }

    private fun initTextPaint() {
        textPaint = TextPaint()
        textPaint!!.setFakeBoldText(false)
        textPaint!!.setTypeface(typeface)
        textPaint!!.setTextAlign(Paint.Align.LEFT)
        textPaint!!.setColor(Color.BLACK)
        textPaint!!.strokeWidth = strokeWidthDp * density
    }

    /**
     * 回收bitmap
     */
    private fun recycleBitmap() {
        // Clears the field after recycling, so a second call does nothing.
        if (bitmap != null) {
            bitmap!!.recycle()
            bitmap = null
        }
    }

    /**
     * Tests the event's x and y against the view's on-screen rectangle, edges included. The view
     * must not be null.
     */
    private fun touchInRangeOfView(view: View?, ev: MotionEvent): Boolean {
        val location = IntArray(2)
        view!!.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        return !(ev.x < left || ev.x > left + view.width || ev.y < top ||
                ev.y > top + view.height)
    }

    /**
     * 自适应获取每行应该显示的字符串数并进行分割；
     *
     * @param mPaint    绘制时控制文本的Paint;
     * @param str       绘制的字符串；
     * @param maxHeight 最大允许绘制高度；
     * @param maxWidth  最大允许绘制宽度；
     */
    fun getTextChangeLinesData(
        mPaint: TextPaint, str: String?,
        maxHeight: Float, maxWidth: Float
    ): Vector<String?> {
        val result = Vector<String?>()
        // Number of rows that fit the height, rounded down: 130 px over a 50 px font height allows
        // 2 rows.
        val maxRowCount = (maxHeight / getFontHeight(mPaint)).toInt()
        val length = str!!.length
        var mBcAllW = 0
        var mRowCount = 0
        var lastIndex = 0
        var i = 0
        while (i < length) {
            val x_chars = str[i]
            val widths = FloatArray(1)
            val s = x_chars.toString()
            // Each character is measured alone and its width is rounded up, so a row's summed
            // width can slightly exceed the real rendered width.
            mPaint.getTextWidths(s, widths)
            // A newline closes the row without including itself and resets the running width.
            if ('\n' == x_chars) {
                mRowCount++
                result.addElement(str.substring(lastIndex, i))
                lastIndex = i + 1
                mBcAllW = 0
            } else {
                mBcAllW += ceil(widths[0].toDouble()).toInt()
                // Example: with maxWidth 100 and 30 px characters, the fourth character brings the
                // sum to 120. The first three form a row, and the fourth, through i--, is measured
                // again as the start of the next row.
                if (mBcAllW > maxWidth) {
                    mRowCount++
                    result.addElement(str.substring(lastIndex, i))
                    lastIndex = i
                    // 超宽的字符在下一行重新计算
                    i--
                    mBcAllW = 0
                } else {
                    // The final character flushes the remaining tail as the last row.
                    if (i == length - 1) {
                        mRowCount++
                        result.addElement(str.substring(lastIndex, length))
                    }
                }
            }
            // Text beyond the allowed row count is dropped.
            if (mRowCount == maxRowCount) {
                break
            }
            i++
        }
        return result
    }

    override fun onDraw(canvas: Canvas) {
        /**
         * 将整个布局绘制到离屏缓存中
         */
        val id = canvas.saveLayer(
            0f, 0f, screenWidth.toFloat(),
            screenHeight.toFloat(), bgPaint!!, Canvas.ALL_SAVE_FLAG
        )
        // The hole is the target's screen rect grown by the animated padding in pixels. When the
        // animation ends, 6 dp at density 3 adds 18 px per side.
        var left = parentScreenX - animatedPaddingX * density
        var top = parentScreenY - animatedPaddingY * density
        val right =
            parentScreenX + parentWidth + animatedPaddingX * density
        val bottom =
            parentScreenY + parentHeight + animatedPaddingY * density
        // Only left and top are clamped to 0; right and bottom may extend past the screen.
        if (left <= 0) {
            left = 0f
        }
        if (top <= 0) {
            top = 0f
        }
        // Order matters: the hole rect must be painted before the SRC_OUT background so that area
        // ends up transparent. Drawing them the other way round would leave the whole screen
        // dimmed with no hole.
        canvas.drawRoundRect(
            left, top, right, bottom, cornerRadiusX * density,
            cornerRadiusY * density, sourcePaint!!
        )
        //背景色
        canvas.drawRoundRect(
            0f, 0f, screenWidth.toFloat(), screenHeight.toFloat(),
            cornerRadiusX * density, cornerRadiusY * density, bgPaint!!
        )
        // Example: screen 1080 px wide, bitmap 300×200, TYPE_SHIFTED at density 3 gives offsetX
        // 144, so left = 636. With the view at y 500, 100 px tall, and offsetY 45, top = 500 + 100 + 45 = 645.
        val bitmapLeft = screenWidth - bitmapWidth - offsetX
        val bitmapTop = parentScreenY + parentHeight + offsetY
        // Bitmap and text are drawn over the finished mask inside the same layer.
        drawBitmap(canvas, bitmapLeft, bitmapTop)
        drawGuideText(canvas, bitmapLeft, bitmapTop)
        // Composites the layer back through bgPaint, whose alpha and transfer mode apply to the
        // layer as a whole.
        canvas.restoreToCount(id)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    interface AnimatorFinishListener {
        fun onAnimatorFinish()
    }

    /**
     * Returns true for every event, so the mask blocks touches to the views beneath it. Only
     * ACTION_DOWN is acted on.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            //view区域判定
            if (touchInRangeOfView(guideParent, event)) {
                ((context as Activity).getWindow().getDecorView() as ViewGroup).removeView(this)
                // The view is taken out of the decor view before the bitmap it draws is recycled.
                recycleBitmap()
                if (highLightClickListener != null) {
                    highLightClickListener!!.onHighLightClick()
                }
                // end() jumps the animator to its final value and fires onAnimationEnd, so
                // AnimatorFinishListener is also notified on dismissal.
                if (animator != null && animator!!.isRunning) {
                    animator!!.end()
                }
            } else {
                //点击了蒙版
                if (highLightClickListener != null) {
                    // A touch outside the target leaves the mask shown and only reports the click.
                    highLightClickListener!!.onCoverClick()
                }
            }
        }
        return true
    }

    fun setAnimatorListener(animatorListener: AnimatorFinishListener?) {
        this.animatorListener = animatorListener
    }

    fun setHighLightOnClickListener(listener: GuideClickListener?) {
        this.highLightClickListener = listener
    }

    /**
     * Must be called before addGuideParent, because initSize reads this value when computing
     * screenHeight.
     */
    fun setStatuBarHigh(h: Int) {
        statusBarHeight = h
    }

    /**
     * Builds the animator on the first call and attaches the view once, full size, to the
     * Activity's decor view. It then starts the animation whenever it is not already running. The
     * context must be an Activity.
     */
    fun show() {
        invalidate()
        if (animator == null) {
            initAnim()
        }
        if (!attached) {
            setLayoutParams(
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            ((context as Activity).getWindow().getDecorView() as ViewGroup).addView(this)
            attached = true
        }
        if (animator != null && !animator!!.isRunning) {
            animator!!.start()
        }
    }

    /**
     * 点击事件的回调接口，包括高亮以及其余区域
     */
    interface GuideClickListener {
        fun onHighLightClick()
        fun onCoverClick()
    }

    /**
     * addGuideParent reads the TYPE_ values. The other constants are dp values scaled by density
     * where used, except ANIM_DURATION, which is in milliseconds, and the alpha.
     */
    companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_SHIFTED = 1

        /**
         * 背景蒙层的透明度
         */
        private const val ALPHA_TRANSPARENT = 0xDC

        /**
         * 圆角半径(dp值)
         */
        private const val CORNER_RADIUS = 10f
        private const val ANIM_DURATION = 500
        private const val DEFAULT_OFFSET = 0
        private const val SHIFTED_OFFSET = 48f
        private const val DEFAULT_PADDING = 15f
        private const val INITIAL_OFFSET = 15f
        private const val INITIAL_PADDING = 6f
        private const val TEXT_SIZE_DP = 15f
        private const val STROKE_WIDTH_DP = 2f
    }

    /**
     * Runs before the secondary constructor body and gives screenHeight the initial value that
     * Kotlin requires.
     */
    init {
        screenHeight = 0
        attached = false
    }
}
