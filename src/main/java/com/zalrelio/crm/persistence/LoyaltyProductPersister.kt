/*
 * Saves raw loyalty and club product maps as CblProductEntity documents, one per map, and tags
 * each with a type string that tells the two kinds apart. It also deletes documents of a given
 * type from a named database. All three methods suspend, and each handles its own errors, so one
 * failing item does not stop the rest.
 */
package com.zalrelio.crm.persistence

import android.util.Log
import com.couchbase.lite.CouchbaseLiteException
import com.zalrelio.common.cbl.persistence.CblPersistenceManager
import com.zalrelio.common.model.CblProductEntity
import com.schwarz.crystalapi.PersistenceException
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class LoyaltyProductPersister {

    @Bean
    protected lateinit var cblPersistenceManager: CblPersistenceManager

    /**
     * Only CouchbaseLiteException is caught; any other exception from removeDocumentsByType
     * reaches the caller.
     */
    suspend fun removeDocuments(dbName: String, type: String) {
        try {
            cblPersistenceManager.removeDocumentsByType(dbName, type)
        } catch (e: CouchbaseLiteException) {
            // failures are ignored
        }
    }

    suspend fun saveEntity(
        loyaltyArticles: List<Map<String, Any?>>?,
        loyaltyArticlesDisclaimerDetail: String?
    ) {
        // A null list saves nothing. A product whose save throws a PersistenceException is
        // skipped, and the products after it are still saved.
        loyaltyArticles?.forEach { rawProduct ->
            try {
                val prod = CblProductEntity.create()
                prod.setAll(rawProduct)
                // Only loyalty products carry the disclaimer detail, and it may be null.
                prod.disclaimerDetail = loyaltyArticlesDisclaimerDetail
                // Set after setAll and before save, so every loyalty product is stored under this
                // tag.
                prod.type = "loyaltyProductLoyalty"
                prod.save()
            } catch (e: PersistenceException) {
                Log.e(TAG, "failed to save loyalty product", e)
            }
        }
    }

    suspend fun saveOffersEntity(
        clubArticles: List<Map<String, Any?>>?,
        loyaltyArticlesDisclaimerDetail: String?
    ) {
        clubArticles?.forEach { rawProduct ->
            try {
                val prod = CblProductEntity.create()
                prod.setAll(rawProduct)
                // Club products are stored under this tag and get no disclaimer detail.
                prod.type = "loyaltyProductClub"
                prod.save()
            } catch (e: PersistenceException) {
                Log.e(TAG, "failed to save club product", e)
            }
        }
    }

    companion object {
        private val TAG = LoyaltyProductPersister::class.java.name
    }
}
