/*
 * Reads personalised-offer product documents from the local Couchbase Lite database and turns each
 * into a CblProductEntity. The overrides give CblBaseFetcher the database name, a query creator
 * and a row mapper.
 */
package com.zalrelio.zalrelio.offer.personalisedOffer.fetcher

import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.Query
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.zalrelio.common.cbl.persistence.CblBaseFetcher
import com.zalrelio.common.cbl.persistence.KQueryCreator
import com.zalrelio.common.model.CblProductEntity
import org.androidannotations.annotations.EBean

@EBean
open class CblPersonalisedOfferFetcher : CblBaseFetcher<CblProductEntity>() {

    override val databaseName: String
        get() = "klapp_preferences_db"

    /**
     * Each read of this property builds a new anonymous creator. The creator only forwards to
     * getAllPersonalisedOffers.
     */
    override val queryCreator: KQueryCreator
        get() = object : KQueryCreator {
            override fun createQuery(database: Database?): Query? {
                return getAllPersonalisedOffers(database)
            }
        }

    @Suppress("UNCHECKED_CAST")
    override fun mapDocumentToDto(document: Map<String, Any?>): CblProductEntity {
        // The cast is unchecked, so a document that is not a MutableMap is not rejected here.
        return CblProductEntity.create(document as MutableMap<String, Any>)
    }

    private fun getAllPersonalisedOffers(database: Database?): Query? {
        // A null database gives a null query. Otherwise the query returns every property plus the
        // document id, taken from the default collection, for each document whose type equals
        // "PersonalisedOffer".
        return database?.let {
            QueryBuilder.select(SelectResult.all(), SelectResult.expression(Meta.id))
                .from(DataSource.collection(it.defaultCollection))
                .where(
                    Expression.property(CblProductEntity.TYPE)
                        .equalTo(Expression.string("PersonalisedOffer"))
                )
        }
    }
}
