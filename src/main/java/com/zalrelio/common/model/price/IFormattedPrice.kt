/*
 * Exposes the display strings of a price as nullable properties: standard, old and base, plus the
 * loyalty variants. Each property has a constant whose value is the property's own name.
 */
package com.zalrelio.common.model.price

import com.schwarz.crystalapi.MapSupport

interface IFormattedPrice : MapSupport {
    var base: String?
    var loyalty: String?
    var loyaltyBase: String?
    var loyaltyNormalUnit: String?
    var loyaltyOld: String?
    var loyaltyUnit: String?
    var old: String?
    var standard: String?

    companion object {
        // These are the same eight key strings that IUnformattedPrice declares, so both price
        // shapes use one set of names.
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
