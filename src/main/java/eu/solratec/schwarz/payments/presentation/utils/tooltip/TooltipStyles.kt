/*
 * Applies the shared tooltip look to a Balloon builder and returns the same builder, so callers
 * can chain further settings before building.
 */
package eu.solratec.schwarz.payments.presentation.utils.tooltip

import android.content.Context
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import eu.solratec.schwarz.payments.ColorRes
import eu.solratec.schwarz.payments.ColorResources

internal fun Balloon.Builder.applyStyle(context: Context): Balloon.Builder {
    // Sizes wrap their content up to 0.85 of the screen width, the arrow is centred, and a tap
    // dismisses the tooltip. The !! on getFont turns a null font into a NullPointerException while
    // the style is being applied.
    return setHeight(BalloonSizeSpec.WRAP)
        .setWidth(BalloonSizeSpec.WRAP)
        .setMaxWidthRatio(0.85f)
        .setCornerRadius(2f)
        .setTextTypeface(ResourcesCompat.getFont(context, ColorRes.poppins_regular)!!)
        .setTextGravity(Gravity.START)
        .setTextSize(14f)
        .setMargin(5)
        .setPadding(13)
        .setArrowSize(9)
        .setArrowPosition(0.5f)
        .setBackgroundColor(ContextCompat.getColor(context, ColorResources.color_tooltip_bg))
        .setTextColor(ContextCompat.getColor(context, ColorResources.color_100))
        .setDismissWhenClicked(true)
}
