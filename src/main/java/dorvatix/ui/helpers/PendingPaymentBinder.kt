/*
 * Fills a three-row card group with optional texts, icons and a pending-payment button; null
 * titles, subtitles and icons leave their views unchanged. Row texts are set first, then the
 * button appears only when a background drawable is given, then every supplied icon is tinted with
 * one color resolved from the brandColor theme attribute. The shared ThemeResolver supplies the
 * TypedValue that receives the resolved attribute.
 */
package dorvatix.ui.helpers

import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import eu.solratec.schwarz.emobility.R
import dorvatix.binding.CardGroupBinding
import dorvatix.theme2.ThemeResolver

@Suppress("LongParameterList")
fun CardGroupBinding.bindPaymentStatus(
    @DrawableRes firstIcon: Int?,
    @DrawableRes secondIcon: Int?,
    @DrawableRes thirdIcon: Int?,
    firstTitle: String?,
    firstSubtitle: String?,
    secondTitle: String?,
    secondSubtitle: String?,
    pendingStatus: String?,
    currentPlanTitle: String?,
    currentPlanSubtitle: String?,
    @DrawableRes pendingBackground: Int?,
    onClickPendingPaymentStatus: () -> Unit = NoOpCallback,
    shouldDisplay: Boolean = true
) {
    val themeResolver = ThemeResolver.getInstance()

    // Local helper that marks the view clickable, then runs the caller's callback; the default
    // callback does nothing.
    fun View.onPendingClick() {
        isClickable = true
        onClickPendingPaymentStatus()
    }

    // shouldDisplay toggles only the second separator and the first row; the other rows stay as
    // they are.
    secondSeparator.isVisible = shouldDisplay
    firstItem.root.isVisible = shouldDisplay
    firstTitle?.let { firstItem.primaryText.text = it }
    firstSubtitle?.let { firstItem.secondaryText.text = it }
    secondTitle?.let { secondItem.primaryText.text = it }
    secondSubtitle?.let { secondItem.secondaryText.text = it }

    // pendingStatus is applied only inside this block, so it is ignored when no background is
    // given.
    pendingBackground?.let {
        with(firstItem.button) {
            isVisible = true
            setText(pendingStatus)
            background = ContextCompat.getDrawable(context, it)
            setOnClickListener { onPendingClick() }
        }
    }

    currentPlanTitle?.let { thirdItem.primaryText.text = it }
    currentPlanSubtitle?.let { thirdItem.secondaryText.text = it }

    // The theme lookup is skipped entirely when no icon is supplied.
    if (firstIcon != null || secondIcon != null || thirdIcon != null) {
        // Tint the icons with the color resolved from the theme attribute
        root.context.theme.resolveAttribute(R.attr.brandColor, themeResolver.typedValue, true)
        val fillColor = ContextCompat.getColor(root.context, themeResolver.typedValue.resourceId)
        firstIcon?.let {
            firstItem.icon.setImageDrawable(ContextCompat.getDrawable(root.context, it))
            firstItem.icon.setColorFilter(fillColor)
        }
        secondIcon?.let {
            secondItem.icon.setImageDrawable(ContextCompat.getDrawable(root.context, it))
            secondItem.icon.setColorFilter(fillColor)
        }
        thirdIcon?.let {
            thirdItem.icon.setImageDrawable(ContextCompat.getDrawable(root.context, it))
            thirdItem.icon.setColorFilter(fillColor)
        }
    }
}
