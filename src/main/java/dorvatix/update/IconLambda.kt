/*
 * Offers one shared composable lambda that draws the update drawable as a decorative icon with no
 * content description, tinted from the current theme colours.
 */
package dorvatix.update

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import eu.solratec.schwarz.emobility.R
import dorvatix.theme2.ThemeManagerCompose2

object IconLambda {
    val instance: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.emobility_update_icon),
            contentDescription = null,
            tint = ThemeManagerCompose2.colors.iconTint.value
        )
    }
}
