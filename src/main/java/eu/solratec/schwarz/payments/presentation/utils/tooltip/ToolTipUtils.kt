/*
 * Applies one shared visual style to Balloon tooltips.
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

internal fun Balloon.Builder.applyBalloonStyle(context: Context): Balloon.Builder = apply {
    setHeight(BalloonSizeSpec.WRAP)
    setWidth(BalloonSizeSpec.WRAP)
    // The tooltip wraps its content but is never wider than 85% of the screen.
    setMaxWidthRatio(0.85f)
    setCornerRadius(2f)
    // The !! throws if the font resource cannot be loaded, so the builder fails instead of falling
    // back to a default typeface.
    setTextTypeface(ResourcesCompat.getFont(context, ColorRes.poppins_regular)!!)
    setTextGravity(Gravity.START)
    setTextSize(14f)
    setMargin(5)
    setPadding(13)
    setArrowSize(9)
    // At 0.5 the arrow sits in the middle of the balloon edge.
    setArrowPosition(0.5f)
    setBackgroundColor(ContextCompat.getColor(context, ColorResources.color_tooltip_bg))
    setTextColor(ContextCompat.getColor(context, ColorResources.color_100))
    // A tap on the tooltip dismisses it.
    setDismissWhenClicked(true)
}
