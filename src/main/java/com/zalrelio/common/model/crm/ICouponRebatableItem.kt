/*
 * Contract for a rebatable coupon item with nullable gtin and name, matching key constants and
 * toMap.
 */
package com.zalrelio.common.model.crm

import f.a.c.a

interface ICouponRebatableItem : a {

    companion object {

        const val GTIN = "gtin"
        const val NAME = "name"

    }

    fun toMap(): Map<String, Any>

    var gtin: String?
    var name: String?
    
}
