/*
 * Draws a borderless text field as a row of digit cells, five by default, with gray dividers
 * between cells and each typed character placed in its own cell. Every constructor calls init,
 * which scales the sizes by screen density and reads the digit count. onDraw then works out the
 * cell width from the current view width on each pass. Clicks are handled inside the view, which
 * moves the cursor to the end before any outside listener runs.
 */
package com.zalrelio.marketplace.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ActionMode
import androidx.appcompat.widget.AppCompatEditText

class ZipCodeEditText : AppCompatEditText {
    /**
     * This is set from width while the object is being built, and init later multiplies it by
     * density.
     */
    private var mSpace: Float = (width / 5).toFloat() //space between the lines
    private var mCharSize: Float = 0.toFloat() //character size
    private var mNumChars = 5.0f
    private var mLineSpacing = 8.0f //8dp by default, height of the text from our lines
    private var mMaxLength = 5
    private var mLineStroke = 2.0f //2dp by default
    private lateinit var mLinesPaint: Paint
    private var mClickListener: OnClickListener? = null
    private var density = 0f

    /**
     * This constructor runs init without an attribute set, so the digit count falls back to 5.
     */
    constructor(context: Context?) : super(context!!) {
        init(context!!, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val multi = context.resources.displayMetrics.density
        density = multi
        //convert to pixels for a device
        mLineStroke *= multi
        mLinesPaint = Paint().apply {
            strokeWidth = 1f
            color = Color.GRAY
        }

        setBackgroundResource(0)
        mSpace *= multi
        mLineSpacing *= multi
        // The digit count comes from android:maxLength in XML and defaults to 5, and mNumChars
        // copies it as a float for the drawing math.
        mMaxLength = attrs?.getAttributeIntValue(XML_NAMESPACE_ANDROID, "maxLength", 5) ?: 5
        mNumChars = mMaxLength.toFloat()
        // This is registered through super, so the override below cannot replace it. Outside
        // listeners are only stored in mClickListener and are called from here.
        super.setOnClickListener { view ->
            val text = text!!
            setSelection(text.length)
            mClickListener?.onClick(view) //Click callback
        }
    }

    companion object {
        const val XML_NAMESPACE_ANDROID = "http://schemas.android.com/apk/res/android"
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        mClickListener = listener
    }

    /**
     * Any call throws, so no custom selection action mode can be installed.
     */
    override fun setCustomSelectionActionModeCallback(actionModeCallback: ActionMode.Callback?) {
        throw RuntimeException("setCustomSelectionActionModeCallback() not supported.")
    }

    override fun onDraw(canvas: Canvas) {
        // Cell width: with a negative gap, cells and gaps are the same size, so width 900 with 5
        // digits gives 900 / 9 = 100. Otherwise the gaps are subtracted first, so a gap of 0 gives
        // 900 / 5 = 180.
        mCharSize = if (mSpace < 0) {
            (width / (mNumChars * 2 - 1))
        } else {
            (width - mSpace * (mNumChars - 1)) / mNumChars
        }

        var startX = paddingStart * 2
        var bottom = height - paddingBottom

        val text = text!!

        val textLength = text.length
        val textWidths = FloatArray(textLength)
        paint.getTextWidths(getText(), 0, textLength, textWidths)
        var i = 0
        while (i < mNumChars) {
            val startY = (height / 3).toFloat()
            // The divider position uses width / 5 whatever the digit count, shifted by the current
            // cell start and by twice the right padding.
            val stopX = (width / 5 + startX - paddingRight * 2).toFloat()
            val stopY = (height - ((height / 3 ).toFloat())).toFloat()
            // No divider is drawn after the last cell, so 5 digits draw 4 lines.
            if (i < mNumChars - 1){
                canvas.drawLine(
                    stopX,
                    startY,
                    stopX,
                    stopY,
                    mLinesPaint
                )
            }
            val characterText = getText()!!
            if (characterText.length > i) {
                // Every character is centred using only the width of the first character.
                val middle = startX + width / 10 - paddingRight * 2 - textWidths[0] / 2
                canvas.drawText(
                    text, i, i + 1, middle, bottom - mLineSpacing, paint
                )
            }
            // startX is an Int, so each step cuts off the fraction of the float advance.
            if (mSpace < 0) {
                startX += (mCharSize * 2).toInt()
            } else {
                startX += (mCharSize + mSpace).toInt()
            }
            i++
        }
    }
}
