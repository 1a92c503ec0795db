package com.zalrelio.xtra.data.local.client

import com.zalrelio.common.cbl.persistence.CblPersistenceManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class XtraCouponDatabaseClient(
    private val cblPersistenceManager: CblPersistenceManager,
    private val ioDispatcher: CoroutineDispatcher
) {
    
    /**
     * Clears all coupons from the database.
     * Errors are logged, not thrown.
     */
    suspend fun clearAllCoupons() {
        // The delete runs on ioDispatcher, so callers may suspend here from the main thread.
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
        // This millisecond timestamp is used only as a tag that groups all log lines of one
        // cleanup run.
        val operationId = System.currentTimeMillis().toString()
        // This is read separately from operationId and is used only to report the elapsed time on
        // success.
        val startTime = System.currentTimeMillis()
        val maxRetries = 3
        
        // Only Exception is caught, here and per attempt, so the function returns normally after a
        // failure. Callers cannot tell success from failure.
        try {
            android.util.Log.d("XtraCouponDatabaseClient", "[$operationId] Starting complete Xtra data cleanup...")
            
            // Log database state before clearing
            logDatabaseState(operationId, "BEFORE_CLEAR")
            
            var lastException: Exception? = null
            
            for (attempt in 1..maxRetries) {
                // Any throw in this block, including a null database, ends the attempt at once.
                // The steps after it are skipped, and the next attempt starts again from coupons.
                try {
                    android.util.Log.d("XtraCouponDatabaseClient", "[$operationId] Clearing attempt $attempt/$maxRetries")
                    
                    // Verify database connection
                    cblPersistenceManager.getDatabase("xtra_db")
                        ?: throw IllegalStateException("Database is null")
                    
                    // Clear coupons
                    android.util.Log.d("XtraCouponDatabaseClient", "[$operationId] Clearing coupons...")
                    // The steps run in a fixed order with product categories last. If an attempt
                    // fails partway, it may leave some types already cleared before the retry.
                    clearAllCouponsInternal()
                    
                    // Clear benefits
                    android.util.Log.d("XtraCouponDatabaseClient", "[$operationId] Clearing benefits...")
                    clearAllBenefitsInternal()
                    
                    // Clear products
                    android.util.Log.d("XtraCouponDatabaseClient", "[$operationId] Clearing products...")
                    clearAllProductsInternal()
                    
                    // Clear the product legal headline disclaimer
                    android.util.Log.d("XtraCouponDatabaseClient", "[$operationId] Clearing headline disclaimer...")
                    clearProductLegalHeadlineDisclaimer()
                    
                    // Finally clear product categories
                    android.util.Log.d("XtraCouponDatabaseClient", "[$operationId] Clearing product categories...")
                    clearAllProductCategoriesInternal()
                    
                    android.util.Log.d("XtraCouponDatabaseClient", "[$operationId] All clearing operations completed")
                    
                    // Verify all data is cleared
                    val verificationResult = verifyDataCleared(operationId)
                    if (verificationResult.isSuccess) {
                        android.util.Log.d("XtraCouponDatabaseClient", "[$operationId] Successfully cleared all Xtra data in ${System.currentTimeMillis() - startTime}ms on attempt $attempt")
                        
                        // Log database state after successful clear
                        logDatabaseState(operationId, "AFTER_CLEAR")
                        
                        // This returns from the whole withContext block. It skips the failure
                        // logging and the final throw after the loop.
                        return@withContext
                    } else {
                        // A failed verification is thrown so it lands in the catch below. It then
                        // counts as a failed attempt and is retried like any other error.
                        throw Exception("Data verification failed: ${verificationResult.errorMessage}")
                    }
                    
                } catch (e: Exception) {
                    lastException = e
                    android.util.Log.w("XtraCouponDatabaseClient", "[$operationId] Clearing attempt $attempt failed: ${e.message}")
                    
                    // No delay follows the third attempt. The waits are 100 ms after attempt 1 and
                    // 200 ms after attempt 2, so all retries add at most 300 ms of waiting.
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
    
}
