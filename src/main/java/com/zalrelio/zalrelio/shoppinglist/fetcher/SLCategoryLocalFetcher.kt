/*
 * Supplies CblBaseFetcher with a query over the klapp_shopping_db database that selects every
 * document whose type property equals shoppingListCategory. Each resulting document map is turned
 * into an SLCategoryEntity. The query creator object is rebuilt on each read of queryCreator, and
 * it yields no query when no database is given.
 */
package com.zalrelio.zalrelio.shoppinglist.fetcher

import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.Query
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.zalrelio.common.cbl.persistence.CblBaseFetcher
import com.zalrelio.common.cbl.persistence.KQueryCreator
import com.zalrelio.common.model.shoppingList.SLCategoryEntity

import org.androidannotations.annotations.EBean

/**
 * Local fetcher class that retrieves [SLCategoryEntity] entities from CBL
 */
@EBean
open class SLCategoryLocalFetcher : CblBaseFetcher<SLCategoryEntity>() {

    override val databaseName = "klapp_shopping_db"

    override val queryCreator: KQueryCreator
        get() = object : KQueryCreator {
            override fun createQuery(database: Database?): Query? = getAllSlCategories(database)
        }

    /**
     * Selects both the whole document and its id, because SelectResult.all() alone does not
     * include the document id.
     */
    private fun getAllSlCategories(database: Database?): Query? {
        return if (database != null) {
            QueryBuilder.select(SelectResult.all(), SelectResult.expression(Meta.id))
                .from(DataSource.database(database))
                .where(Expression.property(SLCategoryEntity.TYPE).equalTo(Expression.string("shoppingListCategory")))
        } else {
            // A missing database gives a null query instead of throwing.
            null
        }
    }

    override fun mapDocumentToDto(document: Map<String, Any?>): SLCategoryEntity {
        // All field mapping is left to SLCategoryEntity.create.
        return SLCategoryEntity.create(document)
    }
}
