/*
 * Shows the profile menu as one list built from icon rows, text rows and custom views, and
 * rebuilds it on resume, after login or logout, and when the loyalty customer is saved or deleted.
 * The listeners that trigger those rebuilds are added in onResume and removed in onPause, so
 * callbacks only arrive while the fragment is resumed. A click on the account header starts login,
 * the edit-profile flow or a logout, depending on login state and the feature flag. After the
 * edit-profile flow, the next onResume checks the token and either logs out or refreshes the token
 * and loyalty data. logoutWorker is created in onViewCreated, and both logout paths do nothing
 * while it is still null.
 */
package com.zalrelio.zalrelio.more

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import auth.AuthToken
import auth.CidaasTokenVerifier

import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.auth.LoginHandler
import com.zalrelio.common.auth.LoginNotificationProvider
import com.zalrelio.common.auth.LoginNotificationProvider_
import com.zalrelio.common.auth.LogoutWorker
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.consentbanner.ui.ConsentBannerViewModel
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerObserver
import com.zalrelio.crm.business.customer.networking.LoyaltyCustomerFetcher
import com.zalrelio.crm.ui.settings.SettingsLoyaltyCustomerFragment_
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.consentbanner.ConsentBannerActivity_
import com.zalrelio.zalrelio.databinding.FragmentMoreBinding
import com.zalrelio.zalrelio.helpcontactfeedback.fragments.HelpAndContactFragment_
import com.zalrelio.zalrelio.imprint.fragments.ImprintFragment_
import com.zalrelio.zalrelio.log.LogFragment_
import com.zalrelio.zalrelio.login.LoginHelper
import com.zalrelio.zalrelio.more.legal.LegalInfoFragment_
import com.zalrelio.zalrelio.more.modules.content.ContentView_
import com.zalrelio.zalrelio.storefinder.main.activities.StoreFinderActivity_
import com.zalrelio.zalrelio.storefinder.map.views.StoreBottomSheetView_
import com.zalrelio.zalrelio.view.root.MenuConfigurator
import com.zalrelio.more.custom.CustomItem
import com.zalrelio.more.custom.LogoutView_
import com.zalrelio.more.main.MainItem
import com.zalrelio.more.sub.SubItem
import com.zalrelio.ui.dialog.showLogoutWarningDialog
import com.zalrelio.ui.facade.UseCase
import com.zalrelio.ui.login.AccountHeaderViewLegacy
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.util.AppStoreNavigator

import zalrelio.com.accountkit.oauth.AuthController

import tracking.PageTracking

import features.FeaturesManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.InstanceState

@PageTracking(pageName = "", pageType = "Profile Overview", featureType = "Profile")
@EFragment
open class MoreFragment : Fragment(), KlFragment,
        LoyaltyCustomerObserver.LoyaltyCustomerListener, ToolbarModification.TText,
        AccountHeaderViewLegacy.OnLoginClicked {

    private var binding: FragmentMoreBinding? = null

    /**
     * Kept in the saved instance state, so a pending return from edit profile survives fragment
     * recreation; onClick sets it and onResume clears it.
     */
    @InstanceState
    @JvmField
    protected var editProfileOpened: Boolean = false

    @Bean
    protected lateinit var menuConfigurator: MenuConfigurator

    @Bean
    protected lateinit var notificationProvider: LoginNotificationProvider

    @Bean
    protected lateinit var loginHelper: LoginHelper

    @Bean
    protected lateinit var loginHandler: LoginHandler

    @Bean
    protected lateinit var viewManager: ViewManager

    @Bean
    protected lateinit var storeDataCache: StoreDataCache

    @Bean
    protected lateinit var loyaltyCustomerManager: LoyaltyCustomerManager

    @Bean
    protected lateinit var authController: AuthController

    @Bean
    protected lateinit var cidaasTokenVerifier: CidaasTokenVerifier

    @Bean
    protected lateinit var featuresManager: FeaturesManager

    @Bean
    protected lateinit var bottomNavigationHandler: BottomNavigationHandler

    @Bean
    protected lateinit var consentBannerViewModel: ConsentBannerViewModel

    /**
     * A single shared instance, so the removeNotificationCallback call in onPause removes exactly
     * the object that onResume added; login and logout both rebuild the menu.
     */
    private val loginNotification = object : LoginNotificationProvider.LoginNotification {
        override fun onSuccessfulLogin(loginFlow: Int) {
            updateMenu()
        }

        override fun onSuccessfulLogout() {
            updateMenu()
        }

        override fun onLoginCanceled() {
            // nothing to do
        }
    }

    @Bean
    protected lateinit var loyaltyCustomerFetcher: LoyaltyCustomerFetcher

    @Bean
    protected lateinit var loyaltyCustomerObserver: LoyaltyCustomerObserver

    /**
     * Null until onViewCreated; callers use safe calls, so a logout attempted before then does
     * nothing.
     */
    var logoutWorker: LogoutWorker? = null

    /**
     * The logout runs only after the user confirms the dialog, and launchWhenStarted suspends it
     * until the fragment is at least started. On success the logout is broadcast and the menu
     * rebuilt; any other result leaves the menu unchanged.
     */
    private fun buildLogoutUseCase() {
        val context = requireContext()
        showLogoutWarningDialog(context) {
            lifecycleScope.launchWhenStarted {
                // A null worker ends the coroutine without a result.
                val result = logoutWorker?.logout() ?: return@launchWhenStarted
                result.onSuccess {
                    LoginNotificationProvider_.getInstance_(requireContext()).sendSuccessfulLogout()
                    updateMenu()
                }
            }
        }
    }

    /**
     * Rows come out in this order: store finder, then configured items that report themselves
     * visible, then (with the feature flag on) card management and push notifications, then
     * privacy settings when the consent banner is available.
     */
    private fun buildMainModule(): List<MainItem> {
        val result = mutableListOf<MainItem>()

        // add module from app configuration
        menuConfigurator.moreItems.filter {
            // Each configured item decides its own visibility on every rebuild, using the
            // fragment's current context.
            it.isMenuItemVisible(context)
        }.forEach {
            val item = MainItem(
                    it.iconId,
                    it.stringId,
                    it.getClickListener(context),
                    it.menuViewId,
                    it.badgeConfigurator
            )
            result.add(item)
        }

        // add store finder
        result.add(
                0,
                MainItem(
                        R.drawable.ic_store_icon_greyed_out,
                        R.string.zalrelio_store_search,
                        {
                            // The store finder row is inserted at index 0 after the configured
                            // rows, so it always comes first; its context is read when the row is
                            // clicked, not when the menu is built.
                            val context = this.context
                            StoreFinderActivity_
                                    .intent(context)
                                    .mFromStoreSearch(true)
                                    .mShowReorgDialog(true)
                                    .startForResult(1337)
                        },
                        R.id.store_finder_root,
                        null
                )
        )

        if (featuresManager.isEnabled) {
            // add loyalty customer card
            if (loyaltyCustomerManager.isLoyaltyCustomerActive && !StoreDataCacheProxy.isHomeStoreCountryCodeAvailable("MD")) {
                result.add(
                        MainItem(
                                R.drawable.ic_kcard,
                                R.string.card_management,
                                {
                                    viewManager.showOnTop(SettingsLoyaltyCustomerFragment_.builder().build())
                                },
                                R.id.card_management_root,
                                null
                        )
                )
            }

            // add push notification settings
            result.add(
                    MainItem(
                            R.drawable.ic_notifications,
                            R.string.push_notifications,
                            {
                                val intent = Intent()
                                // Opens the system notification settings for this app; both the
                                // older app_package/app_uid keys and the newer package extra are
                                // set, so either form of the settings screen can find the app.
                                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"

                                // With no context, for example when the fragment is detached, the
                                // click does nothing.
                                context?.let {
                                    intent.putExtra("app_package", it.packageName)
                                    intent.putExtra("app_uid", it.applicationInfo.uid)
                                    intent.putExtra("android.provider.extra.APP_PACKAGE", it.packageName)
                                    it.startActivity(intent)
                                }

                            },
                            R.id.push_notifications_root,
                            null
                    )
            )
        }

        //add privacy settings if consent feature activated
        if (consentBannerViewModel.isConsentBannerAvailable()) {
            result.add(
                    MainItem(
                            R.drawable.ic_privacy,
                            R.string.privacy_settings,
                            {

                                val context = this.context
                                // Started with start(), not startForResult, so no result comes
                                // back to this fragment.
                                ConsentBannerActivity_
                                        .intent(context)
                                        .extra("BACK_BUTTON_ON_MAIN_FRAGMENT", true)
                                        .start()

                            },
                            R.id.privacy_root,
                            null
                    )
            )
        }
        return result
    }

    /**
     * Text rows in fixed order: help and contact, rate the app, imprint, legal info. All of them
     * except rate the app open their screen on top through viewManager; rate the app goes to the
     * app store through the host activity and does nothing when detached.
     */
    private fun buildSubModule(): List<SubItem> {
        val result = mutableListOf<SubItem>()
        // add contact
        result.add(
                SubItem(
                        R.string.help_and_contact,
                        R.id.contact_root,
                        { viewManager.showOnTop(HelpAndContactFragment_.builder().build()) }
                )
        )

        // add rate the app
        result.add(
                SubItem(
                        R.string.rate_the_app,
                        R.id.rate_the_app_root,
                        { activity?.let { AppStoreNavigator.navigateToAppStore(it) } }
                )
        )

        // add imprint
        result.add(
                SubItem(
                        R.string.imprint,
                        R.id.imprint_root,
                        { viewManager.showOnTop(ImprintFragment_.builder().build()) }
                )
        )

        // add legal
        result.add(
                SubItem(
                        R.string.legal_info,
                        R.id.legal_root,
                        { viewManager.showOnTop(LegalInfoFragment_.builder().build()) }
                )
        )

        // add log file (never shown in the "pr" configuration)
        if ("pr" != "pr") {
            result.add(
                    SubItem(
                            R.string.log,
                            R.id.log_file_root,
                            { viewManager.showOnTop(LogFragment_.builder().build()) }
                    )
            )
        }
        return result
    }

    /**
     * The configurator and the bottom bar refresh first, so the rebuilt lists read their updated
     * state. The view then gets main, sub and custom items joined in that order.
     */
    fun updateMenu() {
        menuConfigurator.update()
        bottomNavigationHandler.updateMenu()
        val main = buildMainModule()
        val sub = buildSubModule()
        val custom = buildCustomItems()
        // binding is null between onDestroyView and the next onCreateView; in that window the
        // lists are still built but nothing is shown.
        binding?.menuView?.config(main + sub + custom)
    }

    /**
     * Returns an empty list without a context. Otherwise it returns the home store pin (if a home
     * store is cached), then the logout view (feature flag on and logged in), and always the
     * content view last.
     */
    fun buildCustomItems(): List<CustomItem> {
        val result = mutableListOf<CustomItem>()
        context?.let {
            storeDataCache.homeStore?.let { storeEntity ->
                val pinView = StoreBottomSheetView_.build(it)
                pinView.bind(storeEntity, null, true)
                result.add(CustomItem(pinView))
            }
            if (featuresManager.isEnabled && authController.isLoggedIn()) {
                val logoutView = LogoutView_.build(it)
                // The click only shows the confirmation dialog; the logout itself happens in
                // buildLogoutUseCase.
                logoutView.setLogoutClickListener {
                    buildLogoutUseCase()
                }
                result.add(CustomItem(logoutView))
            }
            val contentView = ContentView_.build(it)
            result.add(CustomItem(contentView))
        }

        return result
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun getFragmentTag(): String {
        // Always the simple name of this class, so it stays "MoreFragment" even when called on a
        // subclass instance.
        return MoreFragment::class.java.simpleName
    }

    override fun getToolbarText(): String {
        return getString(R.string.toolbar_title_more)
    }

    override fun loadData() {
        // nothing to do
    }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    override fun getToolbarTextColor(): Int {
        return R.color.kis_secondary_dark_grey
    }

    /**
     * Account header click. Logged in with the flag on, it opens edit profile and marks the return
     * for onResume. Logged in with the flag off, it offers logout. Logged out, it starts the login
     * flow.
     */
    override fun onClick() {
        if (authController.isLoggedIn()) {
            if (featuresManager.isEnabled) {
                loginHandler.launchInitialUrl(useCase = UseCase.EDIT_PROFILE)
                editProfileOpened = true
            } else {
                context?.let { buildLogoutUseCase() }
            }
        } else {
            loginHelper.startLoginFlow()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMoreBinding.inflate(inflater, null, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Dropping the binding stops later rebuilds from callbacks from reaching a destroyed view.
        binding = null
        super.onDestroyView()
    }

    override fun onLoyaltyCustomerDeleted() {
        updateMenu()
    }

    override fun onLoyaltyCustomerPersisted() {
        updateMenu()
    }

    /**
     * Undoes every registration from onResume, so no login or loyalty callback arrives while
     * paused.
     */
    override fun onPause() {
        binding?.menuView?.setAccountHeaderClickListener(null)
        notificationProvider.removeNotificationCallback(loginNotification)
        loyaltyCustomerObserver.removeListener(this)
        super.onPause()
    }

    /**
     * Listeners are registered before the rebuild, so the menu reflects current state and later
     * changes arrive as callbacks.
     */
    override fun onResume() {
        super.onResume()
        binding?.menuView?.setAccountHeaderClickListener(this)
        notificationProvider.addNotificationCallback(loginNotification)
        loyaltyCustomerObserver.addListener(this)
        updateMenu()
        if (editProfileOpened && featuresManager.isEnabled) {
            // Runs only on the first resume after edit profile was opened. A true result from
            // verify() logs the user out and rebuilds the menu on success; otherwise the token is
            // refreshed.
            lifecycleScope.launch(Dispatchers.Main) {
                val isVerified = cidaasTokenVerifier.verify()
                if (isVerified) {
                    logoutWorker?.logout()?.onSuccess {
                        updateMenu()
                    }
                } else {
                    // The context is captured on the main thread; if the fragment is detached, the
                    // refresh is skipped.
                    val context = this@MoreFragment.context ?: return@launch
                    // This child coroutine belongs to lifecycleScope, so it is cancelled when the
                    // lifecycle is destroyed.
                    launch(Dispatchers.IO) {
                        // Any failure while registering or fetching the token is swallowed, so the
                        // loyalty fetch below still runs.
                        try {
                            authController.register(AuthToken::class.java)
                            authController.get(AuthToken::class.java)
                        } catch (ignore: Throwable) {
                        }
                        loyaltyCustomerFetcher.fetch(context, null)
                    }
                }
            }
            // Cleared right away, before the launched coroutine finishes, so a later resume does
            // not repeat the check.
            editProfileOpened = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here and not in a field initializer, because it needs a context; onResume runs
        // after this, so the worker exists by then.
        logoutWorker = LogoutWorker(requireContext())
    }
}
