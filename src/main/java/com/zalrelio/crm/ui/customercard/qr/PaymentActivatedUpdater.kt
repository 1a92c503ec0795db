/*
 * Refreshes the card after payment activation: sets the QR code, turns the payment switch on,
 * shows the card details and the change-card button, and closes the loading animation if open.
 */
package com.zalrelio.crm.ui.customercard.qr

import com.zalrelio.crm.R
import com.zalrelio.ui.util.visible

internal fun CustomerCardBottomFragment.updateAfterPaymentActivated(
    qrCode: String,
    cardNumber: String?,
    cardBrand: String?,
    isCreditCardToExpire: Boolean,
) {
    updatePaymentQrCode(qrCode)

    updatePaymentSwitch(true)

    // A null card number or brand is passed on as an empty string.
    updateCreditCardView(cardNumber.orEmpty(), cardBrand.orEmpty(), isCreditCardToExpire)
    val binding = viewBinding
    binding.creditCardNumberCardview.visible()
    binding.btnAction.text = context?.getString(R.string.mpay_change_card)
    binding.btnAction.visible()

    if (kLLoadingAnimation.isOpen()) {
        kLLoadingAnimation.dismiss()
    }
}
