/*
 * Keeps eight nullable strings as mutable vars; as a Serializable data class it compares and
 * copies by all eight values.
 */
package com.zalrelio.assets.price

import java.io.Serializable

data class FormattedPriceAssets(
        var standard: String?,
        var old: String?,
        var loyalty: String?,
        var loyaltyUnit: String?,
        var loyaltyOld: String?,
        var loyaltyNormalUnit: String?,
        var loyaltyBase: String?,
        var base: String?) : Serializable
