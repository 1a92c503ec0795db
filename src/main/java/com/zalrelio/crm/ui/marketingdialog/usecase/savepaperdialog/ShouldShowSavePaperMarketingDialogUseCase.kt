/*
 * Decides whether to show the save-paper dialog from the home-store country, loyalty status,
 * digital-receipt status and the stored shown flag. Each getter re-reads its source on every call.
 */
package com.zalrelio.crm.ui.marketingdialog.usecase.savepaperdialog

import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase

class ShouldShowSavePaperMarketingDialogUseCase(
    private val sharedPreferencesWrapper: SavePaperMarketingDialogSharedPreferencesWrapper,
    private val loyaltyCustomerManager: LoyaltyCustomerManagerFacade,
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase
) {
    /**
     * A null receipt status counts as false, so an unknown status excludes the customer.
     */
    private val digitalReceiptsStatusOrDefault get() =
        loyaltyCustomerManager.digitalReceiptStatus ?: false

    private val isGermanHomeStore get() = getHomeStoreCountryCodeUseCase() == CountryCode.GERMANY

    /**
     * Evaluation stops at the first false, so a non-German home store skips the loyalty and
     * preference reads.
     */
    operator fun invoke() =
        isGermanHomeStore &&                          // German home store only
            loyaltyCustomerManager.isLoyaltyCustomerActive() &&         // Active loyalty customer only
            digitalReceiptsStatusOrDefault &&                         // Digital receipts only
            !sharedPreferencesWrapper.wasShown            // Only once
}
