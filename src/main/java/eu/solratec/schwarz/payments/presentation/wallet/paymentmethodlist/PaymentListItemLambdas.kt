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
     * The content description here is a fixed English "Close", unlike the localized strings used
     * by the error screens.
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
     * Fixed sample data for previewing PaymentListItem: a registered, not deleted Visa card with
     * an empty expiration date, not loading, and a no-op click handler.
     */
    val previewLambda: @Composable () -> Unit = {
        PaymentListItem(
            item = PaymentMethodItemUI(
                id = "1234",
                maskedPan = "**** **** **** 1234",
                image = Drawables.visaImage,
                brand = "Visa",
                expirationDate = "",
                isCard = true,
                isRegistered = true,
                isDeleted = false
            ),
            isLoading = false,
            onItemClick = {},
        )
    }
}
