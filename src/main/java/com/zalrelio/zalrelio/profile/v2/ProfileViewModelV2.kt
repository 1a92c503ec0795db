/*
 * Builds and publishes the profile screen's state and its one-shot effects. On creation it
 * combines five upstream flows: store info, token, account, the Wi-Fi badge flag and the Disney+
 * state. On each combined emission it fetches social content and rebuilds the whole ProfileState.
 * UI events come in through dispatchEvent, which routes them to private handlers for consent
 * actions, marketplace login and web views, resume and pause. Effects go out on a shared flow:
 * navigation effects wait for a collector, while toasts, errors and dialogs are emitted at once.
 * The mutable fields editProfileOpened, lastTapTime and tapCount carry state between calls.
 */
package com.zalrelio.zalrelio.profile.v2

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.account.AccountData
import com.zalrelio.common.account.UserInfoRepository
import com.zalrelio.common.accountkit.CidaasTokenManager
import com.zalrelio.common.auth.LoginHandler
import com.zalrelio.common.auth.LoginNotificationProvider
import com.zalrelio.common.auth.LogoutWorker
import com.zalrelio.common.cbl.persistence.store.ReorgHelper
import com.zalrelio.common.coroutine.DispatcherHelper
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl
import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.common.profile.ProfileDirections
import com.zalrelio.common.profile.ProfileNavigationHelper
import com.zalrelio.common.store.domain.StoreRepository
import com.zalrelio.common.sync.service.OpeningHourService
import com.zalrelio.common.util.StoreTeaserData
import com.zalrelio.contentpartnership.domain.SubscriptionStatus
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusRepository
import com.zalrelio.crm.business.customer.LoyaltyCustomerRepository
import com.zalrelio.crm.ui.coupon.loyalty.personalisationconsent.UpdatePersonalisationConsentsUseCase
import com.zalrelio.echarge.EMobilityWrapper
import com.zalrelio.echarge.usecase.EMobilityEffect
import com.zalrelio.echarge.usecase.EMobilityEligibilityUseCase
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.profile.ProfileRepository
import com.zalrelio.zalrelio.profile.uimodel.ProfileEffect
import com.zalrelio.zalrelio.profile.uimodel.ProfileEvents
import com.zalrelio.marketplace.account.domain.GetAccountUseCase
import com.zalrelio.marketplace.common.session.domain.LoginUseCase
import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase
import com.zalrelio.marketplace.consent.usecase.OutDateConsentUseCase
import com.zalrelio.marketplace.consent.usecase.RevokeConsentUseCase
import com.zalrelio.profile.data.SocialMediaItem
import com.zalrelio.storefeatures.wifi.data.WifiRepository
import com.zalrelio.ui.facade.CidaasClientIDType
import com.zalrelio.ui.facade.LoginCallback
import com.zalrelio.ui.facade.UseCase
import com.zalrelio.umbrella.loading.usecases.GetUmbrellaEntryDestinationUseCase
import com.zalrelio.umbrella.loading.usecases.UmbrellaEntryDestination
import com.zalrelio.util.flow.IoDispatcher
import zalrelio.com.accountkit.oauth.AuthController
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasTokenVerifier
import zalrelio.com.analytics.analytics.AnalyticsEventController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class ProfileViewModelV2 @Inject constructor(
    @ApplicationContext private val context: Context,
    private val storeRepository: StoreRepository,
    private val profileRepository: ProfileRepository,
    private val coreConfig: CoreConfig,
    private val openingHourService: OpeningHourService,
    private val reorgHelper: ReorgHelper,
    private val getProfileGroupUseCase: GetProfileGroupUseCase,
    private val getServicesGroupUseCase: GetServicesGroupUseCase,
    private val getBaseWebUrlUseCase: GetBaseWebUrlUseCase,
    private val getAccountUseCase: GetAccountUseCase,
    private val getStoreGroup: GetStoreGroupUseCase,
    private val getMPGroup: GetMPGroupUseCase,
    private val getSettingsGroup: GetSettingsGroupUseCase,
    private val getBottomServicesItemsUseCase: GetBottomServicesItemsUseCase,
    private val marketplaceEnabledUseCase: GetMarketplaceEnabledUseCase,
    private val authController: AuthController,
    private val accountData: AccountData,
    private val xtraFeaturesManager: XtraFeaturesManagerImpl,
    private val logoutWorker: LogoutWorker,
    private val loginNotificationProvider: LoginNotificationProvider,
    private val cidaasTokenManager: CidaasTokenManager,
    private val dispatcherHelper: DispatcherHelper,
    private val userInfoRepository: UserInfoRepository,
    private val loyaltyCustomerRepository: LoyaltyCustomerRepository,
    private val revokeConsentUseCase: RevokeConsentUseCase,
    private val revokeCouponPersonalisationConsentUseCase: UpdatePersonalisationConsentsUseCase,
    private val outDateConsentUseCase: OutDateConsentUseCase,
    private val loginUseCase: LoginUseCase,
    private val cidaasTokenVerifier: CidaasTokenVerifier,
    private val eMobilityEligibilityUseCase: EMobilityEligibilityUseCase,
    private val eMobilityWrapper: EMobilityWrapper,
    private val loginHandler: LoginHandler,
    private val getUmbrellaEntryDestinationUseCase: GetUmbrellaEntryDestinationUseCase,
    private val storeDataCache: StoreDataCache,
    private val featuresManager: FeaturesManager,
    private val wifiRepository: WifiRepository,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
    private val disneyPlusRepository: DisneyPlusRepository,
    private val analyticsEventController: AnalyticsEventController,
    private val profileNavigationHelper: ProfileNavigationHelper,
) : ViewModel() {
    // Public flag checked by onResume: when true, the next resume refreshes user data through
    // onBackFromProfile, which sets it back to false.
    var editProfileOpened = false
    // Time of the previous version-name tap in epoch milliseconds. Starting at 0 means the first
    // tap always falls outside the one-second window.
    private var lastTapTime: Long = 0
    private var tapCount = 0
    // Declared before the init block so it exists before the combine starts emitting into it. The
    // first value uses the defaults (no store, no social items, refund unavailable, badge hidden),
    // so only the login-dependent parts are real until the flows emit.
    private val _state = MutableStateFlow(generateProfileState())
    val state = _state.asStateFlow()

    // No replay and no buffer: with zero subscribers emit returns at once and the effect is lost,
    // which is why the navigation helpers first wait on subscriptionCount.
    private val _effects = MutableSharedFlow<ProfileEffect>()
    val effects = _effects.asSharedFlow()

    init {
        // Runs on the injected IO dispatcher, so the social-content fetch and the state rebuild
        // happen off the caller's thread.
        viewModelScope.launch(ioDispatcher) {
            // combine emits only after every one of the five flows has emitted at least once, then
            // again whenever any of them changes. The values of token and disneyPlusState are not
            // read; they only trigger a rebuild, which re-reads login status from authController.
            combine(
                storeRepository.storeEntityInfo,
                cidaasTokenManager.token,
                getAccountUseCase.invoke(),
                wifiRepository.isWifiNewBadgeVisible,
                disneyPlusRepository.disneyPlusState
            ) { initialStore, token, account, isWifiNewBadgeVisible, disneyPlusState ->
                val items = profileRepository.fetchSocialContent()
                // A null social-content result becomes an empty list. collectLatest cancels an
                // unfinished emit when a newer combined state arrives.
                generateProfileState(
                    store = initialStore,
                    socialMediaItems = items ?: emptyList(),
                    isRefundAvailable = account.isRefundAvailable,
                    isWifiNewBadgeVisible = isWifiNewBadgeVisible,
                )
            }.collectLatest { profileGroup -> _state.emit(profileGroup) }
        }
    }

    // Group order is fixed: profile, store, optional marketplace, services, settings. This gives
    // four groups, or five when the marketplace is enabled.
    private fun generateProfileState(
        store: StoreEntity? = null,
        socialMediaItems: List<SocialMediaItem> = emptyList(),
        isRefundAvailable: Boolean = false,
        isWifiNewBadgeVisible: Boolean = false,
    ): ProfileState {
        val loggedIn = authController.isLoggedIn()
        val userGroupsList = mutableListOf<ProfileGroup>()
        userGroupsList.add(getProfileGroupUseCase.invoke(store, loggedIn))
        userGroupsList.add(getStoreGroup.invoke(loggedIn))
        // The refund flag only reaches the UI through the marketplace group, so it has no effect
        // while the marketplace is disabled.
        if (marketplaceEnabledUseCase.invoke()) {
            userGroupsList.add(getMPGroup.invoke(isRefundAvailable))
        }
        userGroupsList.add(getServicesGroupUseCase.invoke(store, loggedIn))
        userGroupsList.add(getSettingsGroup.invoke(loggedIn))

        // appVersion joins name and code with a space, for example name "3.1" and code 42 give
        // "3.1 42".
        return ProfileState(
            groups = userGroupsList,
            bottomItems = getBottomServicesItemsUseCase.invoke(isLoggedIn = loggedIn),
            socialMediaItems = socialMediaItems,
            appVersion = "${coreConfig.appVersionName} ${coreConfig.appVersionCode}",
            loggedIn = authController.isLoggedIn(),
            userName = accountData.cidaasFirstName,
            xtraFeatureEnabled = xtraFeaturesManager.isXtraFeatureEnabled(),
            openingHours = getOpeningHours(context, store)
        )
    }

    // The store may be null here, both for the initial state and whenever the store flow emits
    // null. The teaser data comes entirely from openingHourService.
    private fun getOpeningHours(context: Context, store: StoreEntity?): StoreTeaserData {
        return openingHourService.getStoreTeaserData(
            context = context,
            reorgHelper = reorgHelper,
            store = store
        )
    }

    // Suspends until at least one collector subscribes, then emits the web-view effect with its
    // third argument set to true. If the ViewModel is cleared first, the pending effect is dropped
    // with the scope.
    private fun emitNavigateToMarketplaceWebViewEffect(url: String, @StringRes title: Int) {
        viewModelScope.launch {
            _effects.subscriptionCount.first { it > 0 }
            _effects.emit(ProfileEffect.NavigateToMPWebView(url, title, true))
        }
    }

    // Same wait-for-subscriber rule as above, for any effect passed in. Used for the resume-time
    // directions.
    private fun emitProfileEffect(effect: ProfileEffect) {
        viewModelScope.launch {
            _effects.subscriptionCount.first { it > 0 }
            _effects.emit(effect)
        }
    }

    // Emits without waiting for a subscriber, so a toast raised while nothing collects is lost.
    private fun emitToast(@StringRes message: Int) {
        viewModelScope.launch {
            _effects.emit(ProfileEffect.ShowToast(message))
        }
    }

    // Only a failed login is surfaced, as an error dialog message. A successful login emits
    // nothing here.
    private fun loginFromMarketplace() {
        viewModelScope.launch {
            val success = loginUseCase.invoke()
            if (!success) {
                _effects.emit(ProfileEffect.ShowError(R.string.mp_error_dialog_message))
            }
        }
    }

    private fun navigateToMarketplaceWebView(itemTag: ItemTag) {
        // Each known tag maps to a sub-path and a title, for example MP_ORDERS gives base URL +
        // "account/orders" with the orders title. Any other tag shows the error toast and returns
        // without navigating.
        val (subUrl, title) = when (itemTag) {
            ItemTag.MP_ORDERS -> "account/orders" to R.string.mp_my_orders
            ItemTag.MP_DATA -> "account/data" to R.string.mp_my_data
            ItemTag.MP_REQUESTS -> "account/messages" to R.string.mp_my_inquiries
            ItemTag.MP_REFUND -> "account/refund" to R.string.mp_refunds
            else -> {
                emitToast(R.string.mp_error_dialog_message)
                return
            }
        }
        // The URL is built by plain string concatenation of the base URL and the sub-path.
        emitNavigateToMarketplaceWebViewEffect(getBaseWebUrlUseCase.invoke() + subUrl, title)
    }


    // On IO: an invalid token triggers logout and skips the refresh. Otherwise user info is
    // updated first, then the loyalty customer is fetched without push registration.
    private fun onBackFromProfile() {
        viewModelScope.launch(dispatcherHelper.getIODispatcher()) {
            if (cidaasTokenVerifier.isTokenInvalid()) {
                logout()
                return@launch
            }
            userInfoRepository.updateUserInfo()
            loyaltyCustomerRepository.fetchCustomer(registerPush = false)
        }
        // Reset synchronously, before the launched work runs, so a second resume does not start
        // another refresh.
        editProfileOpened = false
    }

    private fun onPause() {
        // Persists the badge as hidden. Because isWifiNewBadgeVisible feeds the combine in init,
        // this also leads to a rebuilt state.
        wifiRepository.saveWifiNewBadgeVisibility(false)
    }

    // The order on each resume: refresh after edit profile if needed, record the page visit, then
    // consume any pending navigation direction.
    private fun onResume() {
        if (editProfileOpened) {
            onBackFromProfile()
        }

        trackPageVisit()

        // A direction set on the shared helper is handled at most once. It is cleared right after
        // its effect is launched, before delivery, so a later resume will not repeat it.
        profileNavigationHelper.profileDirections
            ?.let { profileDirection ->
                when (profileDirection) {
                    ProfileDirections.AccountSettings -> emitProfileEffect(ProfileEffect.AccountSettings)
                    ProfileDirections.MPaySettings -> emitProfileEffect(ProfileEffect.MPaySettings)
                    ProfileDirections.PrivaTraProfile -> emitProfileEffect(ProfileEffect.PrivaTraProfile)
                    ProfileDirections.DigitalReceipts -> emitProfileEffect(ProfileEffect.DigitalReceipts)
                    ProfileDirections.Umbrella -> emitProfileEffect(ProfileEffect.Umbrella)
                    is ProfileDirections.MpWebView -> emitNavigateToMarketplaceWebViewEffect(profileDirection.url, profileDirection.titleRes)
                    ProfileDirections.MergeCard -> emitProfileEffect(ProfileEffect.MergeCard)
                }.also {
                    profileNavigationHelper.profileDirections = null
                }
            }
    }

    // Each outcome of the outdate call maps to its own toast.
    private fun outDateMarketplaceConsent() {
        viewModelScope.launch {
            val outDateResult = outDateConsentUseCase.invoke()
            outDateResult.onSuccess {
                emitToast(R.string.debug_outdate_consent_success)
            }
            outDateResult.onFailure {
                emitToast(R.string.debug_outdate_consent_error)
            }
        }
    }

    private fun revokeCookiePersonalisationConsent() {
        viewModelScope.launch {
            // Passing accepted = false withdraws the coupon personalisation consent. The Boolean
            // result picks the success or error toast.
            val success = revokeCouponPersonalisationConsentUseCase.invoke(accepted = false)
            if (success) {
                emitToast(R.string.debug_revoke_coupon_personalisation_consent_success)
            } else {
                emitToast(R.string.debug_revoke_consent_error)
            }
        }
    }

    // The flag selects between revoking only transition tracking and a full revoke. It also picks
    // which success or error string is shown.
    private fun revokeMarketplaceConsent(revokeTransitionTrackingOnly: Boolean) {
        viewModelScope.launch {
            val revokeResult = revokeConsentUseCase.invoke(revokeTransitionTrackingOnly)
            revokeResult.onSuccess {
                emitToast(
                    if (revokeTransitionTrackingOnly) {
                        R.string.debug_revoke_transition_consent_success
                    } else {
                        R.string.debug_revoke_consent_success
                    }
                )
            }
            revokeResult.onFailure {
                emitToast(
                    if (revokeTransitionTrackingOnly) {
                        R.string.debug_revoke_transition_consent_error
                    } else {
                        R.string.debug_revoke_consent_error
                    }
                )
            }
        }
    }

    private fun trackPageVisit() {
        // Page type and feature type are chosen together from the Xtra flag. Enabled gives
        // "Services Overview"/"Services"; disabled gives "Profile Overview"/"Profile".
        analyticsEventController.trackStationaryPageVisit(
            "state",
            if (xtraFeaturesManager.isXtraFeatureEnabled()) {
                SERVICES_ANALYTICS_PAGE_TYPE
            } else {
                PROFILE_ANALYTICS_PAGE_TYPE
            },
            if (xtraFeaturesManager.isXtraFeatureEnabled()) {
                SERVICES_ANALYTICS_FEATURE_TYPE
            } else {
                PROFILE_ANALYTICS_FEATURE_TYPE
            },
            "",
            null
        )
    }

    // Single entry point for screen events. The two consent revoke events share one handler,
    // distinguished only by the Boolean argument.
    internal fun dispatchEvent(event: ProfileEvents) {
        when (event) {
            ProfileEvents.RevokeMarketplaceConsent -> revokeMarketplaceConsent(false)
            ProfileEvents.RevokeCookiePersonalisationConsent -> revokeCookiePersonalisationConsent()
            ProfileEvents.RevokeMarketplaceTransitionConsent -> revokeMarketplaceConsent(true)
            ProfileEvents.OutdateMarketplaceConsent -> outDateMarketplaceConsent()
            ProfileEvents.LoginFromMarketplace -> loginFromMarketplace()
            is ProfileEvents.NavigateToMarketplaceWebView -> navigateToMarketplaceWebView(event.itemTag)
            ProfileEvents.OnResume -> onResume()
            ProfileEvents.OnPause -> onPause()
        }
    }

    // Recomputed by the use case on every read; nothing is cached.
    val umbrellaEntryDestination: UmbrellaEntryDestination
        get() = getUmbrellaEntryDestinationUseCase.invoke()

    fun isKScanDZEnabled(): Boolean {
        return featuresManager.isKScanDZEnabled()
    }

    fun isLoyaltyCustomer(): Boolean {
        return storeDataCache.hasLoyaltyCustomer()
    }

    internal fun launchEMobilityService() {
        viewModelScope.launch {
            // Three outcomes. Re-auth runs the login flow with the e-mobility client ID. Start
            // launches the service directly. Invalid credentials emits a dialog effect without
            // waiting for a subscriber.
            when (eMobilityEligibilityUseCase.invoke()) {
                EMobilityEffect.ReAuthEmobility -> {
                    loginHandler.launchInitialUrl(
                        viewType = null,
                        useCase = UseCase.CHANGE_CLIENT_ID,
                        callback = loginCallback(),
                        clientIDType = CidaasClientIDType.EmobilityClientID
                    )
                }

                EMobilityEffect.StartEmobility -> {
                    eMobilityWrapper.startEMobility()
                }

                EMobilityEffect.InvalidCredentialsEmobility -> {
                    _effects.emit(ProfileEffect.Dialog.ShowEMobilityInvalidCredentialsDialog)
                }
            }
        }
    }

    // Starts e-mobility only when the login result code is RESULT_OK. A null result or any other
    // code does nothing, and no request code is supplied.
    protected fun loginCallback(): LoginCallback = object : LoginCallback {
        override fun setResult(result: LoginCallback.Result?) {
            when (result?.resultCode) {
                Activity.RESULT_OK -> eMobilityWrapper.startEMobility()
            }
        }

        override fun getRequestCode(): Int? = null
    }

    fun logout() {
        viewModelScope.launch {
            // The logout notification goes out only on success; a failed logout produces no effect
            // or message.
            logoutWorker.logout().onSuccess {
                loginNotificationProvider.sendSuccessfulLogout()
            }
        }
    }

    // Reads the current Disney+ state snapshot and looks only at the first subscription's status.
    // Missing content, no subscriptions, NONE or DIRECT_CANCELED mark the new status as clicked;
    // any other status leaves it unchanged.
    fun setDisneyNewStatusClicked() {
        val subscriptionStatus =
            disneyPlusRepository.disneyPlusState.value.contentPartnership?.subscriptions?.firstOrNull()?.status

        if (subscriptionStatus == SubscriptionStatus.NONE ||
            subscriptionStatus == null ||
            subscriptionStatus == SubscriptionStatus.DIRECT_CANCELED
        ) {
            viewModelScope.launch {
                disneyPlusRepository.setNewStatusClicked()
            }
        }
    }

    // Analytics labels used by trackPageVisit. Page and feature values are switched together by
    // the Xtra flag.
    companion object {
        const val PROFILE_ANALYTICS_FEATURE_TYPE = "Profile"
        const val SERVICES_ANALYTICS_FEATURE_TYPE = "Services"
        const val PROFILE_ANALYTICS_PAGE_TYPE = "Profile Overview"
        const val SERVICES_ANALYTICS_PAGE_TYPE = "Services Overview"
    }

    fun versionNameClick() {
        // Example trace: taps at t, t+300, t+600, t+900 and t+1200 ms give counts 1, 2, 3, 4, 5
        // and open the menu. A gap of 1000 ms or more restarts the count at 1.
        val currentTime = System.currentTimeMillis()
        val delay = currentTime - lastTapTime

        // Five taps, each within a second of the previous one, open the debug menu
        if (delay < 1000L) {
            tapCount++
            if (tapCount == 5) {
                viewModelScope.launch {
                    _effects.emit(ProfileEffect.OpenDebugMenu)
                }
                // Reset to 0 so the next fast tap counts as 1, meaning five more quick taps are
                // needed to open the menu again.
                tapCount = 0
            }
        } else {
            tapCount = 1
        }
        lastTapTime = currentTime
    }
}
