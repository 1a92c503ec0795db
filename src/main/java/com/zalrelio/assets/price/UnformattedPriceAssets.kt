package com.zalrelio.assets.price

import java.io.Serializable

/**
 * Price asset class
 */
data class UnformattedPriceAssets(
    var standard: Int?,
    var old: String?,
    var loyalty: Int?,
    var loyaltyUnit: Int?,
    var loyaltyOld: Int?,
    var loyaltyNormalUnit: Int?,
    var loyaltyBase: String?,
    var base: String?
) : Serializable
