/*
 * Draws a row of five bars of rising height as a signal-strength meter. Each constructor calls
 * initialize, which sets up a filled paint and an outline paint with a 3dp stroke. onSizeChanged
 * lays out each bar's rectangle from the current width and height. onDraw fills the bars up to
 * signalStrength and outlines the rest. Assigning signalStrength triggers a redraw.
 */
package com.melrotro.viper.components

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View

class SignalStrengthView : View {

    /**
     * heightPercentage is the share of view height; valueColor colours every bar when this bar is
     * the highest lit one.
     */
    private class Bar(val heightPercentage: Float, val valueColor: Int) {
        var rect = RectF(0f, 0f, 0f, 0f)
    }

    private val bars = arrayListOf<Bar>(
            Bar(20f, Color.rgb(248, 50, 74)),
            Bar(40f, Color.rgb(248, 231, 28)),
            Bar(60f, Color.rgb(248, 231, 28)),
            Bar(80f, Color.rgb(248, 231, 28)),
            Bar(100f, Color.rgb(126, 211, 33))
    )
    var strokeWidth: Float = 0f
    private var barWidth: Float = 0f
    private var barSpacing: Float = 0f
    /**
     * With 5 bars at 14.3% each, bars take 71.5% of the internal width, and the remainder is split
     * over 4 gaps.
     */
    private var barWidthPercentage: Float = 14.3f

    var signalStrength: Int = 0
    set(value) {
        field = value
        invalidate()
    }

    val emptyColor = Color.WHITE

    var nullColor = Color.WHITE

    private val fillPaint = Paint()
    private val emptyPaint = Paint()

    constructor(context: Context?) : super(context) {
        initialize()
    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyle:Int) : super(context, attrs, defStyle) {
        initialize()
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleResource: Int) : super(context, attrs, defStyleAttr, defStyleResource) {
        initialize()
    }

    private fun initialize() {

        strokeWidth = convertDpToPixel(3f, context)

        fillPaint.color = emptyColor
        fillPaint.style = Paint.Style.FILL_AND_STROKE
        fillPaint.strokeWidth = strokeWidth

        emptyPaint.color = nullColor
        emptyPaint.style = Paint.Style.STROKE
        emptyPaint.strokeWidth = strokeWidth

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        measureBars()
    }

    private fun measureBars() {
        val inset = strokeWidth / 2
        // Example: width 300 and stroke 6 give inset 3, internalWidth 300 - 30 + 3 = 273, barWidth
        // 39.04 and barSpacing (273 - 195.2) / 4 = 19.45.
        val internalWidth = width - (strokeWidth * bars.size) + inset
        val height = height.toFloat()

        barWidth = (barWidthPercentage * internalWidth) / 100f

        // determine how much space we have left for the spacing between bars
        barSpacing = (internalWidth - (bars.size * barWidth)) / (bars.size - 1)

        var xOffset = 0f + inset

        bars.forEach {
            // Example: height 100, heightPercentage 20 and inset 3 give top = 100 - 20 + 3 = 83.
            val top = height - (it.heightPercentage * height / 100) + inset
            val right = xOffset + barWidth - inset

            it.rect = RectF(xOffset, top, right, height - inset)

            xOffset += barWidth + barSpacing + strokeWidth
        }

        invalidate()

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Strength 3 uses bars[2]'s colour for all bars; 0, negative or above 5 falls back to
        // emptyColor.
        val shapeAndTextColor = if (signalStrength > 0 && signalStrength <= bars.size) {
            bars[signalStrength - 1].valueColor
        }
        else {
            emptyColor
        }

        bars.forEachIndexed { index, bar ->
            val paint = if (index > signalStrength - 1) {
                emptyPaint
            }
            else {
                fillPaint
            }
            // This overwrites the colours that initialize gave both paints on every draw.
            paint.color = shapeAndTextColor

            canvas.drawRect(bar.rect, paint)
        }
    }

    /**
     * Scales by densityDpi / 160, so 3dp at 480dpi becomes 9px.
     */
    private fun convertDpToPixel(dp: Float, context: Context): Float = dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)

}
