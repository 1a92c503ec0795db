package com.zalrelio.shoppinglist.dbfetcher

import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.Query
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.zalrelio.common.cbl.persistence.CblBaseFetcher
import com.zalrelio.common.cbl.persistence.KQueryCreator
import org.androidannotations.annotations.EBean

/**
 * The V2 items of one shopping list (soft-deleted ones too), in the order of [order]: the list set
 * by [execute]. Callers get the generated subclass via AndroidAnnotations.
 */
@EBean
open class ShoppingListAllItemsV2CblFetcher : CblBaseFetcher<ShoppingListItemDBV2Entity>() {

    @Volatile
    private var currentListId: String? = null

    override val databaseName: String
        get() = "klapp_shopping_db_v2"

    /**
     * The items of the given list (which the queries select from now on).
     */
    suspend fun execute(listId: String?): List<ShoppingListItemDBV2Entity> {
        currentListId = listId
        return execute().order()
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
                    Expression.property(ShoppingListItemDBV2Entity.TYPE)
                        .equalTo(Expression.string(ShoppingListItemDBV2Entity.DOC_TYPE))
                        .and(Expression.property(ShoppingListItemDBV2Entity.LIST_ID).equalTo(Expression.string(listId)))
                )
        }
    }

    override fun mapDocumentToDto(document: Map<String, Any?>): ShoppingListItemDBV2Entity =
        ShoppingListItemDBV2Entity.create(document.toMutableMap())

    override val queryCreator: KQueryCreator
        get() = object : KQueryCreator {
            override fun createQuery(database: Database?): Query? = getItemsQuery(database)
        }
}
