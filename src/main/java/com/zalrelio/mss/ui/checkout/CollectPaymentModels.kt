/*
 * Mirrors the view model's payment flow onto the checkout sheet: a card model turns the payment
 * switch on and shows the filled card view, while null turns the switch off and hides that view.
 */
package com.zalrelio.mss.ui.checkout

import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.visible
import kotlinx.coroutines.flow.collectLatest

/**
 * This flow is used for credit card
 */
suspend fun collectPaymentModels(fragment: MSSCheckoutBottomFragment) {
    fragment.mssCheckoutViewModel.getPaymentFlow().collectLatest { mPayCardUIModel ->
        if (mPayCardUIModel != null) {
            fragment.updatePaymentSwitch(true)
            fragment.updateCreditCardView(
                mPayCardUIModel.cardNumber,
                mPayCardUIModel.cardBrand,
                mPayCardUIModel.isCreditCardToExpire
            )
            fragment.viewBinding?.creditCardCardview?.visible()
            // The loading animation is closed only once a card model arrives, and only if it is
            // still open.
            if (fragment.kLLoadingAnimation.isOpen()) {
                fragment.kLLoadingAnimation.dismiss()
            }

        } else {
            fragment.updatePaymentSwitch(false)
            fragment.viewBinding?.creditCardCardview?.gone()
        }
    }
}
