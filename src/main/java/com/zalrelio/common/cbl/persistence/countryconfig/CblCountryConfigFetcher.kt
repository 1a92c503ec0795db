/*
 * Supplies the base fetcher with what it needs to read the country configuration from the
 * "klapp_preferences_db" Couchbase Lite database: a database name, a query factory and a document
 * mapper. The queryCreator getter delegates to getCountryConfig, which selects each matching whole
 * document plus its document ID.
 */
package com.zalrelio.common.cbl.persistence.countryconfig

import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.Query
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.zalrelio.common.cbl.persistence.CblBaseFetcher
import com.zalrelio.common.cbl.persistence.KQueryCreator
import com.zalrelio.common.model.countryConfig.CountryConfigResultEntity
import org.androidannotations.annotations.EBean

@EBean
open class CblCountryConfigFetcher : CblBaseFetcher<CountryConfigResultEntity>() {
    override val databaseName: String = "klapp_preferences_db"

    override fun mapDocumentToDto(document: Map<String, Any?>): CountryConfigResultEntity {
        return CountryConfigResultEntity.create(document.toMutableMap() as MutableMap<String, Any>)
    }

    private fun getCountryConfig(database: Database?): Query? {
        return database?.let {
            QueryBuilder.select(SelectResult.all(), SelectResult.expression(Meta.id))
                .from(DataSource.collection(it.defaultCollection))
                .where(
                    Expression.property(CountryConfigResultEntity._ID)
                        .equalTo(Expression.string("countryConfig"))
                )
        }
    }

    override val queryCreator: KQueryCreator
        get() = object : KQueryCreator {
            override fun createQuery(database: Database?): Query? {
                return getCountryConfig(database)
            }
        }
}
