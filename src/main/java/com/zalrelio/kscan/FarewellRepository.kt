/*
 * Fetches an order's farewell status for a store on the IO dispatcher and maps the raw result
 * string to a sealed outcome. getFarewellStatus calls KScanDZFarewellService, turns a success into
 * Paid, Rescan or Unknown, and passes a failure through unchanged.
 */
package com.zalrelio.kscan

import com.zalrelio.util.flow.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class FarewellRepository @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val kScanDZFarewellService: KScanDZFarewellService
) {
    sealed interface KScanDZFarewellResponse {
        data object Paid : KScanDZFarewellResponse
        data object Rescan : KScanDZFarewellResponse
        data object Unknown : KScanDZFarewellResponse
    }

    /**
     * Matching is exact and case-sensitive, so "paid" or any other string becomes Unknown.
     */
    private fun KScanDZFarewellApiResponse.toKScanDZFarewellResponse(): KScanDZFarewellResponse = when {
        result == "PAID" -> KScanDZFarewellResponse.Paid
        result == "RESCAN" -> KScanDZFarewellResponse.Rescan
        else -> KScanDZFarewellResponse.Unknown
    }

    /**
     * A successful call with a null body yields success(null), not Unknown.
     */
    suspend fun getFarewellStatus(countryCode: String, storeId: String, orderId: String): Result<KScanDZFarewellResponse?>
            = withContext(ioDispatcher) {
        kScanDZFarewellService(countryCode, storeId, orderId).fold(
            onSuccess = { Result.success(it?.toKScanDZFarewellResponse()) },
            onFailure = { Result.failure(it) }
        )
    }

}
