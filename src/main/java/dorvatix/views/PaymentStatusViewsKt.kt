/*
 * Fills a three-row payment status card from optional texts and drawable ids, leaving a view as it
 * was when its argument is null. One flag hides or shows the first row together with the second
 * separator. The first row can show an action button wired to a callback, and each supplied icon
 * is tinted with the theme's primary color.
 */
package dorvatix.views

import android.view.View
import androidx.core.content.ContextCompat
import eu.solratec.schwarz.emobility.AttrRes2
import dorvatix.theme2.ThemeResolver
import eu.solratec.schwarz.emobility.databinding.SchwarzEmobViewPaymentStatusBinding as InfoCardBinding

internal fun bindPendingPayment(
    binding: InfoCardBinding,
    firstIcon: Int?,
    secondIcon: Int?,
    thirdIcon: Int?,
    firstTitle: String?,
    firstSubtitle: String?,
    secondTitle: String?,
    secondSubtitle: String?,
    actionLabel: String?,
    thirdTitle: String?,
    thirdSubtitle: String?,
    actionIcon: Int?,
    onClickPendingPaymentStatus: () -> Unit = NoOpAction,
    visibility: Boolean = true,
) {
    val theme = ThemeResolver.getInstance()
    // The visibility flag touches only the first row and the second separator; the second and
    // third rows are not hidden here.
    binding.secondSeparator.visibility = if (visibility) View.VISIBLE else View.GONE
    binding.first.root.visibility = if (visibility) View.VISIBLE else View.GONE

    if (firstTitle != null) binding.first.title.text = firstTitle
    if (firstSubtitle != null) binding.first.subtitle.text = firstSubtitle

    if (secondTitle != null) binding.second.title.text = secondTitle
    if (secondSubtitle != null) binding.second.subtitle.text = secondSubtitle


    // The button is shown only when actionIcon is given, so a label without an icon is ignored,
    // and a null label clears the button text.
    if (actionIcon != null) {
        with(binding.first.actionButton) {
            this.visibility = View.VISIBLE
            text = actionLabel
            background = ContextCompat.getDrawable(context, actionIcon)
            setOnClickListener {
                isClickable = true
                onClickPendingPaymentStatus.invoke()
            }
        }
    }

    if (thirdTitle != null) binding.third.title.text = thirdTitle
    if (thirdSubtitle != null) binding.third.subtitle.text = thirdSubtitle

    // The primary color is resolved once, and only when at least one icon will be drawn.
    if (firstIcon != null || secondIcon != null || thirdIcon != null) {
        val primaryColor = ContextCompat.getColor(
            binding.root.context,
            theme.resolveResourceId(binding.root.context, AttrRes2.colorPrimary)
        )
        if (firstIcon != null) {
            val firstCheckIcon = ContextCompat.getDrawable(binding.root.context, firstIcon)
            binding.first.icon.setImageDrawable(firstCheckIcon)
            binding.first.icon.setColorFilter(primaryColor)
        }

        if (secondIcon != null) {
            val secondCheckIcon = ContextCompat.getDrawable(binding.root.context, secondIcon)
            binding.second.icon.setImageDrawable(secondCheckIcon)
            binding.second.icon.setColorFilter(primaryColor)
        }

        if (thirdIcon != null) {
            val thirdCheckIcon = ContextCompat.getDrawable(binding.root.context, thirdIcon)
            binding.third.icon.setImageDrawable(thirdCheckIcon)
            binding.third.icon.setColorFilter(primaryColor)
        }
    }
}
