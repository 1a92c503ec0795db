/*
 * Extends the Balloon builder with one shared tooltip look: content-sized box, a fixed font and
 * spacing, a centred arrow, a theme-based background and tap-to-dismiss. It returns the same
 * builder, so callers can chain further settings.
 */
package dorvatix.common

import android.content.Context
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.skydoves.balloon.Balloon
import eu.solratec.schwarz.emobility.R
import dorvatix.theme2.ThemeResolver

fun Balloon.Builder.applyTooltipStyle(context: Context): Balloon.Builder = apply {

    // Int.MIN_VALUE lets the balloon size itself to its content
    setHeight(Int.MIN_VALUE)
    setWidth(Int.MIN_VALUE)
    // This caps the content-sized width at 85% of the screen width, so long text wraps.
    setMaxWidthRatio(0.85f)

    setCornerRadius(2f)

    setTextTypeface(ResourcesCompat.getFont(context, R.font.c)!!)
    setTextGravity(Gravity.START)
    setTextSize(14f)

    setMargin(5)
    setPadding(13)

    setArrowSize(9)
    setArrowPosition(0.5f)

    setBackgroundColor(ContextCompat.getColor(context, ThemeResolver.getInstance().getPrimaryAttrResId(context)))
    setTextColor(ContextCompat.getColor(context, R.color.f))

    setDismissWhenClicked(true)
}
