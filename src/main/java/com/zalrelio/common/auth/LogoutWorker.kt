/*
 * Signs the user out by clearing, in a fixed sequence on the IO dispatcher, push subscriptions,
 * the basket, payment data, the auth session, tokens, loyalty data, stored user info, web view
 * cookies and scan state. The two facades taken from CoreFacade are nullable and read lazily, so
 * their steps are skipped when absent.
 */
package com.zalrelio.common.auth

import com.zalrelio.common.account.AccountData
import com.zalrelio.common.account.UserInfoRepository
import com.zalrelio.common.accountkit.CidaasTokenManager
import com.zalrelio.common.facade.CoreFacade
import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import com.zalrelio.common.facade.MSSDeleteBasketFacade
import com.zalrelio.common.facade.mpay.MPayDataFacade
import com.zalrelio.common.kscandz.ResetKScanDZUseCaseI
import com.zalrelio.common.pushnotification.KlPushManager
import com.zalrelio.ui.auth.WebViewConfigurator
import zalrelio.com.accountkit.oauth.AuthController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.androidannotations.api.KotlinOpen

@KotlinOpen
open class LogoutWorker(
    val coreFacade: CoreFacade,
    val authController: AuthController,
    val mssDeleteBasketFacade: MSSDeleteBasketFacade,
    val webViewConfigurator: WebViewConfigurator,
    val resetKScanDZUseCase: ResetKScanDZUseCaseI,
    val cidaasTokenManager: CidaasTokenManager,
    val klPushManager: KlPushManager?,
    val accountData: AccountData,
    val userInfoRepository: UserInfoRepository,
) {

    /**
     * Resolved on first use inside logout, not at construction; a null result is cached as well,
     * so the loyalty step stays skipped for the life of this instance.
     */
    private val loyaltyCustomerManagerFacade: LoyaltyCustomerManagerFacade? by lazy {
        coreFacade.loyaltyCustomerManagerFacade
    }

    private val mPayDataFacade: MPayDataFacade? by lazy {
        coreFacade.mPayDataFacade
    }

    suspend fun logout(): Result<Unit> {
        return withContext(Dispatchers.IO) {
            // Unsubscribes first, before the session and token are cleared further down.
            klPushManager?.unsubscribeFromTopic(listOf(accountData.cidaasUserId))
            mssDeleteBasketFacade()
            mPayDataFacade?.deleteLocalUserData()
            authController.logout()
            cidaasTokenManager.clearToken()
            loyaltyCustomerManagerFacade?.deleteLoyaltyCustomer()
            userInfoRepository.deleteUserInfo()
            webViewConfigurator.removeAllCookies()
            resetKScanDZUseCase()
            // Unlike login, nothing here is wrapped in runCatching, so an exception from any step
            // propagates to the caller instead of becoming a failed Result, and the steps after it
            // do not run.
            Result.success(Unit)
        }
    }
}
