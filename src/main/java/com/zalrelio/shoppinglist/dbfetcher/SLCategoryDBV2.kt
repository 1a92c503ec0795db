package com.zalrelio.shoppinglist.dbfetcher

import com.zalrelio.util.jacoco.Generated
import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields

@Generated
@Entity(database = "klapp_shopping_db_v2")
@Fields(
    Field(name = "_reqId", type = String::class),
    Field(name = "color", type = String::class),
    Field(name = "defaultWgr", type = String::class),
    Field(name = "categoryId", type = String::class),
    Field(name = "name", type = String::class),
    Field(name = "order", type = Int::class),
    Field(name = "updatedAt", type = String::class),
    Field(name = "wgr", list = true, type = String::class),
    Field(name = "type", defaultValue = "shoppingListCategoryV2", readonly = true, type = String::class),
)
abstract class SLCategoryDBV2 {
    companion object {
        const val DOC_TYPE_SL_CATEGORY = "shoppingListCategoryV2"
    }
}
