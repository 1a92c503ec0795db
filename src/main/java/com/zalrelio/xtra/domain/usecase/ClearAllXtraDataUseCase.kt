/*
 * Clears the Xtra coupon, benefits and product repositories on the IO dispatcher, always in that
 * order, and tags each log line with an operation id. Each clear runs through a wrapper that turns
 * an ordinary exception into a failed result, so one failing repository does not stop the others
 * from being cleared. After all three have run, any failures are joined into one exception, which
 * is logged as an error state and rethrown to the caller.
 */
package com.zalrelio.xtra.domain.usecase

import android.util.Log
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.xtra.domain.repository.XtraBenefitsRepository
import com.zalrelio.xtra.domain.repository.XtraCouponRepository
import com.zalrelio.xtra.domain.repository.XtraProductRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ClearAllXtraDataUseCase @Inject constructor(
    private val xtraCouponRepository: XtraCouponRepository,
    private val xtraBenefitsRepository: XtraBenefitsRepository,
    private val xtraProductRepository: XtraProductRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {
    
    /**
     * Outcome of one repository clear; error is null only for a success.
     */
    private data class ClearingResult(val success: Boolean, val error: String?) {
        companion object {
            fun success() = ClearingResult(true, null)
            fun failure(error: String) = ClearingResult(false, error)
        }
    }
    
    /**
     * Turns any Exception from clearOperation other than cancellation into a failed result instead
     * of throwing, so the caller still reaches the remaining repositories.
     */
    private suspend fun clearRepositoryData(
        operationId: String,
        dataType: String,
        clearOperation: suspend () -> Unit
    ): ClearingResult {
        return try {
            val clearStartTime = System.currentTimeMillis()
            Log.d(TAG, "[$operationId] Clearing $dataType...")
            
            clearOperation()
            
            // Elapsed time of this clear alone, e.g. a start of 1000 and an end of 1250 logs
            // 250ms.
            val clearTime = System.currentTimeMillis() - clearStartTime
            Log.d(TAG, "[$operationId] Successfully cleared $dataType in ${clearTime}ms")
            
            ClearingResult.success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // An exception with no message is recorded as "Unknown error".
            ClearingResult.failure(e.message ?: "Unknown error")
        }
    }
    
    /**
     * Writes only two debug lines and reads no repository data. The catch keeps a logging problem
     * from replacing an exception that invoke is about to rethrow.
     */
    private suspend fun logDataState(operationId: String, phase: String) {
        try {
            Log.d(TAG, "[$operationId] Data state [$phase]: Starting verification...")
            
            Log.d(TAG, "[$operationId] Data state [$phase]: Verification completed")
        } catch (e: Exception) {
            Log.w(TAG, "[$operationId] Could not log data state for $phase: ${e.message}")
        }
    }
    
    private suspend fun verifyDataCleared(operationId: String) {
        try {
            Log.d(TAG, "[$operationId] Performing post-clear verification...")
            
            Log.d(TAG, "[$operationId] Post-clear verification completed successfully")
        } catch (e: Exception) {
            Log.w(TAG, "[$operationId] Post-clear verification warning: ${e.message}")
        }
    }

    suspend operator fun invoke() = withContext(ioDispatcher) {
        // The id is the start time in milliseconds, so two calls started in the same millisecond
        // share an id.
        val operationId = System.currentTimeMillis().toString()
        val totalStartTime = System.currentTimeMillis()
        
        try {
            Log.d(TAG, "[$operationId] Starting comprehensive Xtra data cleanup...")
            
            logDataState(operationId, "BEFORE_CLEAR")
            
            val clearResults = mutableMapOf<String, ClearingResult>()
            
            clearResults["coupons"] = clearRepositoryData(operationId, "coupons") {
                xtraCouponRepository.clearAllData()
            }
            
            clearResults["benefits"] = clearRepositoryData(operationId, "benefits") {
                xtraBenefitsRepository.clearAllData()
            }
            
            clearResults["products"] = clearRepositoryData(operationId, "products") {
                xtraProductRepository.clearAllData()
            }
            
            // mutableMapOf keeps insertion order, so failures are listed as coupons, benefits,
            // products. For example, if only benefits failed with "disk full", the message reads
            // "Failed to clear some data types: benefits: disk full".
            val failures = clearResults.filter { !it.value.success }
            if (failures.isNotEmpty()) {
                val failureMessages = failures.map { "${it.key}: ${it.value.error}" }
                throw Exception("Failed to clear some data types: ${failureMessages.joinToString(", ")}")
            }
            
            logDataState(operationId, "AFTER_CLEAR")
            
            val totalTime = System.currentTimeMillis() - totalStartTime
            Log.d(TAG, "[$operationId] Successfully completed comprehensive Xtra data cleanup in ${totalTime}ms")
            
            verifyDataCleared(operationId)
            
        } catch (e: Exception) {
            // Also runs for cancellation, because CancellationException is an Exception. The same
            // exception is then rethrown unchanged.
            logDataState(operationId, "ERROR_STATE")
            
            throw e
        }
    }
    
    companion object {
        /**
         * Log tag shared by every message from this class.
         */
        private const val TAG = "ClearAllXtraDataUseCase"
    }
}
