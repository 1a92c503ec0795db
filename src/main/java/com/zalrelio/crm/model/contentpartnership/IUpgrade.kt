/*
 * Models an upgrade as a nullable tier id and price, with their key names as constants.
 */
package com.zalrelio.crm.model.contentpartnership

import com.schwarz.crystalapi.MapSupport

interface IUpgrade : MapSupport {
    var tierId: String?
    var price: Int?

    companion object {
        const val TIER_ID = "tierId"
        const val PRICE = "price"
    }
}
