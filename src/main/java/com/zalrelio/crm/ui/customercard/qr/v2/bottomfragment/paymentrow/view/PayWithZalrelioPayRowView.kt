/*
 * Renders the pay-with switch row for the customer card and runs the side effects that its state
 * calls for. PaymentRowViewModel supplies rowState and isLoading as flows. Switch toggles go back
 * to it through onSwitchClicked. For MPay, the status decides whether to start the payment
 * activity, show the saved card, or push a QR code into CustomerCardViewModel. Both MPay and
 * PrivaTra also set the window's FLAG_SECURE, and the loading animation is hidden in every branch
 * of the second when.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.paymentrow.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.WindowManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.zalrelio.crm.R
import com.zalrelio.crm.ui.customercard.qr.CustomerCardViewModel
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.paymentrow.MPayStatus
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.paymentrow.PaymentRowViewModel
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.paymentrow.RowState
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.views.components.PaymentMethodView
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.views.components.SwitchRowView
import com.zalrelio.crm.util.LoadingAnimationUtil
import com.zalrelio.uicore.loading.KLLoadingAnimation

@Composable
fun PayWithZalrelioPayRowView(
    context: Context,
    paymentRowViewModel: PaymentRowViewModel,
    kLLoadingAnimation: KLLoadingAnimation,
    customerCardViewModel: CustomerCardViewModel
) = with(paymentRowViewModel) {
    val rowState by paymentRowViewModel.rowState.collectAsState()
    // The initial value is null, so until the flow emits, isLoading == true is false and no
    // loading animation is shown.
    val isLoading by paymentRowViewModel.isLoading.collectAsState(initial = null)
    if (isLoading == true) {
        LoadingAnimationUtil.showLoadingAnimation(kLLoadingAnimation)
    }

    // Both enabled variants show the same switch, and a null checked value from the switch is
    // dropped rather than sent to the view model. Disabled composes no row at all.
    when (val state = rowState) {
        is RowState.MPay -> ZalrelioPayRow(
            switchState = state.switchState,
        ) { isChecked -> isChecked?.let { onSwitchClicked(isEnabled = it) } }

        is RowState.PrivaTra -> ZalrelioPayRow(
            switchState = state.switchState,
        ) { isChecked -> isChecked?.let { onSwitchClicked(isEnabled = it) } }

        RowState.Disabled -> Unit
    }

    // The explicit casts are needed because rowState is a delegated property, so Kotlin cannot
    // smart-cast it after the is check.
    when (rowState) {
        is RowState.PrivaTra -> {
            (rowState as RowState.PrivaTra).also {
                AllowScreenShotsAndRecording(it.allowScreenShotsAndRecording, context)
            }
            LoadingAnimationUtil.hideLoadingAnimation(kLLoadingAnimation)
        }

        is RowState.MPay -> {
            (rowState as RowState.MPay).also {
                // Composed before the screenshot rule, so MPay's status-driven effects and rows
                // are placed ahead of the FLAG_SECURE host view.
                OnMpayStatusUpdate(
                    pay = it,
                    context = context,
                    paymentRowViewModel = paymentRowViewModel,
                    loadingAnimation = kLLoadingAnimation,
                    customerCardViewModel = customerCardViewModel
                )
                AllowScreenShotsAndRecording(it.allowScreenShotsAndRecording, context)
            }
            LoadingAnimationUtil.hideLoadingAnimation(kLLoadingAnimation)
        }

        RowState.Disabled -> LoadingAnimationUtil.hideLoadingAnimation(kLLoadingAnimation)
    }
}

@Composable
private fun OnMpayStatusUpdate(
    pay: RowState.MPay,
    context: Context,
    paymentRowViewModel: PaymentRowViewModel,
    loadingAnimation: KLLoadingAnimation,
    customerCardViewModel: CustomerCardViewModel
) {
    // Each status composes different content: an activity launch, a QR reset, a card row with
    // change-card support, or an expired-card row.
    when (val status = pay.status) {
        // ShowPayment's effect is keyed on Unit, so the payment activity starts once each time the
        // Launch status enters composition, not on every recomposition.
        MPayStatus.Launch -> ShowPayment(context, paymentRowViewModel)

        MPayStatus.Disabled -> {
            // Keyed on Unit, the QR reset runs once while Disabled stays composed, but the hide
            // call runs on every recomposition.
            LaunchedEffect(Unit) { customerCardViewModel.setDisabledState() }
            LoadingAnimationUtil.hideLoadingAnimation(loadingAnimation)
        }

        is MPayStatus.Valid -> {
            // Keyed on the QR code, so a new code reruns the effect: the code is stored first,
            // then the card view model is told the old QR is invalid.
            LaunchedEffect(status.qrCode) {
                customerCardViewModel.setPaymentQRCode(status.qrCode)
                customerCardViewModel.onQRCodeInvalidated()
            }

            // Each tap bumps this counter; keying on it recreates the launcher and effect, so the
            // change-card flow launches on every tap.
            var changeCard by remember { mutableStateOf(0) }

            PaymentMethodRow(
                cardNumber = status.cardNumber,
                cardType = status.cardBrand,
                creditCardToExpire = status.isCreditCardToExpire,
                expired = false,
                onClick = { changeCard++ }
            )

            key(changeCard) {
                // On first composition changeCard is 0, so allow is false and nothing launches.
                // The first tap makes it 1, which registers a launcher and starts the change-card
                // intent.
                ChangeCreditCard(
                    allow = changeCard > 0,
                    context = context,
                    model = paymentRowViewModel
                )
            }

        }

        // An expired card has no number or brand to show. Its button calls updatePaymentMethod
        // directly instead of going through an activity-result launcher.
        MPayStatus.CreditCardExpired ->
            PaymentMethodRow(
                cardNumber = "",
                cardType = "",
                creditCardToExpire = false,
                expired = true,
                onClick = { paymentRowViewModel.updatePaymentMethod(context) }
            )
    }
}

/**
 * Clears the QR code in the same order as the Valid branch: set the code, then invalidate.
 */
private fun CustomerCardViewModel.setDisabledState() {
    setPaymentQRCode(null)
    onQRCodeInvalidated()
}

@Composable
private fun AllowScreenShotsAndRecording(
    allow: Boolean,
    context: Context
) {
    // Unwraps at most one ContextWrapper layer. A context that is deeper or not an Activity yields
    // null, and the window flag is left untouched.
    val activity = when (context) {
        is Activity -> context
        is ContextWrapper -> context.baseContext as? Activity
        else -> null
    }

    // Toggles FLAG_SECURE on the hosting activity's window
    AndroidView(factory = { _ ->
        View(context)
    }, update = { _ ->
        activity?.window?.let { window ->
            if (allow) {
                // Allowing capture clears FLAG_SECURE. Otherwise the flag is set, and the system
                // blocks screenshots and screen recording of this window.
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        }
    })
}

@Composable
private fun ShowPayment(
    context: Context,
    paymentRowViewModel: PaymentRowViewModel
) {
    // The launcher is registered in composition before the effect uses it, and its result is
    // routed to handleMPayPaymentResult.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        paymentRowViewModel.handleMPayPaymentResult(activityResult)
    }

    LaunchedEffect(Unit) {
        // isChangingCard = false separates the first payment launch from the change-card launch,
        // which passes true.
        val intent = paymentRowViewModel.launchMPayAction(context, isChangingCard = false)
        launcher.launch(intent)
    }
}

@Composable
private fun ChangeCreditCard(
    allow: Boolean,
    context: Context,
    model: PaymentRowViewModel
) {
    if (allow) {
        // The launcher is only registered while allow is true, and each new key from the caller
        // registers a fresh one.
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
        ) {
            model.handleMPayChangeCardResult(activityResult = it)
        }

        LaunchedEffect(Unit) {
            val intent = model.launchMPayAction(context, isChangingCard = true)
            launcher.launch(intent)
        }
    }
}

@Composable
private fun PaymentMethodRow(
    cardNumber: String,
    cardType: String,
    creditCardToExpire: Boolean,
    expired: Boolean,
    onClick: () -> Unit
) {
    PaymentMethodView(
        cardNumber = cardNumber,
        cardBrand = cardType,
        expiresSoon = creditCardToExpire,
        isExpired = expired,
        onClickActionButton = onClick
    )
    // Each payment and switch row is followed by a 16dp spacer, so stacked rows keep the same gap.
    Spacer(modifier = Modifier.size(16.dp))
}

@Composable
private fun ZalrelioPayRow(
    switchState: Boolean,
    onToggle: (Boolean?) -> Unit
) {
    // The switch reports a nullable checked value, and the caller filters out null before acting.
    SwitchRowView(
        iconRes = R.drawable.ic_k_pay_icon_dark,
        textRes = R.string.mpay_pay_with_k_pay,
        isChecked = switchState,
        iconTag = "zalrelio_pay_logo_icon",
        switchTag = "zalrelio_pay_toggle",
        onCheckedChange = onToggle
    )
    Spacer(modifier = Modifier.size(16.dp))
}
