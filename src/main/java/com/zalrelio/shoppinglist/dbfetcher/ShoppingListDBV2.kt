/*
 * Declares, through annotations, the fields of a shopping-list document in klapp_shopping_db_v2,
 * and gives the entity behind it equality by id plus checks on its members and id prefix.
 */
package com.zalrelio.shoppinglist.dbfetcher

import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.zalrelio.shoppinglist.dbfetcher.ShoppingListDBV2.Companion.DB_NAME
import com.zalrelio.shoppinglist.dbfetcher.ShoppingListDBV2.Companion.DOC_TYPE
import java.io.Serializable

/**
 *
 * Represents a shopping list
 */
@Fields(
    Field(name = "type", type = String::class, readonly = true, defaultValue = DOC_TYPE),
    Field(name = "title", type = String::class),
    Field(name = "color", type = String::class, defaultValue = "#54ac9c"),
    Field(name = "storeId", type = String::class),
    Field(name = "createdAt", type = String::class),
    Field(name = "updatedAt", type = Long::class),
    Field(name = "owner", type = ShoppingListUserDBV2::class),
    Field(name = "members", type = ShoppingListUserDBV2::class, list = true),
    Field(name = "deletion", type = Boolean::class, defaultValue = "false")
)
@Entity(
    database = DB_NAME
)
abstract class ShoppingListDBV2 : Serializable {

    /**
     * Supplied by the subclass. isValid and memberContainsUsername treat a null members list as
     * having no members.
     */
    abstract val id: String?
    abstract var members: List<ShoppingListUserDBV2Wrapper>?

    val isValid: Boolean get() = !members.isNullOrEmpty()

    /**
     * Returns true if the id of this shopping list starts with the local id prefix
     */
    fun hasLocalId(): Boolean = id?.startsWith(DB_ID_PREFIX) == true

    companion object {
        /**
         * A null id never counts as local, because hasLocalId compares the result with true.
         */
        const val DB_ID_PREFIX = "local_"
        const val DB_NAME = "klapp_shopping_db_v2"
        const val DOC_TYPE = "shoppingListV2"
    }

    /**
     * Equal only to a ShoppingListDBV2Entity with the same id, so two instances that both lack an
     * id compare equal; hashCode maps a null id to 0 to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        return other is ShoppingListDBV2Entity && other.id == id
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    /**
     * Checks if the given [display] name matches one of the members of this shopping list.
     */
    fun memberContainsUsername(display: String) = members?.any { it.user == display } ?: false
}
