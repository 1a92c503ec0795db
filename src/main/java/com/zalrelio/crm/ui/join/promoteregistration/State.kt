package com.zalrelio.crm.ui.join.promoteregistration

import androidx.annotation.StringRes

/**
 * State represents different states of Registration screen
 */
sealed class State(open val bannerImage: String?) {
    /**
     * Represents loading state
     * @constructor Create Loading state with [bannerImage]
     * @param bannerImage banner image[Url]
     */
    data class Loading(override val bannerImage: String?) : State(bannerImage)
    /**
     * Represents successful registration
     * @constructor Create Success state with [bannerImage]
     * @param bannerImage banner image[Url]
     */
    data class Success(override val bannerImage: String?) : State(bannerImage)
    /**
     * Represents error
     * @constructor Create error state with [bannerImage] and [errorType].
     * @param bannerImage banner image[Url].
     * @param errorType type of error.
     */
    data class Error(override val bannerImage: String?, val errorType: LoyaltyRegistrationErrorType = LoyaltyRegistrationErrorType.GENERAL) : State(bannerImage)
    /**
     * Represents the state of login/registration overlay screen
     * @param benefits list of registration benefits
     * @param terms terms and conditions message
     * @param privacy privacy policy message
     * @param bannerImage banner image Url
     * @param hasSecondaryButton whether a secondary button is shown
     * @param primaryButtonText text of the primary button on login/registration overlay screen
     */
    data class RegistrationSplashState(
        val benefits: List<RegistrationBenefit>,
        val terms: String,
        val privacy: String,
        override val bannerImage: String?,
        val hasSecondaryButton: Boolean,
        @StringRes val primaryButtonText: Int
    ) : State(bannerImage)
    /**
     * Represents the state of error screen when user has missing data.
     * @constructor Create MissingData
     * @param bannerImage banner image Url
     */
    data class MissingData(override val bannerImage: String?) : State(bannerImage)
}
