/*
 * Draws a back icon at a fixed 24 by 24 dp from the ic_back drawable, tinted with the theme's
 * primary text colour and given a localized content description for screen readers.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.presentation.composables.literals.getString
import eu.solratec.schwarz.payments.theme.ThemeManagerCompose

internal object BackIconLambda {
    @Composable
    fun drawBackIcon() {
        // The tint is read from ThemeManagerCompose on each composition, so the icon takes the
        // theme colour instead of the drawable's own colours.
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = getString("schwarzpay_component_icon_backbutton"),
            modifier = Modifier
                .height(24.dp)
                .width(24.dp),
            tint = ThemeManagerCompose.getColors().colorTextPrimary
        )
    }
}
