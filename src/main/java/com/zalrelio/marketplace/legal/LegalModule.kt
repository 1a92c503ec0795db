package com.zalrelio.marketplace.legal

import com.zalrelio.common.facade.CoreFacade

class LegalModule {

    /**
     * Returns the provider itself; legal info is read on every invoke.
     */
    fun provideGetMarketplaceLegalConfigInfoUseCase(coreFacade: CoreFacade) =
        MarketplaceConfigLegalInfoProvider(coreFacade)
}
