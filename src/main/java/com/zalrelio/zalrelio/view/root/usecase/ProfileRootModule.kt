/*
 * Builds the profile/services root entry, whose behaviour depends on two injected feature checks.
 * The v2 flag picks either a nav-component graph in its own nav host frame or a classic
 * ProfileFragment in a plain frame. The extra-features flag swaps the title and icon. With v2 on,
 * createStartupFragment returns null and getNavDirections supplies the launch action, which sets a
 * started flag. That flag is cleared by module exit, a user-state change or a country change. The
 * badge needs a logged-in user plus a stored preference, and onResume clears that preference when
 * the umbrella-badge condition for the DE store holds.
 */
package com.zalrelio.zalrelio.view.root.usecase

import android.content.Context
import android.view.View
import androidx.navigation.NavDirections
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.preferences.BottomBarBadgeSharedPrefHelper
import com.zalrelio.common.profile.ProfileDirections
import com.zalrelio.common.profile.ProfileNavigationHelper
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.profile.ProfileFragment
import com.zalrelio.zalrelio.profile.v2.ProfileFragmentV2Directions
import com.zalrelio.zalrelio.view.root.BadgeConfig
import com.zalrelio.zalrelio.view.root.NavigationHandler
import com.zalrelio.zalrelio.view.root.RootModule
import com.zalrelio.uicore.baseview.KlFragment
import zalrelio.com.accountkit.oauth.OAuthManager
import javax.inject.Inject

class ProfileRootModule @Inject constructor(
    @Transient
    private val xtraFeaturesManager: XtraFeaturesManager,
    @Transient
    private val authController: OAuthManager,
    @Transient
    private val profileV2FeatureManager: ProfileV2FeatureManager) : RootModule {

    private var isNavigationStarted = false
    @Transient
    private var navigationHandler: NavigationHandler? = null

    override fun isMenuItemVisible(context: Context): Boolean = true

    /**
     * The flag is read on every call, so this method, createStartupFragment and getFrameId agree
     * only while the flag stays the same between calls.
     */
    override fun isUsingNavComponent() = profileV2FeatureManager.isV2Enabled()

    override fun createStartupFragment(context: Context): KlFragment? {

        // Returning null here goes with isUsingNavComponent returning true and getFrameId naming
        // the nav host frame.
        if (profileV2FeatureManager.isV2Enabled()) return null

        return ProfileFragment()
    }

    override fun getMenuViewId(): Int {
        return R.id.profile_root
    }

    override fun getStringId(): Int {
        // Extra features on gives the services title and off gives the profile title; getIconId
        // follows the same flag.
        return if (xtraFeaturesManager.isXtraFeatureEnabled())
            R.string.toolbar_title_services
        else R.string.toolbar_title_profile
    }

    override fun getIconId(): Int {
        return if (xtraFeaturesManager.isXtraFeatureEnabled())
            R.drawable.ic_services_bottom_nav
        else R.drawable.ic_profile_bottom_navigation
    }

    override fun getFrameId(): Int {
        return if (profileV2FeatureManager.isV2Enabled()) R.id.nav_host_fragment_services else R.id.frame_profile
    }

    override fun getLabelId(context: Context): Int {
        return 0
    }

    override fun getClickListener(context: Context): View.OnClickListener? {
        return null
    }

    override fun getNavDirections(): List<NavDirections> {
        // Set before returning, so isNavigationStarted reports true from the first launch until
        // onModuleExit, onUserStateUpdated or a country change resets it.
        isNavigationStarted = true
        return listOf(ProfileFragmentV2Directions.actionLaunchProfileV2())
    }

    override fun isNavigationStarted(): Boolean {
        return isNavigationStarted
    }

    override fun onModuleExit() {
        isNavigationStarted = false
    }

    fun setDirections(directions: ProfileDirections?) {
        // Writes to a shared static on ProfileNavigationHelper rather than to this instance, so
        // the last value set is what any later reader sees; passing null stores null.
        ProfileNavigationHelper.profileDirections = directions
    }

    override fun init(context: Context, navigationHandler: NavigationHandler) {
        this.navigationHandler = navigationHandler
    }

    override fun goToStart(context: Context) {
        navigationHandler?.goToStart(ProfileRootModule::class.java, context)
    }

    override fun isBottomBarBadgeVisible(context: Context): Boolean {
        // Logged out always hides the badge, whatever the saved preference says.
        return authController.isLoggedIn && BottomBarBadgeSharedPrefHelper.isProfileBadgeVisible(context)
    }

    override fun bottomBarBadgeConfig(context: Context): BadgeConfig? {
        // Reuses the visibility check, so the config is either built with the value 1 and the
        // error red colour or is null.
        return if (isBottomBarBadgeVisible(context)) {
            BadgeConfig(1, R.color.kis_error_red)
        } else {
            null
        }
    }

    /**
     * A login or logout makes the next getNavDirections call the first again.
     */
    override fun onUserStateUpdated() {
        isNavigationStarted = false
    }

    override fun onStoreUpdated(countryUpdated: Boolean) {
        if (countryUpdated) {
            isNavigationStarted = false
        }
    }

    private fun isUmbrellaProfileBadgeVisible(context: Context): Boolean {
        val isGermanStore =
            StoreDataCacheProxy.homeStoreCountryCode.equals("DE", ignoreCase = true)
        return BottomBarBadgeSharedPrefHelper.isUmbrellaNewBadgeVisible(context) && isGermanStore
    }

    override fun onResume(context: Context) {
        // When the umbrella badge applies, the profile-badge preference is saved as false, which
        // turns off the preference half of isBottomBarBadgeVisible.
        if (isUmbrellaProfileBadgeVisible(context)) {
            BottomBarBadgeSharedPrefHelper.saveProfileBadgeVisibility(context, false)
        }
    }
}
