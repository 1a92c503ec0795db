/*
 * Reads partner coupon records from the local Couchbase Lite database "xtra_db" and converts them
 * into XtraPartnerCoupon domain objects. It overrides CblBaseFetcher's hooks: queryCreator builds
 * the type-filtered query, databaseName names the database, and mapDocumentToDto turns each result
 * map into a domain object.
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
import com.zalrelio.xtra.data.local.document.XtraPartnerCouponDocument
import com.zalrelio.xtra.domain.model.XtraPartnerCoupon

class XtraPartnerCouponFetcher(
        cblPersistenceManager: CblPersistenceManager
) : CblBaseFetcher<XtraPartnerCoupon>() {

  override val queryCreator: KQueryCreator =
          object : KQueryCreator {
            // The query returns every property plus the document id, but only for
            // default-collection documents whose "type" is "xtra_partner_coupon".
            override fun createQuery(database: Database?): Query? {
              return if (database != null) {
                QueryBuilder.select(
                                SelectResult.all(),
                                SelectResult.expression(Meta.id),
                        )
                        .from(DataSource.collection(database.defaultCollection))
                        .where(
                                Expression.property("type")
                                        .equalTo(Expression.string("xtra_partner_coupon"))
                        )
              } else {
                // With no open database, callers get a null query instead of an exception.
                null
              }
            }
          }

  /** Specifies the database name for this fetcher */
  override val databaseName: String = "xtra_db"

  init {
    // The constructor parameter is not a property, so this assignment is the only place the
    // manager is stored.
    this.cblPersistenceManager = cblPersistenceManager
  }

  /**
   * Maps a Couchbase document to a domain entity.
   *
   * @param document the Couchbase document as a map
   * @return a strongly-typed XtraPartnerCoupon domain object
   */
  override fun mapDocumentToDto(document: Map<String, Any?>): XtraPartnerCoupon {
    // Conversion goes through XtraPartnerCouponDocument first, so field parsing stays in one
    // place.
    return XtraPartnerCouponDocument.fromMap(document).toDomain()
  }
}
