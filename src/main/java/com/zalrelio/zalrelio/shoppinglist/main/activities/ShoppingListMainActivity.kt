/*
 * Hosts the shopping list screens inside a fragment container managed by ViewManager. onCreate
 * inflates the layout, binds ViewManager to that container and routes system back presses to
 * handleBackNavigation. On each resume with an empty back stack, a logged-in user gets the startup
 * fragment from ShoppingListRootModule; otherwise the login flow starts. Back pops the ViewManager
 * stack and finishes the activity when nothing can be popped or the user is logged out.
 */
package com.zalrelio.zalrelio.shoppinglist.main.activities

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.ActivityShoppingListMainBinding
import com.zalrelio.zalrelio.login.LoginHelper
import com.zalrelio.zalrelio.view.root.usecase.ShoppingListRootModule
import com.zalrelio.uicore.baseview.KlToolbarActivity
import com.zalrelio.uicore.navigation.ViewManager
import javax.inject.Inject
import zalrelio.com.accountkit.oauth.AuthController

open class ShoppingListMainActivity : Hilt_ShoppingListMainActivity(), KlToolbarActivity {

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var loginHelper: LoginHelper

    @Inject
    lateinit var viewManager: ViewManager

    private lateinit var binding: ActivityShoppingListMainBinding

    // region Activity Lifecycle Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before getToolbarParentView reads
        // rootFrame.
        binding = ActivityShoppingListMainBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        setupViewManager()
        // This enabled callback sends dispatcher-driven back presses to the same logic as the
        // onBackPressed override below.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() =
                    this@ShoppingListMainActivity.handleBackNavigation()
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // The empty-stack check also runs on every later resume, such as after returning from
        // login, so a startup fragment is added whenever none is shown.
        if (viewManager.backStackCount == 0) {
            showNextFragment()
        }
    }

    override fun onBackPressed() {
        handleBackNavigation()
    }

    // endregion Activity Lifecycle Methods

    //region KlToolbarActivity implementation

    override fun getRootFrame(): Int {
        return R.id.fragment_container
    }

    override fun getToolbarParentView(): ViewGroup {
        return binding.rootFrame
    }

    override fun isToolbarVisible(): Boolean = true

    // endregion KlToolbarActivity implementation

    // region Private functions

    private fun setupViewManager() {
        // ViewManager must be initialized here, before onResume or any back press calls showOnTop
        // or back.
        viewManager.init(this, supportFragmentManager, R.id.fragment_container, null)
    }

    private fun showNextFragment() {
        if (authController.isLoggedIn()) {
            viewManager.showOnTop(ShoppingListRootModule().createStartupFragment(this))
        } else {
            loginHelper.startLoginFlow()
        }
    }

    private fun handleBackNavigation() {
        if (authController.isLoggedIn()) {
            // When back() returns false there was nothing to pop, so the activity itself closes.
            if (!(viewManager.back())) {
                finish()
            }
        } else {
            finish()
        }
    }

    // endregion Private functions
}
