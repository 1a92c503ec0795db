/*
 * Holds one shopping list item with every field nullable and converts it two ways: onto a database
 * entity for local storage, and into an API response model. toDBItem either fills a new entity,
 * whose id comes from itemId or a generated local id, or overwrites the fields of an entity passed
 * in. The four SLItemV2 properties are mutable and are used by neither conversion.
 */
package com.zalrelio.shoppinglist.entities

import com.zalrelio.shoppinglist.api.models.ShoppingListItemV2Response
import com.zalrelio.shoppinglist.dbfetcher.ShoppingListItemDBV2Entity
import com.zalrelio.shoppinglist.utils.SLItemType
import com.zalrelio.shoppinglist.utils.SLItemV2
import java.util.Date
import java.util.UUID

data class
ShoppingListItemV2(
    val deletion: Boolean?,
    val itemId: String?,
    val listId: String?,
    val ordinal: Long?,
    val ordinalGrouped: Long?,
    val ordinalUngrouped: Long?,
    val checked: Boolean?,
    val createdAt: String?,
    val price: String?,
    val subtitle: String?,
    val title: String?,
    val categoryId: String?,
    val klNr: String?,
    val recipeId: String?,
    val updatedAt: Long?,
    val note: String?,
    val numberOfItems: Int?,
    val wgr: String?,
    val listImage: String?,
    val detailImages: List<String>?,
    override var slItemType: SLItemType?,
    override var backgroundColor: String?,
    override var categoryName: String?,
    override var country: String?
) : SLItemV2 {

    private fun createDBEntity(): ShoppingListItemDBV2Entity {
        // A null itemId gets a fresh local id on every call, so converting the same item twice
        // gives two different ids.
        val id = itemId ?: createLocalShoppingItemId()
        return ShoppingListItemDBV2Entity.create(id)
    }

    // Passing an existing entity updates it in place and leaves its id unchanged; categoryId is
    // not copied in either case.
    fun toDBItem(entity: ShoppingListItemDBV2Entity = createDBEntity()): ShoppingListItemDBV2Entity {
        entity.deletion = deletion
        entity.ordinal = ordinal
        entity.ordinalGrouped = ordinalGrouped
        entity.ordinalUngrouped = ordinalUngrouped
        entity.checked = checked
        entity.createdAt = createdAt
        entity.listId = listId
        entity.price = price
        entity.subtitle = subtitle
        entity.title = title
        entity.klNr = klNr
        entity.recipeId = recipeId
        entity.note = note
        entity.numberOfItems = numberOfItems
        entity.wgr = wgr
        entity.listImage = listImage
        // The entity gets its own copy of the list rather than sharing this item's.
        entity.detailImages = detailImages?.toList()
        entity.updatedAt = updatedAt
        return entity
    }

    fun createLocalShoppingItemId(): String {
        // Each call returns a new id: local_ followed by a random 36-character UUID string.
        return "local_" + UUID.randomUUID().toString()
    }

    fun toShoppingListItemV2Response(): ShoppingListItemV2Response {
        // Nulls become false, empty strings or 0, and a missing createdAt becomes the current time
        // as Date.toString text. Deletion, price and the image fields stay nullable. A null itemId
        // becomes an empty id, not a local one.
        return ShoppingListItemV2Response(
            deletion = deletion,
            listImage = listImage,
            detailImages = detailImages,
            price = price,
            checked = checked ?: false,
            categoryId = categoryId ?: "",
            createdAt = createdAt ?: Date().toString(),
            klNr = klNr ?: "",
            note = note ?: "",
            numberOfItems = numberOfItems ?: 0,
            ordinal = ordinal ?: 0,
            ordinalGrouped = ordinalGrouped ?: 0,
            ordinalUngrouped = ordinalUngrouped ?: 0,
            recipeId = recipeId ?: "",
            subtitle = subtitle ?: "",
            title = title ?: "",
            wgr = wgr ?: "",
            updatedAt = updatedAt ?: 0,
            id = itemId ?: ""
        )
    }
}
