/*
 * Each non-empty PIN from the shared pin flow starts a payment biometrics migration, which
 * launches payment on success or turns the payment switch off on failure.
 */
package com.zalrelio.mss.ui.checkout

import com.zalrelio.common.facade.mpay.MPayPinProvider
import kotlinx.coroutines.flow.collectLatest

suspend fun collectPaymentPins(fragment: MSSCheckoutBottomFragment) {
    MPayPinProvider.pinFlow.collectLatest { pin ->
        if (!pin.isNullOrEmpty()) {
            fragment.mssCheckoutViewModel.migratePaymentBiometrics(
                activity = fragment.requireActivity(),
                pin = pin,
                onSuccessfulMigration = { fragment.launchPayment() },
                onFailedMigration = { fragment.updatePaymentSwitch(false) }
            )
        }
    }
}
