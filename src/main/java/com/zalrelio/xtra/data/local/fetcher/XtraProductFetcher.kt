/*
 * Reads product records from the local Couchbase Lite database and maps each one to an
 * XtraProduct. The query matches documents whose "type" property is "xtra_product", and it selects
 * all properties plus the id. It plugs into CblBaseFetcher through the queryCreator, databaseName
 * and mapDocumentToDto overrides. The persistence manager is handed to the base class in init.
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

/**
 * Fetcher for XtraProduct documents.
 */
class XtraProductFetcher(
        cblPersistenceManager: CblPersistenceManager,
) : CblBaseFetcher<XtraProduct>() {

  companion object {
    /**
     * Exposed as a public constant so other code can name this database; the partner coupon
     * fetcher uses the same "xtra_db" value as a literal.
     */
    const val DB_NAME = "xtra_db"
  }

  override val queryCreator: KQueryCreator =
          object : KQueryCreator {
            // Builds the query only when a database is present and selects every property together
            // with Meta.id from the default collection.
            override fun createQuery(database: Database?): Query? {
              return if (database != null) {
                QueryBuilder.select(
                                SelectResult.all(),
                                SelectResult.expression(Meta.id),
                        )
                        .from(DataSource.collection(database.defaultCollection))
                        .where(
                                Expression.property("type")
                                        .equalTo(Expression.string("xtra_product"))
                        )
              } else {
                // A null database gives a null query, not an exception.
                null
              }
            }
          }
  /** Specifies the database name for this fetcher */
  override val databaseName: String = DB_NAME

  init {
    // Stores the manager in the inherited property, because the constructor parameter is not kept
    // as a field.
    this.cblPersistenceManager = cblPersistenceManager
  }

  /**
   * Maps a Couchbase document to a domain entity.
   *
   * @param document the Couchbase document as a map
   * @return a strongly-typed XtraProduct domain object
   */
  override fun mapDocumentToDto(document: Map<String, Any?>): XtraProduct {
    // Two steps: the raw map is parsed into XtraProductDocument, and that document then produces
    // the domain model.
    return XtraProductDocument.fromMap(document).toDomain()
  }
}
