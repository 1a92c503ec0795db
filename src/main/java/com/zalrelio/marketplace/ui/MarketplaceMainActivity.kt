/*
 * Gates the marketplace screen behind a consent check and a login plus session fetch, and only
 * then builds navigation. onCreate sets the layout and calls checkConsent, which runs the consent
 * use case in lifecycleScope. No missing consent goes on to validateSessionId, while missing terms
 * or a transition open the consent activity for a result; a failed check shows a retry dialog.
 * validateSessionId logs in, fetches a session id and calls init only on success. init builds the
 * nav graph from the remote home page type, wires the bottom navigation and observes badge counts
 * from the view model.
 */
package com.zalrelio.marketplace.ui

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.navigation.ui.setupWithNavController
import auth.AuthController
import com.zalrelio.common.auth.LoginWorker
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.consent.ui.MarketplaceConsentActivity
import com.zalrelio.marketplace.consent.usecase.CheckMissingConsentUseCase
import com.zalrelio.marketplace.consent.usecase.MissingConsentResult
import com.zalrelio.marketplace.databinding.ActivityMarketplaceHomeBinding
import com.zalrelio.marketplace.network.service.SessionIdFetcher
import com.zalrelio.marketplace.remote_config.GetHomePageTypeUseCase
import com.zalrelio.marketplace.remote_config.HomePageType
import com.zalrelio.marketplace.ui.base.KlMarketplaceBaseActivity
import com.zalrelio.marketplace.ui.util.MarketplaceErrorInfoDialog
import com.zalrelio.marketplace.ui.util.MarketplaceMenu
import com.zalrelio.network.fetchAsync
import com.zalrelio.network.fetcher.base.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MarketplaceMainActivity : KlMarketplaceBaseActivity() {

    companion object {
        /**
         * Matched in onActivityResult to recognise the result coming back from the consent screen.
         */
        private const val CONSENT_REQUEST_CODE = 13
    }

    /**
     * Resolved on first use, which happens in init, after setContentView has attached the layout
     * that holds the host fragment.
     */
    private val navController: NavController by lazy {
        (binding.navHostFragment.fragment as NavHostFragment).navController
    }

    private val authController: AuthController by lazy {
        AuthController.getInstance(this)
    }

    private val checkMissingConsent: CheckMissingConsentUseCase by lazy {
        CheckMissingConsentUseCase(this)
    }

    /**
     * Read once and then fixed for the activity's lifetime, so the graph's start destination and
     * the menu built in init always agree.
     */
    private val homePageType: HomePageType by lazy {
        GetHomePageTypeUseCase.getInstance(applicationContext).invoke()
    }

    /**
     * NONE skips locking; in the shown code it is read from lifecycle callbacks and lifecycleScope
     * coroutines, which run on the main thread.
     */
    val binding: ActivityMarketplaceHomeBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMarketplaceHomeBinding.inflate(layoutInflater)
    }

    override val navHostResId = R.id.nav_host_fragment

    private val viewModel: MarketplaceMainViewModel by viewModels {
        MarketplaceMainViewModel.Factory(applicationContext as Application)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Runs on every onCreate, including recreation with a saved state, so the consent and
        // session steps repeat each time.
        checkConsent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Any other result, such as backing out of the consent screen, closes this activity;
            // other request codes are ignored here.
            CONSENT_REQUEST_CODE -> if (resultCode == RESULT_OK) onConsentGiven() else finish()
        }
    }

    fun checkConsent() {
        // Stays visible until init hides it on success or onConsentCheckFailure hides it before
        // showing the dialog.
        binding.loadingView.isVisible = true
        lifecycleScope.launch {
            val missingConsentResult = checkMissingConsent()

            if (missingConsentResult.isSuccess) {
                when (missingConsentResult.getOrNull()) {
                    MissingConsentResult.NONE -> onConsentGiven()
                    // TOS and TRANSITION open the same screen; only the boolean "consent" extra
                    // differs.
                    MissingConsentResult.TOS -> launchConsentScreen(transition = false)
                    MissingConsentResult.TRANSITION -> launchConsentScreen(transition = true)
                    else -> Unit
                }
            }

            if (missingConsentResult.isFailure) {
                onConsentCheckFailure()
            }
        }
    }

    private fun launchConsentScreen(transition: Boolean) {
        val intent = Intent(this, MarketplaceConsentActivity::class.java)
        intent.putExtra("consent", transition)
        startActivityForResult(intent, CONSENT_REQUEST_CODE)
    }

    private fun onConsentCheckFailure() {
        binding.loadingView.isVisible = false
        // Dismissing the dialog closes the activity, while the positive button reruns
        // checkConsent, which shows the loading view again.
        MarketplaceErrorInfoDialog(
            titleResId = R.string.mp_error_dialog_title,
            messageResId = R.string.mp_error_dialog_message,
            buttonResID = R.string.mp_error_dialog_button,
            isCancelable = true,
            onDismissListener = {
                finish()
            },
            onPositiveClickListener = {
                checkConsent()
            }
        ).safeShow(supportFragmentManager, MarketplaceErrorInfoDialog.TAG)
    }

    /**
     * Runs only after consent and a successful session fetch, so navigation and the badge
     * observers exist only then. Each run adds another destination listener and more
     * observers.
     */
    private fun init() {
        // The graph is inflated here rather than taken from the layout so the start destination
        // can be set before it is assigned.
        val inflatedGraph: NavGraph = navController.navInflater.inflate(R.navigation.nav_graph)
        inflatedGraph.setStartDestination(homePageType.startDestinationId)
        navController.graph = inflatedGraph

        MarketplaceMenu.createMenu(binding.bottomNavigation.menu, homePageType.startDestinationId)
        binding.loadingView.isVisible = false
        binding.navHostFragment.isVisible = true
        binding.bottomNavigation.isVisible = true
        binding.bottomNavigation.setupWithNavController(navController)
        // Reselecting a tab navigates to it again while popping its existing entry inclusively,
        // e.g. from a page opened inside the cart, tapping cart again returns to a fresh cart
        // root.
        binding.bottomNavigation.setOnItemReselectedListener { popUpTo(it.itemId) }

        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.bottomNavigation.isVisible =
                destination.id != R.id.marketplaceCheckoutWebViewFragment

            // Checkout hides the bottom bar, and without a login it is popped right away,
            // returning to the previous entry.
            if (destination.id == R.id.marketplaceCheckoutWebViewFragment && !authController.isLoggedIn()) {
                navController.popBackStack()
            }
        }

        // Bound to this activity's lifecycle, so updates stop when it is destroyed.
        viewModel.cartBadgeCount.observe(this) {
            updateCartNotification(it)
        }
        viewModel.wishlistBadgeCount.observe(this) {
            updateWishlistNotification(it)
        }
    }

    private fun onConsentGiven() {
        validateSessionId()
    }

    private fun popUpTo(@IdRes destinationId: Int) {
        val navOptions = navOptions {
            popUpTo(destinationId) {
                inclusive = true
            }
        }
        navController.navigate(destinationId, null, navOptions)
    }

    private fun updateCartNotification(quantity: Int) {
        with(binding.bottomNavigation.getOrCreateBadge(R.id.marketplaceCartFragment)) {
            number = quantity
            // A badge shows only for a positive count: 3 shows "3", while 0 hides it.
            isVisible = quantity > 0
        }
    }

    private fun updateWishlistNotification(quantity: Int) {
        with(binding.bottomNavigation.getOrCreateBadge(R.id.marketplaceWishlistFragment)) {
            number = quantity
            isVisible = quantity > 0
        }
    }

    /**
     * launchWhenCreated pauses the block while the activity is below CREATED; the returned Job is
     * not used by the caller.
     */
    private fun validateSessionId(): Job =
        lifecycleScope.launchWhenCreated {
            val worker = LoginWorker(this@MarketplaceMainActivity)
            // A failed login reaches the fetcher as null through getOrNull.
            val loginResult = worker.login()
            val result = SessionIdFetcher(
                context = this@MarketplaceMainActivity,
                loginResult = loginResult.getOrNull()
            ).fetchAsync<List<Any>>()
            // Any non-success result closes the activity directly, with no retry dialog, unlike a
            // failed consent check.
            when (result) {
                is Result.Success -> {
                    init()
                }
                else -> finish()
            }
        }
}
