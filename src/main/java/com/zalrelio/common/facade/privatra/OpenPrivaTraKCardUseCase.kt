package com.zalrelio.common.facade.privatra

/**
 * Opens the mobile-payment screen with the customer card's code.
 */
interface OpenPrivaTraKCardUseCase {
    operator fun invoke(
        openedFrom: PrivatraOpenedFromEnum?,
        savePaperToggleOffToast: Boolean,
        savePaperToggleOnToast: Boolean
    )
}
