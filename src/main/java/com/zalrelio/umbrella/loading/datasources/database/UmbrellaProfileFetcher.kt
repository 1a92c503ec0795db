/*
 * Supplies the CblBaseFetcher base class with a Couchbase Lite query for umbrella profile
 * documents in "klapp_umbrella_db", and with a mapper that turns each result map into an
 * UmbrellaProfileDBEntity.
 */
package com.zalrelio.umbrella.loading.datasources.database

import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.Query
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.zalrelio.common.cbl.persistence.CblBaseFetcher
import com.zalrelio.common.cbl.persistence.KQueryCreator
import org.androidannotations.annotations.EBean

@EBean
open class UmbrellaProfileFetcher : CblBaseFetcher<UmbrellaProfileDBEntity>() {

    /**
     * Returns null for a null database; otherwise selects all properties plus the document id
     * where the type property equals "umbrella_profile".
     */
    private fun getUmbrellaProfileQuery(database: Database?): Query? {
        return database?.run {
            QueryBuilder
                .select(SelectResult.all(), SelectResult.expression(Meta.id))
                .from(DataSource.database(this))
                .where(Expression.property(UmbrellaProfileDBEntity.TYPE).equalTo(Expression.string("umbrella_profile")))
        }
    }

    /**
     * Copies the result map into a mutable map before building the entity from it.
     */
    override fun mapDocumentToDto(document: Map<String, Any?>): UmbrellaProfileDBEntity = UmbrellaProfileDBEntity.create(document.toMutableMap() as MutableMap<String, Any>)

    /**
     * Same name as in the Entity annotation on UmbrellaProfileDB.
     */
    override val databaseName: String = "klapp_umbrella_db"

    override val queryCreator: KQueryCreator
        get() = object : KQueryCreator {
            override fun createQuery(database: Database?): Query? {
                return getUmbrellaProfileQuery(database)
            }
        }
}
