/*
 * Backs the profile screen: it holds a marketplace menu state, LiveData for extra and social
 * content, and two one-shot effect streams, and it forwards many flag and preference reads to
 * injected use cases and repositories. At construction the state starts with marketplace items
 * built without a refund entry. The init block then collects the account flow, so every account
 * emission rebuilds that list using the account's refund flag. Item clicks, lifecycle events from
 * dispatchEvent and consent actions all end in coroutines launched in viewModelScope that emit
 * ProfileEffect values, which the screen must be collecting to receive. Pending navigation left in
 * ProfileNavigationHelper is consumed on resume.
 */
package com.zalrelio.zalrelio.profile

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.cache.StoreDataCache_
import com.zalrelio.common.contentpartnership.GetDisneyPlusEnabledUseCase
import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase
import com.zalrelio.common.profile.ProfileDirections
import com.zalrelio.common.profile.ProfileNavigationHelper
import com.zalrelio.contentpartnership.domain.DisneyPlusState
import com.zalrelio.contentpartnership.domain.GetDisneyPlusReachableUseCase
import com.zalrelio.contentpartnership.domain.ReachableStatus
import com.zalrelio.contentpartnership.domain.SubscriptionStatus
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusRepository
import com.zalrelio.crm.business.customer.LoyaltyCustomerRepository
import com.zalrelio.crm.ui.coupon.loyalty.personalisationconsent.UpdatePersonalisationConsentsUseCase
import com.zalrelio.dao.CountryConfigDao
import com.zalrelio.echarge.usecase.EMobilityEffect
import com.zalrelio.echarge.usecase.EMobilityEligibilityUseCase
import com.zalrelio.echarge.usecase.EMobilityEnabledUseCase
import com.zalrelio.echarge.usecase.EMobilityWalletEnabledUseCase
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.mymedia.GetDisneyPlusDirectionUseCase
import com.zalrelio.zalrelio.profile.model.MoreContent
import com.zalrelio.zalrelio.profile.uimodel.ProfileEffect
import com.zalrelio.zalrelio.profile.uimodel.ProfileEvents
import com.zalrelio.zalrelio.profile.uimodel.ProfileState
import com.zalrelio.marketplace.account.domain.GetAccountUseCase
import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase
import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.marketplace.common.session.domain.LoginUseCase
import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase
import com.zalrelio.marketplace.consent.usecase.OutDateConsentUseCase
import com.zalrelio.marketplace.consent.usecase.RevokeConsentUseCase
import com.zalrelio.profile.data.MainItem
import com.zalrelio.profile.data.MainItemSection
import com.zalrelio.profile.data.SocialMediaItem
import com.zalrelio.storefeatures.wifi.data.WifiRepository
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.umbrella.loading.repositories.UmbrellaPreferencesRepository
import com.zalrelio.umbrella.loading.usecases.GetUmbrellaEntryDestinationUseCase
import com.zalrelio.umbrella.loading.usecases.UmbrellaEntryDestination
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Created through Hilt with every dependency injected by constructor; the only state it keeps is
 * the fields declared below.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val loyaltyCustomerRepository: LoyaltyCustomerRepository,
    private val getBaseWebUrlUseCase: GetBaseWebUrlUseCase,
    private val revokeConsentUseCase: RevokeConsentUseCase,
    private val revokeCouponPersonalisationConsentUseCase: UpdatePersonalisationConsentsUseCase,
    private val outDateConsentUseCase: OutDateConsentUseCase,
    private val getAccountUseCase: GetAccountUseCase,
    private val loginUseCase: LoginUseCase,
    private val getSessionStatusUseCase: GetSessionStatusUseCase,
    private val marketplaceEnabledUseCase: GetMarketplaceEnabledUseCase,
    private val emobilityEnabledUseCase: EMobilityEnabledUseCase,
    private val emobilityWalletEnabledUseCase: EMobilityWalletEnabledUseCase,
    private val emobilityEligibilityUseCase: EMobilityEligibilityUseCase,
    private val profileNavigationHelper: ProfileNavigationHelper,
    private val getUmbrellaEntryDestinationUseCase: GetUmbrellaEntryDestinationUseCase,
    private val umbrellaPreferencesRepository: UmbrellaPreferencesRepository,
    private val disneyPlusRepository: DisneyPlusRepository,
    private val getDisneyPlusEnabledUseCase: GetDisneyPlusEnabledUseCase,
    private val disneyPlusDirectionUseCase: GetDisneyPlusDirectionUseCase,
    private val getDisneyPlusReachableUseCase: GetDisneyPlusReachableUseCase,
    private val countryConfigDao: CountryConfigDao,
    private val wifiRepository: WifiRepository,
) : ViewModel() {

    // Written only by getMoreContent through postValue, so observers get updates on the main
    // thread even though the values come from a coroutine.
    private val _moreContent = MutableLiveData<List<MoreContent>>()
    val moreContent: LiveData<List<MoreContent>> get() = _moreContent

    // Changed only by getSocialContent, and only with a non-empty list, so observers keep the
    // previous list when a fetch returns null or nothing.
    private val _socialMediaContent = MutableLiveData<List<SocialMediaItem>>()
    val socialMediaContent: LiveData<List<SocialMediaItem>> get() = _socialMediaContent

    var editProfileOpened = false

    // Created with no replay and no extra buffer, so emit suspends until current collectors take
    // the value. An effect emitted while nothing collects is not kept for a later collector.
    private val _effects = MutableSharedFlow<ProfileEffect>()
    val effects: SharedFlow<ProfileEffect> = _effects.asSharedFlow()

    // Carries the eligibility result from onEmobilityClicked and has the same no-replay behaviour
    // as the effects stream.
    private val _eMobilityEffect = MutableSharedFlow<EMobilityEffect>()
    val eMobilityEffect: SharedFlow<EMobilityEffect> = _eMobilityEffect.asSharedFlow()

    // Initialized from initialState() during construction, which calls getBaseWebUrlUseCase(); the
    // constructor property is already assigned at this point. Later values come only from
    // combineMarketplaceFlows.
    private val _state = MutableStateFlow(initialState())
    val state: StateFlow<ProfileState> = _state.asStateFlow()

    // The account collection runs for the lifetime of viewModelScope and stops when the view model
    // is cleared.
    init {
        combineMarketplaceFlows()
    }

    // Each call launches another collector on the repository flow, so repeated calls leave several
    // collectors posting the same results until the view model is cleared.
    fun getMoreContent() {
        viewModelScope.launch {
            profileRepository.moreContent.collect { result ->
                _moreContent.postValue(result.contentOrNull)
            }
        }
    }

    // Each account emission replaces only marketplaceProfileItems through update, which retries
    // the copy if the state changed concurrently, and leaves other ProfileState fields as they
    // were. The base URL is fetched again on each rebuild through the default argument of
    // getMarketplaceItems.
    private fun combineMarketplaceFlows() {
        viewModelScope.launch {
            getAccountUseCase().collect {
                _state.update { currentState ->
                    currentState.copy(
                        marketplaceProfileItems = getMarketplaceItems(isRefundAvailable = it.isRefundAvailable),
                    )
                }
            }
        }
    }

    // Wraps MainItem for the marketplace section. notificationCount defaults to zero, and no
    // caller here passes another value. Callers pass the click handler as a trailing lambda, which
    // is converted to View.OnClickListener.
    private fun createMarketplaceMainItem(
        @DrawableRes iconId: Int,
        @StringRes textId: Int,
        notificationCount: Int = 0,
        clickListener: View.OnClickListener,
    ): MainItem {
        return MainItem(
            iconId = iconId,
            textId = textId,
            clickListener = clickListener,
            mainItemSection = MainItemSection.MARKETPLACE,
            notificationCount = notificationCount
        )
    }

    // Returns null when refunds are unavailable, so listOfNotNull in getMarketplaceItems drops the
    // entry. Unlike the other items, the refund page opens with shouldGoBackInWebView set to
    // false.
    private fun createRefundItemIfAvailable(
        isRefundAvailable: Boolean,
        refundUrl: String,
    ): MainItem? {
        return if (isRefundAvailable) {
            createMarketplaceMainItem(
                iconId = R.drawable.mp_ic_financing,
                textId = R.string.mp_refunds,
            ) {
                emitNavigateToMarketplaceWebViewEffect(
                    url = refundUrl,
                    titleResId = R.string.mp_refunds,
                    shouldGoBackInWebView = false
                )
            }
        } else {
            null
        }
    }

    // Only builds the NavigateToMPWebView effect; delivery happens asynchronously through
    // emitProfileEffect, so a click returns before the effect is emitted.
    private fun emitNavigateToMarketplaceWebViewEffect(
        url: String,
        @StringRes titleResId: Int,
        shouldGoBackInWebView: Boolean,
    ) {
        emitProfileEffect(
            effect = ProfileEffect.NavigateToMPWebView(
                url = url,
                titleRes = titleResId,
                shouldGoBackInWebView = shouldGoBackInWebView
            )
        )
    }

    // Launches its own coroutine even when called from one, so the consent handlers do not wait
    // for collectors to take the toast.
    private fun emitToast(
        @StringRes messageResId: Int
    ) {
        viewModelScope.launch {
            _effects.emit(ProfileEffect.ShowToast(messageResId))
        }
    }

    // Builds the list in a fixed order: orders, data, refunds when available, then inquiries,
    // giving three or four items. Each URL is the base URL followed directly by a path constant,
    // with no separator inserted, so base "B/" and ACCOUNT_ORDERS give "B/account/orders". The
    // base URL is captured when the list is built, so a changed base reaches clicks only after the
    // next rebuild.
    private fun getMarketplaceItems(
        isRefundAvailable: Boolean = false,
        marketplaceBaseWebUrl: String = getBaseWebUrlUseCase()
    ): List<MainItem> {
        return listOfNotNull(
            createMarketplaceMainItem(
                iconId = R.drawable.mp_ic_shopping_bag,
                textId = R.string.mp_my_orders,
                clickListener = {
                    emitNavigateToMarketplaceWebViewEffect(
                        url = marketplaceBaseWebUrl.plus(ACCOUNT_ORDERS),
                        titleResId = R.string.mp_my_orders,
                        shouldGoBackInWebView = true
                    )
                },
            ),
            createMarketplaceMainItem(
                iconId = R.drawable.mp_ic_passport,
                textId = R.string.mp_my_data,
                clickListener = {
                    emitNavigateToMarketplaceWebViewEffect(
                        url = marketplaceBaseWebUrl.plus(ACCOUNT_DATA),
                        titleResId = R.string.mp_my_data,
                        shouldGoBackInWebView = true
                    )
                },
            ),
            createRefundItemIfAvailable(
                isRefundAvailable = isRefundAvailable,
                refundUrl = marketplaceBaseWebUrl.plus(ACCOUNT_REFUNDS)
            ),
            createMarketplaceMainItem(
                iconId = R.drawable.mp_ic_chat,
                textId = R.string.mp_my_inquiries,
                clickListener = {
                    emitNavigateToMarketplaceWebViewEffect(
                        url = marketplaceBaseWebUrl.plus(ACCOUNT_MESSAGES),
                        titleResId = R.string.mp_my_inquiries,
                        shouldGoBackInWebView = true
                    )
                },
            ),
        )
    }

    // Starts with the refund item hidden, because isRefundAvailable defaults to false, until the
    // account flow reports otherwise.
    private fun initialState(): ProfileState {
        val state = ProfileState(
            marketplaceProfileItems = getMarketplaceItems(),
        )
        return state
    }

    // Maps each event to a handler; NavigateToMarketplaceWebView and OnPause are accepted but do
    // nothing here. Both marketplace revoke events share revokeMarketplaceConsent and differ only
    // in the transition flag.
    fun dispatchEvent(event: ProfileEvents) {
        when (event) {
            is ProfileEvents.NavigateToMarketplaceWebView -> {}

            ProfileEvents.RevokeMarketplaceConsent -> revokeMarketplaceConsent(false)
            ProfileEvents.RevokeCookiePersonalisationConsent -> revokeCookiePersonalisationConsent()

            ProfileEvents.RevokeMarketplaceTransitionConsent -> revokeMarketplaceConsent(true)
            ProfileEvents.OutdateMarketplaceConsent -> outDateMarketplaceConsent()
            ProfileEvents.LoginFromMarketplace -> loginFromMarketplace()
            ProfileEvents.OnResume -> onResume()
            ProfileEvents.OnPause -> {}
        }
    }
    // Suspends on loginUseCase and shows the generic marketplace error only when it returns false;
    // a true result emits nothing.
    private fun loginFromMarketplace() {
        viewModelScope.launch {
            val loggedIn = loginUseCase()
            if (loggedIn.not()) {
                _effects.emit(ProfileEffect.ShowError(messageResId = R.string.mp_error_dialog_message))
            }
        }
    }

    // Consumes the pending direction once. A web-view direction becomes a navigation effect,
    // AccountSettings becomes its own effect, and any other type is ignored; in every case the
    // helper's field is then cleared, so a later resume does not repeat it. When nothing is
    // pending, the method does nothing.
    private fun onResume() {
        val directions = profileNavigationHelper.profileDirections
        directions?.let {
            when (directions) {
                is ProfileDirections.MpWebView -> {
                    emitNavigateToMarketplaceWebViewEffect(
                        url = directions.url,
                        titleResId = directions.titleRes,
                        shouldGoBackInWebView = directions.shouldGoBackInWebView,
                    )
                }
                ProfileDirections.AccountSettings -> {
                    emitProfileEffect(ProfileEffect.AccountSettings)
                }
                else -> Unit
            }
            // The field is cleared once the emit is scheduled, not once it is delivered, because
            // emitProfileEffect only launches the emit.
            profileNavigationHelper.profileDirections = null
        }

    }

    // Checks success and failure separately rather than with else; for a Kotlin Result exactly one
    // of them holds, which gives one toast per call.
    private fun outDateMarketplaceConsent() {
        viewModelScope.launch {
            outDateConsentUseCase().apply {
                if (isSuccess) {
                    emitToast(messageResId = R.string.debug_outdate_consent_success)
                }
                if (exceptionOrNull() != null) {
                    emitToast(messageResId = R.string.debug_outdate_consent_error)
                }
            }
        }
    }

    // Updates coupon personalisation consent with accepted set to false and reports the Boolean
    // outcome; a false result reuses the general revoke error text.
    private fun revokeCookiePersonalisationConsent() {
        viewModelScope.launch {
            val isConsentRevoked = revokeCouponPersonalisationConsentUseCase(
                accepted = false,
            )
            if (isConsentRevoked) {
                emitToast(messageResId = R.string.debug_revoke_coupon_personalisation_consent_success)
            } else {
                emitToast(messageResId = R.string.debug_revoke_consent_error)
            }
        }
    }

    // isTransition selects both the use case mode and the toast strings: true gives the transition
    // success or error message, and false gives the plain ones.
    private fun revokeMarketplaceConsent(
        isTransition: Boolean,
    ) {
        viewModelScope.launch {
            revokeConsentUseCase(isTransition).apply {
                if (isSuccess) {
                    emitToast(
                        messageResId = if (isTransition) {
                            R.string.debug_revoke_transition_consent_success
                        } else {
                            R.string.debug_revoke_consent_success
                        },
                    )
                }
                if (exceptionOrNull() != null) {
                    emitToast(
                        messageResId = if (isTransition) {
                            R.string.debug_revoke_transition_consent_error
                        } else {
                            R.string.debug_revoke_consent_error
                        },
                    )
                }
            }
        }
    }

    // Every status other than REACHABLE yields false.
    fun disneyPlusIsReachable(): Boolean {
        return getDisneyPlusReachableUseCase() == ReachableStatus.REACHABLE
    }

    // Serves as the public entry for the screen and for the click handlers above; the emit runs in
    // a new coroutine, so the call returns at once.
    fun emitProfileEffect(effect: ProfileEffect) {
        viewModelScope.launch { _effects.emit(effect) }
    }

    fun fetchLoyaltyCustomer() {
        viewModelScope.launch {
            loyaltyCustomerRepository.fetchCustomer(false)
        }
    }

    // Null-safe chain through the home store's country config; the result is null when the config,
    // legal information, statement or URL is absent.
    fun getAccessibilityStatementUrl(): String? {
        return countryConfigDao.countryConfigForHomeStore?.legalInformation?.accessibilityStatement?.url
    }

    // Reading the direction also counts as a click on the partnership entry, because
    // setDisneyNewStatusClicked runs first; calling this for any other purpose would still record
    // the click.
    fun getDisneyPlusDirection(): KlFragment {
        setDisneyNewStatusClicked()
        return disneyPlusDirectionUseCase()
    }

    // Exposes the repository's flow directly, so collectors see its values without any mapping
    // here.
    fun getDisneyPlusState(): StateFlow<DisneyPlusState> {
        return disneyPlusRepository.disneyPlusState
    }

    fun getEmobilityEnabled(): Boolean {
        return emobilityEnabledUseCase()
    }

    fun getEmobilityWalletEnabled(): Boolean {
        return emobilityWalletEnabledUseCase()
    }

    fun getMarketplaceEnabled() = marketplaceEnabledUseCase()

    // Reads a snapshot of the session flow's current value rather than observing it, so the
    // returned state does not update later.
    fun getMarketplaceSessionStatus(): SessionState {
        return getSessionStatusUseCase()
            .value
            .currentState
    }

    // Null or empty results are dropped, so a failed or empty fetch never clears content shown
    // earlier.
    fun getSocialContent() {
        viewModelScope.launch {
            profileRepository.fetchSocialContent()?.let {
                if (it.isNotEmpty()) {
                    _socialMediaContent.postValue(it)
                }
            }
        }
    }

    fun getUmbrellaEntryDestination(): UmbrellaEntryDestination {
        return getUmbrellaEntryDestinationUseCase()
    }

    fun getUmbrellaNewLeaks(): Int {
        return umbrellaPreferencesRepository.umbrellaNewLeaksCount
    }

    // Reads the answer from the context-bound store cache rather than an injected dependency, so a
    // Context must be passed on each call.
    fun hasLoyaltyCustomer(context: Context): Boolean {
        return StoreDataCache_.getInstance_(context).hasLoyaltyCustomer()
    }

    fun isDisneyPlusCountryUseCaseEnabled(): Boolean {
        return getDisneyPlusEnabledUseCase()
    }

    // Returns a snapshot of the current badge flag; saveWifiBadgeVisibility writes the stored
    // value.
    fun isWifiBadgeVisible(): Boolean {
        return wifiRepository.isWifiNewBadgeVisible.value
    }

    // Runs the eligibility use case on Dispatchers.Default and emits its result on
    // eMobilityEffect; the returned Job lets callers cancel or await the work.
    fun onEmobilityClicked() = viewModelScope.launch(Dispatchers.Default) {
        emobilityEligibilityUseCase().apply {
            _eMobilityEffect.emit(this)
        }
    }

    fun saveWifiBadgeVisibility(isVisible: Boolean) {
        wifiRepository.saveWifiNewBadgeVisibility(isVisible)
    }

    // Looks only at the status of the first subscription. The plain let, unlike ?.let, passes null
    // on, which covers a missing partnership, missing subscriptions or an empty list. The clicked
    // flag is stored for NONE, null or DIRECT_CANCELED. For example, a first status of NONE
    // launches setNewStatusClicked, while any other status returns without launching anything.
    fun setDisneyNewStatusClicked() {
        disneyPlusRepository.disneyPlusState.value
            .contentPartnership?.subscriptions?.firstOrNull()?.status.let {
                if (it == SubscriptionStatus.NONE || it == null || it == SubscriptionStatus.DIRECT_CANCELED) {
                    viewModelScope.launch {
                        disneyPlusRepository.setNewStatusClicked()
                    }
                }
            }
    }

    fun shouldDisplayActiveStatusCancelled(): Boolean {
        return disneyPlusRepository.shouldDisplayActiveStatusCancelled()
    }

    fun shouldShowDisneyNewStatus(): Boolean {
        return disneyPlusRepository.shouldShowDisneyNewStatus()
    }

    // Overwrites the stored leak count with the given value; getUmbrellaNewLeaks reads it back.
    fun updateUmbrellaNewLeaks(newLeaks: Int) {
        umbrellaPreferencesRepository.updateUmbrellaNewLeaksCount(newLeaks)
    }

    // Path suffixes that getMarketplaceItems appends to the marketplace base web URL; none of them
    // has a leading slash.
    companion object {
        private const val ACCOUNT_DATA = "account/data"
        private const val ACCOUNT_MESSAGES = "account/messages"
        private const val ACCOUNT_ORDERS = "account/orders"
        private const val ACCOUNT_REFUNDS = "account/refund"
    }
}
