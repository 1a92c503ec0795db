/*
 * Describes a root navigation module for recipes, with fixed resource ids for its menu entry,
 * label, frame and icon, and a click listener that pushes a freshly built RecipeSelectionFragment_
 * on top. Its menu item is hard-coded as hidden, and its label id is 0. init must run before
 * goToStart, which otherwise does nothing. onResume registers a login-notification callback, and
 * onStop unregisters and clears it.
 */
package com.zalrelio.zalrelio.view.root.usecase

import android.content.Context
import android.view.View
import com.zalrelio.common.auth.LoginNotificationProvider
import com.zalrelio.common.auth.LoginNotificationProvider_
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.recipe.RecipeSelectionFragment_
import com.zalrelio.zalrelio.view.root.NavigationHandler
import com.zalrelio.zalrelio.view.root.RootModule
import com.zalrelio.profile.data.MainItemSection
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.ViewManager_

open class RecipeRootModule : RootModule {

    @Transient
    private var loginNotification: LoginNotificationProvider.LoginNotification? = null

    /**
     * Set only by init; while it is null, goToStart does nothing.
     */
    private var navigationHandler: NavigationHandler? = null

    override fun getMainItemSection(): MainItemSection = MainItemSection.MY_STORE

    override fun getMenuViewId(): Int {
        return R.id.recipe_root
    }

    override fun getStringId(): Int {
        return R.string.recipes
    }

    override fun getFrameId(): Int {
        return R.id.frame_recipes
    }

    override fun isMenuItemVisible(context: Context): Boolean {
        return false
    }

    override fun getIconId(): Int {
        return R.drawable.ic_recipe_bottom_navigation
    }

    /**
     * Each click builds a new startup fragment instead of reusing an earlier one.
     */
    override fun getClickListener(context: Context): View.OnClickListener {
        return View.OnClickListener {
            ViewManager_.getInstance_(context).showOnTop(createStartupFragment(context))
        }
    }

    override fun createStartupFragment(context: Context): KlFragment {
        return RecipeSelectionFragment_.builder().build()
    }

    override fun getLabelId(context: Context): Int {
        return 0
    }

    /**
     * javaClass is the runtime class, so a subclass of this open class passes its own class, not
     * RecipeRootModule.
     */
    override fun goToStart(context: Context) {
        navigationHandler?.goToStart(javaClass, context)
    }

    override fun init(context: Context, navigationHandler: NavigationHandler) {
        this.navigationHandler = navigationHandler
    }

    override fun onResume(context: Context) {
        /** add login notification listener when the module is visible */
        loginNotification = object : LoginNotificationProvider.LoginNotification {}
        // The callback object overrides nothing, so it relies on the interface's default methods;
        // this same instance is kept so onStop can remove it.
        LoginNotificationProvider_.getInstance_(context).addNotificationCallback(loginNotification)
    }

    override fun onStop(context: Context) {
        /** remove login notification listener when the module is not visible */
        LoginNotificationProvider_.getInstance_(context).removeNotificationCallback(loginNotification)
        // Dropping the reference after removal means the next onResume registers a brand-new
        // callback.
        loginNotification = null
    }
}
