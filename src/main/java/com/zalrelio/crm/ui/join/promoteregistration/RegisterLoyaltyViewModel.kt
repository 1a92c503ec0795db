/*
 * Drives the loyalty registration splash screen: it builds the first screen state, starts login
 * flows, registers the customer and turns the outcome into screen states or one-shot effects for
 * the UI. The first state is built once, during construction, from the Xtra feature flag. After
 * that, `_screenState` is replaced by `postCustomer` and by the login callback. The `init`
 * collector watches later token changes, so a login finished through `loginHandler` leads back
 * into `postCustomer` or a `LoggedInWithoutLoyalty` effect. Button handlers pick between starting
 * a login and calling `postCustomer` directly, and each sends a matching analytics event.
 */
package com.zalrelio.crm.ui.join.promoteregistration

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrelio.common.account.UserInfoRepository
import com.zalrelio.common.accountkit.CidaasTokenManager
import com.zalrelio.common.auth.LoginHandler
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cache.StoreDataCacheWrapper
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.crm.R
import com.zalrelio.crm.business.customer.LoyaltyCustomerRepository
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager
import com.zalrelio.crm.infrastructure.rest.ErrorBodyParser
import com.zalrelio.crm.ui.join.promoteregistration.analytics.LoyaltyActionAnalytics
import com.zalrelio.crm.ui.join.promoteregistration.analytics.LoyaltyScreenAnalytics
import com.zalrelio.crm.ui.join.promoteregistration.analytics.RegistrationAnalyticsManager
import com.zalrelio.network.rest.HttpUnhandledException
import com.zalrelio.ui.facade.CidaasClientIDType
import com.zalrelio.ui.facade.LoginCallback
import com.zalrelio.ui.facade.UseCase
import com.zalrelio.ui.facade.ViewType

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import zalrelio.com.accountkit.oauth.AuthController

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * `uiState` is an assisted string that is only compared with "app_start" (in `backButtonClicked`)
 * and "base_account" (in `secondaryButtonClicked`); any other value takes the default branches.
 */
@HiltViewModel(assistedFactory = RegistrationSplashFactory::class)
class RegisterLoyaltyViewModel @AssistedInject constructor(
    @Assisted private val uiState: String,
    private val cidaasTokenManager: CidaasTokenManager,
    private val loyaltyCustomerRepository: LoyaltyCustomerRepository,
    private val loyaltyInformationManager: LoyaltyInformationManager,
    private val authController: AuthController,
    private val loginHandler: LoginHandler,
    private val userInfoRepository: UserInfoRepository,
    private val loyaltyCustomerManager: LoyaltyCustomerManager,
    private val registrationAnalyticsManager: RegistrationAnalyticsManager,
    private val storeDataCacheWrapper: StoreDataCacheWrapper,
    private val xtraFeaturesManager: XtraFeaturesManager,
    private val settingsPersister: SettingsPersister
) : ViewModel() {

    /**
     * Built with default settings, so there is no replay and no buffer. An effect emitted while
     * nothing collects is lost, and a late collector never sees earlier effects.
     */
    private val _registrationEffect = MutableSharedFlow<RegistrationEffect>()
    internal val registrationEffect: SharedFlow<RegistrationEffect> = _registrationEffect.asSharedFlow()

    /**
     * The initializer runs once, when the ViewModel is constructed, so the overlay screen-view
     * event is sent once per instance. It is declared before the `init` block, so the state
     * already exists when the token collector first reads it.
     */
    private val _screenState = MutableStateFlow(
        if (xtraFeaturesManager.isXtraFeatureEnabled()) {
            createXtraRegistrationState()
        } else {
            createRegistrationState()
        }
    )
    internal val screenState: StateFlow<State> = _screenState.asStateFlow()

    init {
        viewModelScope.launch {
            // Skip the current token and react only to tokens received later, e.g. after a login
            cidaasTokenManager.token.drop(1).collectLatest { token ->
                if (_screenState.value is State.Success) {
                    return@collectLatest
                }

                // The country code comes from `storeDataCacheWrapper` here, while
                // `primaryButtonClicked` reads it from `StoreDataCacheProxy.homeStoreCountryCode`.
                val isUserLoyaltyEligible = userInfoRepository.hasLoyaltyGroup(
                    storeDataCacheWrapper.getHomeCountryCode()
                )

                when (isUserLoyaltyEligible) {
                    false -> _registrationEffect.emit(RegistrationEffect.LoggedInWithoutLoyalty)
                    true -> postCustomer()
                }
            }
        }
    }

    /**
     * Sends the screen-view event first, then builds the non-Xtra splash state. It differs from
     * `createXtraRegistrationState` only in the benefit strings and the second benefit icon.
     */
    private fun createRegistrationState(): State {
        registrationAnalyticsManager.trackLoyaltyScreen(
            loyaltyScreenAnalytics = LoyaltyScreenAnalytics(
                featureType = "Loyalty",
                pageType = "Loyalty Registration Overlay",
                pageName = getUserState(),
            )
        )

        val registrationBenefits = arrayOf(
            RegistrationBenefit(
                title = R.string.log_in_benefit_1_title,
                description = R.string.log_in_benefit_1_description,
                icon = R.drawable.registration_benefit_1,
            ),
            RegistrationBenefit(
                title = R.string.log_in_benefit_2_title,
                description = R.string.log_in_benefit_2_description,
                icon = R.drawable.registration_benefit_2,
            ),
            RegistrationBenefit(
                title = R.string.log_in_benefit_3_title,
                description = R.string.log_in_benefit_3_description,
                icon = R.drawable.registration_benefit_3,
            ),
            RegistrationBenefit(
                title = R.string.log_in_benefit_4_title,
                description = R.string.log_in_benefit_4_description,
                icon = R.drawable.registration_benefit_4,
            )
        ).asList()

        // The button setup depends on the login status at build time. Logged in gives no secondary
        // button and `get_card` as the primary text. Logged out shows the secondary (register)
        // button and uses `loyalty_log_in`. Missing terms or privacy URLs become empty strings.
        return State.RegistrationSplashState(
            benefits = registrationBenefits,
            terms = StoreDataCacheProxy.loyalty?.termsAndConditions?.url ?: "",
            privacy = StoreDataCacheProxy.loyalty?.dataProtection?.url ?: "",
            bannerImage = getHeaderImage(),
            hasSecondaryButton = authController.isLoggedIn().not(),
            primaryButtonText = if (authController.isLoggedIn()) {
                R.string.get_card
            } else {
                R.string.loyalty_log_in
            }
        )
    }

    /**
     * Xtra variant of the splash state: it uses the `_xtra` benefit strings and
     * `registration_benefit_2_xtra` as the second icon, and everything else matches the default
     * variant.
     */
    private fun createXtraRegistrationState(): State {
        registrationAnalyticsManager.trackLoyaltyScreen(
            loyaltyScreenAnalytics = LoyaltyScreenAnalytics(
                featureType = "Loyalty",
                pageType = "Loyalty Registration Overlay",
                pageName = getUserState(),
            )
        )

        val registrationBenefits = arrayOf(
            RegistrationBenefit(
                title = R.string.log_in_benefit_1_title_xtra,
                description = R.string.log_in_benefit_1_description_xtra,
                icon = R.drawable.registration_benefit_1,
            ),
            RegistrationBenefit(
                title = R.string.log_in_benefit_2_title_xtra,
                description = R.string.log_in_benefit_2_description_xtra,
                icon = R.drawable.registration_benefit_2_xtra,
            ),
            RegistrationBenefit(
                title = R.string.log_in_benefit_3_title_xtra,
                description = R.string.log_in_benefit_3_description_xtra,
                icon = R.drawable.registration_benefit_3,
            ),
            RegistrationBenefit(
                title = R.string.log_in_benefit_4_title_xtra,
                description = R.string.log_in_benefit_4_description_xtra,
                icon = R.drawable.registration_benefit_4,
            )
        ).asList()

        return State.RegistrationSplashState(
            benefits = registrationBenefits,
            terms = StoreDataCacheProxy.loyalty?.termsAndConditions?.url ?: "",
            privacy = StoreDataCacheProxy.loyalty?.dataProtection?.url ?: "",
            bannerImage = getHeaderImage(),
            hasSecondaryButton = authController.isLoggedIn().not(),
            primaryButtonText = if (authController.isLoggedIn()) {
                R.string.get_card
            } else {
                R.string.loyalty_log_in
            }
        )
    }

    /**
     * Reads the feature flag again on every call rather than caching it. The result may be null
     * when the loyalty information manager has no image.
     */
    private fun getHeaderImage(): String? {
        return if (xtraFeaturesManager.isXtraFeatureEnabled()) {
            loyaltyInformationManager.xtraRegistrationSplashImage
        } else {
            loyaltyInformationManager.registrationSplashImage
        }
    }

    /**
     * Returns "has account" only when the user is logged in and is not an active loyalty customer.
     * A logged-out user, or a logged-in active customer, is reported as "no account".
     */
    private fun getUserState(): String {
        return if (authController.isLoggedIn() && !loyaltyCustomerManager.isLoyaltyCustomerActive()) {
            "has account"
        } else {
            "no account"
        }
    }

    /**
     * Starts the login UI with the basic client ID unless a caller passes another one. The
     * callback does not look at the result; it only switches the screen to `Loading`, and the real
     * follow-up comes from the token collector in `init`.
     */
    private fun logIn(
        viewType: ViewType? = null,
        useCaseType: UseCase? = null,
        clientIDType: CidaasClientIDType = CidaasClientIDType.BasicClientID
    ) {
        loginHandler.launchInitialUrl(
            viewType = viewType,
            useCase = useCaseType,
            callback = object : LoginCallback {
                override fun setResult(result: LoginCallback.Result?) {
                    // `setResult` is called from outside the ViewModel, so the state update is
                    // launched in `viewModelScope` and is dropped once the ViewModel is cleared.
                    viewModelScope.launch {
                        _screenState.emit(
                            State.Loading(bannerImage = getHeaderImage())
                        )
                    }
                }

                override fun getRequestCode() = null
            },
            clientIDType = clientIDType
        )
    }

    /**
     * Same as `logIn`, but always uses `LoyaltyClientID`, so the login asks for loyalty access.
     */
    private fun logInWithLoyalty(viewType: ViewType? = null, useCaseType: UseCase? = null) {
        logIn(
            viewType = viewType,
            clientIDType = CidaasClientIDType.LoyaltyClientID,
            useCaseType = useCaseType
        )
    }

    /**
     * Shared click event for "Registration Loyalty Program". `pageName` is read at call time, so
     * it reflects the login status at that moment.
     */
    private fun trackGetZalrelioCardClick() {
        registrationAnalyticsManager.trackLoyaltyClickAction(
            loyaltyActionAnalytics = LoyaltyActionAnalytics(
                pageType = "Loyalty Registration Overlay",
                featureType = "Loyalty",
                conversionType = "Loyalty Registration",
                conversionDetail = "Registration Loyalty Program",
                pageName = getUserState(),
            )
        )
    }

    /**
     * The branches are checked in order, so "app_start" always skips registration, even when
     * registration has already succeeded. Without "app_start", a successful registration emits
     * `LoggedIn` and anything else cancels.
     */
    fun backButtonClicked() {
        viewModelScope.launch {
            when {
                uiState == "app_start" -> {
                    _registrationEffect.emit(RegistrationEffect.SkipRegistration)
                }

                _screenState.value is State.Success -> {
                    _registrationEffect.emit(RegistrationEffect.LoggedIn)
                }

                else -> {
                    _registrationEffect.emit(RegistrationEffect.CancelRegistration)
                }
            }
        }
    }

    /**
     * Sets `Loading` before the network call and then turns the result into exactly one outcome.
     * Because it suspends until the fetch finishes and the emits return, callers that run code
     * after it see the final state. `registerPush = true` is passed on every call.
     */
    @VisibleForTesting
    internal suspend fun postCustomer() {
        _screenState.emit(State.Loading(getHeaderImage()))

        loyaltyCustomerRepository.fetchCustomer(
            registerPush = true
        ).onFailure { throwable ->

            // Error code 13 signals missing customer data
            if (ErrorBodyParser(
                    (throwable as? HttpUnhandledException)?.errorBody
                ).getErrorCode() == 13
            ) {
                // The missing-data branch is checked first, so a code-13 HTTP error becomes
                // `MissingData` even if it also wraps another cause. `retryClicked(true)` is the
                // follow-up for this state.
                _screenState.emit(State.MissingData(getHeaderImage()))
                registrationAnalyticsManager.trackLoyaltyScreen(
                    loyaltyScreenAnalytics = LoyaltyScreenAnalytics(
                        featureType = "Loyalty",
                        pageType = "Loyalty Registration Error",
                        pageName = "missing data",
                    )
                )
            } else if (throwable is UnknownHostException || throwable is SocketTimeoutException) {
                // Lookup failures and timeouts are tagged `NO_CONNECTION`; `retryClicked` later
                // reads this tag to label its analytics event.
                _screenState.emit(State.Error(getHeaderImage(), LoyaltyRegistrationErrorType.NO_CONNECTION))
                registrationAnalyticsManager.trackLoyaltyScreen(
                    loyaltyScreenAnalytics = LoyaltyScreenAnalytics(
                        featureType = "Loyalty",
                        pageType = "Loyalty Registration Error",
                        pageName = "no internet",
                    )
                )
            } else {
                // Covers every other failure, including non-HTTP exceptions, for which the error
                // body passed to the parser is null. The error type is left at its default.
                _screenState.emit(State.Error(getHeaderImage()))
                registrationAnalyticsManager.trackLoyaltyScreen(
                    loyaltyScreenAnalytics = LoyaltyScreenAnalytics(
                        featureType = "Loyalty",
                        pageType = "Loyalty Registration Error",
                        pageName = "general error",
                    )
                )
            }
        }.onSuccess { customer ->

            if (xtraFeaturesManager.isXtraFeatureEnabled()) {
                // The onboarding flag is saved on every successful fetch while Xtra is on, before
                // the status check, so it is set even when the flow ends with `LoggedIn`.
                settingsPersister.setXtraOnboardingShown(true)
            }

            // Only a status of exactly 0 shows the confirmation screen. A null customer or any
            // other status (for example 1) emits `LoggedIn`, and the screen state stays at
            // `Loading`.
            if (customer?.status == 0) {
                _screenState.emit(State.Success(getHeaderImage()))
                registrationAnalyticsManager.trackLoyaltyScreen(
                    loyaltyScreenAnalytics = LoyaltyScreenAnalytics(
                        featureType = "Loyalty",
                        pageType = "Loyalty Registration Confirmation",
                    )
                )
            } else {
                _registrationEffect.emit(RegistrationEffect.LoggedIn)
            }
        }
    }

    /**
     * Runs in a coroutine because the eligibility check and `postCustomer` suspend.
     */
    fun primaryButtonClicked() {
        viewModelScope.launch {
            val isUserLoyaltyEligible = userInfoRepository.hasLoyaltyGroup(
                StoreDataCacheProxy.homeStoreCountryCode
            )

            // A user who is not eligible but is logged in switches to the loyalty client ID. A
            // logged-out user gets the plain login view, and the token collector then decides what
            // happens next.
            when (isUserLoyaltyEligible) {
                false -> {
                    if (authController.isLoggedIn()) {
                        logInWithLoyalty(useCaseType = UseCase.CHANGE_CLIENT_ID)
                        trackGetZalrelioCardClick()
                    } else {
                        logIn(viewType = ViewType.LOGIN)
                        registrationAnalyticsManager.trackLoyaltyClickAction(
                            loyaltyActionAnalytics = LoyaltyActionAnalytics(
                                pageType = "Loyalty Registration Overlay",
                                featureType = "Loyalty",
                                conversionType = "Loyalty Registration",
                                conversionDetail = "Login Loyalty Program",
                                pageName = getUserState(),
                            )
                        )
                    }
                }

                // `postCustomer` finishes completely before the click is tracked, so the event is
                // sent after the registration outcome has been emitted.
                true -> {
                    postCustomer()
                    trackGetZalrelioCardClick()
                }
            }
        }
    }

    /**
     * A profile that must be completed, or a logged-out user, goes back through the loyalty login.
     * Otherwise the registration is posted again.
     */
    fun retryClicked(shouldCompleteProfile: Boolean) {
        when {
            shouldCompleteProfile || authController.isLoggedIn().not() -> {
                logInWithLoyalty(useCaseType = UseCase.CHANGE_CLIENT_ID)
                registrationAnalyticsManager.trackLoyaltyClickAction(
                    loyaltyActionAnalytics = LoyaltyActionAnalytics(
                        pageType = "Loyalty Registration Error",
                        featureType = "Loyalty",
                        conversionType = "Loyalty Registration",
                        conversionDetail = "Complete",
                        pageName = "missing data",
                    )
                )
            }

            else -> {
                // Read before launching, because `postCustomer` first replaces the state with
                // `Loading`. If the current state is not `Error`, the value is null and the event
                // is labelled "general error".
                val retriedErrorType = (_screenState.value as? State.Error)?.errorType
                viewModelScope.launch {
                    postCustomer()
                    // This runs after postCustomer has finished, but the label describes the error
                    // the user retried from, read before postCustomer replaced the state.
                    registrationAnalyticsManager.trackLoyaltyClickAction(
                        loyaltyActionAnalytics = LoyaltyActionAnalytics(
                            pageType = "Loyalty Registration Error",
                            featureType = "Loyalty",
                            conversionType = "Loyalty Registration",
                            conversionDetail = "Try again",
                            pageName = if (retriedErrorType ==
                                LoyaltyRegistrationErrorType.NO_CONNECTION
                            ) {
                                "no internet"
                            } else {
                                "general error"
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * For "base_account" the register view opens with the basic client ID; any other `uiState`
     * uses the loyalty client ID. The click event is sent in both cases.
     */
    fun secondaryButtonClicked() {
        when {
            uiState == "base_account" -> { logIn(viewType = ViewType.REGISTER) }
            else -> logInWithLoyalty(viewType = ViewType.REGISTER)
        }

        registrationAnalyticsManager.trackLoyaltyClickAction(
            loyaltyActionAnalytics = LoyaltyActionAnalytics(
                pageType = "Loyalty Registration Overlay",
                featureType = "Loyalty",
                conversionType = "Loyalty Registration",
                conversionDetail = "Registration Loyalty Program",
                pageName = getUserState(),
            )
        )
    }

    /**
     * Only tracks the click on the confirmation screen. It sends no `pageName` and does not change
     * state or emit an effect.
     */
    fun trackContinueClick() {
        registrationAnalyticsManager.trackLoyaltyClickAction(
            loyaltyActionAnalytics = LoyaltyActionAnalytics(
                pageType = "Loyalty Registration Confirmation",
                featureType = "Loyalty",
                conversionType = "Loyalty Registration",
                conversionDetail = "Continue",
            )
        )
    }
}
