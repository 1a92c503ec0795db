/*
 * Looks up one shopping-list item document in a Couchbase Lite database by document type, document
 * id and list id, and maps each match to a ShoppingListItemDBV2Entity. execute stores both ids in
 * fields and then runs the base fetcher; queryCreator builds the query from those fields, so the
 * ids must be set first. Two calls that overlap on one instance share these fields and can read
 * each other's ids.
 */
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
 * One V2 item, found by its document id within the list it names. Callers get the generated
 * subclass via AndroidAnnotations.
 */
@EBean
open class ShoppingListSingleItemV2CblFetcher : CblBaseFetcher<ShoppingListItemDBV2Entity>() {

    /**
     * The field is volatile, so a query built on another thread sees the id most recently stored
     * by execute.
     */
    @Volatile
    private var itemId: String? = null

    @Volatile
    private var listId: String? = null

    override val databaseName: String
        get() = "klapp_shopping_db_v2"

    /**
     * The item with this id in this list, or null when none matches.
     */
    suspend fun execute(itemId: String?, listId: String?): ShoppingListItemDBV2Entity? {
        this.itemId = itemId
        this.listId = listId
        // firstOrNull gives null when no document matches all three conditions.
        return execute().firstOrNull()
    }

    private fun getItemQuery(database: Database?): Query? {
        // Each field is read once into a local, so the query expression is built from a single
        // read of it.
        val itemId = itemId
        val listId = listId
        // A null database gives a null query, and no query is built.
        return database?.let { db ->
            QueryBuilder
                .select(SelectResult.all(), SelectResult.expression(Meta.id))
                .from(DataSource.database(db))
                .where(
                    Expression.property(ShoppingListItemDBV2Entity.TYPE)
                        .equalTo(Expression.string(ShoppingListItemDBV2Entity.DOC_TYPE))
                        .and(Meta.id.equalTo(Expression.string(itemId)))
                        .and(Expression.property(ShoppingListItemDBV2Entity.LIST_ID).equalTo(Expression.string(listId)))
                )
        }
    }

    override fun mapDocumentToDto(document: Map<String, Any?>): ShoppingListItemDBV2Entity =
        ShoppingListItemDBV2Entity.create(document.toMutableMap())

    override val queryCreator: KQueryCreator
        get() = object : KQueryCreator {
            // A new creator object is made on each access, but each one reads the current ids only
            // when createQuery runs.
            override fun createQuery(database: Database?): Query? = getItemQuery(database)
        }
}
