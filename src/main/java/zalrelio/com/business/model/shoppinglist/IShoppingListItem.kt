/*
 * Describes one shopping list item as nullable properties, all mutable except type. A companion
 * object holds one string constant per property name, plus shoppingItemKey, which names no
 * property.
 */
package zalrelio.com.business.model.shoppinglist

import zalrelio.com.coachbasebinderapi.MapSupport

interface IShoppingListItem : MapSupport {
    val type: String
    /**
     * ordinal is a Long, while ordinalGrouped and ordinalUngrouped are Int, so copying values
     * between them needs an explicit conversion.
     */
    var ordinal: Long?
    var ordinalGrouped: Int?
    var ordinalUngrouped: Int?
    var checked: Boolean?
    var createdAt: String?
    var listId: String?
    var price: String?
    var subtitle: String?
    var title: String?
    var updatedAt: String?
    var klNr: String?
    var recipeId: String?
    var note: String?
    var numberOfItems: Int?
    var wgr: String?
    var listImage: String?
    var detailImages: List<String>?

    companion object {
        const val ordinalKey: String = "ordinal"

        const val ordinalGroupedKey: String = "ordinalGrouped"

        const val ordinalUngroupedKey: String = "ordinalUngrouped"

        const val checkedKey: String = "checked"

        // The createdAt, title, updatedAt and type keys carry an item prefix here, but they hold
        // the same strings as the matching IShoppingList keys.
        const val itemCreatedAtKey: String = "createdAt"

        const val listIdKey: String = "listId"

        const val priceKey: String = "price"

        const val subtitleKey: String = "subtitle"

        const val itemTitleKey: String = "title"

        const val itemUpdatedAtKey: String = "updatedAt"

        const val klNrKey: String = "klNr"

        const val recipeIdKey: String = "recipeId"

        const val noteKey: String = "note"

        const val numberOfItemsKey: String = "numberOfItems"

        const val wgrKey: String = "wgr"

        const val listImageKey: String = "listImage"

        const val detailImagesKey: String = "detailImages"

        const val itemTypeKey: String = "type"

        const val shoppingItemKey: String = "shoppingItem"
    }
}
