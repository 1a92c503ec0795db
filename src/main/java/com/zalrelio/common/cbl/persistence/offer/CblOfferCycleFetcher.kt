/*
 * Reads offer cycle documents from "offer_db" for the base fetcher and maps each copied document
 * map to OfferCycleEntity. queryCreator builds a new creator on every access, delegating to
 * getAllOfferCyclesQuery.
 */
package com.zalrelio.common.cbl.persistence.offer

import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.Query
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.zalrelio.common.cbl.persistence.CblBaseFetcher
import com.zalrelio.common.cbl.persistence.KQueryCreator
import com.zalrelio.common.model.offer.OfferCycleEntity
import org.androidannotations.annotations.EBean

@EBean
open class CblOfferCycleFetcher : CblBaseFetcher<OfferCycleEntity>() {
    override val databaseName: String = "offer_db"

    override fun mapDocumentToDto(document: Map<String, Any?>): OfferCycleEntity = OfferCycleEntity.create(document.toMutableMap())

    private fun getAllOfferCyclesQuery(database: Database?): Query? = database?.let {
        QueryBuilder.select(SelectResult.all(), SelectResult.expression(Meta.id))
            .from(DataSource.collection(it.defaultCollection))
            .where(Expression.property(OfferCycleEntity.TYPE).equalTo(Expression.string("offercycle")))
    }

    override val queryCreator: KQueryCreator
        get() = object : KQueryCreator {
            override fun createQuery(database: Database?): Query? {
                return getAllOfferCyclesQuery(database)
            }
        }
}
