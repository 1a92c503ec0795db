/*
 * Lists activated coupons from the local Couchbase Lite store and maps each row to an XtraCoupon
 * through XtraCouponDocument. The query built by queryCreator keeps only xtra_coupon documents
 * whose isActivated is true. init hands the persistence manager to the base fetcher.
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
import com.zalrelio.xtra.data.local.document.XtraCouponDocument
import com.zalrelio.xtra.domain.model.XtraCoupon

internal class ActivatedXtraCouponFetcher(cblPersistenceManager: CblPersistenceManager) : CblBaseFetcher<XtraCoupon>() {

    override fun mapDocumentToDto(document: Map<String, Any?>): XtraCoupon {
        return XtraCouponDocument.fromMap(document).toDomain()
    }

    override val queryCreator: KQueryCreator = object : KQueryCreator {
        // Yields null when the database is null; otherwise it builds a query over the default
        // collection with no explicit ordering.
        override fun createQuery(database: Database?): Query? {
            return database?.let {
                val typeExpression = Expression.property("type").equalTo(Expression.string("xtra_coupon"))
                // Comparing against true drops documents whose flag is false or missing.
                val activatedExpression = Expression.property("isActivated").equalTo(Expression.booleanValue(true))
                QueryBuilder.select(SelectResult.all(), SelectResult.expression(Meta.id))
                    .from(DataSource.collection(it.defaultCollection))
                    .where(typeExpression.and(activatedExpression))
            }
        }
    }

    /**
     * Uses the product fetcher's constant, so changing that constant also moves this fetcher to
     * another database.
     */
    override val databaseName: String = ActivatedXtraProductFetcher.DB_NAME

    // Runs after the properties above are initialized
    init {
        this.cblPersistenceManager = cblPersistenceManager
    }
}
