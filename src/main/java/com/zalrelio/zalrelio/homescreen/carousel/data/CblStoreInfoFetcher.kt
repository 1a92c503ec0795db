/*
 * Builds a Couchbase Lite query over the "klapp_home" database that selects every property plus
 * the document id of each document whose type property equals "HOMESTORE_INFO", and turns each
 * result map into a HomeStoreInfoDataEntity. The query is reached only through queryCreator, and
 * the mapping through mapDocumentToDto, both overrides of the base fetcher.
 */
package com.zalrelio.zalrelio.homescreen.carousel.data

import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.Query
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.zalrelio.common.cbl.persistence.CblBaseFetcher
import com.zalrelio.common.cbl.persistence.KQueryCreator
import com.zalrelio.common.model.homestore.HomeStoreInfoDataEntity
import org.androidannotations.annotations.EBean

@EBean
open class CblStoreInfoFetcher : CblBaseFetcher<HomeStoreInfoDataEntity>() {

    override val databaseName = "klapp_home"

    /**
     * The cast is unchecked because of type erasure, so null values in the map pass through to
     * create even though the target type declares non-null values.
     */
    override fun mapDocumentToDto(document: Map<String, Any?>): HomeStoreInfoDataEntity {
        @Suppress("UNCHECKED_CAST")
        return HomeStoreInfoDataEntity.create(document as Map<String, Any>)
    }

    /**
     * Returns null rather than a query when no database is given.
     */
    private fun getStoreInfo(database: Database?): Query? {
        return database?.let {
            QueryBuilder.select(SelectResult.all(), SelectResult.expression(Meta.id))
                .from(DataSource.database(it))
                .where(
                    Expression.property(HomeStoreInfoDataEntity.TYPE)
                        .equalTo(Expression.string("HOMESTORE_INFO"))
                )
        }
    }

    /**
     * The getter builds a new anonymous creator on every read; each one just forwards to
     * getStoreInfo.
     */
    override val queryCreator: KQueryCreator
        get() = object : KQueryCreator {
            override fun createQuery(database: Database?): Query? {
                return getStoreInfo(database)
            }
        }
}
