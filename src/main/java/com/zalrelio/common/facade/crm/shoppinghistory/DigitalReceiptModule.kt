/*
 * Registers with Hilt's singleton component a provider that builds the digital receipt toggle-on
 * message use case from the home-store country lookup and the shared-preferences manager.
 */
package com.zalrelio.common.facade.crm.shoppinghistory

import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

@Module
@InstallIn(SingletonComponent::class)
class DigitalReceiptModule {

    /**
     * The provider carries no scope annotation, so Dagger builds a new use case instance for each
     * injection request.
     */
    @Provides
    fun provideGetDigitalReceiptToggleOffMessageEnabledUseCase(
        getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
        digitalReceiptMessageSharedPrefManager: DigitalReceiptMessageSharedPrefManager
    ) = GetDigitalReceiptToggleOnMessageEnabledUseCase(
        getHomeStoreCountryCodeUseCase,
        digitalReceiptMessageSharedPrefManager
    )
}
