package com.zalrelio.uicore.blurview

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.ColorInt

/**
 * Implementation of BlurController helper controller, used to be called in View's onDraw method.
 * Intended for using with the root container, which will be blurred.
 * All Views on top of container will be affected (blurred) too.
 */
class BlurController(
    private val blurView: View,
    private val rootView: ViewGroup,
    @ColorInt private var overlayColor: Int,
    private var drawCircular: Boolean
) {

    /**
     * Radius passed to the blur algorithm; blurBackground caps it at 25.
     */
    private var blurRadius = DEFAULT_BLUR_RADIUS
    private var blurAlgorithm: BlurAlgorithm? = null
    private lateinit var internalBitmap: Bitmap
    private lateinit var internalCanvas: BlurViewCanvas
    private var initialized: Boolean = false

    private val rootLocation = IntArray(2)
    private val blurViewLocation = IntArray(2)

    /**
     * Returning true lets the frame proceed after the blur is refreshed.
     */
    private val drawListener = ViewTreeObserver.OnPreDrawListener {
        updateBlur()
        true
    }
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    init {
        // Uses the size measured so far; if that is zero, drawing stays disabled until
        // updateBlurViewSize is called with a real size.
        init(blurView.measuredWidth, blurView.measuredHeight)
    }

    private fun allocateBitmap(width: Int, height: Int) {
        internalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    }

    /**
     * Without an algorithm the bitmap holds an unblurred copy of the root. The algorithm may
     * return a different bitmap, so the canvas is rebound to it.
     */
    private fun blurAndSave() {
        blurAlgorithm?.let { algorithm ->
            internalBitmap = algorithm.blur(internalBitmap, blurRadius)
            internalCanvas.setBitmap(internalBitmap)
        }
    }

    private fun clipCircular(canvas: Canvas) {
        with(Path()) {
            // Radius is half the shorter side, e.g. 200x100 gives a circle of radius 50.
            val radius = minOf(canvas.width / 2f, canvas.height / 2f)
            addCircle(
                canvas.width / 2f, canvas.height / 2f,
                radius,
                Path.Direction.CCW
            )
            canvas.clipPath(this)
        }
    }

    /**
     * Adjust internalCanvas matrix according to the BlurView and rootView coordinates
     */
    private fun setupInternalCanvasMatrix() {
        rootView.getLocationOnScreen(rootLocation)
        blurView.getLocationOnScreen(blurViewLocation)
        // Offset of the blur view inside the root; e.g. blur view at (300, 500) and root at (0,
        // 100) gives (300, 400), so the canvas shifts by (-300, -400) and the root region behind
        // the view lands at (0, 0).
        val left = blurViewLocation[0] - rootLocation[0]
        val top = blurViewLocation[1] - rootLocation[1]
        val x = -left.toFloat()
        val y = -top.toFloat()
        internalCanvas.translate(x, y)
    }

    /**
     * Stops automatic updates, releases the blur algorithm and disables drawing of the blur.
     */
    fun destroy() {
        this.setBlurAutoUpdate(false)
        blurAlgorithm?.destroy()
        initialized = false
    }

    /**
     * Must be called from [View.draw] method.
     *
     * @return false if the canvas is the internal blur canvas and the view should skip
     * drawing itself, true otherwise.
     */
    fun draw(canvas: Canvas): Boolean {
        if (!initialized) {
            return true
        }
        // When the root is drawn into the internal canvas it also draws this view; returning false
        // stops the view from capturing itself.
        if (canvas is BlurViewCanvas) {
            return false
        }

        if (drawCircular) {
            clipCircular(canvas)
        }
        // The blur is refreshed on every draw, in addition to any pre-draw updates.
        updateBlur()

        canvas.save()
        canvas.drawBitmap(internalBitmap, 0f, 0f, paint)
        canvas.restore()

        if (overlayColor != TRANSPARENT) {
            canvas.drawColor(overlayColor)
        }
        return true
    }

    /**
     * Must be called before draw method.
     */
    fun init(width: Int, height: Int) {
        // A zero or negative size cannot back a bitmap, so drawing is switched off and the state
        // from the last valid init is kept.
        if (width <= 0 || height <= 0) {
            // Disable drawing for current View
            blurView.setWillNotDraw(true)
            return
        }

        blurView.setWillNotDraw(false)
        allocateBitmap(width, height)
        internalCanvas = BlurViewCanvas(internalBitmap)
        initialized = true
    }

    /**
     * Set blur algorithm.
     */
    fun setBlurAlgorithm(algorithm: BlurAlgorithm) {
        blurAlgorithm = algorithm
    }

    /**
     * Registers or removes the pre-draw listener that refreshes the blur before every frame.
     */
    fun setBlurAutoUpdate(enabled: Boolean): BlurController {
        // Always removed first so enabling twice never registers the listener twice.
        blurView.viewTreeObserver.removeOnPreDrawListener(drawListener)
        if (enabled) {
            blurView.viewTreeObserver.addOnPreDrawListener(drawListener)
        }
        return this
    }

    /**
     * Set overlay color above the blur
     *
     * @param overlayColor should have alpha component
     */
    fun setOverlayColor(@ColorInt overlayColor: Int) {
        // Invalidates only when the colour actually changes.
        if (this.overlayColor != overlayColor) {
            this.overlayColor = overlayColor
            blurView.invalidate()
        }
    }

    /**
     * Redraws the root view into the internal canvas and blurs the result.
     */
    fun updateBlur() {
        if (!initialized) {
            return
        }

        // Cleared first so transparent parts of the root do not keep pixels from the previous
        // frame.
        internalBitmap.eraseColor(TRANSPARENT)
        with(internalCanvas) {
            // Save and restore keep the translation from piling up across frames.
            save()
            setupInternalCanvasMatrix()
            rootView.draw(internalCanvas)
            restore()
        }
        blurAndSave()
    }

    /**
     * Rebuild blur when the BlurView size is changed.
     */
    fun updateBlurViewSize() {
        val width = blurView.measuredWidth
        val height = blurView.measuredHeight

        init(width, height)
    }

    fun setBlurRadius(blurRadius: Float) {
        this.blurRadius = blurRadius
    }

    companion object {
        @ColorInt
        val TRANSPARENT = 0x00000000
        var DEFAULT_BLUR_RADIUS = 7f

        fun blurBackground(activity: Activity, view: BlurView, drawCircular: Boolean) {
            // 8 dp in pixels; on dense screens this goes past 25 and is clamped below.
            var blurRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8f, activity.resources.displayMetrics
            )

            // Does nothing when the activity has no window.
            activity.window?.decorView?.let { decor ->
                val rootView = decor.findViewById<ViewGroup>(android.R.id.content)
                if (blurRadius > 25f) blurRadius = 25f
                view.setupWith(rootView, drawCircular)
                view.setBlurRadius(blurRadius)
                view.blurController?.setBlurAlgorithm(BlurAlgorithm(view.context))
            }
        }
    }
}
