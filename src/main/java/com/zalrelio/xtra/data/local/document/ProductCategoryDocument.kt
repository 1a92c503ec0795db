package com.zalrelio.xtra.data.local.document

import com.couchbase.lite.Document
import com.couchbase.lite.MutableArray
import com.couchbase.lite.MutableDocument
import com.zalrelio.xtra.domain.model.ProductCategory

/**
 * Data class representing a product category document in Couchbase Lite.
 * Stores category metadata and the ids of its products, not the full product objects.
 */
data class ProductCategoryDocument(
    val categoryId: String,
    val categoryName: String,
    val startDate: String,
    val endDate: String,
    val moreCount: Int = 0,
    val order: Int = 0,
    val productIds: List<String> = emptyList(),
    val lastUpdated: Long = System.currentTimeMillis(),
    val lastPageRequested: Int = 0
) {
    companion object {
        /**
         * Written into the "type" field by toMutableDocument to mark category documents.
         */
        const val DOC_TYPE = "product_category"

        /**
         * Creates ProductCategoryDocument from domain model ProductCategory.
         */
        fun fromDomain(domain: ProductCategory): ProductCategoryDocument {
            // lastUpdated is set to now and lastPageRequested to 0 on every call, so saving the
            // result replaces any stored paging state; products are reduced to their ids in list
            // order.
            return ProductCategoryDocument(
                categoryId = domain.categoryId,
                categoryName = domain.categoryName,
                startDate = domain.startDate,
                endDate = domain.endDate,
                moreCount = domain.moreCount,
                order = domain.order,
                productIds = domain.products.map { it.id },
                lastUpdated = System.currentTimeMillis(),
                lastPageRequested = 0
            )
        }

        /**
         * Creates ProductCategoryDocument from Couchbase Document.
         */
        fun fromDocument(document: Document): ProductCategoryDocument {
            // A missing array leaves productIds empty.
            val productIdsArray = document.getArray("productIds")
            val productIds = mutableListOf<String>()
            if (productIdsArray != null) {
                for (i in 0 until productIdsArray.count()) {
                    val id = productIdsArray.getString(i)
                    // Null entries are skipped, so the list may be shorter than the stored array.
                    if (id != null) {
                        productIds.add(id)
                    }
                }
            }

            // Missing strings fall back to the document id for categoryId and to "" otherwise;
            // Couchbase Lite's getInt and getLong return 0 for absent keys, so a document without
            // lastUpdated reads as 0.
            return ProductCategoryDocument(
                categoryId = document.getString("categoryId") ?: document.id,
                categoryName = document.getString("categoryName") ?: "",
                startDate = document.getString("startDate") ?: "",
                endDate = document.getString("endDate") ?: "",
                moreCount = document.getInt("moreCount"),
                order = document.getInt("order"),
                productIds = productIds,
                lastUpdated = document.getLong("lastUpdated"),
                lastPageRequested = document.getInt("lastPageRequested")
            )
        }

        /**
         * Creates ProductCategoryDocument from a map of raw values.
         */
        fun fromMap(map: Map<String, Any?>): ProductCategoryDocument {
            // Non-string elements are dropped, e.g. ["a", 3, null] gives ["a"]; a missing or
            // non-list value gives an empty list.
            val productIds = (map["productIds"] as? List<*>)?.filterIsInstance<String>() ?: emptyList()

            // Defaults differ from fromDocument: categoryId tries "categoryId", then "_id", then
            // ""; a missing lastUpdated becomes the current time and lastPageRequested becomes 1;
            // any Number is accepted, so a Double 2.7 becomes 2 through toInt.
            return ProductCategoryDocument(
                categoryId = map["categoryId"] as? String ?: map["_id"] as? String ?: "",
                categoryName = map["categoryName"] as? String ?: "",
                startDate = map["startDate"] as? String ?: "",
                endDate = map["endDate"] as? String ?: "",
                moreCount = (map["moreCount"] as? Number)?.toInt() ?: 0,
                order = (map["order"] as? Number)?.toInt() ?: 0,
                productIds = productIds,
                lastUpdated = (map["lastUpdated"] as? Number)?.toLong() ?: System.currentTimeMillis(),
                lastPageRequested = (map["lastPageRequested"] as? Number)?.toInt() ?: 1
            )
        }
    }

    /**
     * Converts this document to a Couchbase MutableDocument.
     */
    fun toMutableDocument(): MutableDocument {
        // The category id doubles as the document id, so each category id maps to a single stored
        // document.
        return MutableDocument(categoryId).apply {
            setString("type", DOC_TYPE)
            setString("categoryId", categoryId)
            setString("categoryName", categoryName)
            setString("startDate", startDate)
            setString("endDate", endDate)
            setInt("moreCount", moreCount)
            setInt("order", order)
            // Ids are copied into a new MutableArray in list order, which is the form fromDocument
            // reads back.
            val array = MutableArray()
            productIds.forEach { array.addString(it) }
            setArray("productIds", array)
            setLong("lastUpdated", lastUpdated)
            setInt("lastPageRequested", lastPageRequested)
        }
    }

    /**
     * Converts this document to domain model ProductCategory.
     * Note: This returns a category with empty products list.
     */
    fun toDomain(): ProductCategory {
        // products is always empty here because the record keeps only productIds.
        return ProductCategory(
            categoryId = categoryId,
            categoryName = categoryName,
            products = emptyList(),
            startDate = startDate,
            endDate = endDate,
            moreCount = moreCount,
            order = order
        )
    }
}
