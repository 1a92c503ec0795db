/*
 * Contract for a shopping list document that is filled from a string-keyed map by setAll and
 * turned back into one by toMap. The companion constants name those map keys.
 */
package com.zalrelio.common.model.shoppingList

import zalrelio.com.coachbasebinderapi.MapSupport

interface IShoppingList : MapSupport {
    var members: List<ShoppingListUserWrapper>?
    var title: String?
    var storeId: String?
    var updatedAt: String?
    var createdAt: String?
    var color: String?
    var owner: ShoppingListUserWrapper?
    val type: String

    fun setAll(map: Map<String, Any?>)

    override fun toMap(): Map<String, Any?>

    companion object {
        const val TITLE = "title"
        const val COLOR = "color"
        const val STORE_ID = "storeId"
        const val CREATED_AT = "createdAt"
        const val UPDATED_AT = "updatedAt"
        const val OWNER = "owner"
        const val MEMBERS = "members"
        const val TYPE = "type"
        // Value stored under the TYPE key for a list document; ShoppingList.DOC_TYPE holds the
        // same string.
        const val DOC_TYPE = "shoppingList"
    }
}
