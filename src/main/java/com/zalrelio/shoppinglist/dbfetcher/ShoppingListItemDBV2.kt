/*
 * Declares the shopping-item document model for klapp_shopping_db_v2 through crystalapi
 * annotations and adds a sort order for item entities. The abstract class carries only the
 * document type constant. The Fields annotation lists each document field with its type. The order
 * extension ranks ShoppingListItemDBV2Entity instances by checked state and their ordinals.
 */
package com.zalrelio.shoppinglist.dbfetcher

import com.zalrelio.shoppinglist.dbfetcher.ShoppingListItemDBV2.Companion.DOC_TYPE

/**
 * type is readonly with DOC_TYPE as its default, detailImages is a list of Strings, and every
 * other field is a single value of the given type.
 */
@com.schwarz.crystalapi.Entity(database = "klapp_shopping_db_v2")
@com.schwarz.crystalapi.Fields(
    *arrayOf(
        com.schwarz.crystalapi.Field(
            name = "ordinal",
            type = kotlin.Long::class
        ),
        com.schwarz.crystalapi.Field(
            name = "ordinalGrouped",
            type = kotlin.Long::class
        ),
        com.schwarz.crystalapi.Field(
            name = "ordinalUngrouped",
            type = kotlin.Long::class
        ),
        com.schwarz.crystalapi.Field(
            name = "checked",
            type = kotlin.Boolean::class
        ),
        com.schwarz.crystalapi.Field(
            name = "createdAt",
            type = kotlin.String::class
        ),
        com.schwarz.crystalapi.Field(
            name = "updatedAt",
            type = kotlin.Long::class
        ),
        com.schwarz.crystalapi.Field(
            name = "listId",
            type = kotlin.String::class
        ),
        com.schwarz.crystalapi.Field(
            name = "price",
            type = kotlin.String::class
        ),
        com.schwarz.crystalapi.Field(
            name = "categoryId",
            type = kotlin.String::class
        ),
        com.schwarz.crystalapi.Field(
            name = "subtitle",
            type = kotlin.String::class
        ),
        com.schwarz.crystalapi.Field(
            name = "title",
            type = kotlin.String::class
        ),
        com.schwarz.crystalapi.Field(
            name = "klNr",
            type = kotlin.String::class
        ),
        com.schwarz.crystalapi.Field(
            name = "recipeId",
            type = kotlin.String::class
        ),
        com.schwarz.crystalapi.Field(
            name = "note",
            type = kotlin.String::class
        ),
        com.schwarz.crystalapi.Field(
            name = "numberOfItems",
            type = kotlin.Int::class
        ),
        com.schwarz.crystalapi.Field(
            name = "type",
            readonly = true,
            defaultValue = DOC_TYPE,
            type = kotlin.String::class
        ),
        com.schwarz.crystalapi.Field(
            name = "wgr",
            type = kotlin.String::class
        ),
        com.schwarz.crystalapi.Field(
            name = "listImage",
            type = kotlin.String::class
        ),
        com.schwarz.crystalapi.Field(
            list = true,
            name = "detailImages",
            type = kotlin.String::class
        ),
        com.schwarz.crystalapi.Field(
            name = "deletion",
            type = kotlin.Boolean::class
        )
    )
)
abstract class ShoppingListItemDBV2 : java.io.Serializable {
    companion object {
        /**
         * Imported at the top of the file so the annotation on this same class can use it as the
         * default for type.
         */
        const val DOC_TYPE: String = "shoppingItemV2"
    }
}

/**
 * Ranks by checked first: null, then false, then true, since compareBy puts nulls first. Unchecked
 * items then sort by ordinalUngrouped ascending and, on ties, by ordinal descending. Checked items
 * get null for both keys and keep their input order, because sortedWith is stable. Example:
 * unchecked A(ordinalUngrouped 2), unchecked B(1, ordinal 5), unchecked C(1, ordinal 9), checked D
 * gives C, B, A, D.
 */
fun Collection<ShoppingListItemDBV2Entity>.order() = this.sortedWith(compareBy<ShoppingListItemDBV2Entity>(
    {it.checked},
    {if(it.checked==false) it.ordinalUngrouped else null}
).thenByDescending(
    {if(it.checked==false) it.ordinal else null}
))
