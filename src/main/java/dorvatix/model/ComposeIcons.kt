/*
 * Holds one shared composable that draws the update icon, tinted with the theme's icon color and
 * without a content description.
 */
package dorvatix.model

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import eu.solratec.schwarz.emobility.AppIcons
import dorvatix.theme2.ThemeManager

object ComposeIcons {

    /**
     * The update screen passes this as the close button's content.
     */
    val iconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = AppIcons.updateIcon),
            contentDescription = null,
            tint = ThemeManager.colors.iconColor.value
        )
    }

}
