/*
 * Shows a swipeable pager of loyalty pages with register, log-in and continue-without-register
 * buttons, and routes the user onward depending on login state. Register opens the loyalty profile
 * completion screen right away when the user is logged in; otherwise it starts the login flow
 * through loginHandler, as log-in does. A login result that arrives after the fragment's state is
 * saved is parked in pendingResult and replayed on the next onResume. Page swipes are tracked
 * through one page-change callback that is registered on start and removed on stop, and the first
 * selection after each start is not tracked.
 */
package com.zalrelio.crm.ui.join.promoteregistration

import analytics.AnalyticsEvent
import analytics.AnalyticsEventController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.zalrelio.common.auth.LoginHandler
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.crm.R
import com.zalrelio.crm.databinding.RegisterLoyaltyFragmentLegacyBinding
import com.zalrelio.crm.facade.CRMFacade
import com.zalrelio.crm.ui.join.CompleteLoyaltyProfileFragment_
import com.zalrelio.ui.facade.LoginCallback
import com.zalrelio.ui.facade.ViewType
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.servicelocator.BottomNavigation
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.util.gone
import com.zalrelio.uicore.util.invisible
import zalrelio.com.accountkit.oauth.AuthController
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg
import tracking.PageTracking

@EFragment
@PageTracking(featureType = RegisterLoyaltyFragmentLegacy.ANALYTICS_FEATURE_TYPE, pageType = RegisterLoyaltyFragmentLegacy.ANALYTICS_PAGE_TYPE, pageName = "")
class RegisterLoyaltyFragmentLegacy : Fragment(), KlFragment, ToolbarModification.TCustomToolbar, BNoBottomBar {

    @Bean
    protected lateinit var crmFacade: CRMFacade
    @Bean
    protected lateinit var adapter: RegisterLoyaltyAdapter
    @Bean
    protected lateinit var loginHandler: LoginHandler
    @Bean
    protected lateinit var analyticsEventController: AnalyticsEventController

    /**
     * Passed on to the profile completion screen and compared with CALLED_FROM_MSS in handleLogin;
     * null routes to home.
     */
    @FragmentArg
    @JvmField
    protected final var calledFrom: String? = null

    /**
     * Either of these two flags makes the continue-without-register button visible and hides the
     * bottom bar.
     */
    @FragmentArg(PROMOTE_REGISTRATION)
    @JvmField
    protected final var promoteRegistration = false

    @FragmentArg(PROMOTE_LOGIN_TEASER)
    @JvmField
    protected final var promoteLoginTeaser = false
    @Bean
    lateinit var authController: AuthController
    @Bean
    lateinit var viewManager: ViewManager

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every use goes through a
     * null check.
     */
    private var binding: RegisterLoyaltyFragmentLegacyBinding? = null

    private var bottomNavigationHandler: BottomNavigation? = null

    /**
     * Login result code held while the fragment state is saved; onResume replays it and then
     * clears it.
     */
    private var pendingResult: Int? = null

    /**
     * False until the first onPageSelected since the last stop, so that selection is not tracked
     * as a swipe.
     */
    private var isFirstPageTrack = false

    override fun getFragmentTag(): String = RegisterLoyaltyFragment::class.java.simpleName

    @AfterViews
    fun init() {
        bottomNavigationHandler = crmFacade.bottomNavigation
        binding?.let { safeBinding ->
            safeBinding.privacyHintTxt.init()

            // Comparing with true turns a null store flag into false.
            safeBinding.registerLoyaltyInfoView.bind(StoreDataCacheProxy.isLoyaltyStore == true)

            with(safeBinding.registerLoyaltyPager) {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                adapter = this@RegisterLoyaltyFragmentLegacy.adapter
                registerOnPageChangeCallback(callback)
            }

            with(safeBinding) {
                // With a single page the indicator is made invisible rather than gone, so it keeps
                // its size and position for the measurement in onViewCreated.
                if (adapter.itemCount > 1) {
                    // The empty configuration lambda leaves the tabs unlabelled, so they act only
                    // as page dots.
                    TabLayoutMediator(tabIndicatorLayout, registerLoyaltyPager) { _, _ -> }.attach()
                } else {
                    tabIndicatorLayout.invisible()
                }
                btnRegister.setOnClickListener {
                    if (authController.isLoggedIn) {
                        // Posting defers the navigation until after the current click has been
                        // dispatched.
                        btnRegister.post {
                            viewManager.showOnTop(CompleteLoyaltyProfileFragment_.builder().calledFrom(calledFrom).build())
                        }
                    } else {
                        logIn(ViewType.REGISTER)
                    }
                    // The register event is tracked in both branches, logged in or not.
                    analyticsEventController.trackEvent(AnalyticsEvent(ANALYTICS_FEATURE_TYPE, ANALYTICS_PAGE_TYPE, "", ANALYTICS_CON_DETAIL_REGISTER, ANALYTICS_CON_TYPE, ANALYTICS_CON_DETAIL_REGISTER, "", "event70"), null)
                }

                btnLogIn.setOnClickListener {
                    logIn(ViewType.LOGIN)
                    analyticsEventController.trackEvent(AnalyticsEvent(ANALYTICS_FEATURE_TYPE, ANALYTICS_PAGE_TYPE, "", ANALYTICS_CON_DETAIL_LOGIN, ANALYTICS_CON_TYPE, ANALYTICS_CON_DETAIL_LOGIN, "", "event60"), null)
                }

                btnWithoutRegister.setOnClickListener {
                    // The view stack is cleared first so that going home leaves no overlay behind
                    // it.
                    viewManager.clearViewStack()
                    bottomNavigationHandler?.goToHome()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RegisterLoyaltyFragmentLegacyBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        // Labels are recomputed on every resume so they reflect a login that finished while the
        // fragment was in the background.
        super.onResume()
        binding?.let {
            if (authController.isLoggedIn) {
                it.btnLogIn.visibility = View.GONE
                it.btnRegister.text = getString(R.string.get_card)
            } else {
                it.btnLogIn.visibility = View.VISIBLE
                it.btnRegister.text = getString(R.string.loyalty_register)
            }

            // Visibility is only ever raised here; with neither flag set the button keeps its
            // layout visibility.
            if (promoteRegistration) {
                it.btnWithoutRegister.visibility = View.VISIBLE
            }

            if (promoteLoginTeaser) {
                it.btnWithoutRegister.text = getString(R.string.loyalty_continue_without_register)
                it.btnWithoutRegister.visibility = View.VISIBLE
            }

            pendingResult?.let { loginResult ->
                it.registerLoyaltyPager.post {
                    handleLogin(loginResult)
                    pendingResult = null
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        binding?.apply {
            // Registers again after onStop. Removing first keeps a single registration after init.
            this.registerLoyaltyPager.unregisterOnPageChangeCallback(callback)
            this.registerLoyaltyPager.registerOnPageChangeCallback(callback)
        }
    }

    override fun onStop() {
        super.onStop()
        binding?.apply {
            // Pairs with the registration in init and onStart.
            this.registerLoyaltyPager?.unregisterOnPageChangeCallback(callback)
        }

        // Resetting here means the selection that follows the next start is skipped again.
        isFirstPageTrack = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { safeBinding ->
            with(safeBinding) {
                // Posting waits for layout so that heights and positions are measured. The info
                // view is hidden when it is taller than the gap between the indicator's bottom and
                // the register button's top; for example, a height of 300 with the indicator at y
                // 100 and height 20 gives a bottom of 120, and a button at y 400 leaves a gap of
                // 280, so the view is hidden.
                registerLoyaltyInfoView.post {
                    val infoViewHeight = registerLoyaltyInfoView.height
                    val indicatorLayoutBottom = tabIndicatorLayout.height + tabIndicatorLayout.y
                    if (infoViewHeight > (btnRegister.y - indicatorLayoutBottom)) {
                        registerLoyaltyInfoView.gone()
                    }
                }
            }
        }

    }

    private fun logIn(type: ViewType) {
        loginHandler.launchInitialUrlWithKCard(
                type,
                callback = object : LoginCallback {
                    override fun getRequestCode(): Int = 1339

                    override fun setResult(result: LoginCallback.Result?) {
                        // After state is saved, fragment transactions would fail, so the code is
                        // only stored. A null result or a null code is dropped in either branch.
                        if (this@RegisterLoyaltyFragmentLegacy.isStateSaved) {
                            pendingResult = result?.resultCode
                        } else {
                            result?.resultCode?.let {
                                handleLogin(it)
                            }
                        }
                    }

                })
    }

    /**
     * When the code is -2 and state is already saved, nothing happens. Any other code navigates to
     * the MSS root start when calledFrom equals CALLED_FROM_MSS, and to home otherwise, including
     * when calledFrom is null.
     */
    private fun handleLogin(resultCode: Int) {
        // Result code -2 leads to completing the loyalty profile
        if (resultCode == -2) {
            if (!isStateSaved) {
                viewManager.showOnTop(CompleteLoyaltyProfileFragment_.builder().calledFrom(calledFrom).build())
            }
        } else {
            calledFrom?.let {
                if (it == CALLED_FROM_MSS) {
                    bottomNavigationHandler?.goToMssRootStart()
                } else {
                    bottomNavigationHandler?.goToHome()

                }
            } ?: run {
                bottomNavigationHandler?.goToHome()
            }
        }
    }

    /**
     * The bottom bar is shown only when neither promote flag is set.
     */
    override fun showBottomBar(): Boolean = promoteRegistration.not() && promoteLoginTeaser.not()

    override fun loadData() {

    }

    override fun getFragment(): Fragment = this

    override fun isAnimated(): Boolean = false

    /**
     * A new toolbar is built on each access, already hidden, so this screen shows no toolbar.
     */
    override val customToolbar: Toolbar get() = Toolbar_.build(context).apply { visibility = View.GONE }

    /**
     * Property initializers run during construction, so the callback exists before init registers
     * it.
     */
    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The zero-based position becomes a one-based tab number; position 0 is tracked as
            // "Swipe Tab 1".
            val index = position.inc()
            if (isFirstPageTrack) {
                analyticsEventController.trackEvent(AnalyticsEvent(ANALYTICS_FEATURE_TYPE, ANALYTICS_PAGE_TYPE, "", "Swipe Tab $index", "Swipe", "Tab $index", "", "event2"), null)
            }

            isFirstPageTrack = true
        }
    }

    companion object {
        const val PROMOTE_REGISTRATION = "promote_registration"
        const val PROMOTE_LOGIN_TEASER = "promote_login_teaser"
        const val ANALYTICS_PAGE_TYPE = "Loyalty Registration Overlay"
        const val ANALYTICS_FEATURE_TYPE = "Loyalty"
        const val ANALYTICS_CON_TYPE = "Loyalty Registration"
        const val ANALYTICS_CON_DETAIL_REGISTER = "Registration Loyalty Program"
        const val ANALYTICS_CON_DETAIL_LOGIN = "Login Loyalty Program"
        const val CALLED_FROM_MSS = "called_from_mss"
    }
}
