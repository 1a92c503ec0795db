/*
 * Defines the offer-alarm root entry, which stays out of the bottom bar and sits in the MY_STORE
 * section at ordinal 6. Each time, login state is read from the OAuth manager. It decides whether
 * the startup screen is the alarm fragment or a fallback fragment, and whether a click shows that
 * screen or starts the login flow. onResume registers a login callback that resets the module to
 * its start on login or logout. It also schedules a delayed check that leaves the fallback screen
 * once the user is logged in. onStop unregisters the same callback instance, so the two calls work
 * as a pair.
 */
package com.zalrelio.zalrelio.view.root.usecase

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.zalrelio.common.auth.LoginNotificationProvider
import com.zalrelio.common.auth.LoginNotificationProvider_
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.login.LoginHelper_
import com.zalrelio.zalrelio.offeralarm.fragments.AlarmFallbackFragment
import com.zalrelio.zalrelio.offeralarm.fragments.AlarmFallbackFragment_
import com.zalrelio.zalrelio.offeralarm.fragments.OfferAlarmFragment_
import com.zalrelio.zalrelio.view.root.NavigationHandler
import com.zalrelio.zalrelio.view.root.RootModule
import com.zalrelio.offeralarm.network.AlarmNotificationProvider
import com.zalrelio.profile.data.MainItemSection
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.navigation.ViewManager_
import zalrelio.com.accountkit.oauth.DefaultOAuthManager

class OfferAlarmRootModule : RootModule {

    private var mNavigationHandler: NavigationHandler? = null

    /**
     * Kept in a field so that onStop passes removeNotificationCallback the exact object that
     * onResume registered.
     */
    @Transient
    private var mLoginNotification: LoginNotificationProvider.LoginNotification? = null

    private var mAlarmNotification: AlarmNotificationProvider.AlarmNotification? = null

    override fun isMenuItemVisible(context: Context): Boolean {
        return true
    }

    override fun createStartupFragment(context: Context): KlFragment {
        // The choice is fixed when the fragment is built, so a later login does not swap it by
        // itself; the login callback and the delayed check both call goToStart to rebuild it.
        return if (DefaultOAuthManager.getInstance(context).isLoggedIn) {
            OfferAlarmFragment_.builder().build()
        } else {
            AlarmFallbackFragment_.builder().build()
        }
    }

    override fun getMenuViewId(): Int {
        return R.id.offer_alarm_root
    }

    override fun getStringId(): Int {
        return R.string.offer_alarm_bottom_nav_label
    }

    override fun getIconId(): Int {
        return R.drawable.ic_offer_alarm_bell
    }

    override fun getLabelId(context: Context): Int {
        return 0
    }

    override fun getClickListener(context: Context): View.OnClickListener {
        return View.OnClickListener {
            // Logged-in users get the screen shown on top. Everyone else goes into the login flow,
            // tagged with a calledFrom string that names this entry.
            if (DefaultOAuthManager.getInstance(context).isLoggedIn) {
                ViewManager_.getInstance_(context).showOnTop(createStartupFragment(context))
            } else {
                val loginHelper = LoginHelper_.getInstance_(context)
                loginHelper.startLoginFlow(calledFrom = "called_from_offer_alarm")
            }
        }
    }

    override fun getFrameId(): Int {
        return R.id.frame_offer_alarm
    }

    override fun getOrdinal(): Int {
        return 6
    }

    override fun getMainItemSection(): MainItemSection {
        return MainItemSection.MY_STORE
    }

    override fun init(context: Context, navigationHandler: NavigationHandler) {
        mNavigationHandler = navigationHandler
    }

    override fun goToStart(context: Context) {
        mNavigationHandler?.goToStart(OfferAlarmRootModule::class.java, context)
    }

    override fun isBottomBarItem(context: Context): Boolean {
        return false
    }

    override fun onResume(context: Context) {
        // Each resume builds a new callback object and stores it in the field. A cancelled login
        // does nothing, so the current screen stays.
        mLoginNotification = object : LoginNotificationProvider.LoginNotification{
            override fun onSuccessfulLogin(requestCode: Int) = goToStart(context)
            override fun onSuccessfulLogout() = goToStart(context)
            override fun onLoginCanceled() {}
        }

        LoginNotificationProvider_.getInstance_(context)
                .addNotificationCallback(mLoginNotification)

        // Runs after the callback is registered, which covers a login that finished while this
        // module was not listening.
        handleFallbackNavigationIfNecessary(context)
    }

    private fun handleFallbackNavigationIfNecessary(context: Context) {
        // Both singletons are captured now but read inside the delayed task, so the check sees
        // login and fragment state as they are 50 ms later.
        val authController = DefaultOAuthManager.getInstance(context)
        val viewManager: ViewManager = ViewManager_.getInstance_(context)

        // Wait 50 ms before checking the state of the navigation and the login status.
        Handler(Looper.getMainLooper()).postDelayed( {
            // Both conditions must hold. A logged-in user already on the alarm fragment is left
            // alone, and a logged-out user on the fallback stays there.
            if (authController.isLoggedIn && viewManager.activeKlFragment is AlarmFallbackFragment) {
                goToStart(context)
            }
        }, 50)
    }

    override fun onStop(context: Context) {
        // Removes the instance that onResume stored, which stops later logins or logouts from
        // calling goToStart.
        LoginNotificationProvider_.getInstance_(context)
                .removeNotificationCallback(mLoginNotification)
    }
}
