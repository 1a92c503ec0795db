package com.zalrelio.marketplace.home.usecase

import com.zalrelio.common.account.UserInfoRepository
import com.zalrelio.marketplace.api.eligibility.GetUserMarketplaceEligibilityUseCase
import zalrelio.com.accountkit.oauth.OAuthManager

class GetUserMarketplaceEligibilityUseCaseImpl(
    private val authController: OAuthManager,
    private val userInfoRepository: UserInfoRepository
) : GetUserMarketplaceEligibilityUseCase {

    /**
     * True when nobody is logged in; a logged-in user also needs a non-empty first and last name.
     */
    override operator fun invoke() = when {
        // Logged in users need both a first and a last name
        authController.isLoggedIn -> {
            val userInfoEntity = userInfoRepository.userInfoEntity
            // Null and empty names both count as missing.
            !userInfoEntity.firstName.isNullOrEmpty() && !userInfoEntity.lastName.isNullOrEmpty()
        }
        // Users who are not logged in are always eligible
        else -> true
    }
}
