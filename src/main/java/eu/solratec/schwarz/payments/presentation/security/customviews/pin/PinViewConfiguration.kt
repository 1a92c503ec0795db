package eu.solratec.schwarz.payments.presentation.security.customviews.pin

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import eu.solratec.schwarz.payments.R

/**
 * Styling values for the pin view, in pixels except the float radius. The constructor defaults
 * apply only until loadAttributes replaces every field.
 */
class PinViewConfiguration(
    private var pinItemCount: Int = 4,
    private var pinItemHeight: Int = 0,
    private var pinItemWidth: Int = 0,
    private var pinItemSpacing: Int = 0,
    private var pinItemRadius: Float = 0f,
    private var lineWidth: Int = 0,
    private var lineColor: ColorStateList? = null,
    private var cursorVisible: Boolean = false,
    private var cursorColor: Int = Color.BLACK,
    private var cursorWidth: Int = 0,
    private var passwordCircleWidth: Int = 0,
    private var itemBackground: Drawable? = null,
    private var hideLineWhenFilled: Boolean = false,
    private var cursorLineColor: Int = Color.BLACK
) {

    fun getCursorColor(): Int = cursorColor

    fun getCursorLineColor(): Int = cursorLineColor

    fun getCursorWidth(): Int = cursorWidth

    fun isHideLineWhenFilled(): Boolean = hideLineWhenFilled

    fun getItemBackground(): Drawable? = itemBackground

    fun getLineColor(): ColorStateList? = lineColor

    fun getLineWidth(): Int = lineWidth

    /**
     * Get the password circle width.
     *
     * @return the password circle width in px.
     */
    fun getPasswordCircleWidth(): Int = passwordCircleWidth

    /**
     * Get the pin items count.
     *
     * @return the pin items count.
     */
    fun getPinItemCount(): Int = pinItemCount

    /**
     * Get the pin items height.
     *
     * @return the pin items height.
     */
    fun getPinItemHeight(): Int = pinItemHeight

    /**
     * Get the pin items corners radius.
     *
     * @return the pin items corners radius.
     */
    fun getPinItemRadius(): Float = pinItemRadius

    /**
     * Get pin items spacing (in px).
     *
     * @return the pin items spacing (in px).
     */
    fun getPinItemSpacing(): Int = pinItemSpacing

    /**
     * Get the pin items width.
     *
     * @return the pin items width.
     */
    fun getPinItemWidth(): Int = pinItemWidth

    /**
     * If the cursor is visible or not.
     *
     * @return <code>true</code> if cursor is visible, false otherwise.
     */
    fun isCursorVisible(): Boolean = cursorVisible

    /**
     * Sets the cursor line color
     * @param color Line color for cursor
     */
    fun setCursorLineColor(@ColorInt color: Int) {
        this.cursorLineColor = color
    }


    /**
     * Reads every field from the styled attributes. Dimensions read with getDimension are
     * truncated to whole pixels by toInt, so 12.7 becomes 12. Absent attributes fall back to
     * dimension resources, and the item count falls back to 4.
     */
    fun loadAttributes(resources: Resources, typedArray: TypedArray) {
        this.pinItemCount = typedArray.getInt(R.styleable.PinView_pinItemCount, 4)
        pinItemHeight =
            typedArray.getDimension(
                R.styleable.PinView_pinItemHeight, resources.getDimensionPixelSize(R.dimen.payments_sdk_pin_item_size).toFloat()
            ).toInt()
        pinItemWidth =
            typedArray.getDimension(
                R.styleable.PinView_pinItemWidth, resources.getDimensionPixelSize(R.dimen.payments_sdk_pin_item_size).toFloat()
            ).toInt()
        pinItemSpacing =
            typedArray.getDimension(
                R.styleable.PinView_pinItemSpacing, resources.getDimensionPixelSize(R.dimen.payments_sdk_pin_item_spacing).toFloat()
            ).toInt()
        pinItemRadius = typedArray.getDimension(R.styleable.PinView_pinItemRadius, 0f)
        lineWidth =
            typedArray.getDimension(
                R.styleable.PinView_lineWidth, resources.getDimensionPixelSize(R.dimen.payments_sdk_pin_line_width).toFloat()
            ).toInt()
        lineColor = typedArray.getColorStateList(R.styleable.PinView_lineColor)
        // The cursor is visible by default here, unlike the constructor default of false.
        cursorVisible = typedArray.getBoolean(R.styleable.PinView_cursorVisible, true)
        cursorColor = typedArray.getColor(R.styleable.PinView_cursorColor, Color.BLACK)
        cursorWidth =
            typedArray.getDimensionPixelSize(
                R.styleable.PinView_cursorWidth, resources.getDimensionPixelSize(R.dimen.payments_sdk_pin_cursor_width)
            )
        // The background and the line color stay null when their attributes are absent.
        itemBackground = typedArray.getDrawable(R.styleable.PinView_itemBackground)
        hideLineWhenFilled = typedArray.getBoolean(R.styleable.PinView_hideLineWhenFilled, false)
        passwordCircleWidth = typedArray.getDimensionPixelSize(R.styleable.PinView_passwordCircleWidth, 0)
        // This must run after lineColor is read, so the cursor line follows the line's default
        // color, or black when there is none. Any earlier setCursorLineColor value is overwritten.
        cursorLineColor = lineColor?.defaultColor ?: Color.BLACK
    }
    companion object
}
