/*
 * Reads every shopping-list document from the Couchbase Lite database named by databaseName. The
 * queryCreator property supplies a query built by getAllListQuery. That query keeps only documents
 * whose type property equals ShoppingListDBV2Entity.DOC_TYPE, and mapDocumentToDto turns each
 * returned map into a ShoppingListDBV2Entity.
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

@EBean
open class AllShoppingListsV2CblFetcher : CblBaseFetcher<ShoppingListDBV2Entity>() {
    override fun mapDocumentToDto(document: Map<String, Any?>): ShoppingListDBV2Entity {
        // A mutable copy of the map is handed to create.
        return ShoppingListDBV2Entity.create(document.toMutableMap())
    }

    override val databaseName: String get() {
        return "klapp_shopping_db_v2"
    }

    /**
     * Yields no query when the database is null. Otherwise it selects all properties of each
     * document together with its document id (Meta.id).
     */
    private fun getAllListQuery(database: Database?): Query? {
        return if (database != null) {
            QueryBuilder.select(SelectResult.all(), SelectResult.expression(Meta.id))
                .from(DataSource.database(database))
                .where(
                    Expression.property(ShoppingListDBV2Entity.TYPE)
                        .equalTo(Expression.string(ShoppingListDBV2Entity.DOC_TYPE))
                )
        } else null
    }

    override val queryCreator: KQueryCreator get() {
        // A new anonymous creator is built each time the property is read.
        return object : KQueryCreator {
            override fun createQuery(database: Database?): Query? {
                return getAllListQuery(database)
            }
        }
    }
}
