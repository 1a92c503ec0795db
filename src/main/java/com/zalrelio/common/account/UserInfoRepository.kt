/*
 * Gives one injected entry point to the user's account data: reads and deletes go straight to the
 * DB service, and updateUserInfo fetches a response from the core facade's API provider, maps it
 * and saves it. The loyalty check needs a logged-in session.
 */
package com.zalrelio.common.account

import com.zalrelio.common.account.dto.UserInfoResponse
import com.zalrelio.common.facade.CoreFacade
import com.zalrelio.util.logging.RemoteLogger
import zalrelio.com.accountkit.oauth.AuthController
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
class UserInfoRepository {

    @Bean
    internal lateinit var authController: AuthController

    @Bean
    internal lateinit var userInfoDBService: UserInfoDBService

    @Bean
    internal lateinit var coreFacade: CoreFacade

    @Bean
    internal lateinit var remoteLogger: RemoteLogger

    /**
     * Built from the stored entity on first use only, so later changes to userInfoEntity do not
     * reach this mapper.
     */
    private val userInfoMapper: UserInfoMapper by lazy {
        UserInfoMapper(userInfoEntity)
    }

    val userInfoEntity: UserInfoEntity
        get() = userInfoDBService.getUserInfoEntity()

    val verifiedContact: String
        get() = userInfoDBService.getVerifiedContact()

    fun deleteUserInfo() = userInfoDBService.deleteUserInfo()

    /**
     * Logged out always gives false; otherwise code "de" looks for group "LOYALTY_CUSTOMERS_DE"
     * among the stored groups.
     */
    suspend fun hasLoyaltyGroup(homeStoreCountryCode: String?): Boolean =
        if (!authController.isLoggedIn()) false
        else userInfoDBService.getUserInfoGroups()
            .contains(LOYALTY_GROUP + homeStoreCountryCode?.uppercase())

    fun saveUserId(cidaasUserId: String) {
        userInfoDBService.saveUserId(cidaasUserId)
    }

    suspend fun updateUserInfo(): Result<UserInfoResponse> {
        return runCatching {
            // A null provider makes !! throw, which runCatching turns into a failed Result.
            coreFacade.userInfoApiProvider?.invoke()!!.getUserInfo()
        }.onSuccess { userInfoResponse ->
            // Persisting happens outside runCatching, so storage errors propagate to the caller
            userInfoDBService.saveUserInfo(userInfoMapper.mapUserInfo(userInfoResponse))
        }.onFailure {
            // Wrapping affects only the logged exception; the caller's Result keeps the original.
            remoteLogger.logException(RuntimeException(it))
        }
    }

    companion object {
        private const val LOYALTY_GROUP = "LOYALTY_CUSTOMERS_"
    }
}
