/*
 * Reads, from the "store_db" Couchbase Lite database, the store documents whose _ID property
 * equals the home store id cached in StoreDataCacheProxy, and turns each result map into a
 * StoreEntity. The query from getSelectedStore is handed to the base fetcher through queryCreator,
 * and the documents come back through mapDocumentToDto.
 */
package com.zalrelio.zalrelio.homescreen.fetcher

import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.Query
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.CblBaseFetcher
import com.zalrelio.common.cbl.persistence.KQueryCreator
import com.zalrelio.common.model.store.StoreEntity
import org.androidannotations.annotations.EBean

@EBean
open class CblStoreFetcher : CblBaseFetcher<StoreEntity>() {

    override val databaseName: String = "store_db"

    /**
     * Each read of this property builds a new creator object, which only delegates to
     * getSelectedStore.
     */
    override val queryCreator: KQueryCreator
        get() = object : KQueryCreator {
            override fun createQuery(database: Database?): Query? {
                return getSelectedStore(database)
            }
        }

    /**
     * The map is copied into a mutable map before StoreEntity.create receives it.
     */
    override fun mapDocumentToDto(document: Map<String, Any?>): StoreEntity {
        return StoreEntity.create(document.toMutableMap())
    }

    /**
     * A null database gives a null query. Otherwise the query selects all properties plus the
     * document id, and it reads homeStoreId when the query is built.
     */
    private fun getSelectedStore(database: Database?): Query? {
        return if (database == null) {
            null
        } else {
            QueryBuilder.select(
                SelectResult.all(),
                SelectResult.expression(Meta.id)
            )
                .from(DataSource.database(database))
                .where(Expression.property(StoreEntity._ID).equalTo(Expression.string(StoreDataCacheProxy.homeStoreId)))
        }
    }

}
