/*
 * Decides whether the initial PrivaTra status still has to be sent to the CRM. It returns false
 * unless the home store is Germany, the user is logged in and the loyalty customer is active.
 * Otherwise it compares the last stored status code, translated to the code the SDK would report,
 * with the SDK's current code, and returns true only when they differ.
 */
package com.zalrelio.privatra.business.crmstatus

import javax.inject.Inject
import com.zalrelio.privatra.data.local.PrivaTraCRMStatus
import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase

import dagger.Lazy

import zalrelio.com.accountkit.oauth.AuthController

internal class ShouldSendInitialPrivaTraStatusToCRMUseCase @Inject constructor(
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
    private val authController: AuthController,
    private val getLatestSentPrivaTraStatusUseCase: GetLatestSentPrivaTraStatusUseCase,
    private val getPrivaTraCRMStatusBySDKUseCase: GetPrivaTraCRMStatusBySDKUseCase,
) {
    /**
     * Field-injected and wrapped in Lazy, so the loyalty facade is only obtained when invoke has
     * already passed the country and login checks.
     */
    @Inject lateinit var loyaltyCustomerManager: Lazy<LoyaltyCustomerManagerFacade>

    /**
     * Equal after mapping means the CRM already matches the device. For example, a stored
     * UserResetPrivaTra counts as matching an SDK UserHasNoPrivaTra, so nothing is resent.
     */
    private suspend fun isPrivaTraCRMStatusValid(privaTraManager: PrivaTraManager): Boolean =
        getLatestSentPrivaTraStatusUseCase.invoke().toInt().let { crmStatusFromStorageCode ->
            crmStatusFromStorageCode.mapCRMStatusToDeviceStatus() ==
                getPrivaTraCRMStatusBySDKUseCase.invoke(privaTraManager).crmStatusCode
        }

    private fun isGermanHomeStore(): Boolean {
        val homeStoreCountry = getHomeStoreCountryCodeUseCase.invoke()
        return homeStoreCountry == CountryCode.GERMANY
    }

    // Maps CRM-only status codes to the status the SDK reports for the device.
    private fun Int.mapCRMStatusToDeviceStatus(): Int {
        return when (this) {
            // For example, a stored issuer selection in bank search is compared as if the wallet
            // had been generated.
            PrivaTraCRMStatus.UserSelectedIssuerInBankSearch.crmStatusCode ->
                PrivaTraCRMStatus.UserWalletGenerated.crmStatusCode
            PrivaTraCRMStatus.UserResetPrivaTra.crmStatusCode ->
                PrivaTraCRMStatus.UserHasNoPrivaTra.crmStatusCode
            else -> this
        }
    }

    /**
     * The checks short-circuit in order, so the storage and SDK lookups in the status comparison
     * run only for users who pass all three gates.
     */
    suspend fun invoke(privaTraManager: PrivaTraManager): Boolean {
        if (!isGermanHomeStore() ||
            !authController.isLoggedIn() ||
            !loyaltyCustomerManager.get().isLoyaltyCustomerActive()
        ) return false

        return !isPrivaTraCRMStatusValid(privaTraManager)
    }

    companion object {
        /**
         * A stored value equal to this is left unchanged by the mapping, so it counts as already
         * sent only if the SDK code is also 0.
         */
        const val BLUE_CODE_STATUS_NEVER_SENT_TO_CRM = 0
    }
}
