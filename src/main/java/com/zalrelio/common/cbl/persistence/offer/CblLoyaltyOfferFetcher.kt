/*
 * Reads loyalty club product documents for the base fetcher from "klapp_preferences_db", the same
 * database the country config fetcher uses. queryCreator returns a fresh creator on each access
 * that delegates to getAllLoyaltyOffers, and each result document is copied and mapped to
 * CblProductEntity.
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
import com.zalrelio.common.model.CblProductEntity
import org.androidannotations.annotations.EBean

@EBean
open class CblLoyaltyOfferFetcher : CblBaseFetcher<CblProductEntity>() {
    override val databaseName: String = "klapp_preferences_db"

    override fun mapDocumentToDto(document: Map<String, Any?>): CblProductEntity = CblProductEntity.create(document.toMutableMap() as MutableMap<String, Any>)

    private fun getAllLoyaltyOffers(database: Database?): Query? =
        database?.let {
            QueryBuilder.select(SelectResult.all(), SelectResult.expression(Meta.id))
                .from(DataSource.collection(it.defaultCollection))
                .where(Expression.property(CblProductEntity.TYPE).equalTo(Expression.string("loyaltyProductClub")))
        }

    override val queryCreator: KQueryCreator
        get() = object : KQueryCreator {
            override fun createQuery(database: Database?): Query? {
                return getAllLoyaltyOffers(database)
            }
        }
}
