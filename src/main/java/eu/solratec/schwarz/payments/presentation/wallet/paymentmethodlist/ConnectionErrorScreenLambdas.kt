/*
 * Holds ready-made composable slots for the connection error screen of the payment method list: a
 * semibold top bar title and a back arrow icon. Both are vals in an object, so every caller reuses
 * the same lambda instances. They take no parameters and read their texts and tint only when
 * composed.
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

internal object ConnectionErrorScreenLambdas {

    /**
     * Tagged "top_bar_title" so Compose UI tests can find this node; the text comes from the
     * payment method list title key.
     */
    val topBarTitleLambda: @Composable () -> Unit = {
        Text(
            modifier = Modifier.testTag("top_bar_title"),
            text = LiteralsComposables.getString("schwarzpay_paymentmethodlist_title"),
            style = AppTextStyles.textStyle(),
            fontWeight = FontWeight.SemiBold
        )
    }

    /**
     * Fixed at 24 dp each way; the content description is looked up so screen readers announce the
     * localized back label.
     */
    val backButtonLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Drawables.backIcon),
            contentDescription = LiteralsComposables.getString("schwarzpay_component_icon_backbutton"),
            modifier = Modifier.height(24.dp).width(24.dp),
            tint = ThemeManagerCompose.colors.iconTint
        )
    }
}
