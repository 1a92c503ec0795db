/*
 * Holds one shared composable lambda that draws the back-navigation icon with a localized
 * description and themed tint.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail.composables

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.presentation.composables.literals.getString
import eu.solratec.schwarz.payments.theme.ThemeManagerCompose

internal object BackIconLambda {

    lateinit var instance: @Composable () -> Unit

    init {
        // Assigned in init, so the lateinit property is set before any outside read; the tint is
        // looked up from the theme on each composition.
        instance = @Composable {
            Icon(
                painter = painterResource(id = R.drawable.ic_back),
                contentDescription = getString("schwarzpay_component_icon_backbutton"),
                tint = ThemeManagerCompose.getColors().colorTextPrimary,
            )
        }
    }
}
