/*
 * Serves as the base for coupon lists bound to one channel: subclasses pass only the channel
 * string and inherit the query, the mapping and the database name. The query keeps xtra_coupon
 * documents whose channel equals that string and sorts them. Each row is mapped to an XtraCoupon,
 * and init hands the persistence manager to the base fetcher.
 */
package com.zalrelio.xtra.data.local.fetcher

import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.Ordering
import com.couchbase.lite.Query
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.zalrelio.common.cbl.persistence.CblBaseFetcher
import com.zalrelio.common.cbl.persistence.CblPersistenceManager
import com.zalrelio.common.cbl.persistence.KQueryCreator
import com.zalrelio.xtra.data.local.document.XtraCouponDocument
import com.zalrelio.xtra.domain.model.XtraCoupon

/**
 * channel is a constructor property, so it is set before queryCreator is initialized and is read
 * each time createQuery runs.
 */
internal abstract class SliderCouponFetcher(private val channel: String, cblPersistenceManager: CblPersistenceManager) :
    CblBaseFetcher<XtraCoupon>() {

    override fun mapDocumentToDto(document: Map<String, Any?>): XtraCoupon {
        return XtraCouponDocument.fromMap(document).toDomain()
    }

    override val queryCreator: KQueryCreator = object : KQueryCreator {
        override fun createQuery(database: Database?): Query? {
            return database?.let {
                val typeExpression = Expression.property("type").equalTo(Expression.string("xtra_coupon"))
                val channelExpression = Expression.property("channel").equalTo(Expression.string(
                    channel))
                QueryBuilder.select(SelectResult.all(), SelectResult.expression(Meta.id))
                        .from(DataSource.collection(database.defaultCollection))
                        .where(typeExpression.and(channelExpression))
                        .orderBy(Ordering.property("isPrioritized").descending(), Ordering.property("lastUpdated").descending())
            }
        }
    }

    override val databaseName: String = "xtra_db"

    // Runs after the properties above are initialized
    init {
        this.cblPersistenceManager = cblPersistenceManager
    }
}
