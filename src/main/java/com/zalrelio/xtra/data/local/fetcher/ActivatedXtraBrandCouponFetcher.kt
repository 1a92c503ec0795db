/*
 * Reads activated brand coupons from the local Couchbase Lite store named by databaseName and
 * turns each result row into an XtraBrandCoupon. The base fetcher gets the filter from
 * queryCreator and the row conversion from mapDocumentToDto. init sets the persistence manager
 * only after both overriding properties exist.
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

internal class ActivatedXtraBrandCouponFetcher(cblPersistenceManager: CblPersistenceManager) :
    CblBaseFetcher<XtraBrandCoupon>() {

    override fun mapDocumentToDto(document: Map<String, Any?>): XtraBrandCoupon {
        return XtraBrandCouponDocument.fromMap(document).toDomain()
    }

    override val queryCreator: KQueryCreator = object : KQueryCreator {
        // Returns null instead of a query when no database is passed, so no filter is built until
        // a database is available.
        override fun createQuery(database: Database?): Query? {
            return database?.let {
                val typeExpression = Expression.property("type").equalTo(Expression.string("xtra_brand_coupon"))
                // Matches only a stored boolean true, so documents whose isActivated is false or
                // absent are left out.
                val activatedExpression = Expression.property("isActivated").equalTo(Expression.booleanValue(true))
                // Meta.id is selected next to all properties so each row also carries the document
                // ID.
                QueryBuilder.select(SelectResult.all(), SelectResult.expression(Meta.id))
                    .from(DataSource.collection(it.defaultCollection))
                    .where(typeExpression.and(activatedExpression))
            }
        }
    }

    override val databaseName: String = "xtra_db"

    // Runs after the properties above are initialized
    init {
        this.cblPersistenceManager = cblPersistenceManager
    }
}
