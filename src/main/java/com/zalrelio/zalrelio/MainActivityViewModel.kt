/*
 * Hosts the main screen's view model, which starts session, token, cookie and loyalty work on
 * creation and exposes results through flows and a login-event LiveData. The constructor's init
 * block runs the startup steps in order and registers the view model as a login callback, which
 * onCleared removes. The activity drives the rest by calling the public check and update methods
 * or by sending MainActivityEvent values to dispatchEvent. One-off UI actions go out on the
 * effects SharedFlow, and login results go out on loginState.
 */
package com.zalrelio.zalrelio

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.accountkit.CidaasTokenManager
import com.zalrelio.common.auth.LoginNotificationProvider
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.coupon.CouponActivationObserver
import com.zalrelio.common.coupon.XtraCouponActivationEventPublisher
import com.zalrelio.common.marketplace.GetMpNavDirectionByIntentUseCase
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.store.domain.GetHomeStoreInfoFlowUseCase
import com.zalrelio.common.store.domain.StoreInfo
import com.zalrelio.crm.business.customer.LoyaltyCustomerRepository
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.ui.coupon.loyalty.personalisationconsent.PersonalisationConsentRepository
import com.zalrelio.zalrelio.homescreen.intro.ShowIntroEvent
import com.zalrelio.zalrelio.homescreen.intro.XtraDeepLinkEventBus
import com.zalrelio.zalrelio.homescreen.intro.XtraOnboardingAvailabilityUseCase
import com.zalrelio.zalrelio.offer.personalisedOffer.sync.PersonalisedOfferSyncService
import com.zalrelio.zalrelio.utils.inappsurvey.InAppReviewer
import com.zalrelio.marketplace.common.session.domain.CookieObserverManager
import com.zalrelio.marketplace.common.session.domain.ObserveMarketplaceSessionUseCase
import com.zalrelio.marketplace.common.session.domain.UpdateSessionStateUseCase
import com.zalrelio.marketplace.home.model.MarketplaceHomeTrackingRepository
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.umbrella.loading.usecases.HandleUmbrellaRefreshUseCase
import com.zalrelio.util.EventLiveData
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.flow.MainDispatcher
import java.util.Date
import java.util.concurrent.CancellationException
import zalrelio.com.accountkit.oauth.AuthController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Freshness window for the store sync, in milliseconds: 1000 * 60 * 60 * 2 = 7,200,000.
 */
private const val TWO_HOURS = 1000 * 60 * 60 * 2L

/**
 * Acts as the login notification callback, so the login provider can push cancel, login and logout
 * results straight into loginState.
 */
@Suppress("LongParameterList")
@HiltViewModel
class MainActivityViewModel @Inject constructor(
    private val loginNotificationProvider: LoginNotificationProvider?,
    private val loyaltyCustomerManager: LoyaltyCustomerManager,
    private val loyaltyCustomerRepository: LoyaltyCustomerRepository,
    private val observeMarketplaceSessionUseCase: ObserveMarketplaceSessionUseCase,
    private val updateMarketplaceSessionStateUseCase: UpdateSessionStateUseCase,
    private val cookieObserverManager: CookieObserverManager,
    private val authController: AuthController,
    private val cidaasTokenManager: CidaasTokenManager,
    private val personalisationConsentRepository: PersonalisationConsentRepository,
    getHomeStoreInfoFlowUseCase: GetHomeStoreInfoFlowUseCase,
    private val getMpNavDirectionByIntentUseCase: GetMpNavDirectionByIntentUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val handleUmbrellaRefreshUseCase: HandleUmbrellaRefreshUseCase,
    private val couponActivationObserver: CouponActivationObserver,
    private val xtraCouponActivationEventPublisher: XtraCouponActivationEventPublisher,
    private val inAppReviewer: InAppReviewer,
    private val marketplaceHomeTrackingRepository: MarketplaceHomeTrackingRepository,
    private val settingsPersister: SettingsPersister,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val xtraDeepLinkEventBus: XtraDeepLinkEventBus,
    private val personalisedOfferSyncService: PersonalisedOfferSyncService,
    private val xtraOnboardingAvailabilityUseCase: XtraOnboardingAvailabilityUseCase,
) : ViewModel(), LoginNotificationProvider.LoginNotification {

    // Starts as null until observeLoyaltyCustomerState has read the manager, so collectors can
    // tell "not known yet" apart from false.
    private val _isLoyaltyCustomerActive = MutableStateFlow<Boolean?>(null)
    val isLoyaltyCustomerActive = _isLoyaltyCustomerActive.asStateFlow()
    private val _loginState: EventLiveData<LoginState> = EventLiveData()
    val loginState: EventLiveData<LoginState> = _loginState
    // Has no replay, so a value emitted while nothing collects is dropped rather than held for a
    // later collector.
    private val _showHomeStoreMigrationFlow = MutableSharedFlow<Boolean>()
    val showHomeStoreMigrationFlow: SharedFlow<Boolean> = _showHomeStoreMigrationFlow
    // Declared without an initializer, so init must assign it before anything else reads it.
    val homeStoreInfoFlow: StateFlow<StoreInfo?>
    // Both job fields are filled inside launched coroutines, so they stay null until those
    // coroutines run, and cancelling before then does nothing.
    private var jobObserveMarketplaceSession: Job? = null
    private var jobUpdateMarketplaceSession: Job? = null
    // Carries one-shot navigation and prompt effects; like the migration flow, it keeps no replay.
    private val _effects = MutableSharedFlow<MainActivityEffect>()
    val effects = _effects.asSharedFlow()
    // Stops a second onboarding prompt in the same view model's lifetime; a plain login prompt
    // does not set it.
    private var onboardingShownInThisSession = false

    init {
        homeStoreInfoFlow = getHomeStoreInfoFlowUseCase()
        // The provider is nullable, so without one no login callbacks ever reach this view model.
        loginNotificationProvider?.addNotificationCallback(this)
        refreshTokenIfLoggedIn()
        updateMarketplaceSession()
        observeMarketplaceSession()
        updateCookiesOnTokenChange()
        observeLoyaltyCustomerState()
        // collectLatest cancels any emission still in progress when a newer intro event arrives;
        // only ShowCoachmarkEvent produces an effect.
        viewModelScope.launch {
            xtraDeepLinkEventBus.introEventFlow.collectLatest {
                if (it is ShowIntroEvent.ShowCoachmarkEvent) {
                    _effects.emit(MainActivityEffect.MeasureCoachmarkPosition)
                }
            }
        }
    }

    // True only when a sync time is stored and lies less than two hours back, e.g. a sync 90
    // minutes ago gives 5,400,000 < 7,200,000, so true, while a missing sync time gives false.
    private suspend fun areStoresUpdated() = withContext(ioDispatcher) {
        val lastStoreSync = settingsPersister.lastStoreSync
        lastStoreSync != null && Date().getTime() - lastStoreSync.getTime() < TWO_HOURS
    }

    // Only the two marketplace session jobs are cancelled; the other coroutines keep running until
    // viewModelScope ends.
    private fun cancelMpSessionJobs() {
        jobObserveMarketplaceSession?.cancel(CancellationException("ViewModel is cleared"))
        jobUpdateMarketplaceSession?.cancel(CancellationException("ViewModel is cleared"))
    }

    // Reads the loyalty state once on the IO dispatcher; this is a single read, not a continuous
    // observation.
    private fun observeLoyaltyCustomerState() {
        viewModelScope.launch(ioDispatcher) {
            _isLoyaltyCustomerActive.emit(loyaltyCustomerManager.isLoyaltyCustomerActive())
        }
    }

    private fun observeMarketplaceSession() {
        viewModelScope.launch {
            jobUpdateMarketplaceSession = observeMarketplaceSessionUseCase(Unit)
        }
    }

    // Resolves the intent URI as a push-notification entry; a null result means no marketplace
    // destination, and no effect is sent.
    private fun onIntentReceived(event: MainActivityEvent.OnIntentReceived) {
        viewModelScope.launch {
            val result = getMpNavDirectionByIntentUseCase.invoke(
                event.uri,
                MarketplaceEntryPoint.PushNotification,
                false
            )
            // The effect is emitted on the main dispatcher so collectors in the activity receive
            // it on the UI thread.
            result?.let { directions ->
                withContext(mainDispatcher) {
                    _effects.emit(
                        MainActivityEffect.NavigateToMP(
                            directions,
                            MarketplaceEntryPoint.PushNotification
                        )
                    )
                }
            }
        }
    }

    // The login check runs synchronously in init, so the refresh starts only if the user is
    // already logged in when the view model is created.
    private fun refreshTokenIfLoggedIn() {
        if (authController.isLoggedIn()) {
            viewModelScope.launch {
                cidaasTokenManager.refreshToken()
            }
        }
    }

    private fun trackMarketplaceHomePageVisit(entryPoint: MarketplaceEntryPoint) {
        viewModelScope.launch {
            marketplaceHomeTrackingRepository.emitEvent(entryPoint)
        }
    }

    private fun updateCookiesOnTokenChange() {
        cookieObserverManager.startObservingIfNeeded()
    }

    // The returned job is stored so that CancelMpSessionJobs can stop it later.
    private fun updateMarketplaceSession() {
        viewModelScope.launch {
            jobObserveMarketplaceSession = updateMarketplaceSessionStateUseCase(Unit)
        }
    }

    // The branches are checked in order. Available, logged out and promoteRegistration true gives
    // PromoteOnboardingLogIn. Available otherwise gives PromoteOnboarding. Not available, logged
    // out and promoting gives PromoteLogin, which can repeat on later calls.
    fun checkForOnboarding(promoteRegistration: Boolean) {
        viewModelScope.launch {
            if (!onboardingShownInThisSession) {
                when {
                    xtraOnboardingAvailabilityUseCase() &&
                        !authController.isLoggedIn() &&
                        promoteRegistration -> {
                            onboardingShownInThisSession = true
                            _effects.emit(MainActivityEffect.PromoteOnboardingLogIn)
                        }

                    // The availability use case is called again here, so it runs up to twice per
                    // call when the first branch fails on login or promoteRegistration.
                    xtraOnboardingAvailabilityUseCase() -> {
                        onboardingShownInThisSession = true
                        _effects.emit(MainActivityEffect.PromoteOnboarding)
                    }

                    !authController.isLoggedIn() && promoteRegistration -> {
                        _effects.emit(MainActivityEffect.PromoteLogin)
                    }
                    else -> {
                        // Do nothing.
                    }
                }
            }
        }
    }

    // The dialog can only show when stores were synced within the last two hours; otherwise false
    // is emitted without reading the cache.
    fun checkForStoreMigrationDialog() {
        viewModelScope.launch {
            val showStoreMigrationDialog = if (areStoresUpdated()) {
                // A null closed flag counts as not closed.
                StoreDataCacheProxy.isStoreClosed == true
            } else {
                false
            }
            // Both outcomes are emitted, so a collector can also receive false.
            _showHomeStoreMigrationFlow.emit(showStoreMigrationDialog)
        }
    }

    // The when covers each event type with no else, so a new MainActivityEvent subtype must get a
    // branch here.
    fun dispatchEvent(event: MainActivityEvent) {
        when (event) {
            MainActivityEvent.CancelMpSessionJobs -> cancelMpSessionJobs()
            is MainActivityEvent.OnIntentReceived -> {
                onIntentReceived(event)
            }
            is MainActivityEvent.TrackMarketplaceHomeEvent -> {
                trackMarketplaceHomePageVisit(event.entryPoint)
            }
        }
    }

    fun handleUmbrellaUpdate() {
        viewModelScope.launch(ioDispatcher) {
            handleUmbrellaRefreshUseCase()
        }
    }

    // Each call starts a new collector on the IO dispatcher, so repeated calls lead to repeated
    // review attempts for the same points.
    fun observeCouponActivation(viewManager: ViewManager, context: Context) {
        viewModelScope.launch(ioDispatcher) {
            // distinctUntilChanged applies to the merged stream, so the same loyalty points
            // arriving in a row from either source trigger only one review.
            merge(
                xtraCouponActivationEventPublisher.events.map { it.loyaltyPoints },
                couponActivationObserver.couponsActivationObserver.map { it.loyaltyPoints }
            )
                .distinctUntilChanged()
                .collect {
                    inAppReviewer.startCouponsReview(it, viewManager, context)
                }
        }
    }

    // Removes the callback registered in init, so the provider no longer calls into a cleared view
    // model.
    override fun onCleared() {
        loginNotificationProvider?.removeNotificationCallback(this)
        super.onCleared()
    }

    override fun onLoginCanceled() {
        _loginState.postEvent(LoginState.Canceled())
    }

    // Posts the login event before starting the personalised offer fetch.
    override fun onSuccessfulLogin(requestCode: Int) {
        _loginState.postEvent(LoginState.Login(requestCode))
        personalisedOfferSyncService.fetchPersonalisedOffers()
    }

    // Removing offers is a suspend call, so it runs in viewModelScope after the logout event is
    // posted.
    override fun onSuccessfulLogout() {
        _loginState.postEvent(LoginState.Logout())
        viewModelScope.launch {
            personalisedOfferSyncService.removePersonalisedOffers()
        }
    }

    fun refreshPersonalisationConsentPrefs() {
        viewModelScope.launch {
            personalisationConsentRepository
                .refreshPersonalisationConsentPrefs()
        }
    }

    fun resetExpandedCategoryIds() {
        viewModelScope.launch(ioDispatcher) {
            settingsPersister.resetExpandedCategoryIds()
        }
    }

    // A null homeStore does nothing. An update with only preferredStore is sent when the id
    // differs from the cached customer's; with no cached customer, the comparison is against null,
    // so the update is always sent.
    fun updateCustomerPreferredStore(homeStore: String?) {
        viewModelScope.launch(ioDispatcher) {
            homeStore?.let { storeId ->
                val customer = loyaltyCustomerManager.loyaltyCustomer
                if (storeId != customer?.preferredStore) {
                    val update = HashMap<String, Any>()
                    update["preferredStore"] = storeId
                    loyaltyCustomerRepository.updateCustomer(update)
                }
            }
        }
    }

    // Login carries the request code passed to onSuccessfulLogin, and the other two states carry
    // no data.
    sealed class LoginState {
        data class Canceled(val unit: Unit? = null) : LoginState()
        data class Login(val requestCode: Int? = null) : LoginState()
        data class Logout(val unit: Unit? = null) : LoginState()
    }
}
