/*
 * Holds a points value and an amount, both as nullable text rather than numbers, on a MapSupport
 * type.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MapSupport

/**
 * Interface representing loyalty points.
 */
interface ILoyaltyPoints : MapSupport {
    var points: String?
    var amount: String?

    companion object {
        const val POINTS = "points"
        const val AMOUNT = "amount"
    }
}
