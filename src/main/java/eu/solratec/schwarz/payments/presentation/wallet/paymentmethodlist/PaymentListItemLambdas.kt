/*
 * Supplies composable content for payment list items: a close icon slot and a preview that renders
 * PaymentListItem with fixed sample data. Neither lambda takes arguments, so the preview always
 * shows the same card.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import eu.solratec.schwarz.payments.Drawables
import eu.solratec.schwarz.payments.theme.ThemeManagerCompose

internal object PaymentListItemLambdas {
    /**
     * Uses the theme's close icon tint rather than the general icon tint, and a fixed content
     * description instead of a LiteralsComposables lookup.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Drawables.close),
            contentDescription = "Close",
            modifier = Modifier.height(24.dp).width(24.dp),
            tint = ThemeManagerCompose.colors.closeIconTint
        )
    }

    /**
     * Fixed sample data for previewing PaymentListItem: a default, not expired Visa card with an
     * empty alias, no indented bottom line, and a no-op click handler.
     */
    val previewLambda: @Composable () -> Unit = {
        PaymentListItem(
            paymentMethodItemUI = PaymentMethodItemUI(
                id = "1234",
                number = "**** **** **** 1234",
                brandImageRes = Drawables.visaImage,
                brand = "Visa",
                alias = "",
                isExpired = false,
                isDefault = true,
                isAboutToExpire = false
            ),
            indentBottomLine = false,
            onItemClickListener = {},
        )
    }
}
