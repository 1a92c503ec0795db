/*
 * Represents a shopping list with its owner and members, and converts it into a database entity or
 * an API response. The owner and members are converted through ShoppingListUserV2's own mappers.
 */
package com.zalrelio.shoppinglist.entities

import com.zalrelio.shoppinglist.api.models.ShoppingListV2Response
import com.zalrelio.shoppinglist.dbfetcher.ShoppingListDBV2Entity

import java.io.Serializable
import java.util.UUID

data class ShoppingListV2(
    val listId: String?,
    val title: String?,
    val color: String?,
    val storeId: String?,
    val createdAt: String?,
    val owner: ShoppingListUserV2?,
    val members: List<ShoppingListUserV2>?,
    val updatedAt: Long?,
    val deletion: Boolean?,
): Serializable {

    /**
     * Each call yields a new random id prefixed with "local_".
     */
    fun createLocalShoppingListId() = "local_${UUID.randomUUID()}"

    /**
     * With a null listId, the new entity gets a generated id such as "local_" followed by a random
     * UUID.
     */
    private fun createDBEntity() = ShoppingListDBV2Entity.create(listId ?: createLocalShoppingListId())

    /**
     * Passing an existing entity updates it in place. listId and deletion are not written, so that
     * entity keeps its own id and deletion flag.
     */
    fun toDBEntity(dbEntity: ShoppingListDBV2Entity = createDBEntity()) = dbEntity.also {
        it.title = title
        it.color = color
        it.storeId = storeId
        it.createdAt = createdAt
        it.owner = owner?.toDBWrapper()
        it.members = members?.map{
            it.toDBWrapper()
        }
        it.updatedAt = updatedAt
    }

    /**
     * The items are passed in because the list holds none itself. A null listId becomes "" and a
     * null updatedAt becomes 0.
     */
    fun toShoppingListResponse(
        items: List<ShoppingListItemV2>
    ) = ShoppingListV2Response(
        title = title,
        color = color,
        storeId = storeId,
        createdAt = createdAt,
        owner = owner?.toShoppingListUserV2Response(),
        members = members?.map { it.toShoppingListUserV2Response() },
        id = listId ?: "",
        localId = null,
        items = items.map { it.toShoppingListItemV2Response() },
        deletion = deletion,
        updatedAt = updatedAt ?: 0
    )
}
