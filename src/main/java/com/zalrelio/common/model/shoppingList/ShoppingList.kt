/*
 * Serializable base for shopping lists identified by id, with companion constants for the database
 * name and document type.
 */
package com.zalrelio.common.model.shoppingList

import java.io.Serializable

abstract class ShoppingList : Serializable {
    abstract val id: String?
    abstract var members: List<ShoppingListUserWrapper>?

    companion object {
        const val DB_NAME = "klapp_shopping_db"
        const val DOC_TYPE = "shoppingList"
    }

    /**
     * False when members is null or empty.
     */
    val isValid: Boolean
        get() = members != null && !members!!.isEmpty()

    override fun hashCode(): Int {
        // Uses only id, as 21 * id hash, with null counted as 0; e.g. id
        // hash 2 gives 42.
        return 21 * (if (id == null) 0 else id!!.hashCode())
    }

    /**
     * Compares the argument with each member's user value and returns false when members is null.
     */
    fun memberContainsUsername(display: String): Boolean {
        if (members != null) {
            for (user in members!!) {
                if (display == user.user) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Equal only to a ShoppingListEntity with the same id, so two lists with null ids are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is ShoppingListEntity && other.id == id
    }
}
