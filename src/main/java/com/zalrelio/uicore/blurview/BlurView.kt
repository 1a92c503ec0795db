/*
 * A FrameLayout that reads an overlay color from its XML attributes at construction and passes
 * drawing, size changes and window attach and detach on to an optional BlurController. setupWith
 * must be called to create that controller, and until then the view draws as a plain FrameLayout.
 * Auto-update is switched on at attach only in hardware-accelerated windows, and switched off at
 * every detach.
 */
package com.zalrelio.uicore.blurview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.zalrelio.uicore.R

class BlurView : FrameLayout {

    var blurController: BlurController? = null

    private val TAG = javaClass.simpleName

    constructor(context: Context) : super(context) {
        initializeColor(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initializeColor(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initializeColor(attrs, defStyleAttr)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initializeColor(attrs, defStyleAttr)
    }

    /**
     * Set only by initializeColor during construction, then handed to each controller that
     * setupWith creates.
     */
    @ColorInt
    private var overlayColor = 0

    private fun initializeColor(attrs: AttributeSet?, defStyleAttr: Int) {
        // If the attribute is missing from both the XML and the style, the color falls back to
        // TRANSPARENT. The typed array is recycled right after this single read.
        context.obtainStyledAttributes(attrs, R.styleable.BlurView, defStyleAttr, 0)
            .apply {
                overlayColor = getColor(R.styleable.BlurView_blurOverlayColor, TRANSPARENT)
            }
            .recycle()
    }

    /**
     * Children and background are drawn only when the controller's draw returns true; with no
     * controller set, the view is drawn unblurred.
     */
    override fun draw(canvas: Canvas?) {
        // A null canvas draws nothing at all, not even the unblurred content.
        canvas?.let {
            val continueDrawing = blurController?.draw(it) ?: true
            if (continueDrawing) {
                super.draw(canvas)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In a software-rendered window, only an error is logged and the controller's auto-update
        // is left as it was.
        if (!isHardwareAccelerated) {
            Log.e(TAG, "BlurView can't be used in not hardware-accelerated window!")
        } else {
            blurController?.setBlurAutoUpdate(true)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        blurController?.setBlurAutoUpdate(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Forwarded after the superclass has updated; skipped when no controller exists.
        blurController?.updateBlurViewSize()
    }

    fun setupWith(rootView: ViewGroup, autoUpdate: Boolean) {
        // Any previous controller is destroyed before the new one replaces it, so repeated calls
        // never keep two controllers in the field.
        blurController?.destroy()
        blurController = BlurController(this, rootView, overlayColor, autoUpdate)
    }

    fun setBlurRadius(blurRadius: Float) {
        // Has no effect before setupWith, because the call is skipped while the controller is
        // null.
        blurController?.setBlurRadius(blurRadius)
    }

    companion object {
        private const val TRANSPARENT: Int = 0x00000000
    }
}
