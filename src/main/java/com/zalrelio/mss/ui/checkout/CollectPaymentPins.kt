package com.zalrelio.mss.ui.checkout

import com.zalrelio.common.facade.mpay.MPayPinProvider
import kotlinx.coroutines.flow.collectLatest

suspend fun collectPaymentPins(fragment: MSSCheckoutBottomFragment) {
    // collectLatest drops an in-progress migration if a newer pin is emitted.
    MPayPinProvider.pinFlow.collectLatest { mCode ->
        if (!mCode.isNullOrEmpty()) {
            fragment.mssCheckoutViewModel.migratePaymentBiometrics(
                requireActivity = fragment.requireActivity(),
                mCode = mCode,
                handlePayment = { fragment.launchPayment() },
                clear = { fragment.updatePaymentSwitch(false) }
            )
        }
    }
}
