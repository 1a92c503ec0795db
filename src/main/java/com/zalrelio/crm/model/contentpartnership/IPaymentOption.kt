/*
 * Describes one payment option as a MapSupport type; every property is nullable and settable, and
 * the companion constants spell out each property name.
 */
package com.zalrelio.crm.model.contentpartnership

import com.schwarz.crystalapi.MapSupport

interface IPaymentOption : MapSupport {
    var optionId: String?
    var name: String?
    var price: Int?
    var loyaltyPoints: Int?
    var discount: Double?

    companion object {
        const val OPTION_ID = "optionId"
        const val NAME = "name"
        const val PRICE = "price"
        const val LOYALTY_POINTS = "loyaltyPoints"
        const val DISCOUNT = "discount"
    }
}
