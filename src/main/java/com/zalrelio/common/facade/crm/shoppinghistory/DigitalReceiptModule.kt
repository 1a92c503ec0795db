package com.zalrelio.common.facade.crm.shoppinghistory

import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase

class DigitalReceiptModule {

    /**
     * Returns GetDigitalReceiptToggleOnMessageEnabledUseCase and passes both dependencies straight
     * through to its constructor.
     */
    fun provideGetDigitalReceiptToggleOffMessageEnabledUseCase(
        getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
        digitalReceiptMessageSharedPrefManager: DigitalReceiptMessageSharedPrefManager
    ) = GetDigitalReceiptToggleOnMessageEnabledUseCase(
        getHomeStoreCountryCodeUseCase,
        digitalReceiptMessageSharedPrefManager
    )
}
