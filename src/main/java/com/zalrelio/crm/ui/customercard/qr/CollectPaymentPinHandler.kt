/*
 * Passes a PIN to the fragment's biometric migration, skipping null and empty values.
 */
package com.zalrelio.crm.ui.customercard.qr

class CollectPaymentPinHandler(
	private val fragment: CustomerCardBottomFragment
) {
	suspend fun handle(pin: String?) {
		if (!pin.isNullOrEmpty()) {
			fragment.migratePaymentBiometrics(pin)
		}
	}
}
