/*
 * Declares a MapSupport type for loyalty configuration. It is made up mostly of URLDataWrapper
 * entries, plus a CidaasIdsWrapper and a LoyaltyPointsWrapper. Every property is nullable, so
 * callers must handle absent entries.
 */
package com.zalrelio.common.model.loyalty

import com.zalrelio.common.model.countryConfig.LoyaltyPointsWrapper
import com.zalrelio.common.model.countryConfig.URLDataWrapper
import com.schwarz.crystalapi.MapSupport

interface ILoyaltyConfig: MapSupport {

    var dataProtection: URLDataWrapper?
    var termsAndConditions: URLDataWrapper?
    var profilingLoyalty: URLDataWrapper?
    var clientIDs: CidaasIdsWrapper?
    var microgameTCs: URLDataWrapper?
    var partnerBenefitsTCs: URLDataWrapper?
    var loyaltyPointLogic: LoyaltyPointsWrapper?
    var marketplaceCouponTCs: URLDataWrapper?
    var dailySurprisesTCs: URLDataWrapper?

    companion object {
        // Each constant's value matches its property's name exactly. Renaming a property without
        // also changing its constant leaves the two out of step.
        const val DATA_PROTECTION = "dataProtection"
        const val TERMS_AND_CONDITIONS = "termsAndConditions"
        const val PROFILING_LOYALTY = "profilingLoyalty"
        const val CLIENT_IDS = "clientIDs"
        const val MICROGAME_TCS = "microgameTCs"
        const val PARTNER_BENEFITS_TCS = "partnerBenefitsTCs"
        const val LOYALTY_POINT_LOGIC = "loyaltyPointLogic"
        const val MARKETPLACE_COUPON_TCS = "marketplaceCouponTCs"
        const val DAILY_SURPRISES_TCS = "dailySurprisesTCs"
    }

}
