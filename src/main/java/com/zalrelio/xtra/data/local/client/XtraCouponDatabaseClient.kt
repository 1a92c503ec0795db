/*
 * Wraps a Couchbase Lite database, reached through CblPersistenceManager, so the Xtra feature can
 * read, observe, save, update and clear coupons, partner and brand coupons, products, product
 * categories and disclaimers. One-shot reads go through injected fetchers or through direct
 * lookups by ID in the default collection, mostly inside withContext(ioDispatcher). Most reads
 * turn any exception into an empty list, null, zero or true instead of throwing. Observe methods
 * expose fetcher flows, and some of them combine two flows or reshape them into slider, benefits
 * or product tab models. Saves convert domain objects into documents and write them one at a time,
 * while clears remove documents by type string; clearAllData chains those removals with a
 * verification step and retries. The staleness checks derive an update time from the cached lists
 * and a fixed two-hour offset, not from a stored timestamp.
 */
package com.zalrelio.xtra.data.local.client

import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import com.couchbase.lite.Database
import com.couchbase.lite.MutableDocument
import com.schwarz.crystalapi.PersistenceException
import com.zalrelio.common.cbl.persistence.CblPersistenceManager
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.xtra.data.local.db.XtraBenefitDisclaimerEntity
import com.zalrelio.xtra.data.local.db.XtraProductContainerEntity
import com.zalrelio.xtra.data.local.document.ProductCategoryDocument
import com.zalrelio.xtra.data.local.document.XtraBrandCouponDocument
import com.zalrelio.xtra.data.local.document.XtraCouponDocument
import com.zalrelio.xtra.data.local.document.XtraPartnerCouponDocument
import com.zalrelio.xtra.data.local.document.XtraProductDocument
import com.zalrelio.xtra.data.local.fetcher.ActivatedXtraBrandCouponFetcher
import com.zalrelio.xtra.data.local.fetcher.ActivatedXtraCouponFetcher
import com.zalrelio.xtra.data.local.fetcher.ActivatedXtraProductFetcher
import com.zalrelio.xtra.data.local.fetcher.MarketplaceCouponsFetcher
import com.zalrelio.xtra.data.local.fetcher.ProductCategoryFetcher
import com.zalrelio.xtra.data.local.fetcher.StoreCouponsFetcher
import com.zalrelio.xtra.data.local.fetcher.XtraBrandCouponFetcher
import com.zalrelio.xtra.data.local.fetcher.XtraCouponFetcher
import com.zalrelio.xtra.data.local.fetcher.XtraPartnerCouponFetcher
import com.zalrelio.xtra.data.local.fetcher.XtraProductFetcher
import com.zalrelio.xtra.domain.model.ProductCategory
import com.zalrelio.xtra.domain.model.ProductContainer
import com.zalrelio.xtra.domain.model.ProductTabInfo
import com.zalrelio.xtra.domain.model.SliderCoupons
import com.zalrelio.xtra.domain.model.XtraBenefits
import com.zalrelio.xtra.domain.model.XtraBrandCoupon
import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.domain.model.XtraPartnerCoupon
import com.zalrelio.xtra.domain.model.XtraProduct
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Coroutine-based API for reading Xtra domain objects from the local database.
 * This client provides a suspend function interface to the database operations.
 *
 * Every suspend read switches to ioDispatcher, so callers may invoke them from the main thread.
 */
@StabilityInferred(parameters = 0)
class XtraCouponDatabaseClient internal constructor(
    internal val cblPersistenceManager: CblPersistenceManager,
    private val xtraCouponFetcher: XtraCouponFetcher,
    private val activatedXtraCouponFetcher: ActivatedXtraCouponFetcher,
    private val activatedXtraProductFetcher: ActivatedXtraProductFetcher,
    private val activatedXtraBrandCouponFetcher: ActivatedXtraBrandCouponFetcher,
    private val storeCouponsFetcher: StoreCouponsFetcher,
    private val marketplaceCouponsFetcher: MarketplaceCouponsFetcher,
    private val xtraPartnerCouponFetcher: XtraPartnerCouponFetcher,
    private val xtraBrandCouponFetcher: XtraBrandCouponFetcher,
    private val xtraProductFetcher: XtraProductFetcher,
    private val productCategoryFetcher: ProductCategoryFetcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Unlike the public clearAllBenefits, this has no try/catch, so a failure in either removal
     * reaches clearAllData's retry loop. If the partner removal throws, the brand removal is
     * skipped.
     */
    private suspend fun clearAllBenefitsInternal() {
        cblPersistenceManager.removeDocumentsByType(
            DB_NAME,
            "xtra_partner_coupon",
        )
        cblPersistenceManager.removeDocumentsByType(
            DB_NAME,
            "xtra_brand_coupon",
        )
    }

    /**
     * Throws on failure instead of logging, which lets clearAllData count a failed removal as a
     * failed attempt.
     */
    private suspend fun clearAllCouponsInternal() {
        cblPersistenceManager.removeDocumentsByType(
            DB_NAME,
            "xtra_coupon",
        )
    }

    /**
     * Runs last in clearAllData's sequence, and any exception it throws goes to the retry loop.
     */
    private suspend fun clearAllProductCategoriesInternal() {
        cblPersistenceManager.removeDocumentsByType(
            DB_NAME,
            "product_category",
        )
    }

    /**
     * Performs the same removal as the public clearAllProducts but has no catch, so the caller's
     * retry loop sees the error.
     */
    private suspend fun clearAllProductsInternal() {
        cblPersistenceManager.removeDocumentsByType(
            DB_NAME,
            "xtra_product",
        )
    }

    // The first coupons are shown in the slider, the rest is reported as a count.
    internal fun createSliderCoupons(allCoupons: List<XtraCoupon>): SliderCoupons =
        SliderCoupons(
            allCoupons.take(MAX_VISIBLE_COUPONS),
            (allCoupons.size - MAX_VISIBLE_COUPONS).coerceAtLeast(0),
        )

    // Runs the block on the IO dispatcher and falls back to the default value on failure.
    private suspend inline fun <T> executeWithErrorHandling(
        operation: String,
        defaultValue: T,
        crossinline block: suspend () -> T,
    ): T = withContext(ioDispatcher) {
        // The function is inline and the block is crossinline, so the block body runs inside the
        // withContext lambda. Any Exception it throws is swallowed and replaced by defaultValue.
        try {
            block()
        } catch (e: Exception) {
            defaultValue
        }
    }

    // Runs the block on the IO dispatcher and lets failures propagate to the caller.
    private suspend inline fun executeWithErrorHandlingAndThrow(
        operation: String,
        crossinline block: suspend () -> Unit,
    ) {
        // Adds only the dispatcher switch; exceptions from the block reach the caller unchanged.
        withContext(ioDispatcher) {
            block()
        }
    }

    /**
     * Derives an update time from the cached lists rather than a stored timestamp. Empty partner
     * and brand lists give 0; otherwise the result is the current time minus 2 hours.
     */
    private suspend fun getLastBenefitsUpdateTime(): Long = withContext(ioDispatcher) {
        try {
            val cachedPartnerCoupons = getPartnerCoupons()
            val cachedBrandCoupons = getBrandCoupons()

            when {
                // Both lists must be empty to get 0. A single brand coupon with no partner coupons
                // already yields now minus 2 hours.
                cachedPartnerCoupons.isEmpty() && cachedBrandCoupons.isEmpty() -> 0L
                else -> System.currentTimeMillis() -
                    TimeUnit.HOURS.toMillis(2L)
            }
        } catch (e: Exception) {
            // getPartnerCoupons and getBrandCoupons catch their own errors and return empty lists,
            // so a failed read usually lands in the 0 branch above rather than here.
            0L
        }
    }

    /**
     * Same scheme for regular coupons: 0 when getCoupons returns an empty list (which includes a
     * failed read), otherwise now minus 2 hours.
     */
    private suspend fun getLastUpdateTime(): Long = withContext(ioDispatcher) {
        try {
            val cachedCoupons = getCoupons()
            when {
                cachedCoupons.isEmpty() -> 0L

                else -> System.currentTimeMillis() -
                    TimeUnit.HOURS.toMillis(2L)
            }
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * Same scheme for products, based on the list from getProducts.
     */
    private suspend fun getProductLastUpdateTime(): Long = withContext(ioDispatcher) {
        try {
            val cachedProducts = getProducts()
            if (cachedProducts.isEmpty()) {
                0L
            } else {
                System.currentTimeMillis() - TimeUnit.HOURS.toMillis(2L)
            }
        } catch (e: Exception) {
            0L
        }
    }

    // Data is stale when nothing is stored or the last update is older than the threshold.
    private suspend fun isDataStaleGeneric(
        dataName: String,
        thresholdHours: Long,
        getDataCount: suspend () -> Int,
        getLastUpdateTime: suspend () -> Long,
    ): Boolean = executeWithErrorHandling("checking $dataName staleness", true) {
        // Empty data counts as stale before the timestamp source is even consulted.
        if (getDataCount() == 0) {
            true
        } else {
            // Example: a timestamp source returning now minus 2 hours gives an age of 7,200,000
            // ms, below 24 hours (86,400,000 ms), so the result is false. A return of 0 makes the
            // age equal to the current epoch millis, so the result is true.
            val age = System.currentTimeMillis() - getLastUpdateTime()
            age > TimeUnit.HOURS.toMillis(thresholdHours)
        }
    }

    /**
     * The literal "xtra_db" and the type strings repeated in the public methods name the same
     * database and document types as these constants. Renaming one means changing the others as
     * well.
     */
    companion object {
        const val DB_NAME = "xtra_db"
        /**
         * Slider cap used by createSliderCoupons. For example, 8 coupons become 5 shown plus a
         * count of 3. For 3 coupons, 3 are shown and the count is 0, because the negative
         * remainder of -2 is raised to 0.
         */
        private const val MAX_VISIBLE_COUPONS = 5
        /** Stored data older than this is fetched again. */
        const val STALE_DATA_THRESHOLD_HOURS = 24L
        private const val TAG = "XtraCouponDatabaseClient"
        private const val XTRA_DATABASE_NAME = "xtra_db"
        private const val DOCUMENT_TYPE_PARTNER_COUPON = "xtra_partner_coupon"
        private const val DOCUMENT_TYPE_BRAND_COUPON = "xtra_brand_coupon"
    }
    /**
     * Logs the current item counts of the database for debugging.
     */
    private suspend fun logDatabaseState(operationId: String, phase: String) {
        // Each figure comes from a full read through the same getters used elsewhere, so logging
        // costs as much as reading every list.
        try {
            val couponCount = getCouponCount()
            val partnerCoupons = getPartnerCoupons()
            val brandCoupons = getBrandCoupons()
            val productCount = getProductCount()
            // Takes only the first emission of the category flow, the current snapshot, so
            // collection stops instead of waiting for updates.
            val distinctCategories = observeProductCategories().map { it.size }.first()
            Log.d(TAG, "[$operationId] Database state [$phase]: " +
                "coupons=$couponCount, " +
                "partnerCoupons=${partnerCoupons.size}, " +
                "brandCoupons=${brandCoupons.size}, " +
                "products=$productCount, " +
                "categories=$distinctCategories")
        } catch (e: Exception) {
            Log.w(TAG, "[$operationId] Could not log database state for $phase: ${e.message}")
            // Don't throw - this is just for debugging
        }
    }
    /**
     * Helper method to save brand coupons
     */
    private suspend fun saveBrandCoupons(database: Database?, coupons: List<XtraBrandCoupon>) {
        // Empty input returns before touching the database, so neither a save nor the success log
        // happens.
        if (coupons.isEmpty()) return
        try {
            // A null database or null default collection silently skips every save and the success
            // log. The try covers only errors from conversion and saving.
            database?.let { db ->
                db.defaultCollection?.let { collection ->
                    coupons.forEach { coupon ->
                        val document = XtraBrandCouponDocument.fromDomain(coupon)
                        // Coupons are saved one at a time. If one save throws, the earlier coupons
                        // stay saved and the rest of the list is not written.
                        collection.save(document.toMutableDocument())
                    }
                    Log.d(TAG, "Successfully saved ${coupons.size} brand coupons to database")
                }
            }
        } catch (e: Exception) {
            // Save errors are logged
            Log.e(TAG, "Error saving brand coupons to database", e)
        }
    }
    /**
     * Helper method to save partner coupons
     */
    private suspend fun savePartnerCoupons(database: Database?, coupons: List<XtraPartnerCoupon>) {
        // Empty input returns before any work is done.
        if (coupons.isEmpty()) return
        try {
            coupons.forEach { coupon ->
                val document = XtraPartnerCouponDocument.fromDomain(coupon)
                val mutableDocument = document.toMutableDocument()
                // With a null database each save call is skipped, yet the log after the loop still
                // reports the full list size.
                database?.defaultCollection?.save(mutableDocument)
            }
            Log.d(TAG, "Successfully saved ${coupons.size} partner coupons to database")
        } catch (e: Exception) {
            // Save errors are logged
            Log.e(TAG, "Error saving partner coupons to database", e)
        }
    }
    /**
     * Helper method to update activation status for a coupon by ID.
     *
     * @param entityId The ID of the entity to update.
     * @param isActivated The new activation status.
     * @param entityType The human-readable name of the entity type for logging.
     */
    private suspend fun updateActivationStatus(
        entityId: String,
        isActivated: Boolean,
        entityType: String
    ) = withContext(ioDispatcher) {
        // Runs on ioDispatcher and passes the operation description, this client, the ID, the new
        // flag and the type label to ActivationStatusUpdater, which performs the change.
        ActivationStatusUpdater("updating $entityType activation status for $entityId", this@XtraCouponDatabaseClient,
            entityId, isActivated, entityType).execute()
    }
    /**
     * Verifies if all data has been properly cleared from the database.
     *
     * @param operationId The operation ID for tracing
     * @return DataClearVerificationResult containing verification status
     */
    private suspend fun verifyDataCleared(operationId: String): DataClearVerificationResult {
        // Reads the same five figures as logDatabaseState; the headline disclaimer is not among
        // them.
        return try {
            val couponCount = getCouponCount()
            val partnerCoupons = getPartnerCoupons()
            val brandCoupons = getBrandCoupons()
            val productCount = getProductCount()
            // The first emission of the category flow gives the number of categories currently
            // stored.
            val distinctCategories = observeProductCategories().map { it.size }.first()
            // Example: 2 coupons, no partner or brand coupons, no products and 1 category sum to
            // 3, giving the failure message "3 items remaining in database". Only a sum of 0
            // counts as success.
            val remainingItems = couponCount + partnerCoupons.size + brandCoupons.size +
                    productCount + distinctCategories
            Log.d(TAG, "[$operationId] Verification - Remaining: " +
                "coupons=$couponCount, partnerCoupons=${partnerCoupons.size}, " +
                "brandCoupons=${brandCoupons.size}, products=$productCount, " +
                "categories=$distinctCategories")
            if (remainingItems == 0) {
                DataClearVerificationResult.success()
            } else {
                DataClearVerificationResult.failure("$remainingItems items remaining in database")
            }
        } catch (e: Exception) {
            // A read failure counts as a failed verification, which clearAllData turns into
            // another attempt.
            DataClearVerificationResult.failure("Verification failed: ${e.message}")
        }
    }
    /**
     * Clears all Partner and Brand Coupons from the database.
     */
    suspend fun clearAllBenefits() {
        // Both removals share one try. If the partner removal throws, brand coupons are not
        // removed and the error is only logged.
        withContext(ioDispatcher) {
            try {
                cblPersistenceManager.removeDocumentsByType(XTRA_DATABASE_NAME, DOCUMENT_TYPE_PARTNER_COUPON)
                cblPersistenceManager.removeDocumentsByType(XTRA_DATABASE_NAME, DOCUMENT_TYPE_BRAND_COUPON)
                Log.d(TAG, "Successfully cleared all partner and brand coupons.")
            } catch (e: Exception) {
                // Errors are logged and not rethrown.
                Log.e(TAG, "An error occurred while clearing benefits data", e)
            }
        }
    }
    
    /**
     * Clears all coupons from the database.
     * Errors are logged, not thrown.
     */
    suspend fun clearAllCoupons() {
        // Performs the same removal as clearAllCouponsInternal, but errors end in the log instead
        // of reaching the caller.
        withContext(ioDispatcher) {
            try {
                // Delete all documents of the coupon type
                cblPersistenceManager.removeDocumentsByType("xtra_db", "xtra_coupon")
            } catch (e: Exception) {
                // Log the error without rethrowing it
                android.util.Log.e("XtraCouponDatabaseClient", "Error clearing coupons from database", e)
            }
        }
    }
    
    /**
     * Clears coupons, benefits, products, the product legal headline disclaimer and
     * product categories, retrying up to three times with exponential backoff.
     * Errors are logged, not thrown.
     */
    suspend fun clearAllData() = withContext(ioDispatcher) {
        // The start time in milliseconds doubles as the trace ID that prefixes every log line of
        // this run.
        val operationId = System.currentTimeMillis().toString()
        val startTime = System.currentTimeMillis()
        val maxRetries = 3
        
        try {
            android.util.Log.d("XtraCouponDatabaseClient", "[$operationId] Starting complete Xtra data cleanup...")
            
            // Log database state before clearing
            logDatabaseState(operationId, "BEFORE_CLEAR")
            
            // Keeps the latest attempt's error so it can be rethrown once all attempts are used
            // up.
            var lastException: Exception? = null
            
            // Each attempt reruns the whole sequence from the start, so removals that succeeded
            // earlier run again on whatever matches at that point.
            for (attempt in 1..maxRetries) {
                try {
                    android.util.Log.d("XtraCouponDatabaseClient", "[$operationId] Clearing attempt $attempt/$maxRetries")
                    
                    // Verify database connection
                    cblPersistenceManager.getDatabase("xtra_db")
                        ?: throw IllegalStateException("Database is null")
                    
                    // Clear coupons
                    android.util.Log.d("XtraCouponDatabaseClient", "[$operationId] Clearing coupons...")
                    // The internal clears throw, so a failure here skips the remaining steps of
                    // this attempt and jumps to the catch below.
                    clearAllCouponsInternal()
                    
                    // Clear benefits
                    android.util.Log.d("XtraCouponDatabaseClient", "[$operationId] Clearing benefits...")
                    clearAllBenefitsInternal()
                    
                    // Clear products
                    android.util.Log.d("XtraCouponDatabaseClient", "[$operationId] Clearing products...")
                    clearAllProductsInternal()
                    
                    // Clear the product legal headline disclaimer
                    android.util.Log.d("XtraCouponDatabaseClient", "[$operationId] Clearing headline disclaimer...")
                    // Unlike the other steps, this public method catches its own errors, so a
                    // failure here does not by itself fail the attempt.
                    clearProductLegalHeadlineDisclaimer()
                    
                    // Finally clear product categories
                    android.util.Log.d("XtraCouponDatabaseClient", "[$operationId] Clearing product categories...")
                    clearAllProductCategoriesInternal()
                    
                    android.util.Log.d("XtraCouponDatabaseClient", "[$operationId] All clearing operations completed")
                    
                    // Verify all data is cleared
                    val verificationResult = verifyDataCleared(operationId)
                    // A failed verification is turned into an exception, so it takes the same
                    // retry path as a failed removal.
                    if (verificationResult.isSuccess) {
                        android.util.Log.d("XtraCouponDatabaseClient", "[$operationId] Successfully cleared all Xtra data in ${System.currentTimeMillis() - startTime}ms on attempt $attempt")
                        
                        // Log database state after successful clear
                        logDatabaseState(operationId, "AFTER_CLEAR")
                        
                        // Returns from the whole withContext block, leaving both the loop and the
                        // outer try.
                        return@withContext
                    } else {
                        throw Exception("Data verification failed: ${verificationResult.errorMessage}")
                    }
                    
                } catch (e: Exception) {
                    // After the third failure the loop ends and the state is logged as
                    // AFTER_FAILED_CLEAR. The rethrown error is then caught by the outer catch,
                    // which logs a second snapshot and returns normally.
                    lastException = e
                    android.util.Log.w("XtraCouponDatabaseClient", "[$operationId] Clearing attempt $attempt failed: ${e.message}")
                    
                    // Example: attempt 1 waits 100 ms and attempt 2 waits 200 ms. Attempt 3 is
                    // followed by no wait, so at most 300 ms of delay is added.
                    if (attempt < maxRetries) {
                        // Exponential backoff
                        val delayMs = (100L * (1 shl (attempt - 1))) // 2^(attempt-1) * 100ms
                        android.util.Log.d("XtraCouponDatabaseClient", "[$operationId] Retrying in ${delayMs}ms...")
                        kotlinx.coroutines.delay(delayMs)
                    }
                }
            }
            
            // If we get here, all retries failed
            // Log database state after the failed attempts
            logDatabaseState(operationId, "AFTER_FAILED_CLEAR")
            
            // Hand the last failure to the error handler below
            throw lastException ?: Exception("Unknown error during data clearing")
        } catch (e: Exception) {
            // Log database state for error analysis; errors are not rethrown
            logDatabaseState(operationId, "ERROR_STATE")
        }
    }
    /**
     * Clears all product categories from the database.
     * Errors are logged, not thrown.
     */
    suspend fun clearAllProductCategories() {
        // Same removal as clearAllProductCategoriesInternal, with errors logged instead of thrown.
        withContext(ioDispatcher) {
            try {
                // Delete all documents of the product category type
                cblPersistenceManager.removeDocumentsByType("xtra_db", "product_category")
                android.util.Log.d("XtraCouponDatabaseClient", "Successfully cleared all product categories from database")
            } catch (e: Exception) {
                // Log the error without rethrowing it
                android.util.Log.e("XtraCouponDatabaseClient", "Error clearing product categories from database", e)
            }
        }
    }
    
    
    /**
     * getCoupons already maps failures to an empty list, so a failed read reports 0 here too.
     */
    suspend fun getCouponCount(): Int = withContext(ioDispatcher) {
        try {
            getCoupons().size
        } catch (e: Exception) {
            0
        }
    }
    
    /**
     * Removes every document of type "xtra_product". Failures are logged and the caller gets no
     * signal.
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
        // Removes the same "xtra_product" type as clearAllProducts.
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
        // Removes documents of type "headlineDisclaimer". Inside clearAllData, its swallowed
        // errors do not trigger a retry.
        withContext(ioDispatcher) {
            try {
                cblPersistenceManager.removeDocumentsByType(
                    "xtra_db",
                    "headlineDisclaimer"
                )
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
            // Filters the fetcher's full result here, keeping only entries whose isActivated is
            // true, in the fetcher's order.
            marketplaceCouponsFetcher.execute().filter { it.isActivated }
        } catch (e: Exception) {
            emptyList()
        }
    }
    
    /**
     * Get a single brand coupon by its ID from the database
     */
    suspend fun getBrandCouponById(couponId: String): XtraBrandCoupon? = withContext(ioDispatcher) {
        // Looks the ID up directly in the default collection and maps whatever document is found
        // with the brand coupon mapper. A missing database, collection or document yields null,
        // and so does any exception from mapping.
        try {
            val database = cblPersistenceManager.getDatabase("xtra_db")
            val collection = database?.defaultCollection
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
        // Errors become an empty list, so callers cannot tell a failed read from an empty store.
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
        // Same direct lookup by ID as getBrandCouponById, but mapped as a regular coupon.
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
     * The coupon count, the coupon staleness checks, logDatabaseState and verifyDataCleared all
     * build on this list.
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
     * Neither suspending nor moved to ioDispatcher. The entity ID "xtraBenefitsDisclaimer" is
     * shared by the coupon, product and benefits disclaimer getters and savers, each of which uses
     * its own field.
     */
    fun getCouponsDisclaimer(): String? {
        return XtraBenefitDisclaimerEntity.create("xtraBenefitsDisclaimer").xtraCouponsDisclaimer
    }
    
    /**
     * Get the headline disclaimer value from the local database
     */
    suspend fun getHeadlineDisclaimerValue(): String? {
        // Reads the document with ID "headlineDisclaimer" and its "headlineDisclaimer" string, the
        // pair written by saveProductLegalHeadlineDisclaimer. It has no withContext, so it runs in
        // the caller's context, including inside observeCategorizedProducts' combine. It catches
        // Throwable and returns null on any failure.
        return try {
            // Get the headline disclaimer from the database using the document ID directly
            val database = cblPersistenceManager.getDatabase("xtra_db")
            val collection = database?.defaultCollection
            collection?.getDocument("headlineDisclaimer")?.getString("headlineDisclaimer")
        } catch (_: Throwable) {
            null
        }
    }
    // Marketplace Coupons
    suspend fun getMarketplaceCoupons(): SliderCoupons {
        return withContext(ioDispatcher) {
            try {
                val coupons = marketplaceCouponsFetcher.execute()
                // Splits the fetched list into at most five slider coupons plus a count of the
                // rest.
                createSliderCoupons(coupons)
            } catch (e: Exception) {
                SliderCoupons(emptyList(), 0)
            }
        }
    }
    suspend fun getMarketplaceCouponCount(): Int {
        return withContext(ioDispatcher) {
            try {
                // The count is the slider size plus the overflow count. getMarketplaceCoupons already
                // catches its own failures, so an error usually arrives here as an empty list and
                // a count of 0.
                getMarketplaceCoupons().let { it.coupons.size + it.moreCount }
            } catch (e: Exception) {
                0
            }
        }
    }
    // Partner Coupons
    suspend fun getPartnerCoupons(): List<XtraPartnerCoupon> {
        // Feeds getLastBenefitsUpdateTime, isBenefitsDataStale, logDatabaseState and
        // verifyDataCleared; failures become an empty list.
        return withContext(ioDispatcher) {
            try {
                xtraPartnerCouponFetcher.execute()
            } catch (e: Exception) {
                emptyList()
            }
        }
    }
    /**
     * Same ID lookup pattern, mapped with the partner coupon mapper. It returns null for a missing
     * document or any error.
     */
    suspend fun getPartnerCouponById(couponId: String): XtraPartnerCoupon? {
        return withContext(ioDispatcher) {
            try {
                val database = cblPersistenceManager.getDatabase("xtra_db")
                val collection = database?.defaultCollection
                collection?.getDocument(couponId)?.let { doc ->
                    XtraPartnerCouponDocument.fromDocument(doc).toDomain()
                }
            } catch (e: Exception) {
                null
            }
        }
    }
    // Products
    suspend fun getProducts(): List<XtraProduct> {
        // Failures become an empty list, which isProductDataStale treats as stale.
        return withContext(ioDispatcher) {
            try {
                xtraProductFetcher.execute()
            } catch (e: Exception) {
                emptyList()
            }
        }
    }
    /**
     * Same ID lookup pattern, mapped as a product.
     */
    suspend fun getProductById(productId: String): XtraProduct? {
        return withContext(ioDispatcher) {
            try {
                val database = cblPersistenceManager.getDatabase("xtra_db")
                val collection = database?.defaultCollection
                collection?.getDocument(productId)?.let { doc ->
                    XtraProductDocument.fromDocument(doc).toDomain()
                }
            } catch (e: Exception) {
                null
            }
        }
    }
    /**
     * getProducts already returns an empty list on error, so a failure reads as 0 here.
     */
    suspend fun getProductCount(): Int {
        return withContext(ioDispatcher) {
            try {
                getProducts().size
            } catch (e: Exception) {
                0
            }
        }
    }
    // Product Categories
    suspend fun getProductCategoryPage(categoryId: String): Int? {
        // Reads lastPageRequested from the category document, the field that
        // updateProductCategoryPage writes. Returns null when the database, collection or document
        // is missing or the read fails.
        return withContext(ioDispatcher) {
            try {
                val database = cblPersistenceManager.getDatabase("xtra_db")
                val collection = database?.defaultCollection
                collection?.getDocument(categoryId)?.let { doc ->
                    ProductCategoryDocument.fromDocument(doc).lastPageRequested
                }
            } catch (e: Exception) {
                null
            }
        }
    }
    /**
     * Same ID lookup pattern, mapped as a product category.
     */
    suspend fun getProductCategory(categoryId: String): ProductCategory? {
        return withContext(ioDispatcher) {
            try {
                val database = cblPersistenceManager.getDatabase("xtra_db")
                val collection = database?.defaultCollection
                collection?.getDocument(categoryId)?.let { doc ->
                    ProductCategoryDocument.fromDocument(doc).toDomain()
                }
            } catch (e: Exception) {
                null
            }
        }
    }
    /**
     * Reads the products disclaimer field of the shared disclaimer entity; it is not suspending.
     */
    fun getProductCategoriesDisclaimer(): String? {
        return XtraBenefitDisclaimerEntity.create("xtraBenefitsDisclaimer").xtraProductsDisclaimer
    }
    suspend fun getProductContainer(): XtraProductContainerEntity {
        return withContext(ioDispatcher) {
           // The fully qualified name calls the package-level getProductContainer function rather
           // than this member, which would otherwise call itself.
           return@withContext com.zalrelio.xtra.data.local.client.getProductContainer()
        }
    }
    /**
     * The total equals the size of the fetched list: 8 stored coupons give 5 + 3 = 8.
     */
    suspend fun getStoreCouponCount() = withContext(ioDispatcher) {
        try {
            val storeCoupons = getStoreCoupons()
            storeCoupons.coupons.size + storeCoupons.moreCount
        } catch (e: Exception) {
            0
        }
    }
    /**
     * Failures become an empty slider with a count of 0.
     */
    suspend fun getStoreCoupons(): SliderCoupons = withContext(ioDispatcher) {
        try {
            val contents = storeCouponsFetcher.execute()
            createSliderCoupons(contents)
        } catch (e: Exception) {
            SliderCoupons(coupons = emptyList(), moreCount = 0)
        }
    }
    /**
     * Reads the benefits field of the shared disclaimer entity; observeXtraBenefits calls it on
     * every emission.
     */
    fun getXtraBenefitsDisclaimer(): String? =
        XtraBenefitDisclaimerEntity.create("xtraBenefitsDisclaimer").xtraМоrеBenefitsDisclaimer
    suspend fun isBenefitsDataStale(thresholdHours: Long = STALE_DATA_THRESHOLD_HOURS): Boolean =
        withContext(ioDispatcher) {
            try {
                val partnerCoupons = getPartnerCoupons()
                val brandCoupons = getBrandCoupons()
                // Both lists must be empty to short-circuit. Otherwise the update time is derived
                // from a second read of the same lists.
                if (partnerCoupons.isEmpty() && brandCoupons.isEmpty()) {
                    Log.d("XtraCouponDatabaseClient", "Benefits data is empty, marking as stale.")
                    return@withContext true
                }
                // Non-empty lists give now minus 2 hours. With the default 24-hour threshold the
                // result is false, while a 1-hour threshold (3,600,000 ms) is below the 7,200,000
                // ms difference and gives true.
                val lastUpdate = getLastBenefitsUpdateTime()
                val currentTime = System.currentTimeMillis()
                // If the lists become empty between the two reads, lastUpdate is 0 and the
                // difference equals the current epoch time, which is stale for any realistic
                // threshold.
                val timeDiff = currentTime - lastUpdate
                val thresholdMillis = TimeUnit.HOURS.toMillis(thresholdHours)
                val isStale = timeDiff > thresholdMillis
                Log.d(
                    "XtraCouponDatabaseClient",
                    "Benefits data staleness check: lastUpdate=$lastUpdate, " +
                            "current=$currentTime, isStale=$isStale"
                )
                isStale
            } catch (e: Exception) {
                // An error reports the benefits data as stale.
                true
            }
        }
    suspend fun isDataStale(thresholdHours: Long = STALE_DATA_THRESHOLD_HOURS): Boolean = withContext(ioDispatcher) {
        try {
            val coupons = getCoupons()
            // An empty coupon list, including one from a failed read, is stale without any
            // timestamp check.
            if (coupons.isEmpty()) {
                return@withContext true
            }
            // A non-empty list gives now minus 2 hours, so the outcome depends only on whether
            // thresholdHours is below 2.
            val lastUpdate = getLastUpdateTime()
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - lastUpdate
            val thresholdMillis = TimeUnit.HOURS.toMillis(thresholdHours)
            val isStale = timeDiff > thresholdMillis
            Log.d("XtraCouponDatabaseClient", "Data staleness check: lastUpdate=$lastUpdate, current=$currentTime, isStale=$isStale")
            isStale
        } catch (e: Exception) {
            true
        }
    }
    suspend fun isProductDataStale(thresholdHours: Long = STALE_DATA_THRESHOLD_HOURS): Boolean = withContext(ioDispatcher) {
        try {
            val products = getProducts()
            // An empty product list, including one from a failed read, is stale right away.
            if (products.isEmpty()) {
                return@withContext true
            }
            // As with coupons, a non-empty list gives a two-hour difference compared against
            // thresholdHours.
            val lastUpdate = getProductLastUpdateTime()
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - lastUpdate
            val thresholdMillis = TimeUnit.HOURS.toMillis(thresholdHours)
            val isStale = timeDiff > thresholdMillis
            Log.d(
                "XtraCouponDatabaseClient",
                "Product data staleness check: lastUpdate=$lastUpdate, current=$currentTime, isStale=$isStale"
            )
            isStale
        } catch (e: Exception) {
            true
        }
    }
    /**
     * Each of these three observers passes its fetcher's flow through unchanged.
     */
    fun observeActivatedBrandCoupons(): Flow<List<XtraBrandCoupon>> =
        activatedXtraBrandCouponFetcher.executeAsFlow()
    fun observeActivatedXtraCoupons(): Flow<List<XtraCoupon>> =
        activatedXtraCouponFetcher.executeAsFlow()
    fun observeActivatedXtraProducts(): Flow<List<XtraProduct>> =
        activatedXtraProductFetcher.executeAsFlow()
    fun observeCategorizedProducts(): Flow<ProductTabInfo> {
        // combine waits until both flows have emitted once, then recomputes on every later
        // emission of either flow using the latest value of the other. Example: categories A and B
        // with products in A, A and C give A two products and B an empty list, and the product in
        // C appears in no category.
        return combine(observeProductCategories(), observeProducts()) { categories, products ->
            val categorizedProducts = categories.map { category ->
                category.copy(
                    products = products.filter { it.categoryId == category.categoryId }
                )
            }
            // Both disclaimers are read again on each emission, and the headline read runs inside
            // the combine transform.
            ProductTabInfo(
                legalHeadlineDisclaimer = getHeadlineDisclaimerValue(),
                productCategories =  categorizedProducts,
                disclaimer = getProductCategoriesDisclaimer()
            )
        }
    }
    fun observeCoupons(): Flow<List<XtraCoupon>> = xtraCouponFetcher.executeAsFlow()
    /**
     * Each list emission is reshaped with createSliderCoupons, so observers see at most five
     * coupons plus the remaining count.
     */
    fun observeMarketplaceCoupons(): Flow<SliderCoupons> =
        marketplaceCouponsFetcher
            .executeAsFlow()
            .map { coupons -> createSliderCoupons(coupons) }
    /**
     * logDatabaseState and verifyDataCleared also use this flow with first() to get a one-time
     * snapshot.
     */
    fun observeProductCategories(): Flow<List<ProductCategory>> {
        return productCategoryFetcher.executeAsFlow()
    }
    /**
     * Joined with categories in observeCategorizedProducts.
     */
    fun observeProducts(): Flow<List<XtraProduct>> {
        return xtraProductFetcher.executeAsFlow()
    }
    /**
     * Same reshaping as observeMarketplaceCoupons, applied to the store coupon fetcher's flow.
     */
    fun observeStoreCoupons(): Flow<SliderCoupons> {
        return storeCouponsFetcher
            .executeAsFlow()
            .map { coupons -> createSliderCoupons(coupons) }
    }
    fun observeXtraBenefits(): Flow<XtraBenefits> {
        val partnerCouponsFlow = xtraPartnerCouponFetcher.executeAsFlow()
        val brandCouponsFlow = xtraBrandCouponFetcher.executeAsFlow()
        // Emits only after both fetcher flows have emitted, then on every later emission of
        // either.
        return combine(
            partnerCouponsFlow,
            brandCouponsFlow
        ) { partnerCoupons, brandCoupons ->
            XtraBenefits(
                partnerCoupons = partnerCoupons,
                brandCoupons =  brandCoupons,
                disclaimer = getXtraBenefitsDisclaimer()
            )
        }
    }
    // ================ XtraCoupon ================
    suspend fun saveCoupons(
        coupons: List<XtraCoupon>,
        disclaimer: String?
    ) {
        withContext(ioDispatcher) {
            try {
                // With a null database nothing is saved, yet the disclaimer is still saved and the
                // log reports the full count.
                val database = cblPersistenceManager.getDatabase("xtra_db")
                coupons.forEach { coupon ->
                    val document = XtraCouponDocument.fromDomain(coupon).toMutableDocument()
                    database?.defaultCollection?.save(document)
                }
                // The disclaimer is saved after all coupons, so an exception during a coupon save
                // skips it.
                saveCouponsDisclaimer(disclaimer)
                Log.d("XtraCouponDatabaseClient", "Successfully saved ${coupons.size} coupons to database")
            } catch (e: Exception) {
                Log.e("XtraCouponDatabaseClient", "Error saving coupons to database", e)
            }
        }
    }
    // ================ XtraBenefitsDisclaimer ================
    suspend fun saveBenefitDisclaimer(disclaimer: String?) {
        // Catches only PersistenceException; other exceptions reach the caller. There is no
        // withContext, so it runs in the caller's context.
        try {
            XtraBenefitDisclaimerEntity.create("xtraBenefitsDisclaimer").apply {
                xtraМоrеBenefitsDisclaimer = disclaimer
                save()
            }
            Log.d("XtraCouponDatabaseClient", "Successfully saved xtra benefits disclaimer")
        } catch (e: PersistenceException) {
        }
    }
    /**
     * Same pattern for the coupons field of the shared entity; saveCoupons calls it after its
     * loop.
     */
    suspend fun saveCouponsDisclaimer(disclaimer: String?) {
        try {
            XtraBenefitDisclaimerEntity.create("xtraBenefitsDisclaimer").apply {
                xtraCouponsDisclaimer = disclaimer
                save()
            }
            Log.d("XtraCouponDatabaseClient", "Successfully saved xtra coupons disclaimer")
        } catch (e: PersistenceException) {
        }
    }
    // ================ XtraProduct ================
    suspend fun saveProducts(
        products: List<XtraProduct>,
        disclaimer: String?
    ) {
        // Follows the same sequence as saveCoupons: each product is saved, then the products
        // disclaimer, then the log line.
        withContext(ioDispatcher) {
            try {
                val database = cblPersistenceManager.getDatabase("xtra_db")
                products.forEach { product ->
                    val document = XtraProductDocument.fromDomain(product).toMutableDocument()
                    database?.defaultCollection?.save(document)
                }
                saveProductsDisclaimer(disclaimer)
                Log.d("XtraCouponDatabaseClient", "Successfully saved ${products.size} products to database")
            } catch (e: Exception) {
                Log.e("XtraCouponDatabaseClient", "Error saving products to database", e)
            }
        }
    }
    suspend fun saveMoreProducts(
        categoryId: String,
        products: List<XtraProduct>
    ) = withContext(ioDispatcher) {
        try {
            // A missing database or collection ends the call silently, with no log.
            val database = cblPersistenceManager.getDatabase("xtra_db") ?: return@withContext
            val collection = database.defaultCollection ?: return@withContext
            val categoryDoc = collection.getDocument(categoryId)
            // The category document must already exist under categoryId; otherwise the whole batch
            // is skipped.
            if (categoryDoc == null) {
                Log.w("XtraCouponDatabaseClient", "Category not found: $categoryId. Skipping save for ${products.size} products.")
                return@withContext
            }
            Log.d("XtraCouponDatabaseClient", "Category $categoryId found. Saving/updating ${products.size} products...")
            var savedCount = 0
            var errorCount = 0
            // Errors are caught per product, so one bad product does not stop the batch. Example:
            // 10 products with one blank ID and one failed save give savedCount 8 and errorCount
            // 2.
            products.forEach { product ->
                try {
                    var mutableDoc = XtraProductDocument.fromDomain(product).toMutableDocument()
                    val productId = mutableDoc.id
                    // Products whose mapped document ID is blank are counted as errors and not
                    // saved.
                    if (productId.isBlank()) {
                        Log.w("XtraCouponDatabaseClient", "Skipping product with blank ID.")
                        errorCount++
                        return@forEach
                    }
                    // Sets the category field to categoryId, overriding what the product carried,
                    // so the product is stored under the category whose page is being saved.
                    mutableDoc.setString("categoryId", categoryId)
                    // Update an already stored product with the new data instead of replacing it
                    val existingDoc = collection.getDocument(productId)
                    if (existingDoc != null) {
                        // The stored document is made mutable and its content is replaced by the
                        // new map, so the save writes to the stored document rather than to a
                        // fresh one with the same ID.
                        val updatedDoc = existingDoc.toMutable()
                        updatedDoc.setData(mutableDoc.toMap())
                        mutableDoc = updatedDoc
                    }
                    collection.save(mutableDoc)
                    savedCount++
                } catch (e: Exception) {
                    errorCount++
                }
            }
            Log.d("XtraCouponDatabaseClient", "Successfully saved/updated $savedCount products for category $categoryId. Failed: $errorCount")
        } catch (e: Exception) {
        }
    }
    // ================ ProductCategory ================
    suspend fun saveProductCategories(categories: List<ProductCategory>) {
        // Categories are saved one by one. With a null database nothing is saved, yet the success
        // log still runs.
        withContext(ioDispatcher) {
            try {
                val database = cblPersistenceManager.getDatabase("xtra_db")
                categories.forEach { category ->
                    val document = ProductCategoryDocument.fromDomain(category).toMutableDocument()
                    database?.defaultCollection?.save(document)
                }
                Log.d("XtraCouponDatabaseClient", "Successfully saved ${categories.size} product categories to database")
            } catch (e: Exception) {
                Log.e("XtraCouponDatabaseClient", "Error saving product categories to database", e)
            }
        }
    }
    suspend fun saveProductContainer(productContainer: ProductContainer) {
        withContext(ioDispatcher) {
            // Delegates the write to ProductContainerSaver on ioDispatcher. There is no error
            // handling here, so its exceptions reach the caller.
            ProductContainerSaver(productContainer).execute()
        }
    }
    // ================ ProductsDisclaimer ================
    suspend fun saveProductLegalHeadlineDisclaimer(headlineDisclaimer: String?) {
        withContext(ioDispatcher) {
            try {
                val database = cblPersistenceManager.getDatabase("xtra_db")
                // Writes a document whose ID and single key are both "headlineDisclaimer", the
                // pair getHeadlineDisclaimerValue reads; a null database skips the write.
                database?.let { db ->
                    val doc = MutableDocument("headlineDisclaimer")
                        .setString("headlineDisclaimer", headlineDisclaimer)
                    db.defaultCollection.save(doc)
                }
            } catch (e: Exception) {
                Log.e("XtraCouponDatabaseClient", "Error saving product headline disclaimer to DB", e)
            }
        }
    }
    suspend fun saveXtraBenefits(benefits: XtraBenefits?) {
        // Null benefits do nothing at all, not even the disclaimer save.
        if (benefits != null) {
            withContext(ioDispatcher) {
                // The database is fetched once and passed to both coupon helpers.
                val freshDatabase = cblPersistenceManager.getDatabase("xtra_db")
                // Saves the disclaimer first, then partner coupons, then brand coupons. The coupon
                // helpers catch their own errors, so a failure in one does not stop the other. An
                // exception from the disclaimer save other than PersistenceException stops both.
                saveBenefitDisclaimer(benefits.disclaimer)
                savePartnerCoupons(freshDatabase, benefits.partnerCoupons)
                saveBrandCoupons(freshDatabase, benefits.brandCoupons)
            }
        }
    }
    /**
     * Same pattern for the products field of the shared disclaimer entity; saveProducts calls it
     * after its loop.
     */
    suspend fun saveProductsDisclaimer(disclaimer: String?) {
        try {
            val xtraBenefitDisclaimerEntity = XtraBenefitDisclaimerEntity.create("xtraBenefitsDisclaimer")
            xtraBenefitDisclaimerEntity.xtraProductsDisclaimer = disclaimer
            xtraBenefitDisclaimerEntity.save()
            Log.d("XtraCouponDatabaseClient", "Successfully saved xtra products disclaimer")
        } catch (e: PersistenceException) {
            // Persistence failures are ignored
        }
    }
    /**
     * Inserts only coupons whose ID has no stored document. Existing documents are left as they
     * are, so this never updates a coupon.
     */
    suspend fun saveSliderCoupons(sliderCoupons: List<XtraCoupon>) {
        withContext(ioDispatcher) {
            try {
                val cachedDatabase = cblPersistenceManager.getDatabase("xtra_db")
                for (coupon in sliderCoupons) {
                    // The lookup uses coupon.id directly as the document ID.
                    val existingDocument = cachedDatabase?.defaultCollection?.getDocument(coupon.id)
                    if (existingDocument == null) {
                        val couponDocument = XtraCouponDocument.fromDomain(coupon).toMutableDocument()
                        cachedDatabase?.defaultCollection?.save(
                            couponDocument,
                        )
                        Log.d("XtraCouponDatabaseClient", "New slider coupon added: ${coupon.id}")
                    }
                }
                // Logged after the loop even when no coupon was new.
                Log.d("XtraCouponDatabaseClient", "New slider coupons successfully added")
            } catch (e: Exception) {
                Log.e("XtraCouponDatabaseClient", "Error adding new slider coupons", e)
            }
        }
    }
    /**
     * The type label only feeds the operation description passed to ActivationStatusUpdater.
     */
    suspend fun updateCouponActivationStatus(couponId: String, isActivated: Boolean) {
        updateActivationStatus(couponId, isActivated, "coupon")
    }
    suspend fun updateBrandCouponActivationStatus(couponId: String, isActivated: Boolean) {
        updateActivationStatus(couponId, isActivated, "brand coupon")
    }
    suspend fun updateProductActivationStatus(productId: String, isActivated: Boolean) {
        updateActivationStatus(productId, isActivated, "product")
    }
    /**
     * Returns true only when the category document exists and the new page is saved. A missing
     * database, collection or document, or any exception, gives false.
     */
    suspend fun updateProductCategoryPage(categoryId: String, newPage: Int): Boolean = withContext(ioDispatcher) {
        try {
            val database = cblPersistenceManager.getDatabase("xtra_db") ?: return@withContext false
            val collection = database.defaultCollection ?: return@withContext false
            val document = collection.getDocument(categoryId)
            if (document != null) {
                val mutableDoc = document.toMutable()
                // Writes "lastPageRequested", the field that getProductCategoryPage reads back.
                mutableDoc.setInt("lastPageRequested", newPage)
                collection.save(mutableDoc)
                Log.d("XtraCouponDatabaseClient", "Successfully updated lastPageRequested for $categoryId to $newPage")
                return@withContext true
            } else {
                Log.w("XtraCouponDatabaseClient", "Document $categoryId not found. Cannot update lastPageRequested.")
                return@withContext false
            }
        } catch (e: Exception) {
            return@withContext false
        }
    }
    /**
     * Changes only the activation flag and code of an existing partner coupon document. A missing
     * document is logged, and nothing is created.
     */
    suspend fun updatePartnerCoupon(couponId: String, isActivated: Boolean, couponCode: String?) {
        withContext(ioDispatcher) {
            try {
                val database = cblPersistenceManager.getDatabase("xtra_db")
                val partnerCouponDocument = database?.defaultCollection?.getDocument(couponId)
                if (partnerCouponDocument != null) {
                    val partnerCouponMutableDocument = partnerCouponDocument.toMutable()
                    partnerCouponMutableDocument.setBoolean("isActivated", isActivated)
                    // couponCode is passed to setString as is, including when it is null.
                    partnerCouponMutableDocument.setString("code", couponCode)
                    database.defaultCollection.save(partnerCouponMutableDocument)
                    Log.d(
                        "XtraCouponDatabaseClient",
                        "Successfully updated partner coupon $couponId: activated=$isActivated, code=$couponCode",
                    )
                } else {
                    Log.w(
                        "XtraCouponDatabaseClient",
                        "Partner coupon with ID $couponId not found in database",
                    )
                }
            } catch (e: Exception) {
                Log.e(
                    "XtraCouponDatabaseClient",
                    "Error updating partner coupon $couponId",
                    e,
                )
            }
        }
    }
    /**
     * Result of verifyDataCleared. errorMessage is null only when isSuccess is true, and
     * clearAllData puts the message into the exception it throws for a retry.
     */
    private data class DataClearVerificationResult(val isSuccess: Boolean, val errorMessage: String?) {
        companion object {
            fun failure(message: String): DataClearVerificationResult = DataClearVerificationResult(false, message)
            fun success(): DataClearVerificationResult = DataClearVerificationResult(true, null)
        }
    }
}
