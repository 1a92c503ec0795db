/*
 * Reads shopping-list documents from the shopping database and works out which list is the user's
 * current one. The query returns all properties plus the document id for every document of the
 * list type, sorted by title in descending order, and mapDocumentToDto turns each row into an
 * entity. getCurrentShoppingList resolves the id stored in settings and rejects lists with blank
 * titles. getCurrentShoppingListId exposes the resulting id, which ShoppingItemPersister uses when
 * it creates items.
 */
package com.zalrelio.common.cbl.persistence.shoppingList

import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.Ordering
import com.couchbase.lite.Query
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.zalrelio.common.cbl.persistence.CblBaseFetcher
import com.zalrelio.common.cbl.persistence.KQueryCreator
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.model.shoppingList.ShoppingListEntity
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class ShoppingListCblFetcher : CblBaseFetcher<ShoppingListEntity>() {

    @Bean
    lateinit var settingsPersister : SettingsPersister

    override val databaseName: String
        get() = "klapp_shopping_db"

    private fun getAllListQuery(database: Database?): Query? {
        return database?.let {db ->
            QueryBuilder
                    .select(SelectResult.all(), SelectResult.expression(Meta.id))
                    .from(DataSource.database(db))
                    .where(Expression.property(ShoppingListEntity.TYPE)
                            .equalTo(Expression.string(ShoppingListEntity.DOC_TYPE)))
                    .orderBy(Ordering.expression(Expression.property(ShoppingListEntity.TITLE)).descending())
        }
    }

    fun getCurrentShoppingList(): ShoppingListEntity? {
        var currentList: ShoppingListEntity? = null
        // When settings hold no id, the method returns null without any lookup.
        var currentListId = settingsPersister.currentShoppingListIdV2

        if (currentListId != null) {
            currentList = ShoppingListEntity.findById(currentListId)
            // An id that finds no list gives a null title, so it also resolves to null, just like
            // a list whose title is empty or whitespace only.
            if (currentList?.title.isNullOrBlank()) {
                currentList = null
            }
        }

        return currentList
    }

    /**
     * The entity gets its own mutable copy of the row map, so later changes to it do not affect
     * the caller's map.
     */
    override fun mapDocumentToDto(document: Map<String, Any?>): ShoppingListEntity = ShoppingListEntity.create(document.toMutableMap())

    fun getCurrentShoppingListId(): String? {
        val currentList = getCurrentShoppingList()
        return currentList?.id
    }

    override val queryCreator: KQueryCreator
        get() = object : KQueryCreator {
            override fun createQuery(database: Database?): Query? {
                return getAllListQuery(database)
            }
        }
}
