/*
 * Exposes the raw values of a price under the same property names as IFormattedPrice. Here
 * standard, loyalty, loyaltyUnit, loyaltyOld and loyaltyNormalUnit are Int, while old, base and
 * loyaltyBase stay String.
 */
package com.zalrelio.common.model.price

import com.schwarz.crystalapi.MapSupport

interface IUnformattedPrice : MapSupport {
    var base: String?
    var loyalty: Int?
    var loyaltyBase: String?
    var loyaltyNormalUnit: Int?
    var loyaltyOld: Int?
    var loyaltyUnit: Int?
    var old: String?
    var standard: Int?

    companion object {
        const val STANDARD: String = "standard"
        const val OLD: String = "old"
        const val LOYALTY: String = "loyalty"
        const val LOYALTY_UNIT: String = "loyaltyUnit"
        const val LOYALTY_OLD: String = "loyaltyOld"
        const val LOYALTY_NORMAL_UNIT: String = "loyaltyNormalUnit"
        const val LOYALTY_BASE: String = "loyaltyBase"
        const val BASE: String = "base"
    }
}
