/*
 * Reads leaflet documents from the "klapp_home" Couchbase Lite database for the base fetcher,
 * which gets the database name, a query factory and a mapper into LeafletDataEntity. Each access
 * to queryCreator builds a new creator that delegates to getAllLeafletsQuery.
 */
package com.zalrelio.common.cbl.persistence.leaflet

import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.Query
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.zalrelio.common.cbl.persistence.CblBaseFetcher
import com.zalrelio.common.cbl.persistence.KQueryCreator
import com.zalrelio.common.model.tip.LeafletDataEntity
import org.androidannotations.annotations.EBean

@EBean
open class CblLeafletFetcher : CblBaseFetcher<LeafletDataEntity>() {
    override val databaseName: String = "klapp_home"

    /**
     * toMutableMap hands the entity its own copy of the document map.
     */
    override fun mapDocumentToDto(document: Map<String, Any?>): LeafletDataEntity = LeafletDataEntity.create(document.toMutableMap())

    private fun getAllLeafletsQuery(database: Database?): Query? = database?.let {
        QueryBuilder.select(SelectResult.all(), SelectResult.expression(Meta.id))
            .from(DataSource.collection(it.defaultCollection))
            .where(Expression.property(LeafletDataEntity.TYPE).equalTo(Expression.string("LEAFLET")))
    }

    override val queryCreator: KQueryCreator
        get() = object : KQueryCreator {
            override fun createQuery(database: Database?): Query? {
                return getAllLeafletsQuery(database)
            }
        }
}
