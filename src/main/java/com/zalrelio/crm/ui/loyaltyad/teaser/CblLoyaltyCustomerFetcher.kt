/*
 * Supplies the shared Couchbase Lite fetcher base with what it needs to read loyalty customer
 * records from the "klapp_preferences_db" database. The query creator passes the database on to
 * getLoyaltyCustomer, which builds the query. Each row the base fetcher reads is turned into a
 * LoyaltyCustomerEntity by mapDocumentToDto.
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
import com.zalrelio.crm.model.customer.LoyaltyCustomerEntity

import org.androidannotations.annotations.EBean

@EBean
class CblLoyaltyCustomerFetcher : CblBaseFetcher<LoyaltyCustomerEntity>() {

    override val databaseName: String = "klapp_preferences_db"

    override fun mapDocumentToDto(document: Map<String, Any?>): LoyaltyCustomerEntity {
        // toMutableMap hands create a fresh mutable copy of the row, so the entity never writes
        // into the map it was given.
        return LoyaltyCustomerEntity.create(document.toMutableMap())
    }

    override val queryCreator: KQueryCreator
        get() = object : KQueryCreator {
            @Throws(CouchbaseLiteException::class)
            override fun createQuery(database: Database?): Query? {
                return getLoyaltyCustomer(database)
            }
        }

    @SuppressLint("RestrictedApi")
    @Throws(CouchbaseLiteException::class)
    private fun getLoyaltyCustomer(
        database: Database?,
    ): Query? {
        database?.let{
            // Selects all properties plus the document id from the default collection, keeping
            // only documents whose TYPE property equals "customer".
            return QueryBuilder
                .select(SelectResult.all(), SelectResult.expression(Meta.id))
                .from(DataSource.collection(it.defaultCollection))
                .where(Expression.property(LoyaltyCustomerEntity.TYPE).equalTo(Expression.string("customer")))
        }
        // With a null database no query is built, and the caller gets null.
        return null
    }
}
