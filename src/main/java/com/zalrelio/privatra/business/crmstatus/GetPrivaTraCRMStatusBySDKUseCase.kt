/*
 * Works out a user's PrivaTraCRMStatus from the PrivaTraManager passed in on each call. invoke
 * first initialises the SDK if isSDKInitialised reports false. It then asks whether an account was
 * created and, only if so, whether it is a full account. The answers pick UserHasNoPrivaTra,
 * UserWalletGenerated or UserHasFullAccount.
 */
package com.zalrelio.privatra.business.crmstatus

import javax.inject.Inject
import android.app.Application
import android.content.Context
import com.zalrelio.privatra.data.local.PrivaTraCRMStatus
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.util.flow.MainDispatcher
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetPrivaTraCRMStatusBySDKUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher
) {

    /**
     * The status queries run only after initialisation has finished, because initPrivaTra suspends
     * until the SDK call returns.
     */
    suspend operator fun invoke(privaTraManager: PrivaTraManager): PrivaTraCRMStatus {
        initPrivaTraSdkIfNecessary(privaTraManager)
        return getPrivaTraCRMStatus(privaTraManager)
    }

    private suspend fun initPrivaTraSdkIfNecessary(privaTraManager: PrivaTraManager) {
        if (!privaTraManager.isSDKInitialised()) {
            initPrivaTra(privaTraManager)
        }
    }

    private suspend fun initPrivaTra(privaTraManager: PrivaTraManager) {
        // The SDK is initialised on the injected main dispatcher, with the application context
        // cast to Application. withContext then resumes on the caller's dispatcher.
        withContext(mainDispatcher) {
            privaTraManager.initPrivaTraSDK(
                context.applicationContext as Application,
                null,
                null
            )
        }
    }

    /**
     * An account that was never created always maps to UserHasNoPrivaTra, so the full-account
     * check only runs for registered users.
     */
    private suspend fun getPrivaTraCRMStatus(privaTraManager: PrivaTraManager): PrivaTraCRMStatus =
        when {
            !isPrivaTraRegistered(privaTraManager) -> PrivaTraCRMStatus.UserHasNoPrivaTra
            else -> {
                // For example, a created account without a full account yields
                // UserWalletGenerated.
                if (isPrivaTraFullAccount(privaTraManager)) {
                    PrivaTraCRMStatus.UserHasFullAccount
                } else {
                    PrivaTraCRMStatus.UserWalletGenerated
                }
            }
        }

    private suspend fun isPrivaTraFullAccount(privaTraManager: PrivaTraManager): Boolean =
        privaTraManager.hasFullAccount()

    private fun isPrivaTraRegistered(privaTraManager: PrivaTraManager): Boolean =
        privaTraManager.hasCreatedAccount()
}
