package com.zalrelio.xtra.data.local.client

import android.util.Log

import com.zalrelio.common.cbl.persistence.CblPersistenceManager
import com.zalrelio.xtra.data.local.db.XtraBenefitDisclaimerEntity
import com.zalrelio.xtra.data.local.document.XtraBrandCouponDocument
import com.zalrelio.xtra.data.local.document.XtraCouponDocument
import com.zalrelio.xtra.data.local.fetcher.XtraBrandCouponFetcher
import com.zalrelio.xtra.data.local.fetcher.XtraCouponFetcher
import com.zalrelio.xtra.domain.model.XtraBrandCoupon
import com.zalrelio.xtra.domain.model.XtraCoupon

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class XtraCouponDatabaseClient internal constructor(
    private val cblPersistenceManager: CblPersistenceManager,
    private val xtraCouponFetcher: XtraCouponFetcher,
    private val xtraBrandCouponFetcher: XtraBrandCouponFetcher,
    private val ioDispatcher: CoroutineDispatcher,
) {

    companion object
    
    /**
     * Always loads the full coupon list just to count it. Because getCoupons already turns
     * failures into an empty list, a read error reports 0, the same as having no coupons.
     */
    suspend fun getCouponCount(): Int = withContext(ioDispatcher) {
        try {
            getCoupons().size
        } catch (e: Exception) {
            0
        }
    }
    
    /**
     * Removes every "xtra_product" document in "xtra_db". Errors are only logged, so callers can't
     * tell whether the removal happened.
     */
    suspend fun clearAllProducts() {
        withContext(ioDispatcher) {
            try {
                cblPersistenceManager.removeDocumentsByType(
                    "xtra_db",
                    "xtra_product"
                )
            } catch (e: Exception) {
                Log.e("XtraCouponDatabaseClient", "Error clearing products from database", e)
            }
        }
    }
    
    /**
     * Clear the local product container from the database
     */
    suspend fun clearProductContainer() {
        withContext(ioDispatcher) {
            try {
                cblPersistenceManager.removeDocumentsByType(
                    "xtra_db",
                    "xtra_product"
                )
            } catch (e: Exception) {
                android.util.Log.e("XtraCouponDatabaseClient", "Error clearing xtra_product documents", e)
            }
        }
    }
    
    /**
     * Clear the product legal headline disclaimer from the database
     */
    suspend fun clearProductLegalHeadlineDisclaimer() {
        withContext(ioDispatcher) {
            try {
                cblPersistenceManager.removeDocumentsByType(
                    "xtra_db",
                    "headlineDisclaimer"
                )
                // Logged only when the removal returns without throwing.
                android.util.Log.d("XtraCouponDatabaseClient", "Successfully cleared product legal headline disclaimer from database")
            } catch (e: Exception) {
                android.util.Log.e("XtraCouponDatabaseClient", "Error clearing product legal headline disclaimer from database", e)
            }
        }
    }
    
    /**
     * Get only activated coupons from the database
     */
    suspend fun getActivatedMarketplaceCoupons(): List<XtraCoupon> = withContext(ioDispatcher) {
        try {
            // Keeps only coupons whose isActivated is true. A failure anywhere returns an empty
            // list, not a partial one.
            getMarketplaceCoupons().coupons.filter { it.isActivated }
        } catch (e: Exception) {
            emptyList()
        }
    }
    
    /**
     * Get a single brand coupon by its ID from the database
     */
    suspend fun getBrandCouponById(couponId: String): XtraBrandCoupon? = withContext(ioDispatcher) {
        try {
            val database = cblPersistenceManager.getDatabase("xtra_db")
            val collection = database?.defaultCollection
            // Returns null when the database is missing, the ID has no document in the default
            // collection, or mapping throws.
            collection?.getDocument(couponId)?.let { doc ->
                XtraBrandCouponDocument.fromDocument(doc).toDomain()
            }
        } catch (e: Exception) {
            null
        }
    }
    
    /**
     * Get all brand coupons from the database
     */
    suspend fun getBrandCoupons(): List<XtraBrandCoupon> = withContext(ioDispatcher) {
        try {
            xtraBrandCouponFetcher.execute()
        } catch (e: Exception) {
            emptyList()
        }
    }
    
    /**
     * Get a single coupon by its ID from the database
     */
    suspend fun getCouponById(couponId: String): XtraCoupon? = withContext(ioDispatcher) {
        try {
            val database = cblPersistenceManager.getDatabase("xtra_db")
            val collection = database?.defaultCollection
            collection?.getDocument(couponId)?.let { doc ->
                XtraCouponDocument.fromDocument(doc).toDomain()
            }
        } catch (e: Exception) {
            null
        }
    }
    
    /**
     * Any failure returns an empty list, so callers can't tell a read error from an empty store.
     */
    suspend fun getCoupons(): List<XtraCoupon> = withContext(ioDispatcher) {
        try {
            xtraCouponFetcher.execute()
        } catch (e: Exception) {
            // Return empty list if there's any error
            emptyList()
        }
    }
    
    /**
     * Not suspending and does no database call here; the disclaimer comes from the entity created
     * for "xtraBenefitsDisclaimer".
     */
    fun getCouponsDisclaimer(): String? {
        return XtraBenefitDisclaimerEntity.create("xtraBenefitsDisclaimer").xtraCouponsDisclaimer
    }
    
    /**
     * Get the headline disclaimer value from the local database
     */
    suspend fun getHeadlineDisclaimerValue(): String? {
        // Catches Throwable, not just Exception, so errors also end as null. Unlike the other
        // reads, it runs on the caller's dispatcher. The document ID and its field are both
        // "headlineDisclaimer".
        return try {
            // Get the headline disclaimer from the database using the document ID directly
            val database = cblPersistenceManager.getDatabase("xtra_db")
            val collection = database?.defaultCollection
            collection?.getDocument("headlineDisclaimer")?.getString("headlineDisclaimer")
        } catch (_: Throwable) {
            null
        }
    }
}
