/*
 * Supplies the shared Couchbase Lite fetcher base with what it needs to read loyalty image
 * documents from the "store_db" database. The query creator sends the database to
 * getLoyaltyContentBanners, which builds the query. Each result row's property map becomes a
 * LoyaltyImageEntity through mapDocumentToDto.
 */
package com.zalrelio.crm.ui.loyaltyad.teaser

import android.annotation.SuppressLint

import com.couchbase.lite.CouchbaseLiteException
import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.Query
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.zalrelio.common.cbl.persistence.CblBaseFetcher
import com.zalrelio.common.cbl.persistence.KQueryCreator
import com.zalrelio.crm.model.info.LoyaltyImageEntity

import org.androidannotations.annotations.EBean

@EBean
class CblLoyaltyImageFetcher : CblBaseFetcher<LoyaltyImageEntity>() {

    override val databaseName: String = "store_db"

    override fun mapDocumentToDto(document: Map<String, Any?>): LoyaltyImageEntity {
        // Passes a new mutable copy of the row to the factory instead of the map the caller holds.
        return LoyaltyImageEntity.create(document.toMutableMap())
    }

    override val queryCreator: KQueryCreator
        get() = object : KQueryCreator {
            @Throws(CouchbaseLiteException::class)
            override fun createQuery(database: Database?): Query? {
                return getLoyaltyContentBanners(database)
            }
        }

    @SuppressLint("RestrictedApi")
    @Throws(CouchbaseLiteException::class)
    private fun getLoyaltyContentBanners(
        database: Database?,
    ): Query? {
        database?.let {
            // Returns all properties plus Meta.id for default-collection documents whose TYPE
            // property is exactly "loyaltyImage".
            return QueryBuilder
                .select(SelectResult.all(), SelectResult.expression(Meta.id))
                .from(DataSource.collection(it.defaultCollection))
                .where(
                    Expression.property(LoyaltyImageEntity.TYPE)
                        .equalTo(Expression.string("loyaltyImage"))
                )
        }
        // Reached only when database is null, so no query is built.
        return null
    }
}
