/*
 * Reads every brand coupon from the local Couchbase Lite store, activated or not, and maps each
 * row to an XtraBrandCoupon through XtraBrandCouponDocument. queryCreator filters by type alone.
 * init passes the persistence manager to the base fetcher after the overridden properties are set.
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
import com.zalrelio.xtra.data.local.document.XtraBrandCouponDocument
import com.zalrelio.xtra.domain.model.XtraBrandCoupon

internal class XtraBrandCouponFetcher(cblPersistenceManager: CblPersistenceManager) :
    CblBaseFetcher<XtraBrandCoupon>() {

    override fun mapDocumentToDto(document: Map<String, Any?>): XtraBrandCoupon {
        return XtraBrandCouponDocument.fromMap(document).toDomain()
    }

    override val queryCreator: KQueryCreator = object : KQueryCreator {
        override fun createQuery(database: Database?): Query? {
            // Returns null when the database is null, and otherwise a query with no ordering.
            return database?.let {
                QueryBuilder.select(SelectResult.all(), SelectResult.expression(Meta.id))
                    .from(DataSource.collection(it.defaultCollection))
                    .where(Expression.property("type").equalTo(Expression.string("xtra_brand_coupon")))
            }
        }
    }

    override val databaseName: String = "xtra_db"

    // Runs after the properties above are initialized
    init {
        this.cblPersistenceManager = cblPersistenceManager
    }
}
