/*
 * Loads product categories from the local Couchbase Lite store in ascending order of their order
 * field and maps each result to a ProductCategory. queryCreator builds the filtered, sorted query,
 * and mapDocumentToDto converts each row through ProductCategoryDocument. init gives the base
 * fetcher its persistence manager after the overriding properties are ready.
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
import com.zalrelio.xtra.data.local.document.ProductCategoryDocument
import com.zalrelio.xtra.domain.model.ProductCategory

internal class ProductCategoryFetcher(cblPersistenceManager: CblPersistenceManager) : CblBaseFetcher<ProductCategory>() {

    companion object {
        const val DB_NAME = "xtra_db"
    }

    override val queryCreator: KQueryCreator = object : KQueryCreator {
        override fun createQuery(database: Database?): Query? {
            // Returns null when no database is given.
            return database?.let {
                QueryBuilder.select(SelectResult.all(), SelectResult.expression(Meta.id))
                        .from(DataSource.collection(it.defaultCollection))
                        .where(
                                Expression.property("type")
                                        .equalTo(Expression.string("product_category"))
                        )
                        .orderBy(Ordering.property("order"))
            }
        }
    }

    override fun mapDocumentToDto(document: Map<String, Any?>): ProductCategory {
        return ProductCategoryDocument.fromMap(document).toDomain()
    }

    /**
     * Retrieves the name of the database.
     *
     * @return The name of the database as a [String].
     */
    override val databaseName: String = DB_NAME

    // Runs after the properties above are initialized
    init {
        this.cblPersistenceManager = cblPersistenceManager
    }
}
