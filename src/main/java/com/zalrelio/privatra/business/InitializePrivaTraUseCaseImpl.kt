/*
 * Starts the PrivaTra SDK when the home store country code is "DE", mobile payment is enabled and
 * no registration status is stored. The checks run on the IO dispatcher, and only the SDK init
 * switches to the main dispatcher.
 */
package com.zalrelio.privatra.business

import android.app.Application

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.privatra.usecases.InitializePrivaTraUseCase
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.flow.MainDispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Use case to initialize Blue Code SDK
 */
class InitializePrivaTraUseCaseImpl(
    private val storeDataCacheProxy: StoreDataCacheProxy,
    private val settingsPersister: SettingsPersister,
    private val privaTraManager: PrivaTraManager,
    private val application: Application,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher
) : InitializePrivaTraUseCase {

    private fun isPrivaTraCountry(): Boolean {
        // Case-sensitive comparison, so only the exact code "DE" qualifies.
        return storeDataCacheProxy.homeStoreCountryCode == "DE"
    }

    override suspend fun invoke() {
        withContext(ioDispatcher) {
            // Comparing with true treats a null flag as disabled.
            val isPrivaTra = storeDataCacheProxy.isMobilePaymentEnabled == true && isPrivaTraCountry()
            // A null or empty status counts as not registered; any non-empty value skips init.
            val isNotRegistered = settingsPersister.getPrivatraRegistrationStatus().isNullOrEmpty()

            if (isPrivaTra && isNotRegistered) {
                // withContext suspends until the init call returns, so invoke finishes only after
                // the SDK init has run.
                withContext(mainDispatcher) {
                    privaTraManager.initPrivaTraSDK(application, null, null)
                }
            }
        }
    }
}
