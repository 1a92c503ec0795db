/*
 * Fetches activated products from the local Couchbase Lite store and maps each row to an
 * XtraProduct via XtraProductDocument. queryCreator supplies the filter on type and isActivated,
 * and databaseName picks the store. init passes the persistence manager to the base fetcher after
 * both are set.
 */
package com.zalrelio.xtra.data.local.fetcher

import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.Query
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.zalrelio.common.cbl.persistence.CblBaseFetcher
import com.zalrelio.common.cbl.persistence.CblPersistenceManager
import com.zalrelio.common.cbl.persistence.KQueryCreator
import com.zalrelio.xtra.data.local.document.XtraProductDocument
import com.zalrelio.xtra.domain.model.XtraProduct

internal class ActivatedXtraProductFetcher(cblPersistenceManager: CblPersistenceManager) :
    CblBaseFetcher<XtraProduct>() {

    /**
     * DB_NAME is also read by ActivatedXtraCouponFetcher, so both fetchers use the same database
     * name.
     */
    companion object {
        const val DB_NAME = "xtra_db"
    }

    override fun mapDocumentToDto(document: Map<String, Any?>): XtraProduct {
        return XtraProductDocument.fromMap(document).toDomain()
    }

    override val queryCreator: KQueryCreator = object : KQueryCreator {
        override fun createQuery(database: Database?): Query? {
            // No query is built when the database is null.
            return database?.let {
                val typeExpression = Expression.property("type").equalTo(Expression.string("xtra_product"))
                val activatedExpression = Expression.property("isActivated").equalTo(Expression.booleanValue(true))
                // Meta.id is added beside all stored properties so the document ID travels with
                // each row.
                QueryBuilder.select(SelectResult.all(), SelectResult.expression(Meta.id))
                    .from(DataSource.collection(it.defaultCollection))
                    .where(typeExpression.and(activatedExpression))
            }
        }
    }

    override val databaseName: String = DB_NAME

    // Runs after the properties above are initialized
    init {
        this.cblPersistenceManager = cblPersistenceManager
    }
}
