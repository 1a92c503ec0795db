/*
 * Shows an image clipped to a rounded rectangle of corner radius radius, with an optional fill
 * behind it and an optional stroked border. Any drawable is first turned into a bitmap by
 * updateBitmap and drawn through a BitmapShader. The shader's matrix scales and centers the bitmap
 * to cover imageBounds. Size, padding and border changes call updateCircleBounds, which recomputes
 * borderBounds, imageBounds and borderRadius and then the shader matrix. That matrix step only
 * sets a flag, and onDraw builds the new shader on the next frame. Touches outside the inscribed
 * circle are rejected.
 */
package com.calbedex.android_sdk.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.calbedex.android_sdk.R
import kotlin.math.min
import kotlin.math.pow

class CircleImageView : AppCompatImageView {
    companion object {
        private val defaultScaleType = ImageView.ScaleType.CENTER_CROP
        private val defaultBitmapConfig = Bitmap.Config.ARGB_8888
    }

    /**
     * Set only in init(), so setters that run earlier, for example from the superclass
     * constructor, only store values without touching the paints. init() then copies those stored
     * values into the paints.
     */
    private var initialized = false
    private var bitmap: Bitmap? = null
    /**
     * Set by updateShaderMatrix and cleared in onDraw, which creates a new BitmapShader only when
     * the matrix has changed.
     */
    private var shaderUpdateNeeded = false
    /**
     * Non-null only when the current bitmap is mutable, which lets onDraw repaint the drawable
     * into it after invalidateDrawable.
     */
    private var bitmapCanvas: Canvas? = null
    /**
     * Corner radius used for the border stroke; it is derived from radius in updateCircleBounds.
     */
    private var borderRadius = 0f
    private val imageBounds = RectF()
    internal val borderBounds = RectF()
    /** When set, the view keeps its background outline instead of the circle (see CircleOutlineProvider). */
    internal var mDisableCircularTransformation = false
    private val shaderMatrix = Matrix()
    private val bitmapPaint = Paint()
    private val borderPaint: Paint = Paint()
    private val fillPaint: Paint = Paint()
    /**
     * Equal values are ignored; a new color only updates borderPaint and does not call invalidate.
     */
    var borderColor = Color.BLACK
        set(color) {
            if (color == field) {
                return
            }
            field = color
            borderPaint.color = color
        }
    private var colorFilterValue: ColorFilter? = null
    private var drawableChanged = false
    /**
     * Offset of the bitmap's rounded rect from the top-left of imageBounds, equal to (borderWidth
     * + itemBorderPadding) / 2. A border of 4 with padding 6 gives 5.
     */
    private var borderPaddingOffset = 0f
    /**
     * When set from the constructor, updateCircleBounds returns early because the view has no size
     * yet; bounds are computed later in onSizeChanged.
     */
    var borderWidth = 0  // in pixels
        set(width) {
            if (width == field) {
                return
            }
            borderPaddingOffset = (width + itemBorderPadding) / 2f
            field = width
            borderPaint.strokeWidth = width.toFloat()
            updateCircleBounds()
        }
    private var fillColor = 0
    private var imageAlphaValue = 255
    /**
     * Used for the fill and the bitmap. borderRadius is derived from it only on the next
     * updateCircleBounds call, because this setter does not trigger one.
     */
    var radius = 0f
        set(value) {
            if (value == field) return
            field = value
        }
    var itemBorderPadding = 0f
        set(value) {
            if (value == field) return
            field = value
            borderPaddingOffset = (borderWidth + value) / 2f
            updateCircleBounds()
        }
    /**
     * Half the smaller side of borderBounds, used only for the touch hit test.
     */
    private var circleRadius = 0f
    private var drawBitmap = true

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * init() runs after the attributes are read so the paints pick up the XML border width, border
     * color and fill color.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Load attributes
        val attrArray = context.obtainStyledAttributes(
            attrs, R.styleable.CircleImageView, defStyle, 0
        )
        borderWidth = attrArray.getDimensionPixelSize(
            R.styleable.CircleImageView_civ_border_width, 0
        )
        borderColor = attrArray.getColor(
            R.styleable.CircleImageView_civ_border_color, Color.BLACK
        )
        attrArray.getBoolean(R.styleable.CircleImageView_civ_border_overlay, false)
        fillColor = attrArray.getColor(
            R.styleable.CircleImageView_civ_circle_background_color,
            Color.TRANSPARENT
        )
        // The typed array is recycled only after every attribute has been read from it.
        attrArray.recycle()

        init()
    }

    private fun init() {
        initialized = true
        // Calls super directly because the override below never forwards to the superclass, so
        // this is the only place the scale type is actually applied.
        super.setScaleType(defaultScaleType)
        bitmapPaint.isAntiAlias = true
        bitmapPaint.isDither = true
        bitmapPaint.isFilterBitmap = true
        bitmapPaint.alpha = imageAlphaValue
        bitmapPaint.colorFilter = colorFilterValue
        borderPaint.style = Paint.Style.STROKE
        borderPaint.isAntiAlias = true
        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidth.toFloat()
        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true
        fillPaint.color = fillColor
        // The view's outline is provided by CircleOutlineProvider for this view.
        outlineProvider = CircleOutlineProvider(this)
        borderPaddingOffset = (borderWidth + itemBorderPadding) / 2f
    }

    // getters and setters

    override fun setScaleType(scaleType: ImageView.ScaleType) {
        if (scaleType != defaultScaleType) {
            throw IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType))
        }
    }

    /**
     * Throws IllegalArgumentException when adjustViewBounds is true; false is accepted and
     * ignored.
     */
    override fun setAdjustViewBounds(adjustViewBounds: Boolean) {
        require(!adjustViewBounds) { "adjustViewBounds not supported." }
    }

    fun disableDrawingBitmap() {
        drawBitmap = false
        invalidate()
    }

    fun enableDrawingBitmap() {
        drawBitmap = true
        invalidate()
    }

    /**
     * Truncated sum of padding and border width, for example 6.5 + 4 gives 10.
     */
    val videoPosterPadding: Int get() = (itemBorderPadding + borderWidth).toInt()

    /**
     * Throws if no filter has been set, because colorFilterValue starts as null.
     */
    override fun getColorFilter(): ColorFilter = colorFilterValue!!

    override fun setColorFilter(cf: ColorFilter) {
        if (cf == colorFilterValue) {
            return
        }
        colorFilterValue = cf
        if (initialized) bitmapPaint.colorFilter = cf
    }

    override fun getImageAlpha(): Int = imageAlphaValue

    /**
     * Only the low 8 bits are kept, so 300 becomes 44 and 256 becomes 0.
     */
    override fun setImageAlpha(alpha: Int) {
        var newAlpha = alpha
        newAlpha = newAlpha and 0xFF
        if (newAlpha == imageAlphaValue) {
            return
        }
        imageAlphaValue = newAlpha
        if (initialized) {
            bitmapPaint.alpha = newAlpha
        }
    }

    // Overriding methods

    override fun onTouchEvent( event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        // Until the view has bounds, every touch is passed on. After that, a touch at (95, 95)
        // with center (50, 50) and radius 50 gives 45² + 45² = 4050 > 2500, so it returns false
        // without reaching the superclass.
        if (!borderBounds.isEmpty) {
            val squareCenterX = (x - borderBounds.centerX()).toDouble().pow(2.0)
            val squareCenterY = (y - borderBounds.centerY()).toDouble().pow(2.0)
            val squareRadius = circleRadius.toDouble().pow(2.0)
            if (!(squareCenterX + squareCenterY <= squareRadius)) {
                return false
            }
        }
        return if (super.onTouchEvent(event)) {
            true
        } else false
    }

    /**
     * Layers are drawn back to front: the fill, then the bitmap, then the border on top.
     */
    override fun onDraw( canvas: Canvas) {
        // Draw the background, if not transparent, then draw the bitmap, then draw the border
        if (fillColor != Color.TRANSPARENT) {
            canvas.drawRoundRect(
                imageBounds.left,
                imageBounds.top,
                imageBounds.width(),
                imageBounds.height(),
                radius,
                radius,
                fillPaint
            )
        }
        val bitmap = bitmap
        if (bitmap != null && drawBitmap) {
            val bitmapCanvas1 = bitmapCanvas
            // Repaints the current drawable into the mutable bitmap when it has invalidated
            // itself, so its changes reach the shader.
            if (drawableChanged && bitmapCanvas1 != null) {
                drawableChanged = false
                val drawable = drawable
                drawable.setBounds(0, 0, bitmapCanvas1.width, bitmapCanvas1.height)
                drawable.draw(bitmapCanvas1)
            }
            if (shaderUpdateNeeded) {
                shaderUpdateNeeded = false
                val bitmapShader = BitmapShader(
                    bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP
                )
                bitmapShader.setLocalMatrix(shaderMatrix)
                bitmapPaint.shader = bitmapShader
            }
            // The bitmap's rect is shifted by borderPaddingOffset so it sits inside the border and
            // padding.
            canvas.drawRoundRect(
                imageBounds.left + borderPaddingOffset,
                imageBounds.top + borderPaddingOffset,
                imageBounds.width(),
                imageBounds.height(),
                radius,
                radius,
                bitmapPaint
            )
        }
        // The border stroke is skipped entirely at width 0, and it uses borderRadius rather than
        // radius.
        if (borderWidth > 0) {
            canvas.drawRoundRect(
                borderBounds.left, borderBounds.top, borderBounds.width(),
                borderBounds.height(), borderRadius, borderRadius, borderPaint
            )
        }
    }

    /**
     * Marks the bitmap as stale so the next onDraw repaints the drawable into it.
     */
    override fun invalidateDrawable( dr: Drawable) {
        drawableChanged = true
        super.invalidateDrawable(dr)
    }

    override fun onSizeChanged(
        w: Int, h: Int,
        oldw: Int, oldh: Int
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        // New dimensions require new bounds and a new shader matrix.
        updateCircleBounds()
    }

    override fun setPadding(
        left: Int, top: Int,
        right: Int, bottom: Int
    ) {
        super.setPadding(left, top, right, bottom)
        // Bounds start at paddingLeft and paddingTop, so any padding change recomputes them.
        updateCircleBounds()
    }

    override fun setPaddingRelative(
        start: Int, top: Int,
        end: Int, bottom: Int
    ) {
        super.setPaddingRelative(start, top, end, bottom)
        updateCircleBounds()
    }

    override fun setImageBitmap(bm: Bitmap) {
        super.setImageBitmap(bm)
        // Each image setter lets the superclass store the drawable first, then rebuilds the bitmap
        // from it.
        updateBitmap()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        updateBitmap()
    }

    override fun setImageResource(@DrawableRes resId: Int) {
        super.setImageResource(resId)
        updateBitmap()
    }

    override fun setImageURI( uri: Uri?) {
        super.setImageURI(uri)
        updateBitmap()
    }

    /**
     * The spec mode is ignored. The spec size is grown by the padding plus twice the border and
     * truncated item padding. Spec 100, padding 0, border 4 and item padding 6.7 give 100 + (4 +
     * 6) * 2 = 120.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val desiredHeight = MeasureSpec.getSize(heightMeasureSpec)
        val finalWidth =
            desiredWidth + paddingLeft + ((borderWidth + itemBorderPadding.toInt()) * 2) + paddingRight
        val finalHeight =
            desiredHeight + paddingTop + ((borderWidth + itemBorderPadding.toInt()) * 2) + paddingBottom
        setMeasuredDimension(finalWidth, finalHeight)
    }

    // Private methods
    private fun updateBitmap() {
        val drawable = drawable
        var bitmap: Bitmap?
        if (drawable != null) {
            // A BitmapDrawable's own bitmap is used directly, with no copy drawn.
            if (drawable is BitmapDrawable) {
                bitmap = drawable.bitmap
            } else {  // Try to apply the drawable to a bitmap
                try {
                    // A color needs no real size, so a 2x2 bitmap is enough to be stretched by the
                    // shader.
                    bitmap = if (drawable is ColorDrawable) {  // Single color bitmap will be created of 2x2 pixels
                        Bitmap.createBitmap(2, 2, defaultBitmapConfig)
                    } else {
                        // Bitmap.createBitmap throws for non-positive sizes, so a drawable without
                        // an intrinsic size ends up in the catch branch with no bitmap.
                        Bitmap.createBitmap(
                            drawable.intrinsicWidth,
                            drawable.intrinsicHeight,
                            defaultBitmapConfig
                        )
                    }
                    val canvas = Canvas(bitmap)
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                } catch (e: Exception) {
                    // Print the exception and fall back to no bitmap
                    e.printStackTrace()
                    bitmap = null
                }
            }
        } else {
            bitmap = null
        }
        this.bitmap = bitmap
        // A Canvas can only wrap a mutable bitmap, so immutable ones get no bitmap canvas and are
        // never repainted in onDraw.
        bitmapCanvas = if (this.bitmap != null && this.bitmap!!.isMutable) {
            Canvas(this.bitmap!!)
        } else null
        // Before init(), the paints are not configured yet; the shader is set up later when
        // updateCircleBounds runs.
        if (!initialized) {
            return
        }
        if (this.bitmap != null) {
            updateShaderMatrix()
        } else {
            bitmapPaint.shader = null
        }
    }

    private fun updateCircleBounds() {
        // Before the first layout the size is 0, and the bounds would be degenerate.
        if (width == 0 || height == 0) {
            return
        }
        // With width 120, border 4 and no padding, borderBounds spans 4 to 120 horizontally and
        // circleRadius becomes 58 for a square view.
        val availableWidth = width - borderWidth
        val availableHeight = height - borderWidth
        val left = paddingLeft + borderWidth.toFloat()
        val top = paddingTop + borderWidth.toFloat()

        borderBounds.set(RectF(left, top, left + availableWidth, top + availableHeight))
        circleRadius = min(borderBounds.height() / 2f, borderBounds.width() / 2f)
        // imageBounds is inset from borderBounds by half of itemBorderPadding on each side.
        imageBounds.set(
            borderBounds.left + itemBorderPadding / 2,
            borderBounds.top + itemBorderPadding / 2,
            borderBounds.right - itemBorderPadding / 2,
            borderBounds.bottom - itemBorderPadding / 2
        )
        val topPadding = if (borderWidth > 0) (borderWidth + itemBorderPadding) else 0f
        val wh = min(imageBounds.height(), imageBounds.width())
        val borderPaddedWH = wh - topPadding * 2
        // The border's corners are scaled up so the stroke follows the inner corners. With radius
        // 20, wh 110, border 4 and padding 6, this gives 20 * 110 / 90 ≈ 24.4. Without a border,
        // borderRadius equals radius.
        borderRadius = radius * wh / borderPaddedWH
        updateShaderMatrix()
    }

    /**
     * Computes a center-crop transform: the bitmap is scaled to cover imageBounds on the
     * constraining side and the overflow is centered. A 200x100 bitmap in a 100x100 area gets
     * scale 1 and dx = (100 - 200) / 2 = -50.
     */
    private fun updateShaderMatrix() {
        val bitmapNow = bitmap ?: return
        shaderMatrix.set(null)
        val bitmapHeight = bitmapNow.height
        val bitmapWidth = bitmapNow.width
        val dx: Float
        val dy: Float
        var scale: Float
        if (bitmapWidth * imageBounds.height() > imageBounds.width() * bitmapHeight) {
            // vertical fill
            scale = imageBounds.height() / bitmapHeight.toFloat()
            dx = (imageBounds.width() - bitmapWidth * scale) * .5f
            dy = 0f
        } else {
            // horizontal fill
            scale = imageBounds.width() / bitmapWidth.toFloat()
            dx = 0f
            dy = (imageBounds.height() - bitmapHeight * scale) * .5f
        }
        shaderMatrix.setScale(scale, scale)
        // Offsets are rounded to whole pixels by adding 0.5 before truncating, then moved to the
        // top-left of imageBounds.
        shaderMatrix.postTranslate(
            (dx + .5f).toInt() + imageBounds.left,
            (dy + .5f).toInt() + imageBounds.top
        )
        shaderUpdateNeeded = true
    }
}
