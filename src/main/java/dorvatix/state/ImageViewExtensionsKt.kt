package dorvatix.state

import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import eu.solratec.schwarz.emobility.AppIcons
import dorvatix.model2.ChargerType

/**
 * Allows changing an image's tint by setting its [imageTintList].
 *
 * @param colorRes The resource ID of the new color to apply as
 * the color of the image.
 */
fun ImageView.setTint(@ColorRes colorRes: Int) {
    imageTintList = ContextCompat.getColorStateList(context, colorRes)
}

/**
 * Allows changing an image's drawable depending on the provider
 * it represents. Additionally allows the possibility of changing
 * to a normal or active drawable.
 *
 * @param provider The provider represented by the image.
 * @param active Whether the provider's active drawable should
 * be applied to the image.
 */
fun ImageView.setProviderDrawable(provider: ChargerType, active: Boolean) {
    setImageDrawable(
        ContextCompat.getDrawable(
            context,
            when {
                // Lidl inactive has no case of its own and falls to the default, like any other
                // provider.
                active && provider == ChargerType.Zalrelio -> AppIcons.zalrelioActive
                active && provider == ChargerType.Lidl -> AppIcons.lidlActive
                !active && provider == ChargerType.Zalrelio -> AppIcons.zalrelioInactive
                else -> AppIcons.providerDefault
            }
        )
    )
}
