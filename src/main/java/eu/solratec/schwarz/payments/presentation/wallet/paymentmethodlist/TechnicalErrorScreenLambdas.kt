/*
 * Provides the top bar title and back icon slots for the technical error screen of the payment
 * method list. They use the same title key, back icon drawable, size and tint as the connection
 * error screen's slots. Because the lambdas live in an object, each use reuses one instance.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import eu.solratec.schwarz.payments.Drawables
import eu.solratec.schwarz.payments.presentation.composables.AppTextStyles
import eu.solratec.schwarz.payments.presentation.composables.literals.LiteralsComposables
import eu.solratec.schwarz.payments.theme.ThemeManagerCompose

internal object TechnicalErrorScreenLambdas {

    /**
     * The "top_bar_title" tag matches the one on the connection error title, so a test selecting
     * that tag works on either screen.
     */
    val topBarTitleLambda: @Composable () -> Unit = {
        Text(
            text = LiteralsComposables.getString("schwarzpay_paymentmethodlist_title"),
            modifier = Modifier.testTag("top_bar_title"),
            style = AppTextStyles.textStyle(),
            fontWeight = FontWeight.SemiBold
        )
    }
    /**
     * Constrained to 24 by 24 dp and tinted with the theme's general icon tint, which is read each
     * time this composes.
     */
    val backButtonLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = Drawables.backIcon),
            contentDescription = LiteralsComposables.getString("schwarzpay_component_icon_backbutton"),
            modifier = Modifier.height(24.dp).width(24.dp),
            tint = ThemeManagerCompose.colors.iconTint
        )
    }
}
