/*
 * Reads the home-store marketplace legal information on each call, giving null if any link in the
 * chain is null.
 */
package com.zalrelio.marketplace.legal

import com.zalrelio.common.facade.CoreFacade

class MarketplaceConfigLegalInfoProvider(private val coreFacade: CoreFacade) {

    operator fun invoke() =
        coreFacade.countryConfigManagerFacade?.countryConfigForHomeStore?.marketPlace?.legalInformation
}
