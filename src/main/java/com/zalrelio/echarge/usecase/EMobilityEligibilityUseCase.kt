/*
 * Decides what to do when a user opens e-mobility and returns one EMobilityEffect. invoke checks
 * login and stored addresses first. It then applies the Romanian name rule from
 * EMobilityHasInvalidNamesUseCase. Next come the token's client ID, the EmobilityMember role and
 * active loyalty status, and finally the Romanian required fields. User details are read from
 * UserInfoRepository each time they are needed, and country rules follow the home store country,
 * not the user's addresses.
 */
package com.zalrelio.echarge.usecase

import com.zalrelio.common.account.UserAddressWrapper
import com.zalrelio.common.account.UserInfoEntity
import com.zalrelio.common.account.UserInfoRepository
import com.zalrelio.common.auth.CidaasClientIdHelper
import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.ui.facade.CidaasClientIDType
import zalrelio.com.accountkit.oauth.AuthController

class EMobilityEligibilityUseCase(
    private val userInfoRepository: UserInfoRepository,
    private val cidaasClientIdHelper: CidaasClientIdHelper,
    private val authController: AuthController,
    private val loyaltyCustomerManagerFacade: LoyaltyCustomerManagerFacade,
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
    private val eMobilityHasInvalidNamesUseCase: EMobilityHasInvalidNamesUseCase,
) {

    suspend operator fun invoke(): EMobilityEffect {
        // A logged-out user gets StartEmobility, while a logged-in user with no address list gets
        // ReAuthEmobility. Login is tested first, so user info is only read for logged-in users.
        if (!authController.isLoggedIn() || getUserInfoEntity().userAddress == null) {
            return if (authController.isLoggedIn()) {
                EMobilityEffect.ReAuthEmobility
            } else {
                EMobilityEffect.StartEmobility
            }
        }

        // A non-null result is InvalidCredentialsEmobility and ends the check early. Null means
        // the names passed or the home store is not Romanian.
        getRomaniaNamesPreconditionEffect()?.let {
            return it
        }

        return when (cidaasClientIdHelper.getClientIdFromToken()) {
            CidaasClientIDType.LoyaltyClientID, CidaasClientIDType.EmobilityClientID -> {
                // A null roles list counts as not a member. For example, a German store, the
                // member role and an active loyalty customer lead to getEMobilityEffect, which
                // returns StartEmobility because the Romanian checks return false there.
                if (getUserInfoEntity().roles?.contains("EmobilityMember") == true &&
                    loyaltyCustomerManagerFacade.isLoyaltyCustomerActive()
                ) {
                    getEMobilityEffect()
                } else {
                    EMobilityEffect.ReAuthEmobility
                }
            }

            // Tokens from the basic client always need re-authentication, whatever the user's
            // roles.
            CidaasClientIDType.BasicClientID -> EMobilityEffect.ReAuthEmobility
        }
    }

    private fun getEMobilityEffect(): EMobilityEffect {
        // 1. Name pre-condition (Romania only, same as invalid names).
        if (eMobilityHasInvalidNamesUseCase(getUserInfoEntity().firstName, getUserInfoEntity().lastName))
            return EMobilityEffect.InvalidCredentialsEmobility

        // 2. Missing required fields → re-authenticate.
        return when {
            hasEmptyFieldsForRomania() -> EMobilityEffect.ReAuthEmobility
            else -> EMobilityEffect.StartEmobility
        }
    }

    /**
     * Returns [EMobilityEffect.InvalidCredentialsEmobility] when the user has invalid names
     * on a Romanian store, null otherwise.
     */
    private fun getRomaniaNamesPreconditionEffect(): EMobilityEffect? {
        if (eMobilityHasInvalidNamesUseCase(getUserInfoEntity().firstName, getUserInfoEntity().lastName))
            return EMobilityEffect.InvalidCredentialsEmobility

        return null
    }

    private fun getUserInfoEntity(): UserInfoEntity = userInfoRepository.userInfoEntity

    private fun getRomanianAddress(): UserAddressWrapper? {
        // Picks the first address whose country equals the Romanian code; null if there is none or
        // no list.
        return getUserInfoEntity().userAddress?.find { addr -> addr.country == CountryCode.ROMANIA.code }
    }

    /**
     * Checks returns true if required fields are missing/empty
     */
    private fun hasEmptyFieldsForRomania(): Boolean {
        val isInRomania = getHomeStoreCountryCodeUseCase() == CountryCode.ROMANIA
        val routes = getRomanianAddress()
        val userInfoEntity = getUserInfoEntity()
        // Outside a Romanian home store no field is required.
        if (!isInRomania) return false

        // True if any field is null or blank. With no Romanian address, every address part counts
        // as missing. For example, all fields filled but a blank mobileNumber gives true, so the
        // caller returns ReAuthEmobility.
        return !(!userInfoEntity.firstName.isNullOrBlank()
                && !userInfoEntity.lastName.isNullOrBlank()
                && !userInfoEntity.email.isNullOrBlank()
                && !routes?.street.isNullOrBlank()
                && !routes?.houseNumber.isNullOrBlank()
                && !routes?.city.isNullOrBlank()
                && !routes?.originCountry.isNullOrBlank()
                && !userInfoEntity.addressCountyRO.isNullOrBlank()
                && !userInfoEntity.mobileNumber.isNullOrBlank())
    }

}
