package com.zalrelio.crm.persistence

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
     * Deletion failures are swallowed, so callers cannot tell whether the old documents are gone.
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
        try {
            // A null list saves nothing. A PersistenceException ends the loop, so earlier products
            // stay saved and later ones are skipped.
            loyaltyArticles?.forEach { rawProduct ->
                val prod = CblProductEntity.create()
                prod.setAll(rawProduct)
                prod.disclaimerDetail = loyaltyArticlesDisclaimerDetail
                // This type string keeps loyalty products apart from club products saved with
                // "loyaltyProductClub".
                prod.type = "loyaltyProductLoyalty"
                prod.save()
            }
        } catch (e: PersistenceException) {
            // failures are ignored
        }
    }

    suspend fun saveOffersEntity(
        clubArticles: List<Map<String, Any?>>?,
        loyaltyArticlesDisclaimerDetail: String?
    ) {
        try {
            clubArticles?.forEach { rawProduct ->
                val prod = CblProductEntity.create()
                prod.setAll(rawProduct)
                prod.type = "loyaltyProductClub"
                prod.save()
            }
        } catch (e: PersistenceException) {
            // failures are ignored
        }
    }

    companion object {
        private val TAG = LoyaltyProductPersister::class.java.name
    }
}
