/*
 * Carries a shopping list category and converts it to SLCategoryDBV2Entity field by field.
 */
package com.zalrelio.shoppinglist.entities

import com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity

data class ShoppingListCategoryV2(
    val reqId: String?,
    val color: String?,
    val defaultWgr: String?,
    val categoryId: String?,
    val name: String?,
    val order: Int?,
    val updatedAt: String?,
    val wgr: List<String>?,
    val offersByKlNr: List<String>? = null
) {
    fun toDBEntity(): SLCategoryDBV2Entity {
        return SLCategoryDBV2Entity.create().also {
            it.reqId = reqId
            it.color = color
            it.defaultWgr = defaultWgr
            it.categoryId = categoryId
            it.name = name
            it.order = order
            it.updatedAt = updatedAt
            // toList makes a fresh list, so the entity never shares this object's list instance;
            // null passes through as null.
            it.wgr = wgr?.toList()
            it.offersByKlNr = offersByKlNr?.toList()
        }
    }
}
