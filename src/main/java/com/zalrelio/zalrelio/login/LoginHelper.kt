/*
 * Opens the registration splash screen on top of the current view, or opens the shopping list for
 * a logged-in user. The annotation framework sets the controller, view manager and context before
 * use. navigateToShoppingList checks login state first; otherwise it falls back to the same splash
 * flow with a caller tag.
 */
package com.zalrelio.zalrelio.login

import android.content.Context
import android.content.Intent

import com.zalrelio.crm.ui.join.promoteregistration.RegistrationSplashFragment
import com.zalrelio.zalrelio.shoppinglist.main.activities.ShoppingListMainActivity
import com.zalrelio.ui.facade.LoginNavigatorFacade
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.ViewManager

import zalrelio.com.accountkit.oauth.AuthController

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class LoginHelper : LoginNavigatorFacade {

    @Bean
    internal lateinit var authController: AuthController

    @Bean
    internal lateinit var viewManager: ViewManager

    @RootContext
    internal lateinit var context: Context

    /**
     * JvmOverloads generates overloads so that Java callers can leave out trailing arguments and
     * still get the defaults.
     */
    @JvmOverloads
    open fun startLoginFlow(uiState: String? = "loyalty_entry", calledFrom: String? = null) {
        viewManager.showOnTop(getLoginFragment(uiState, calledFrom))
    }

    open fun getLoginFragment(uiState: String? = "loyalty_entry", calledFrom: String? = null): KlFragment =
        RegistrationSplashFragment.newInstance(uiState, calledFrom)

    override fun navigateToLoginFlow() {
        startLoginFlow()
    }

    override fun navigateToShoppingList() {
        if (authController.isUserLoggedIn()) {
            val intent = Intent(context, ShoppingListMainActivity::class.java)
            // This new-task flag is needed to start an activity from a non-activity context, such
            // as the application context that LoginModule supplies.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } else {
            startLoginFlow(calledFrom = "called_from_shopping_list")
        }
    }
}
