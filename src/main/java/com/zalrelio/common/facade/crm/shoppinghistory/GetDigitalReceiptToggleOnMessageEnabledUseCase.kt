/*
 * Decides whether the digital receipt toggle-on message should appear: only for a German home
 * store, and only while the preference records it as not yet shown.
 */
package com.zalrelio.common.facade.crm.shoppinghistory

import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase

class GetDigitalReceiptToggleOnMessageEnabledUseCase(
    private val homeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
    private val digitalReceiptMessageSharedPrefManager: DigitalReceiptMessageSharedPrefManager
) : () -> Boolean {
    /**
     * The && short-circuits, so the preference is read only for a German home store; any other
     * country returns false at once.
     */
    override operator fun invoke() =
        homeStoreCountryCodeUseCase() == CountryCode.GERMANY &&
            !digitalReceiptMessageSharedPrefManager.getToggleOnMessageShown()
}
