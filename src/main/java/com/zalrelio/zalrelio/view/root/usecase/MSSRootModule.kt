/*
 * Adds a bottom-navigation entry to the root navigation as a RootModule. Its menu item reports
 * itself hidden, its badge shows a count read from persisted data, and a click opens either an
 * entry flow or a login screen. init stores the NavigationHandler. onResume registers
 * loyalty-customer and login listeners and posts one enrollment check to the main looper, and
 * onStop unregisters them, so onResume and onStop must be called in pairs. A change in enrollment,
 * a login or a logout can send the module back to its start, but only through the stored handler.
 */
package com.zalrelio.zalrelio.view.root.usecase

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.zalrelio.cache.StoreDataCache_
import com.zalrelio.common.auth.LoginNotificationProvider
import com.zalrelio.common.auth.LoginNotificationProvider_
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerObserver
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerObserver_
import com.zalrelio.crm.ui.join.promoteregistration.RegistrationSplashFragment
import com.zalrelio.zalrelio.login.LoginHelper_
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.view.root.NavigationHandler
import com.zalrelio.zalrelio.view.root.RootModule
import com.zalrelio.mss.data.MSSPersistenceManager_
import com.zalrelio.mss.ui.helper.MSSBadgeHelper
import com.zalrelio.mss.ui.navigation.EntryScreens
import com.zalrelio.mss.ui.navigation.MSSEntryNavigationHelper
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.BadgeConfigurator
import com.zalrelio.ui.layout.BadgeIconLayout
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.navigation.ViewManager_

class MSSRootModule : RootModule {

    /** The entry flow's helper as the app's component builds it (NavigationModule). */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface MSSRootModuleEntryPoint {
        /**
         * Reached through EntryPointAccessors.fromApplication in createStartupFragment, since this
         * class is not itself injected.
         */
        fun mssEntryNavigationHelper(): MSSEntryNavigationHelper
    }

    /**
     * Created in onResume and cleared in onStop; marked transient so field-based serialization
     * skips it.
     */
    @Transient
    private var loyaltyCustomerListener: LoyaltyCustomerObserver.LoyaltyCustomerListener? = null
    @Transient
    private var loginNotification: LoginNotificationProvider.LoginNotification? = null
    /**
     * Set by init; while it is null, goToStart does nothing and the enrollment check never
     * navigates.
     */
    private var navigationHandler: NavigationHandler? = null

    override fun getIconId(): Int = R.drawable.ic_mss_bottom_navigation

    override fun getLabelId(context: Context?): Int = 0

    override fun getStringId(): Int = R.string.mss_bottom_navigation_label

    override fun getFrameId(): Int = R.id.frame_selfscanning

    override fun getMenuViewId(): Int = R.id.mss_root

    override fun isMenuItemVisible(context: Context?): Boolean = false

    override fun getBadgeConfigurator(): BadgeConfigurator = object : BadgeConfigurator {
            override fun configure(context: Context?, badgeIconLayout: BadgeIconLayout?) {
                // A new helper is built over the persisted store on every configure call, so the
                // count is read fresh each time.
                val badgeCount: Int = MSSBadgeHelper(MSSPersistenceManager_.getInstance_(context)).getMSSBadgeCount()
                // A count of 3 shows the text "3"; zero or a negative count hides the badge
                // instead.
                if (badgeCount > 0) {
                    badgeIconLayout?.setBadgeCount(badgeCount.toString())
                } else {
                    badgeIconLayout?.setBadgeVisibility(View.GONE)
                }
            }

            override fun onRemove(context: Context?, badgeIconLayout: BadgeIconLayout?) {
                // Do nothing
            }
        }

    /**
     * Each click builds a new startup fragment and shows it on top of the current view.
     */
    override fun getClickListener(context: Context?): View.OnClickListener =
        View.OnClickListener {
            ViewManager_.getInstance_(context)
                .showOnTop(createStartupFragment(context))
        }

    /**
     * Picks the screen from cached store data: with a loyalty customer, the helper's next fragment
     * for EntryScreens.OUT; otherwise a login fragment tagged with the loyalty-entry state and
     * this module as caller.
     */
    override fun createStartupFragment(context: Context?): KlFragment {
        val fragment: KlFragment
        if (StoreDataCache_.getInstance_(context).hasLoyaltyCustomer()) {
            // context!! throws when context is null here, while the login branch passes context on
            // unchecked.
            fragment = EntryPointAccessors.fromApplication(context!!, MSSRootModuleEntryPoint::class.java)
                .mssEntryNavigationHelper().getNextEntryFragment(EntryScreens.OUT)
        } else {
            fragment = LoginHelper_.getInstance_(context)
                .getLoginFragment(uiState = "loyalty_entry", calledFrom = "called_from_mss")
        }
        return fragment
    }

    override fun init(context: Context?, navigationHandler: NavigationHandler?) {
        this.navigationHandler = navigationHandler
    }

    override fun onResume(context: Context?) {
        // New listeners are built on each resume and capture this call's context, so callbacks use
        // the context from the latest onResume.
        loyaltyCustomerListener = object : LoyaltyCustomerObserver.LoyaltyCustomerListener {
            override fun onLoyaltyCustomerDeleted() {
                handleLoyaltyProgramEnrollmentChange(context)
            }

            override fun onLoyaltyCustomerPersisted() {
                handleLoyaltyProgramEnrollmentChange(context)
            }
        }
        // This registration has to be undone in onStop, or the observer keeps holding this
        // listener and its captured context.
        LoyaltyCustomerObserver_.getInstance_(context).addListener(loyaltyCustomerListener!!)
        loginNotification = object : LoginNotificationProvider.LoginNotification {
            override fun onLoginCanceled() {
                // Intentionally left empty
            }

            // loginResult is ignored; any successful login triggers the same enrollment check.
            override fun onSuccessfulLogin(loginResult: Int) {
                handleLoyaltyProgramEnrollmentChange(context)
            }

            // Logout resets to the start directly, without the enrollment check.
            override fun onSuccessfulLogout() {
                goToStart(context)
            }
        }

        LoginNotificationProvider_.getInstance_(context)
            .addNotificationCallback(loginNotification as LoginNotificationProvider.LoginNotification)
        // Posting defers the check to the main looper so it runs after the current resume work
        // rather than inline.
        Handler(Looper.getMainLooper())
            .post { handleLoyaltyProgramEnrollmentChange(context) }
    }

    /**
     * Mirrors onResume: both callbacks are removed and the fields nulled, so a later onStop
     * without an onResume removes nothing.
     */
    override fun onStop(context: Context?) {
        loginNotification?.let {
            LoginNotificationProvider_.getInstance_(context)
                .removeNotificationCallback(it)
        }
        loginNotification = null
        loyaltyCustomerListener?.let { LoyaltyCustomerObserver_.getInstance_(context).removeListener(it) }
        loyaltyCustomerListener = null
    }

    /**
     * Resets to the start when the shown screen disagrees with enrollment. For example, a
     * registered customer still on RegistrationSplashFragment is reset, while a registered
     * customer on another fragment stays. An unregistered customer on any fragment other than the
     * splash is also reset.
     */
    private fun handleLoyaltyProgramEnrollmentChange(context: Context?) {
        val loyaltyCustomerManager: LoyaltyCustomerManager =
            LoyaltyCustomerManager_.getInstance_(context)
        val viewManager: ViewManager = ViewManager_.getInstance_(context)
        val activeFragment: KlFragment? = viewManager.activeKlFragment
        val isRegistered: Boolean = loyaltyCustomerManager.loyaltyCustomer != null
        val isRegisterFragment: Boolean = activeFragment is RegistrationSplashFragment
        // With no active fragment or another module selected, the screen is left as is; a null
        // handler also counts as not selected.
        if (activeFragment !== null
            && (isRegistered && isRegisterFragment || !isRegistered && !isRegisterFragment)
            && navigationHandler?.isRootModuleSelected(this, context) == true
        ) {
            goToStart(context)
        }
    }

    override fun goToStart(context: Context?) {
        // Passes this class so the handler knows which module to reset; this is a no-op before
        // init.
        navigationHandler?.goToStart(MSSRootModule::class.java, context)
    }
}
