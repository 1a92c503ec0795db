package com.zalrelio.shoppinglist.dbfetcher

import com.schwarz.crystalapi.MapSupport

/**
 * Declares the map-backed fields of a shopping-list item document. Here updatedAt is a Long, while
 * the category document keeps it as a String. The companion constants give the map key for each
 * field, and DOC_TYPE is the value stored under TYPE that marks an item document.
 */
interface IShoppingListItemDBV2 : MapSupport {
    val type: String
    var listId: String?
    var ordinal: Long?
    var ordinalUngrouped: Long?
    var ordinalGrouped: Long?
    var wgr: String?
    var checked: Boolean?
    var createdAt: String?
    var price: String?
    var title: String?
    var categoryId: String?
    var detailImages: List<String>?
    var updatedAt: Long?
    var numberOfItems: Int?
    var subtitle: String?
    var klNr: String?
    var recipeId: String?
    var note: String?
    var listImage: String?
    var deletion: Boolean?
    companion object {
        // Three separate ordinal keys are stored: a plain ordinal and one each for grouped and
        // ungrouped ordering.
        const val ORDINAL = "ordinal"
        const val ORDINAL_GROUPED = "ordinalGrouped"
        const val ORDINAL_UNGROUPED = "ordinalUngrouped"
        const val CHECKED = "checked"
        const val CREATED_AT = "createdAt"
        const val UPDATED_AT = "updatedAt"
        // This key holds the listId value, which ties an item to a list.
        const val LIST_ID = "listId"
        const val PRICE = "price"
        const val CATEGORY_ID = "categoryId"
        const val SUBTITLE = "subtitle"
        const val TITLE = "title"
        const val KL_NR = "klNr"
        const val RECIPE_ID = "recipeId"
        const val NOTE = "note"
        const val NUMBER_OF_ITEMS = "numberOfItems"
        const val WGR = "wgr"
        const val LIST_IMAGE = "listImage"
        const val DETAIL_IMAGES = "detailImages"
        const val TYPE = "type"
        // The item documents get this type value, which differs from the list and category
        // document types.
        const val DOC_TYPE = "shoppingItemV2"
    }
}
