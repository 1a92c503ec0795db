/*
 * Marketplace settings on a MapSupport type: a nested legal-information wrapper and an FAQ link
 * held as a plain string, each with a matching key.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MapSupport

/**
 * Interface representing the marketplace information.
 */
interface IMarketPlace : MapSupport {
    var legalInformation: MarketPlaceLegalInformationWrapper?
    var marketPlaceFaqUrl: String?

    companion object {
        const val MARKET_PLACE_FAQ_URL = "marketPlaceFaqUrl"
        const val LEGAL_INFORMATION = "legalInformation"
    }
}
