/*
 * Puts the bottom card into its payment-active state. It shows the QR code, turns the switch on,
 * fills and reveals the card view, and relabels and shows the action button. Last, it closes the
 * loading animation if it is open.
 */
package com.zalrelio.crm.ui.customercard.qr

import com.zalrelio.crm.R
import com.zalrelio.ui.util.visible

private fun CustomerCardBottomFragment.applyPaymentActivated(
    qrCode: String,
    cardNumber: String,
    cardBrand: String,
    isCreditCardToExpire: Boolean
) {
    updatePaymentQrCode(qrCode)

    updatePaymentSwitch(isChecked = true)
    updateCreditCardView(cardNumber, cardBrand, isCreditCardToExpire)

    viewBinding.creditCardNumberCardview.visible()
    viewBinding.btnAction.apply {
        // the fragment's context, which may be null when detached
        text = this@applyPaymentActivated.context?.getString(R.string.mpay_change_card)
        visible()
    }

    if (kLLoadingAnimation.isOpen) {
        kLLoadingAnimation.dismiss()
    }
}
