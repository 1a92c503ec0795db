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
    /**
     * This is a var because executeOffersByIdsQuery swaps it for the length of one execute() call.
     */
    override var queryCreator: KQueryCreator =
        object : KQueryCreator {
            override fun createQuery(database: Database?): Query? {
                return getAllOffersQuery(database)
            }
        }

    override val databaseName: String = "offer_db"

    override fun mapDocumentToDto(document: Map<String, Any?>): OfferEntity = OfferEntity.create(document)

    /**
     * Executes a query for fetching offers by their IDs.
     *
     * @param offerIds List of offer IDs to fetch
     * @return the list of matching offers
     */
    open suspend fun executeOffersByIdsQuery(offerIds: List<String>): List<OfferEntity>? {
        // Kept so the all-offers query can be put back afterwards.
        val originalQueryCreator = queryCreator
        try {
            queryCreator = object : KQueryCreator {
                override fun createQuery(database: Database?): Query? {
                    return getOffersByIdsQuery(database, offerIds)
                }
            }
            return execute()
        } finally {
            // Restored in finally, so an execute() that throws or is cancelled does not leave
            // later calls running the id query.
            queryCreator = originalQueryCreator
        }
    }

    private fun getAllOffersQuery(database: Database?): Query? = database?.let {
        QueryBuilder.select(SelectResult.all(), SelectResult.expression(Meta.id))
            .from(DataSource.collection(it.defaultCollection))
            .where(Expression.property(OfferEntity.TYPE).equalTo(Expression.string("offer")))
    }

    fun getOffersByIdsQuery(database: Database?, offerIds: List<String>): Query? = database?.let {
        // An empty id list yields a null query instead of an IN with no operands.
        if (offerIds.isNotEmpty()) {
            val offerIdExpressions = offerIds.map { Expression.string(it) }
            // Both conditions must hold. For ids ["1","2"], the filter is type "offer" and klNr IN
            // ("1","2"). Matching klNr on other document types is skipped.
            QueryBuilder.select(SelectResult.all(), SelectResult.expression(Meta.id))
                .from(DataSource.collection(it.defaultCollection))
                .where(Expression.property(OfferEntity.TYPE).equalTo(Expression.string("offer"))
                    .and(Expression.property("klNr").`in`(*offerIdExpressions.toTypedArray())))
        } else null
    }
}
