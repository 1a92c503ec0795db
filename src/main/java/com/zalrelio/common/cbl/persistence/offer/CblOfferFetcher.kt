/*
 * Reads offer documents from "offer_db" for the base fetcher, either all offers through
 * queryCreator or a chosen subset through executeOffersByIdsQuery. Unlike the sibling fetchers,
 * queryCreator here is one instance stored at construction. executeOffersByIdsQuery passes its own
 * creator to the base execute, and that creator's createQuery builds the filtered query through
 * getOffersByIdsQuery.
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
import com.zalrelio.common.model.offer.OfferEntity
import org.androidannotations.annotations.EBean

@EBean
open class CblOfferFetcher : CblBaseFetcher<OfferEntity>() {
    override val queryCreator: KQueryCreator =
        object : KQueryCreator {
            override fun createQuery(database: Database?): Query? {
                return getAllOffersQuery(database)
            }
        }

    override val databaseName: String = "offer_db"

    /**
     * The document map is passed straight to OfferEntity.create without the copy the sibling
     * fetchers make.
     */
    override fun mapDocumentToDto(document: Map<String, Any?>): OfferEntity = OfferEntity.create(document)

    /**
     * Executes a query for fetching offers by their IDs.
     *
     * @param offerIds List of offer IDs to fetch
     * @return the list of matching offers
     */
    open suspend fun executeOffersByIdsQuery(offerIds: List<String>): List<OfferEntity>? {
        // The id query is handed to this call alone, so the all-offers query stays in place for
        // every other call.
        return execute(object : KQueryCreator {
            override fun createQuery(database: Database?): Query? {
                return getOffersByIdsQuery(database, offerIds)
            }
        })
    }

    private fun getAllOffersQuery(database: Database?): Query? = database?.let {
        QueryBuilder.select(SelectResult.all(), SelectResult.expression(Meta.id))
            .from(DataSource.collection(it.defaultCollection))
            .where(Expression.property(OfferEntity.TYPE).equalTo(Expression.string("offer")))
    }

    fun getOffersByIdsQuery(database: Database?, offerIds: List<String>): Query? = database?.let {
        // An empty ID list gives a null query instead of an IN with no values, as does a null
        // database.
        if (offerIds.isNotEmpty()) {
            val offerIdExpressions = offerIds.map { Expression.string(it) }
            QueryBuilder.select(SelectResult.all(), SelectResult.expression(Meta.id))
                .from(DataSource.collection(it.defaultCollection))
                .where(Expression.property(OfferEntity.TYPE).equalTo(Expression.string("offer"))
                    .and(Expression.property("klNr").`in`(*offerIdExpressions.toTypedArray())))
        } else null
    }
}
