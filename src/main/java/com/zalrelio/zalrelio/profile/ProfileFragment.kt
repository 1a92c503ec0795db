/*
 * Builds and refreshes the profile menu screen. The fragment assembles main items, sub items and
 * custom views from auth state, country config, feature managers and view-model state, then passes
 * them in one list to the binding's menu view. A full rebuild runs on every resume, on each state
 * emission, on login and logout callbacks and on loyalty customer changes. View-model effects
 * drive marketplace web view navigation, errors, toasts and e-mobility. Shared mutable state ties
 * the steps together: a pending web view effect is replayed from onActivityResult, and the view
 * model's editProfileOpened flag links openUserAccount to the next onResume.
 */
package com.zalrelio.zalrelio.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.chuckerteam.chucker.api.Chucker
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.account.UserInfoRepository
import com.zalrelio.common.auth.LoginHandler
import com.zalrelio.common.auth.LoginNotificationProvider
import com.zalrelio.common.auth.LoginNotificationProvider_
import com.zalrelio.common.auth.LogoutWorker
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.facade.payment.PaymentWalletType
import com.zalrelio.common.featureflags.WifiAutoLoginFeatureManager
import com.zalrelio.common.marketplace.MarketplaceDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.model.countryConfig.UmbrellaWrapper
import com.zalrelio.common.preferences.BottomBarBadgeSharedPrefHelper
import com.zalrelio.common.profile.ProfileDirections
import com.zalrelio.contentpartnership.domain.SubscriptionStatus
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerObserver
import com.zalrelio.crm.ui.settings.SettingsLoyaltyCustomerFragment_
import com.zalrelio.dao.CountryConfigDao
import com.zalrelio.echarge.EMobilityWrapper
import com.zalrelio.echarge.usecase.EMobilityEffect
import com.zalrelio.zalrelio.GenericWebViewFragment
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.consentbanner.ConsentBannerActivity
import com.zalrelio.zalrelio.databinding.FragmentProfileBinding
import com.zalrelio.zalrelio.helpcontactfeedback.fragments.HelpAndContactFragment
import com.zalrelio.zalrelio.helpcontactfeedback.fragments.HelpAndContactSplitScreenFragment
import com.zalrelio.zalrelio.imprint.fragments.ImprintFragment
import com.zalrelio.zalrelio.languageselection.LanguageSelectionFragment
import com.zalrelio.zalrelio.log.DebugMenuFragment
import com.zalrelio.zalrelio.log.FeatureFlagPreferenceFragment
import com.zalrelio.zalrelio.log.PerformanceTracesFragment
import com.zalrelio.zalrelio.login.LoginHelper
import com.zalrelio.zalrelio.profile.legal.LegalInfoFragment
import com.zalrelio.zalrelio.profile.mockoon.SwitchBackendFragment
import com.zalrelio.zalrelio.profile.modules.content.ContentView
import com.zalrelio.zalrelio.profile.modules.content.ContentView_
import com.zalrelio.zalrelio.profile.uimodel.ProfileEffect
import com.zalrelio.zalrelio.profile.uimodel.ProfileEvents
import com.zalrelio.zalrelio.profile.uimodel.ProfileState
import com.zalrelio.zalrelio.storefinder.main.activities.StoreFinderActivity
import com.zalrelio.zalrelio.storefinder.map.views.StoreBottomSheetView_
import com.zalrelio.zalrelio.view.root.MenuConfigurator
import com.zalrelio.zalrelio.view.root.usecase.ProfileRootModule
import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.marketplace.common.MarketplaceSetup
import com.zalrelio.marketplace.consent.ui.MarketplaceMoreDirections
import com.zalrelio.marketplace.web.MoreWebViewActivity
import com.zalrelio.payment.ui.WalletWrapperActivity
import com.zalrelio.profile.custom.CustomItem
import com.zalrelio.profile.data.MainItem
import com.zalrelio.profile.data.MainItemSection
import com.zalrelio.profile.data.SubItem
import com.zalrelio.storefeatures.wifi.ui.WifiAutoLoginFragment
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.ui.dialog.NoInternetDialog_
import com.zalrelio.ui.dialog.showLogoutWarningDialog
import com.zalrelio.ui.util.showErrorSnackbar
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.util.AppStoreNavigator
import com.zalrelio.umbrella.loading.UmbrellaPartialResultFragment
import com.zalrelio.umbrella.loading.usecases.UmbrellaEntryDestination
import com.zalrelio.umbrella.onboarding.UmbrellaEntryPoint
import com.zalrelio.umbrella.onboarding.UmbrellaOnboardingFirstStepFragment
import com.zalrelio.umbrella.onboarding.result.UmbrellaResultListFragment
import com.zalrelio.util.isNetworkConnected
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.flow.collectIn

import dagger.hilt.android.AndroidEntryPoint

import di.DisneyPlusSuccessSetup

import javax.inject.Inject

import zalrelio.com.accountkit.oauth.AuthController
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasProvider
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasTokenVerifier
import zalrelio.com.analytics.analytics.annotation.TrackState

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/***
 * Main profile fragment
 */
@AndroidEntryPoint
@TrackState(
    featureType = "Profile",
    pageName = "",
    pageType = "Profile Overview"
)
/**
 * Implements KlFragment so the view manager can stack it, TText to supply its toolbar title, and
 * the loyalty listener so it can rebuild when loyalty data changes. All collaborators are
 * field-injected by Hilt, so they cannot be used before the fragment is attached.
 */
class ProfileFragment :
    Hilt_ProfileFragment(),
    KlFragment,
    ToolbarModification.TText,
    LoyaltyCustomerObserver.LoyaltyCustomerListener,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    @Inject
    lateinit var menuConfigurator: MenuConfigurator

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var loginHelper: LoginHelper

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var loginHandler: LoginHandler

    @Inject
    lateinit var storeDataCache: StoreDataCache

    @Inject
    lateinit var countryConfigDao: CountryConfigDao

    @Inject
    lateinit var logoutWorker: LogoutWorker

    @Inject
    lateinit var bottomNavigationHandler: BottomNavigationHandler

    @Inject
    lateinit var loyaltyCustomerManager: LoyaltyCustomerManager

    @Inject
    lateinit var loyaltyCustomerObserver: LoyaltyCustomerObserver

    @Inject
    lateinit var notificationProvider: LoginNotificationProvider

    @Inject
    lateinit var wifiAutoLoginFeatureManager: WifiAutoLoginFeatureManager

    @Inject
    lateinit var eMobilityWrapper: EMobilityWrapper

    /**
     * Only used in onResume, where the token check and user-info refresh run on this dispatcher
     * instead of the main thread.
     */
    @IoDispatcher
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var marketplaceSetup: MarketplaceSetup

    @Inject
    lateinit var userInfoRepository: UserInfoRepository
    @Inject
    lateinit var cidaasTokenVerifier: CidaasTokenVerifier

    @Inject
    lateinit var disneyPlusProfileSetup: DisneyPlusSuccessSetup

    /**
     * Scoped to this fragment through viewModels(), so its state and the editProfileOpened flag
     * outlive a destroyed view.
     */
    private val profileViewModel: ProfileViewModel by viewModels()

    /**
     * Replaced on every rebuild by buildCustomItems; observeMoreContent forwards results only to
     * the most recent instance, and a result arriving before the first rebuild is dropped.
     */
    private var contentView: ContentView? = null

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every use goes through a
     * safe call.
     */
    private var binding: FragmentProfileBinding? = null

    /**
     * Set in onNavigateToMpWebView before the session check and cleared in
     * navigateToMarketplaceWebView. If an activity returns RESULT_OK with PROFILE directions in
     * between, onActivityResult replays it.
     */
    private var pendingMarketplaceWebviewNavigation: ProfileEffect.NavigateToMPWebView? = null

    /**
     * Read and reset by the login callbacks; when it is true, a successful login also starts
     * e-mobility.
     */
    private var emobilityOpened = false

    /**
     * Registered in onResume and removed in onPause, so login events are delivered only while the
     * fragment is resumed.
     */
    private val loginNotification: LoginNotificationProvider.LoginNotification =
        object : LoginNotificationProvider.LoginNotification {
            // The request code is ignored. The menu is rebuilt first so login-dependent items
            // appear, then e-mobility starts if it was pending and the flag is cleared.
            override fun onSuccessfulLogin(requestCode: Int) {
                updateMenu()
                if (emobilityOpened) {
                    startEMobility()
                    emobilityOpened = false
                }
            }

            override fun onSuccessfulLogout() {
                updateMenu()
            }

            // A cancelled login only clears the pending e-mobility flag; the menu is not rebuilt
            // because the auth state has not changed.
            override fun onLoginCanceled() {
                emobilityOpened = false
            }
        }

    /**
     * Only the language selection key is handled and the result bundle is ignored; any other key
     * does nothing.
     */
    private val resultListener = FragmentResultListener { requestKey, _ ->
        when (requestKey) {
            LANGUAGE_SELECTION_REQUEST_KEY -> processLanguageSelection()
        }
    }

    /**
     * The collectors start here and receive the fragment itself rather than viewLifecycleOwner. A
     * state emission can therefore call updateMenu while no view exists, and then only the
     * binding-dependent step is skipped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeState()
        observeEffects()
        observeEmobilityEffects()
    }

    /**
     * The layout is inflated without a parent and the binding is kept for the view's lifetime.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        FragmentProfileBinding.inflate(inflater, null, false).also { fragmentProfileBinding ->
            binding = fragmentProfileBinding
        }

        return binding?.root
    }

    /**
     * These LiveData observers use viewLifecycleOwner, so they are removed with the view and
     * re-added for each new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeMoreContent()
        observeSocialContent()
    }

    /**
     * Order matters. Callbacks are registered before the rebuild so no login event is missed, and
     * the rebuild runs before the refresh below so the menu shows cached data first.
     */
    override fun onResume() {
        super.onResume()
        notificationProvider.addNotificationCallback(loginNotification)
        loyaltyCustomerObserver.addListener(this)
        updateMenu()

        // if it is true (user have opened the edit profile), update the user info from API. Also update LOYALTY UI if needed.
        if (profileViewModel.editProfileOpened) {
            // Runs in lifecycleScope on the IO dispatcher, so the work is cancelled if the
            // fragment is destroyed. An invalid token calls logoutWorker directly; unlike
            // logout(), this path sends no logout notification and does not rebuild the menu
            // itself.
            lifecycleScope.launch(ioDispatcher) {
                val isTokenInvalid = cidaasTokenVerifier.isTokenInvalid()

                if (!isTokenInvalid) {
                    // The user info and loyalty customer are refreshed only while the fragment
                    // still has a context.
                    context?.let {
                        userInfoRepository.updateUserInfo()
                        profileViewModel.fetchLoyaltyCustomer()
                    }
                } else {
                    logoutWorker.logout()
                }
            }
            // The flag is cleared right after the launch, not after the coroutine finishes.
            // Whatever the refresh outcome, the next resume skips it unless openUserAccount sets
            // the flag again.
            profileViewModel.editProfileOpened = false
        }
        // If the manager is null, no language listener is registered for this resume. Passing this
        // as the lifecycle owner ties the listener to the fragment's lifecycle.
        viewManager.contextDependentFragmentManager?.setFragmentResultListener(
            LANGUAGE_SELECTION_REQUEST_KEY,
            this,
            resultListener
        )
        profileViewModel.dispatchEvent(ProfileEvents.OnResume)
    }

    /**
     * Removing the listeners before super mirrors their registration in onResume, so repeated
     * resumes do not stack duplicate callbacks.
     */
    override fun onPause() {
        notificationProvider.removeNotificationCallback(loginNotification)
        loyaltyCustomerObserver.removeListener(this)
        super.onPause()
    }

    /**
     * Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Only RESULT_OK is handled and the request code is not checked, so any activity started from
     * here for a result passes through. Null data gives null directions, which matches neither
     * branch. A missing extra yields 0, which matches whichever MarketplaceMoreDirections entry
     * has ordinal 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            val directions = data?.getIntExtra("more_directions", 0)
            if (directions == MarketplaceMoreDirections.PROFILE.ordinal) {
                // If no effect is pending, a PROFILE result does nothing.
                pendingMarketplaceWebviewNavigation?.let { pending ->
                    navigateToMarketplaceWebView(pending)
                }
            } else if (directions == MarketplaceMoreDirections.LEGAL.ordinal) {
                navigateToMpLegal()
            }
        }
    }

    private fun observeSocialContent() {
        // Rebuilds the secondary social area each time the list changes; the extra lambda opens
        // the debug menu on top.
        profileViewModel.socialMediaContent.observe(viewLifecycleOwner, { socialList ->
            binding?.menuView?.buildSubSecondaryArea(socialList) {
                viewManager.showOnTop(DebugMenuFragment())
            }
        })
    }

    /**
     * launchWhenStarted suspends until the fragment is at least STARTED. Only a successful logout
     * broadcasts the logout, runs the caller's listener and rebuilds the menu; a failure leaves
     * the UI unchanged.
     */
    private fun logout(loggedOutListener: () -> Unit = {}) {
        lifecycleScope.launchWhenStarted {
            logoutWorker.logout().onSuccess {
                LoginNotificationProvider_
                    .getInstance_(this@ProfileFragment.requireContext())
                    .sendSuccessfulLogout()
                loggedOutListener.invoke()
                updateMenu()
            }
        }
    }

    /**
     * Always adds the switch-backend item (APP_SETTINGS, ordinal 6). The base-account login item
     * (ordinal 5), which starts login with "base_account", is added only when logged out.
     */
    private fun ArrayList<MainItem>.addMainModuleDeveloperItems() {
        add(
            MainItem(
                iconId = R.drawable.ic_switch_backend,
                textId = R.string.switch_backend,
                clickListener = {
                    viewManager.showOnTop(SwitchBackendFragment())
                },
                menuViewId = R.id.switch_backend_root,
                mainItemSection = MainItemSection.APP_SETTINGS,
                ordinal = 6
            )
        )
        if (!authController.isLoggedIn()) {
            add(
                MainItem(
                    iconId = R.drawable.ic_account_user,
                    textId = R.string.more_item_base_log_in,
                    clickListener = {
                        loginHelper.startLoginFlow("base_account")
                    },
                    menuViewId = R.id.base_account_root,
                    mainItemSection = MainItemSection.APP_SETTINGS,
                    ordinal = 5
                )
            )
        }
    }

    /**
     * Adds nothing if the country use case is disabled. The badge depends only on the first
     * subscription's status. For example, reachable with PENDING gives no badge text but an
     * exclamation end icon, while the badge colour stays red. An unreachable service gives no
     * badge and no icon.
     */
    private fun addMediaContentItem(result: ArrayList<MainItem>) {
        if (!profileViewModel.isDisneyPlusCountryUseCaseEnabled()) {
            return
        }
        var isPending = false
        var badgeColor = R.color.kis_red

        val badgeRes = if (profileViewModel.disneyPlusIsReachable()) {
            // A null status covers a missing content partnership, empty subscriptions or a null
            // status, and all of these are treated like NONE.
            when (profileViewModel.getDisneyPlusState().value.contentPartnership?.subscriptions?.firstOrNull()?.status) {
                // no subscription or status none -> display new badge under Media Content menu item
                null,
                SubscriptionStatus.NONE -> {
                    // The "new" badge keeps the default red colour.
                    if (profileViewModel.shouldShowDisneyNewStatus()) {
                        R.string.profile_new_badge
                    } else {
                        null
                    }
                }
                // show green badge if the subscription is active or scheduled canceled
                SubscriptionStatus.ACTIVE, SubscriptionStatus.SCHEDULED_CANCELED -> {
                    // This case is the only one that changes the badge colour.
                    badgeColor = R.color.dark_green
                    R.string.profile_active_badge
                }
                // show exclamation mark if the subscription is pending
                SubscriptionStatus.PENDING -> {
                    isPending = true
                    null
                }
                SubscriptionStatus.CANCELED,
                SubscriptionStatus.DIRECT_CANCELED -> null
            }
        } else {
            null
        }

        // The click first enables notifications in the setup and then opens the direction supplied
        // by the view model.
        val onMediaContentClick: (View) -> Unit = {
            disneyPlusProfileSetup.setNotificationsEnabled(true)
            viewManager.showOnTop(profileViewModel.getDisneyPlusDirection())
        }

        // Without a context the badge text is null even when a badge resource was chosen.
        val badgeText = badgeRes?.let { context?.getString(it) }
        val badgeIcon = if (isPending) R.drawable.exclamation_circle_information else null

        result += MainItem(
            iconId = R.drawable.ic_profile_media_content_my_account,
            textId = R.string.profile_my_account_media_content,
            clickListener = onMediaContentClick,
            endIconId = badgeIcon,
            badgeContent = badgeText,
            badgeBackgroundColorResId = badgeColor,
            mainItemSection = MainItemSection.MY_ACCOUNT,
            ordinal = 2
        )
    }

    /**
     * Adds MY_ACCOUNT items with ordinals 1 to 3. The profile item is always added; its label
     * invites registration when logged out, and its click goes through openUserAccount.
     */
    private fun addProfileMainItem(result: ArrayList<MainItem>, umbrella: UmbrellaWrapper?) {
        val isLoggedIn = authController.isLoggedIn()

        result += MainItem(
            iconId = R.drawable.ic_profile_my_profile_my_account,
            textId = if (isLoggedIn) {
                R.string.profile_my_account_my_profile
            } else {
                R.string.profile_register_now
            },
            clickListener = { openUserAccount() },
            mainItemSection = MainItemSection.MY_ACCOUNT,
            ordinal = 1
        )

        addMediaContentItem(result)

        // The personal data item needs an enabled umbrella config, a logged-in user and home store
        // country "DE" compared case-insensitively, so "de" also qualifies. A null umbrella fails
        // the first check.
        if (umbrella?.enabled == true && isLoggedIn &&
            StoreDataCacheProxy.homeStoreCountryCode.equals(DE_CODE, ignoreCase = true)
        ) {
            result += MainItem(
                iconId = R.drawable.ic_profile_my_profile_personal_data,
                textId = R.string.profile_my_account_personal_data,
                clickListener = { setDataCheckItemClickListener() },
                badgeContent = setUmbrellaNewCheckItemBadge(),
                badgeCounterOvalEnd = setUmbrellaLeakCheckItemBadge(),
                mainItemSection = MainItemSection.MY_ACCOUNT,
                ordinal = 3
            )
        }
    }

    /**
     * Returns the "new" text only when there is a context and the new-badge preference is visible.
     * As a side effect it posts a main-looper task that hides that preference after
     * UMBRELLA_REMOVE_NEW_BADGE_DELAY ms, so the badge shows in this rebuild but not in one after
     * the delay. Each rebuild while the badge is visible posts another task.
     */
    private fun setUmbrellaNewCheckItemBadge() = context
        ?.takeIf { isUmbrellaNewDataVisible(it) }
        ?.also { ctx ->
            Handler(Looper.getMainLooper())
                .postDelayed({
                    BottomBarBadgeSharedPrefHelper
                        .saveUmbrellaNewBadgeVisibility(ctx, false)
                }, UMBRELLA_REMOVE_NEW_BADGE_DELAY)
        }
        ?.let { getString(R.string.profile_new_badge) }

    /**
     * On click, if the profile badge preference is visible, both umbrella badge preferences are
     * cleared and the leak count is reset to 0. Then the view model's entry destination selects
     * the screen to show.
     */
    private fun setDataCheckItemClickListener() {
        context?.run {
            if (BottomBarBadgeSharedPrefHelper.isProfileBadgeVisible(this)) {
                BottomBarBadgeSharedPrefHelper.saveUmbrellaNewBadgeVisibility(this, false)
                BottomBarBadgeSharedPrefHelper.saveUmbrellaLeakBadgeVisibility(this, false)
                profileViewModel.updateUmbrellaNewLeaks(0)
            }
            val countryConfig = countryConfigDao.countryConfigForHomeStore?.umbrella
            val umbrellaEntryFragment: KlFragment = when (profileViewModel.getUmbrellaEntryDestination()) {
                // Not registered yet, so the user is sent to the login fragment instead of an
                // umbrella screen.
                UmbrellaEntryDestination.REGISTRATION -> loginHelper.getLoginFragment()

                UmbrellaEntryDestination.ONBOARDING -> {
                    // The terms and privacy URLs come from the home store's umbrella config and
                    // are null when that config is missing.
                    UmbrellaOnboardingFirstStepFragment.newInstance(
                        entryPoint = UmbrellaEntryPoint.PROFILE,
                        termsUrl = countryConfig?.termsConditions?.url,
                        dataUseUrl = countryConfig?.privacyPolicy?.url
                    )
                }

                UmbrellaEntryDestination.PARTIAL_RESULT -> {
                    UmbrellaPartialResultFragment.newInstance(
                        UmbrellaEntryPoint.PROFILE
                    )
                }

                UmbrellaEntryDestination.RESULT -> {
                    UmbrellaResultListFragment.newInstance(
                        UmbrellaEntryPoint.PROFILE
                    )
                }
            }

            viewManager.showOnTop(umbrellaEntryFragment)
        }

        // Outside the context block, so the profile tab's bottom-bar badge is removed even when
        // the fragment has no context.
        bottomNavigationHandler.run {
            bottomNavigationView.removeBadge(findRootModuleByModuleClass(ProfileRootModule::class.java).menuViewId)
        }
    }

    /**
     * The counter and the "new" badge never appear together. For example, new hidden, leak visible
     * and count 3 gives "3"; a count of 0 or less, or a visible new badge, gives null. Without a
     * context the result is null.
     */
    private fun setUmbrellaLeakCheckItemBadge(): String? {
        return context?.let {
            if (isUmbrellaNewDataVisible(it) || !isUmbrellaLeakVisible(it) ||
                profileViewModel.getUmbrellaNewLeaks() <= 0
            ) {
                null
            } else {
                profileViewModel.getUmbrellaNewLeaks().toString()
            }
        }
    }

    private fun isUmbrellaNewDataVisible(context: Context): Boolean =
        BottomBarBadgeSharedPrefHelper.isUmbrellaNewBadgeVisible(context)

    private fun isUmbrellaLeakVisible(context: Context): Boolean =
        BottomBarBadgeSharedPrefHelper.isUmbrellaLeakBadgeVisible(context)

    /**
     * Logout runs only from the warning dialog's confirm callback. requireContext assumes the
     * fragment is attached when the item is clicked.
     */
    private fun buildLogoutUseCase() {
        val context = requireContext()
        showLogoutWarningDialog(context) { logout() }
    }

    /**
     * listOfNotNull drops the takeIf-guarded consent items when logged out, giving 4 items instead
     * of 8. Login state is read when the list is built, not when an item is clicked.
     */
    private fun getSubModuleDeveloperItems(): List<SubItem> = listOfNotNull(
        SubItem(
            stringId = R.string.feature_flags,
            viewId = R.id.feature_flags_root,
            clickListener = {
                viewManager.showOnTop(FeatureFlagPreferenceFragment())
            }
        ),
        SubItem(
            stringId = R.string.performance_traces,
            viewId = R.id.performance_traces_root,
            clickListener = {
                viewManager.showOnTop(PerformanceTracesFragment())
            }
        ),
        SubItem(
            stringId = R.string.network_logging,
            viewId = R.id.network_log_root,
            clickListener = {
                context?.let { ctx ->
                    startActivity(Chucker.getLaunchIntent(ctx))
                }
            }
        ),
        SubItem(
            stringId = R.string.invalidate_access_token,
            viewId = R.id.invalidate_access_token_root,
            clickListener = {
                if (authController.isLoggedIn()) {
                    // Only the token for the given provider class is invalidated, and only when
                    // logged in.
                    authController.invalidateAccessToken(CidaasProvider::class.java)
                    Toast.makeText(context, "access token invalidated", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(context, "not logged in", Toast.LENGTH_LONG).show()
                }
            }
        ),
        SubItem(
            stringId = R.string.debug_revoke_consent,
            viewId = R.id.revoke_marketplace_consent_root,
            clickListener = {
                profileViewModel.dispatchEvent(ProfileEvents.RevokeMarketplaceConsent)
            }
        ).takeIf { authController.isLoggedIn() },
        SubItem(
            stringId = R.string.debug_revoke_transition_consent,
            viewId = R.id.revoke_marketplace_transition_consent_root,
            clickListener = {
                profileViewModel.dispatchEvent(ProfileEvents.RevokeMarketplaceTransitionConsent)
            }
        ).takeIf { authController.isLoggedIn() },
        SubItem(
            stringId = R.string.debug_outdate_consent,
            viewId = R.id.outdate_marketplace_consent_root,
            clickListener = {
                profileViewModel.dispatchEvent(ProfileEvents.OutdateMarketplaceConsent)
            }
        ).takeIf { authController.isLoggedIn() },
        SubItem(
            stringId = R.string.debug_revoke_coupon_personalisation_consent_success,
            viewId = R.id.revoke_coupon_personalisation_consent_root,
            clickListener = {
                profileViewModel.dispatchEvent(ProfileEvents.RevokeCookiePersonalisationConsent)
            }
        ).takeIf { authController.isLoggedIn() }
    )

    /**
     * The accessibility item exists only when the view model returns a URL, and the marketplace
     * legal item only when marketplace is enabled.
     */
    private fun getSubModuleItems(): List<SubItem> {
        return listOfNotNull(
            SubItem(
                stringId = R.string.help_and_contact,
                viewId = R.id.contact_root,
                clickListener = {
                    if (profileViewModel.getMarketplaceEnabled()) {
                        // The marketplace flag is checked at click time, not when the list is
                        // built.
                        viewManager.showOnTop(HelpAndContactSplitScreenFragment())
                    } else {
                        viewManager.showOnTop(HelpAndContactFragment())
                    }
                }
            ),
            SubItem(
                stringId = R.string.rate_the_app,
                viewId = R.id.rate_the_app_root,
                clickListener = {
                    activity?.let { AppStoreNavigator.navigateToAppStore(it) }
                }
            ),
            SubItem(
                stringId = R.string.imprint,
                viewId = R.id.imprint_root,
                clickListener = {
                    viewManager.showOnTop(ImprintFragment())
                }
            ),
            SubItem(
                stringId = R.string.legal_info,
                viewId = R.id.legal_root,
                clickListener = {
                    viewManager.showOnTop(LegalInfoFragment())
                }
            ),
            profileViewModel.getAccessibilityStatementUrl()?.let { accessibilityUrl ->
                SubItem(
                    stringId = R.string.legal_accessibility_statement,
                    viewId = R.id.accessibility_root,
                    clickListener = {
                        GenericWebViewFragment.newInstance(accessibilityUrl, R.string.legal_accessibility_statement).also {
                            // The web view is created with the URL captured when the list was
                            // built.
                            viewManager.showOnTop(it)
                        }
                    }
                )
            },
            SubItem(
                stringId = R.string.mp_legal_info,
                viewId = R.id.marketplace_legal_root,
                clickListener = {
                    navigateToMpLegal()
                }
            ).takeIf { profileViewModel.getMarketplaceEnabled() }
        ) + emptyList<SubItem>()
    }

    /**
     * Items are appended in a fixed order: configurator modules, account items, store search,
     * Wi-Fi, e-mobility, card management, marketplace items, app settings and logout. Each keeps
     * its own section and ordinal. Items passed without mainItemSection use MainItem's default.
     */
    private fun buildMainModule(profileState: ProfileState?): ArrayList<MainItem> {
        val result = arrayListOf<MainItem>()

        // Root modules are filtered by their own visibility check, and the context passed may be
        // null when the fragment is detached.
        menuConfigurator.getMoreItems().filter { it.isMenuItemVisible(context) }
            .forEach { rootModule ->
                result += MainItem(
                    iconId = rootModule.getIconId(),
                    textId = rootModule.getStringId(),
                    clickListener = rootModule.getClickListener(context),
                    menuViewId = rootModule.getMenuViewId(),
                    labelId = rootModule.getLabelId(context),
                    badgeContent = rootModule.getNewTextBadge(context),
                    mainItemSection = rootModule.getMainItemSection(),
                    ordinal = rootModule.getOrdinal()
                )
            }

        // The plain let runs even when umbrella is null, so the profile item is still added and
        // only the personal data item is skipped.
        countryConfigDao.countryConfigForHomeStore?.umbrella.let { umbrella ->
            addProfileMainItem(result, umbrella)
        }

        result += MainItem(
            iconId = R.drawable.ic_store_icon_greyed_out,
            textId = R.string.zalrelio_store_search,
            clickListener = {
                Intent(activity, StoreFinderActivity::class.java).apply {
                    putExtra("fromStoreSearch", true)
                    putExtra("showReorgDialog", true)
                    startActivityForResult(this, 2337)
                }
            },
            menuViewId = R.id.store_finder_root,
            ordinal = 1
        )

        addWiFiMainItem(result)

        addEMobilityEnabledMainItem(result)

        // Card management needs an active loyalty customer and isHomeStoreCountryCodeAvailable
        // returning false for "MD".
        if (loyaltyCustomerManager.isLoyaltyCustomerActive() && !StoreDataCacheProxy.isHomeStoreCountryCodeAvailable(
                "MD"
            )
        ) {
            result += MainItem(
                iconId = R.drawable.ic_kcard_mngmnt,
                textId = R.string.card_management,
                menuViewId = R.id.card_management_root,
                clickListener = {
                    viewManager.showOnTop(SettingsLoyaltyCustomerFragment_.builder().build())
                },
                ordinal = 3
            )
        }

        // A state from the collector is used directly. Calls without a state, such as resume and
        // login, fall back to the view model's current state.
        val marketplaceItems =
            profileState?.marketplaceProfileItems ?: profileViewModel.state.value.marketplaceProfileItems

        result += marketplaceItems

        result += MainItem(
            iconId = R.drawable.ic_push_notification,
            textId = R.string.push_notifications,
            clickListener = {
                with(Intent()) {
                    // This opens the system app notification settings. The extras carry the
                    // package and uid under both the app_package and app_uid keys and the provider
                    // extra key, and the activity starts only when a context is available.
                    action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    context?.let {
                        putExtra("app_package", it.packageName)
                        putExtra("app_uid", it.applicationInfo.uid)
                        putExtra("android.provider.extra.APP_PACKAGE", it.packageName)
                        it.startActivity(this)
                    }
                }
            },
            menuViewId = R.id.push_notifications_root,
            mainItemSection = MainItemSection.APP_SETTINGS,
            ordinal = 1
        )

        result += MainItem(
            iconId = R.drawable.ic_language,
            textId = R.string.language_selection_title,
            menuViewId = R.id.switch_backend_root,
            clickListener = {
                viewManager.showOnTop(LanguageSelectionFragment())
            },
            mainItemSection = MainItemSection.APP_SETTINGS,
            ordinal = 2
        )

        result += MainItem(
            iconId = R.drawable.ic_privacy,
            textId = R.string.privacy_settings,
            menuViewId = R.id.privacy_root,
            clickListener = {
                activity?.let {
                    val intent = Intent(it, ConsentBannerActivity::class.java)
                    startActivity(intent)
                }
            },
            mainItemSection = MainItemSection.APP_SETTINGS,
            ordinal = 3
        )

        // Logout is appended last and only while logged in.
        getLogoutMoreItem()?.let { result += it }

        return result
    }

    /**
     * Computing the badge also schedules hiding the Wi-Fi "new" badge, so building this item has a
     * side effect.
     */
    private fun addWiFiMainItem(result: ArrayList<MainItem>) {
        if (wifiAutoLoginFeatureManager.isWifiEnabled()) {
            result += MainItem(
                iconId = R.drawable.ic_wifi,
                textId = R.string.wifi_entry_label,
                menuViewId = R.id.wifi_root,
                clickListener = { viewManager.showOnTop(WifiAutoLoginFragment()) },
                badgeContent = getWifiNewCheckItemBadge(),
                ordinal = 2
            )
        }
    }

    /**
     * Network connectivity is checked at click time. Offline shows a dialog; online lets the view
     * model decide, and its eMobilityEffect drives the result.
     */
    private fun addEMobilityEnabledMainItem(result: ArrayList<MainItem>) {
        if (profileViewModel.getEmobilityEnabled()) {
            result += MainItem(
                iconId = R.drawable.ic_e_charge,
                textId = R.string.e_charge_entry_title,
                menuViewId = R.id.e_charge_root,
                clickListener =
                    {
                        if (context?.isNetworkConnected() == true) {
                            profileViewModel.onEmobilityClicked()
                        } else {
                            showNoInternetDialog()
                        }
                    },
                ordinal = 6
            )
        }
        // The wallet item needs the wallet flag, a context and a loyalty customer, all checked at
        // build time.
        if (profileViewModel.getEmobilityWalletEnabled()) {
            context?.let {
                if (profileViewModel.hasLoyaltyCustomer(it)) {
                    result += MainItem(
                        iconId = R.drawable.ic_k_pay_icon_dark,
                        textId = R.string.e_charge_wallet_entry_title,
                        menuViewId = R.id.e_charge_root,
                        clickListener =
                            {
                                context?.let {
                                    // The context and EMOBILITY_WALLET type are passed to
                                    // WalletWrapperActivity.newInstance when the item is clicked.
                                    WalletWrapperActivity.newInstance(it, PaymentWalletType.EMOBILITY_WALLET)
                                }
                            },
                        ordinal = 7
                    )
                }
            }
        }
    }

    /**
     * updateMenu calls these two for their effect and ignores their return values.
     */
    private fun getMoreContent() = profileViewModel.getMoreContent()

    private fun getSocialContent() = profileViewModel.getSocialContent()

    private fun observeMoreContent() {
        // Results are forwarded to the ContentView created by the latest rebuild.
        profileViewModel.moreContent.observe(viewLifecycleOwner) {
            contentView?.onResult(it)
        }
    }

    private fun getLogoutMoreItem(): MainItem? {
        return if (authController.isLoggedIn()) {
            MainItem(
                iconId = R.drawable.ic_logout,
                textId = R.string.logout,
                menuViewId = R.id.logout_root,
                clickListener = { buildLogoutUseCase() },
                mainItemSection = MainItemSection.APP_SETTINGS,
                ordinal = 4
            )
        } else {
            null
        }
    }

    /**
     * Each call rebuilds everything from scratch. menuConfigurator.update must run before
     * buildMainModule reads its items. All three lists reach the menu view in a single call, and
     * without a binding that call is skipped while the content requests still run.
     */
    private fun updateMenu(profileState: ProfileState? = null) {
        menuConfigurator.update()
        val mainItems = buildMainModule(profileState)
        val subModuleItems = getSubModuleItems()
        val customItems = buildCustomItems()
        binding?.menuView?.configPrimaryAreas(mainItems + subModuleItems + customItems)
        getMoreContent()
        getSocialContent()
    }

    /**
     * Fresh views are built on every call. The store view is added only when a home store is
     * cached. Without a context the result is empty and contentView keeps its previous instance.
     */
    private fun buildCustomItems(): List<CustomItem> {
        val result = ArrayList<CustomItem>()
        context?.let {
            storeDataCache.homeStore?.let { store ->
                StoreBottomSheetView_.build(it).apply {
                    bind(store, null, true)
                    result.add(CustomItem(this))
                }
            }

            ContentView_.build(it).apply {
                result.add(CustomItem(this))
                contentView = this
            }
        }

        return result
    }

    /**
     * Returns the wrapper's Intent, which the callers here do not use.
     */
    private fun startEMobility(): Intent {
        return eMobilityWrapper.startEMobility()
    }

    /**
     * The dialog is shown only when a context-dependent fragment manager exists, using the
     * dialog's own tag.
     */
    private fun showNoInternetDialog() {
        viewManager.contextDependentFragmentManager?.let { fm ->
            InfoDialog.createErrorDialog(
                getString(R.string.e_charge_no_internet_dialog_title),
                getString(R.string.e_charge_no_internet_dialog_message),
                getString(R.string.ok)
            ).apply {
                safeShow(fm, tag)
            }
        }
    }

    /**
     * Works like the umbrella badge, but hides the badge through lifecycleScope after the same
     * 1000 ms delay, so the save is cancelled if the fragment is destroyed first.
     */
    private fun getWifiNewCheckItemBadge() =
        if (profileViewModel.isWifiBadgeVisible()) {
            lifecycleScope.launch {
                delay(UMBRELLA_REMOVE_NEW_BADGE_DELAY)
                profileViewModel.saveWifiBadgeVisibility(false)
            }
            getString(R.string.profile_new_badge)
        } else {
            null
        }

    // region viewModel

    private fun observeState() {
        // Every state emission triggers a full menu rebuild with that state.
        profileViewModel.state.collectIn(this) { state ->
            updateMenu(state)
        }
    }

    /**
     * Nothing happens without an activity, and then the pending effect stays set. Otherwise the
     * pending effect is cleared before launch so a later activity result cannot replay it.
     */
    private fun navigateToMarketplaceWebView(eff: ProfileEffect.NavigateToMPWebView) {
        activity?.let {
            val intent = Intent(it, MoreWebViewActivity::class.java).apply {
                putExtra("webViewUrl", eff.url)
                putExtra("webViewTitle", getString(eff.titleRes))
                putExtra("webviewGoBack", eff.shouldGoBackInWebView)
            }
            pendingMarketplaceWebviewNavigation = null
            startActivity(intent)
        }
    }

    /**
     * Shared by the marketplace legal sub item and the LEGAL branch of onActivityResult.
     */
    private fun navigateToMpLegal() {
        bottomNavigationHandler.goToMarketplace(
            MarketplaceDirections.LEGAL,
            entryPoint = MarketplaceEntryPoint.LegalTerms
        )
    }

    private fun observeEffects() {
        // Only navigation, error and toast effects are handled; any other effect is ignored.
        profileViewModel.effects.collectIn(this) { effect ->
            when (effect) {
                is ProfileEffect.NavigateToMPWebView -> onNavigateToMpWebView(effect)
                is ProfileEffect.ShowError -> showError(effect)
                is ProfileEffect.ShowToast -> showToast(effect)
                else -> Unit
            }
        }
    }

    private fun observeEmobilityEffects() {
        // Only start and invalid-credential effects are handled here.
        profileViewModel.eMobilityEffect.collectIn(this) { effect ->
            when (effect) {
                is EMobilityEffect.StartEmobility -> startEMobility()
                is EMobilityEffect.InvalidCredentialsEmobility -> showEMobilityInvalidCredentialsDialog()
                else -> Unit
            }
        }
    }

    /**
     * Saves the effect first so a login or consent round trip can replay it. Only a logged-in
     * session opens the web view immediately. Not logged in, anonymous and error states ask the
     * view model to log in, and missing consent hands the URL, title and back behaviour to the
     * marketplace.
     */
    private fun onNavigateToMpWebView(eff: ProfileEffect.NavigateToMPWebView) {
        pendingMarketplaceWebviewNavigation = eff

        when (profileViewModel.getMarketplaceSessionStatus()) {
            is SessionState.LoggedIn -> {
                navigateToMarketplaceWebView(eff)
            }
            SessionState.NotLoggedIn,
            is SessionState.AnonymousSession,
            is SessionState.Error -> profileViewModel.dispatchEvent(ProfileEvents.LoginFromMarketplace)
            is SessionState.MissingConsent -> {
                performConsentAction(
                    ProfileDirections.MpWebView(
                        url = eff.url,
                        titleRes = eff.titleRes,
                        shouldGoBackInWebView = eff.shouldGoBackInWebView
                    )
                )
            }
        }
    }

    /**
     * The same Profile entry point with the direction is passed both inside the HOME direction and
     * as the entry point.
     */
    private fun performConsentAction(action: ProfileDirections) {
        bottomNavigationHandler.goToMarketplace(
            MarketplaceDirections.HOME(MarketplaceEntryPoint.Profile(action)),
            entryPoint = MarketplaceEntryPoint.Profile(action)
        )
    }

    /**
     * The snackbar is shown only while a view exists.
     */
    private fun showError(eff: ProfileEffect.ShowError) {
        binding?.let {
            it.root?.let { view ->
                view.showErrorSnackbar(eff.messageResId)
            }
        }
    }

    private fun showToast(eff: ProfileEffect.ShowToast) {
        context?.let {
            Toast.makeText(it, eff.messageResId, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Refreshes the bottom navigation and the current screen after a language change.
     * lifecycleScope cancels the refresh if the fragment is destroyed first.
     */
    private fun processLanguageSelection() {
        lifecycleScope.launch {
            bottomNavigationHandler.updateMenu(shouldRefreshCurrentScreen = true)
        }
    }

    // endregion viewModel

    // region authentication

    private fun openUserAccount() {
        // Logged in and online, it fetches the edit-profile URL once started; a null URL does
        // nothing. Otherwise it shows the web view and sets editProfileOpened so the next onResume
        // refreshes user info. Offline shows a no-internet dialog, and logged out starts the
        // default login flow.
        if (authController.isLoggedIn()) {
            if (context?.isNetworkConnected() == true) {
                lifecycleScope.launchWhenStarted {
                    loginHandler.getEditProfileUrl()?.let {
                        val fragment = GenericWebViewFragment.newInstance(it, R.string.profile_my_account_my_profile)
                        viewManager.showOnTop(fragment)
                        profileViewModel.editProfileOpened = true
                    }
                }
            } else {
                val infoDialog = NoInternetDialog_.builder().build()
                val fm = viewManager.contextDependentFragmentManager
                // The null check on infoDialog guards the builder's result before showing it.
                if (fm != null && infoDialog != null) {
                    infoDialog.safeShow(fm, infoDialog.tag)
                }
            }
        } else {
            loginHelper.startLoginFlow()
        }
    }

    // endregion authentication

    // region KlFragment

    override fun getFragment(): Fragment {
        // Satisfies KlFragment by returning this fragment itself.
        return this
    }

    override fun getFragmentTag(): String {
        // The tag is the class simple name, "ProfileFragment".
        return ProfileFragment::class.java.simpleName
    }

    // endregion KlFragment

    private fun showEMobilityInvalidCredentialsDialog() {
        // No dialog appears without a fragment manager. The primary button routes through
        // openUserAccount, which leads to profile editing or login depending on auth state.
        viewManager.contextDependentFragmentManager?.let { fm ->
            val infoDialog = InfoDialog.createErrorDialog(
                getString(R.string.emobility_invalid_credentials_dialog_title),
                getString(R.string.emobility_invalid_credentials_dialog_description),
                getString(R.string.emobility_invalid_credentials_dialog_primary_button),
                hasCancelBtn = true
            )
            infoDialog.onPrimaryClickListener {
                openUserAccount()
            }
            infoDialog.safeShow(fm, infoDialog.tag)
        }
    }

    // region TText

    override val toolbarText: String
        get() = getString(R.string.toolbar_title_profile)

    /**
     * This is a color resource id, not a resolved color value.
     */
    override val toolbarTextColor: Int
        get() = R.color.kis_secondary_dark_grey

    override val toolbarContentDescription: String
        get() = getString(R.string.title)

    // endregion TText

    // region LoyaltyCustomerListener

    override fun onLoyaltyCustomerDeleted() {
        // Card management and the e-mobility wallet item depend on loyalty data, so a deletion
        // triggers a rebuild.
        updateMenu()
    }

    /**
     * Persisting a loyalty customer rebuilds the menu for the same reason as a deletion.
     */
    override fun onLoyaltyCustomerPersisted() {
        updateMenu()
    }

    // endregion LoyaltyCustomerListener

    companion object {
        /**
         * Compared case-insensitively with the home store country code.
         */
        private const val DE_CODE = "DE"
        private const val EDIT_PROFILE_OPENED = "editProfileOpened"
        /**
         * Used both when registering the listener in onResume and when matching keys in
         * resultListener.
         */
        const val LANGUAGE_SELECTION_REQUEST_KEY = "LanguageSelection"
        private const val PROD_FLAVOR = "pr"
        /**
         * Delay in milliseconds before the umbrella and Wi-Fi "new" badges are marked hidden.
         */
        const val UMBRELLA_REMOVE_NEW_BADGE_DELAY = 1000L
    }
}
