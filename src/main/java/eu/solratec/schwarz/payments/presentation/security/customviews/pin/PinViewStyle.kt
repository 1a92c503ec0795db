/*
 * Holds the drawing settings for a PIN entry view, with constructor defaults that loadAttributes
 * overwrites from a styled attribute array. Dimension fields are kept as whole pixels, with
 * fallbacks taken from dimension resources. activeColor is derived from the border colour, so it
 * must be set after borderColor is read.
 */
package eu.solratec.schwarz.payments.presentation.security.customviews.pin

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import eu.solratec.schwarz.payments.AttrIds
import eu.solratec.schwarz.payments.DimenRes2

internal class PinViewStyle(
    var pinLength: Int = 4,
    var spacing: Int = 0,
    var itemSize: Int = 0,
    var strokeWidth: Int = 0,
    var cornerRadius: Float = 0f,
    var borderWidth: Int = 0,
    var borderColor: ColorStateList? = null,
    var showBorder: Boolean = false,
    var textColor: Int = Color.BLACK,
    var textSize: Int = 0,
    var padding: Int = 0,
    var background: Drawable? = null,
    var masked: Boolean = false,
    var activeColor: Int = Color.BLACK,
) {
    fun loadAttributes(resources: Resources, t: TypedArray) {
        pinLength = t.getInt(AttrIds.pinLength, 4)
        // getDimension returns pixels as a float and toInt truncates it, so 12.7 becomes 12;
        // spacing falls back to the same default dimension as itemSize.
        spacing = t.getDimension(AttrIds.spacing, resources.getDimensionPixelSize(DimenRes2.pinDefaultSize).toFloat()).toInt()
        itemSize = t.getDimension(AttrIds.itemSize, resources.getDimensionPixelSize(DimenRes2.pinDefaultSize).toFloat()).toInt()
        strokeWidth = t.getDimension(AttrIds.strokeWidth, resources.getDimensionPixelSize(DimenRes2.pinStrokeWidth).toFloat()).toInt()
        cornerRadius = t.getDimension(AttrIds.cornerRadius, 0f)
        borderWidth = t.getDimension(AttrIds.borderWidth, resources.getDimensionPixelSize(DimenRes2.pinBorderWidth).toFloat()).toInt()
        borderColor = t.getColorStateList(AttrIds.borderColor)
        // Here showBorder defaults to true, unlike the constructor default of false.
        showBorder = t.getBoolean(AttrIds.showBorder, true)
        textColor = t.getColor(AttrIds.textColor, Color.BLACK)
        textSize = t.getDimensionPixelSize(AttrIds.textSize, resources.getDimensionPixelSize(DimenRes2.pinTextSize))
        background = t.getDrawable(AttrIds.background)
        masked = t.getBoolean(AttrIds.masked, false)
        padding = t.getDimensionPixelSize(AttrIds.padding, 0)
        // Uses the colour state list's default colour, or black when no borderColor attribute was
        // set.
        activeColor = borderColor?.defaultColor ?: Color.BLACK
    }

}
