/*
 * Contract for a shopping list item that is filled from a string-keyed map by setAll and turned
 * back into one by toMap. The companion constants name each key, and items point to their list
 * through listId.
 */
package com.zalrelio.common.model.shoppingList

import zalrelio.com.coachbasebinderapi.MapSupport

interface IShoppingListItem : MapSupport {
    var checked: Boolean?
    var createdAt: String?
    var klNr: String?
    var listId: String?
    var note: String?
    var numberOfItems: Int?
    var ordinal: Long?
    var ordinalUngrouped: Int?
    var ordinalGrouped: Int?
    var price: String?
    var recipeId: String?
    var subtitle: String?
    var title: String?
    var updatedAt: String?
    var wgr: String?
    var listImage: String?
    var detailImages: List<String>?
    val type: String

    fun setAll(map: Map<String, Any?>)

    override fun toMap(): Map<String, Any?>

    companion object {
        const val ORDINAL = "ordinal"
        const val ORDINAL_GROUPED = "ordinalGrouped"
        const val ORDINAL_UNGROUPED = "ordinalUngrouped"
        const val CHECKED = "checked"
        const val CREATED_AT = "createdAt"
        const val LIST_ID = "listId"
        const val PRICE = "price"
        const val SUBTITLE = "subtitle"
        const val TITLE = "title"
        const val UPDATED_AT = "updatedAt"
        const val KL_NR = "klNr"
        const val RECIPE_ID = "recipeId"
        const val NOTE = "note"
        const val NUMBER_OF_ITEMS = "numberOfItems"
        const val WGR = "wgr"
        const val LIST_IMAGE = "listImage"
        const val DETAIL_IMAGES = "detailImages"
        const val TYPE = "type"
        // Value stored under the TYPE key for an item document, distinct from the list's value.
        const val DOC_TYPE = "shoppingItem"
    }
}
