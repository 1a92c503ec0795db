/*
 * Applies one shared look to Balloon tooltips: a content-sized bubble capped by a width ratio, the
 * primary font, a theme-resolved accent background, a centered arrow and dismissal on tap.
 */
package dorvatix.state

import android.content.Context
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.skydoves.balloon.Balloon
import eu.solratec.schwarz.emobility.ColorIds
import eu.solratec.schwarz.emobility.FontIds
import dorvatix.theme2.ThemeResolver

/**
 * Helper function for setting custom sensible default values for a [Balloon]
 */
fun Balloon.Builder.styleBalloon(context: Context): Balloon.Builder {
    // Returns the same builder so callers can keep chaining. getFont is forced non-null, so a
    // missing FontIds.Primary font throws here, and an arrow position of 0.5f puts the arrow
    // midway along the bubble.
    return this
        .setHeight(Int.MIN_VALUE)
        .setWidth(Int.MIN_VALUE)
        .setMaxWidthRatio(0.85f)
        .setCornerRadius(2f)
        .setTextTypeface(ResourcesCompat.getFont(context, FontIds.Primary)!!)
        .setTextGravity(Gravity.START)
        .setTextSize(14f)
        .setMargin(5)
        .setPadding(13)
        .setArrowSize(9)
        .setArrowPosition(0.5f)
        .setBackgroundColor(
            ContextCompat.getColor(context,
                ThemeResolver.getPrimaryColor().resolveAccentColor(context)))
        .setTextColor(ContextCompat.getColor(context, ColorIds.balloonText))
        .setDismissWhenClicked(true)
}
