/*
 * Builds the storefront cookie part from the home store's country code.
 */
package com.zalrelio.marketplace.network.implementation

import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase

class StoreFrontHeaderBuilderImpl(private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase) :
    StoreFrontHeaderBuilder {
    /**
     * Computed on every read, so a current code X yields STOREFRONT=X.
     */
    override val storeFront: String
        get() = STOREFRONT_PREFIX + getHomeStoreCountryCodeUseCase().code

    companion object {
        private const val STOREFRONT_PREFIX = "STOREFRONT="
    }
}
