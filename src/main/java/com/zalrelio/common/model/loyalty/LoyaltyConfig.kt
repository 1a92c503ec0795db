/*
 * Declares the loyalty configuration fields through annotations only, leaving the class body
 * empty: URL data for each terms or privacy text, client IDs and the point logic.
 */
package com.zalrelio.common.model.loyalty

import com.zalrelio.common.model.countryConfig.LoyaltyPoints
import com.zalrelio.common.model.countryConfig.URLData
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

/**
 * Each URLData field and loyaltyPointLogic give a create() call as a text expression, while
 * clientIDs alone gives none.
 */
@Fields(
        Field("dataProtection", URLData::class, "URLDataWrapper.create()"),
        Field("termsAndConditions", URLData::class, "URLDataWrapper.create()"),
        Field("profilingLoyalty", URLData::class, "URLDataWrapper.create()"),
        Field("clientIDs", CidaasIds::class),
        Field("microgameTCs", URLData::class, "URLDataWrapper.create()"),
        Field("partnerBenefitsTCs", URLData::class, "URLDataWrapper.create()"),
        Field("loyaltyPointLogic", LoyaltyPoints::class, "LoyaltyPointsWrapper.create()"),
        Field("marketplaceCouponTCs", URLData::class, "URLDataWrapper.create()"),
        Field("dailySurprisesTCs",URLData::class, "URLDataWrapper.create()")
)
@MapWrapper
open class LoyaltyConfig
