package com.zalrelio.shoppinglist.dbfetcher

import com.schwarz.crystalapi.MapSupport

/**
 * Declares the map-backed fields of a stored shopping-list document, with owner and members held
 * as user wrappers. The companion constants name each map key. DOC_TYPE is the value under TYPE
 * that marks a list document.
 */
interface IShoppingListDBV2 : MapSupport {
    val type: String
    var title: String?
    var color: String?
    var storeId: String?
    var createdAt: String?
    var updatedAt: Long?
    var owner: ShoppingListUserDBV2Wrapper?
    var members: List<ShoppingListUserDBV2Wrapper>?
    var deletion: Boolean?

    companion object {
        const val TITLE = "title"
        const val COLOR = "color"
        const val STORE_ID = "storeId"
        const val CREATED_AT = "createdAt"
        const val UPDATED_AT = "updatedAt"
        const val OWNER = "owner"
        const val MEMBERS = "members"
        const val DELETION = "deletion"
        const val TYPE = "type"
        const val DOC_TYPE = "shoppingListV2"
    }
}
