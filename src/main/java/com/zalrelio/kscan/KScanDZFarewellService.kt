/*
 * Calls the farewell endpoint through CoroutineRestCaller, which returns the outcome as a Result.
 * RestApiFactory builds the Retrofit client on first use, and later calls reuse it.
 */
package com.zalrelio.kscan

import com.zalrelio.network.rest.CoroutineRestCaller
import com.zalrelio.network.rest.RestApiFactory
import javax.inject.Inject

class KScanDZFarewellService @Inject constructor(
    private var coroutineRestCaller: CoroutineRestCaller,
    private val factory: RestApiFactory
) {
    private val kScanDZFarewellApi by lazy {
        factory.createClientApi(KScanDZFarewellApi::class.java)
    }

    suspend operator fun invoke(countryCode: String, storeId: String, orderId: String): Result<KScanDZFarewellApiResponse?>
    = coroutineRestCaller.invoke { kScanDZFarewellApi.getFarewellStatus(countryCode, storeId, orderId) }
}
