package com.zalrelio.common.cbl.persistence.shoppingList

import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.Query
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.zalrelio.common.cbl.persistence.CblBaseFetcher
import com.zalrelio.common.cbl.persistence.KQueryCreator
import com.zalrelio.common.model.shoppingList.ShoppingListItemEntity
import org.androidannotations.annotations.EBean

/**
 * The items of one shopping list: the list set by [setCurrentList] (or handed to [execute]).
 */
@EBean
open class ShoppingItemCblFetcher : CblBaseFetcher<ShoppingListItemEntity>() {

    @Volatile
    private var currentListId: String? = null

    override val databaseName: String
        get() = "klapp_shopping_db"

    /**
     * The list whose items the queries select from now on; with null no item matches.
     */
    fun setCurrentList(listId: String?) {
        currentListId = listId
    }

    /**
     * The items of the given list (which becomes the current list).
     */
    suspend fun execute(listId: String?): List<ShoppingListItemEntity> {
        setCurrentList(listId)
        return execute()
    }

    /**
     * Column 0 is the document, column 1 its id, as convertToDto reads them.
     */
    private fun getItemsQuery(database: Database?): Query? {
        val listId = currentListId
        return database?.let { db ->
            QueryBuilder
                .select(SelectResult.all(), SelectResult.expression(Meta.id))
                .from(DataSource.database(db))
                .where(
                    Expression.property(ShoppingListItemEntity.TYPE)
                        .equalTo(Expression.string(ShoppingListItemEntity.DOC_TYPE))
                        .and(Expression.property(ShoppingListItemEntity.LIST_ID).equalTo(Expression.string(listId)))
                )
        }
    }

    override fun mapDocumentToDto(document: Map<String, Any?>): ShoppingListItemEntity =
        ShoppingListItemEntity(document)

    override val queryCreator: KQueryCreator
        get() = object : KQueryCreator {
            override fun createQuery(database: Database?): Query? = getItemsQuery(database)
        }
}
