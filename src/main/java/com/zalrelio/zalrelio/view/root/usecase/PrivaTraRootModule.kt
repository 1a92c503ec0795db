/*
 * Defines a payment-settings menu entry kept out of the bottom bar, reusing the payment icon and
 * label. Its visibility comes from an availability use case built from the store cache and the
 * user profile view model. A click shows a screen on top: the profile screen for logged-in users,
 * or otherwise a login fragment tagged with this entry's origin. init only records the handler
 * used by goToStart.
 */
package com.zalrelio.zalrelio.view.root.usecase

import android.content.Context
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import com.zalrelio.privatra.business.PrivaTraAvailableUseCaseImpl
import com.zalrelio.privatra.ui.profile.PrivaTraProfileFragment
import com.zalrelio.cache.StoreDataCache_
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.login.LoginHelper
import com.zalrelio.zalrelio.view.root.NavigationHandler
import com.zalrelio.zalrelio.view.root.RootModule
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel_
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.ViewManager_

import zalrelio.com.accountkit.oauth.AuthController_

@StabilityInferred(parameters = 0)
class PrivaTraRootModule(
    private val loginHelper: LoginHelper
) : RootModule {

    private var navigationHandler: NavigationHandler? = null

    override fun init(context: Context?, navigationHandler: NavigationHandler?) {
        this.navigationHandler = navigationHandler
    }

    override fun getLabelId(context: Context?) = 0

    override fun getNewTextBadge(context: Context?): String? = null

    /**
     * With a null context the click does nothing.
     */
    override fun getClickListener(context: Context?) =
        View.OnClickListener { if (context != null) showPrivaTraSettingsFragment(context) }

    /**
     * A null context gives false. Otherwise the use case for this context's store cache and
     * profile model is invoked, and its result decides visibility.
     */
    override fun isMenuItemVisible(context: Context?): Boolean {
        return context?.let {
            PrivaTraAvailableUseCaseImpl.getInstance(
                StoreDataCache_.getInstance_(it),
                MPayUserProfileViewModel_.getInstance_(it)
            )
        }?.invoke() ?: false
    }

    override fun getFrameId(): Int = R.id.frame_privatra

    override fun getMenuViewId(): Int = R.id.privatra_root

    /**
     * Login state is read on every call, so once the user signs in the same entry yields the
     * profile fragment instead of login.
     */
    override fun createStartupFragment(context: Context?): KlFragment {
        return if (AuthController_.getInstance_(context).isUserLoggedIn()) {
            PrivaTraProfileFragment()
        } else {
            loginHelper.getLoginFragment(calledFrom = "called_from_privaTra")
        }
    }

    override fun getIconId(): Int = R.drawable.ic_k_pay_icon_dark

    override fun getStringId(): Int = R.string.kaufand_pay

    override fun goToStart(context: Context?) {
        navigationHandler?.goToStart(this::class.java, context)
    }

    override fun isBottomBarItem(context: Context?): Boolean = false

    private fun showPrivaTraSettingsFragment(context: Context) {
        ViewManager_.getInstance_(context).showOnTop(createStartupFragment(context))
    }
}
