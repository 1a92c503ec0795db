package com.zalrelio.common.model.shoppingList

import com.zalrelio.util.jacoco.Generated
import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields

/**
 * Represents a shopping list category.
 */
@Generated
@Entity(database = SLCategory.DB_NAME)
@Fields(
        Field(name = "_reqId", type = String::class),
        Field(name = "color", type = String::class),
        Field(name = "defaultWgr", type = String::class),
        Field(name = "categoryId", type = String::class),
        Field(name = "name", type = String::class),
        Field(name = "order", type = Int::class),
        Field(name = "updatedAt", type = String::class),
        Field(name = "wgr", type = String::class, list = true),
        Field(name = "type", type = String::class, defaultValue = SLCategory.DOC_TYPE_SL_CATEGORY, readonly = true)
)
abstract class SLCategory {
    companion object {
        const val DOC_TYPE_SL_CATEGORY = "shoppingListCategory"
        const val DB_NAME = "klapp_shopping_db"
    }
}
