/*
 * Holds one shared composable lambda that draws the stampcard icon with no content description, so
 * every caller gets the same lambda instance.
 */
package dorvatix.stampcard

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import eu.solratec.schwarz.emobility.AppIcons

object StampcardSingletons {
    val iconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(AppIcons.stampcardIcon),
            contentDescription = null
        )
    }
}
