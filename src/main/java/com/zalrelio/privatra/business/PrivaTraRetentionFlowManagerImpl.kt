/*
 * Decides whether the app should enter the PrivaTra retention flow and reports the answer through
 * a callback rather than a return value. The country and mobile-payment checks read cached store
 * data on the IO dispatcher; if either check fails, the method returns without ever calling
 * onResult. Otherwise the SDK is initialised on the main dispatcher, and its completion callback
 * launches the account checks back on IO in the caller's scope.
 */
package com.zalrelio.privatra.business

import android.app.Application

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.privatra.usecases.PrivaTraRetentionFlowManager
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.flow.MainDispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrivaTraRetentionFlowManagerImpl(
    private val application: Application,
    private val privaTraManager: PrivaTraManager,
    private val storeDataCacheProxy: StoreDataCacheProxy,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
) : PrivaTraRetentionFlowManager {

    private fun isPrivaTraCountry(): Boolean {
        return storeDataCacheProxy.homeStoreCountryCode == "DE"
    }

    override suspend fun shouldInitRetentionFlow(
        coroutineScope: CoroutineScope,
        onResult: (isToRetention: Boolean) -> Unit
    ) {
        withContext(ioDispatcher) {
            // isMobilePaymentEnabled is compared with true, so a null value counts as disabled and
            // skips the flow.
            if (isPrivaTraCountry() && storeDataCacheProxy.isMobilePaymentEnabled == true) {

                val onPrivaTraInitialized: () -> Unit = {
                    coroutineScope.launch(ioDispatcher) {
                        if (!privaTraManager.hasCreatedAccount()) {
                            onResult(false)
                            return@launch
                        }

                        // Reaching this line means an account exists, so retention applies only
                        // when it is not a full account; for example, a created but not full
                        // account gives true.
                        onResult(privaTraManager.hasFullAccount().not())
                    }
                }

                withContext(mainDispatcher) {
                    privaTraManager.initPrivaTraSDK(
                        application = application,
                        backgroundColor = null,
                        backgroundImageUrl = null,
                        onPrivaTraInitialized = onPrivaTraInitialized
                    )
                }
            }
        }
    }
}
