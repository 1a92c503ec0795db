/*
 * Passes each PIN from the shared pin flow to the fragment's biometrics migration and never
 * returns while the flow stays active.
 */
package com.zalrelio.crm.ui.customercard.qr

import com.zalrelio.common.facade.mpay.MPayPinProvider
import kotlinx.coroutines.flow.collectLatest

class CollectPaymentPin(
    private val fragment: CustomerCardBottomFragment
) {
    suspend fun run() {
        MPayPinProvider.pinFlow.collectLatest {
            // Null and empty PINs are ignored.
            if (!it.isNullOrEmpty()) {
                this.fragment.migratePaymentBiometrics(it)
            }
        }
    }
}
