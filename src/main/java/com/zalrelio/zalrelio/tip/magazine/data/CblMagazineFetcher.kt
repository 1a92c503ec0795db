/*
 * Configures the shared Couchbase Lite fetcher for magazines. It targets the database named here
 * and builds a query that selects every property plus the document id from the default collection,
 * keeping documents whose TYPE property equals MAGAZINE. Each result map is turned into a
 * MagazineDataEntity.
 */
package com.zalrelio.zalrelio.tip.magazine.data

import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.Query
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.zalrelio.common.cbl.persistence.CblBaseFetcher
import com.zalrelio.common.cbl.persistence.KQueryCreator
import com.zalrelio.common.model.tip.MagazineDataEntity
import org.androidannotations.annotations.EBean

@EBean
open class CblMagazineFetcher : CblBaseFetcher<MagazineDataEntity>() {

    override val databaseName: String = "klapp_home"
    /**
     * The getter builds a new creator on each read.
     */
    override val queryCreator: KQueryCreator
        get() = object : KQueryCreator {
            override fun createQuery(database: Database?): Query? = getAllMagazinesQuery(database)
        }

    @Suppress("UNCHECKED_CAST")
    override fun mapDocumentToDto(document: Map<String, Any?>) = MagazineDataEntity.create(document as MutableMap<String, Any>)

    /**
     * A null database gives a null query.
     */
    private fun getAllMagazinesQuery(database: Database?) = database?.run {
        QueryBuilder.select(SelectResult.all(), SelectResult.expression(Meta.id))
            .from(DataSource.collection(defaultCollection))
            .where(Expression.property(MagazineDataEntity.TYPE).equalTo(Expression.string("MAGAZINE")))
    }
}
