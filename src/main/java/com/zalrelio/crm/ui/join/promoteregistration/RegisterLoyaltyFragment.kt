/*
 * Shows a screen that invites the user to register, log in or add a loyalty card to their account,
 * in one of two layouts chosen by an A/B test helper. init builds either the pager-based baseline
 * layout or a fixed benefits list. initState then decides which buttons show and which login flow
 * each one launches, based on the store's loyalty flag, the uiState argument and whether the
 * account is basic. Each login launch passes a LoginCallback whose result feeds handleLogin, which
 * navigates according to calledFrom. A result that arrives after state is saved is kept in
 * pendingResult and replayed from onResume, while pager swipe tracking is registered and
 * unregistered across onStart and onStop.
 */
package com.zalrelio.crm.ui.join.promoteregistration

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalrelio.common.auth.LoginHandler
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.crm.R
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.databinding.RegisterLoyaltyFragmentBinding
import com.zalrelio.crm.facade.CRMFacade
import com.zalrelio.crm.facade.CRMFacade_
import com.zalrelio.crm.ui.join.promoteregistration.abtest.RegistrationABTestHelper
import com.zalrelio.crm.ui.join.promoteregistration.abtest.RegistrationBenefitModel
import com.zalrelio.crm.ui.join.promoteregistration.abtest.RegistrationBenefitsAdapter
import com.zalrelio.ui.facade.LoginCallback
import com.zalrelio.ui.facade.LoginNavigatorFacade
import com.zalrelio.ui.facade.UseCase
import com.zalrelio.ui.facade.ViewType
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.servicelocator.BottomNavigation
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.util.gone
import com.zalrelio.uicore.util.invisible
import com.zalrelio.uicore.util.visible
import zalrelio.com.accountkit.oauth.AuthController
import zalrelio.com.business.analytics.AnalyticsEvent
import zalrelio.com.business.analytics.AnalyticsEventController
import zalrelio.com.business.analytics.annotation.AnalyticsPage
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

/**
 * The page annotation reuses the companion constants, so page views and the click events sent by
 * trackLogin and trackRegistration share one feature type and one page type.
 */
@Suppress("TooManyFunctions")
@AnalyticsPage(
        featureType = RegisterLoyaltyFragment.ANALYTICS_FEATURE_TYPE,
        pageName = "",
        pageType = RegisterLoyaltyFragment.ANALYTICS_PAGE_TYPE
)
@EFragment
open class RegisterLoyaltyFragment : Fragment(),
        KlFragment,
        ToolbarModification.TCustomToolbar,
        BNoBottomBar,
        LoyaltyButtonRenderer.NoLoyaltyCardButton,
        KlCustomBackHandling {

        /**
         * Matched against the CALLED_FROM_* constants in handleLogin; null or any other value
         * falls to its last branch, which goes back and clears the login callback.
         */
        @FragmentArg
        protected var calledFrom: String? = null

        /**
         * Read only in initState; the known values are the STATE_* constants, and anything else
         * ends in the logged fallback branch.
         */
        @FragmentArg(UI_STATE)
        protected var uiState: String? = null

        /**
         * Feeds the baseline pager; its itemCount decides whether the tab indicator is attached.
         */
        @Bean
        protected lateinit var adapter: RegisterLoyaltyAdapter

        @Bean
        protected lateinit var loginHandler: LoginHandler

        @Bean
        protected lateinit var crmFacade: CRMFacade

        @Bean
        protected lateinit var loyaltyCustomerManager: LoyaltyCustomerManager

        @Bean
        protected lateinit var analyticsEventController: AnalyticsEventController

        @Bean
        lateinit var authController: AuthController

        @Bean
        protected lateinit var registrationABTestHelper: RegistrationABTestHelper

        @Bean
        lateinit var viewManager: ViewManager

        /**
         * Lazy so the facade is looked up only on first use, after the fragment has a context;
         * only the shopping list branch of handleLogin uses it.
         */
        private val loginNavigatorFacade: LoginNavigatorFacade? by lazy {
                CRMFacade_.getInstance_(context).loginNavigatorFacade
        }

        /**
         * Holds a login result code that arrived while the fragment's state was saved; onResume
         * replays it once and then clears it.
         */
        private var pendingResult: Int? = null

        /**
         * Null until init runs, so onBack and the click handlers reach it through safe calls.
         */
        private var bottomNavigationHandler: BottomNavigation? = null

        /**
         * Non-null only between onCreateView and onDestroyView; every use goes through a safe
         * call, so late callbacks do nothing instead of touching a dead view.
         */
        private var binding: RegisterLoyaltyFragmentBinding? = null

        override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View? {
                // attachToParent is false because the fragment manager adds the returned root to
                // the container itself.
                binding = RegisterLoyaltyFragmentBinding.inflate(inflater, container, false)
                // This event fires on every view creation, so each return to the screen counts as
                // a new test start.
                if (registrationABTestHelper.isAvailableForHomeStore()) {
                        analyticsEventController.trackCustomEvent("start_registration_ab_test", emptyMap())
                }

                return binding?.root
        }

        @Suppress("ComplexMethod")
        @AfterViews
        fun init() {
                // Cached in a field so the skip button, onBack and handleLogin all navigate
                // through the same handler.
                bottomNavigationHandler = crmFacade.bottomNavigation
                binding?.let { fragmentBinding ->
                        fragmentBinding.privacyHintTxt.init(registrationABTestHelper.isVariantAEnabled())
                        // Baseline variant: a horizontal pager with a tab indicator; variant A, in
                        // the else branch, shows a static list instead.
                        if (!registrationABTestHelper.isVariantAEnabled()) {
                                fragmentBinding.variantAViews.gone()
                                fragmentBinding.baselineViews.visible()

                                val isLoyaltyStore = StoreDataCacheProxy.isLoyaltyStore

                                // isLoyaltyStore is a nullable Boolean, and here an unknown value
                                // (null) is treated the same as a store without loyalty.
                                fragmentBinding.registerLoyaltyInfoView.bind(isLoyaltyStore == true)

                                with(fragmentBinding.registerLoyaltyPager) {
                                        orientation = ViewPager2.ORIENTATION_HORIZONTAL
                                        // The qualified this is needed because inside with(pager)
                                        // a plain adapter would refer to the pager's own property.
                                        adapter = this@RegisterLoyaltyFragment.adapter
                                        registerOnPageChangeCallback(callback)
                                }
                                // With one page there is nothing to swipe, so the indicator is
                                // hidden instead of being linked to the pager.
                                if (adapter.itemCount > 1) {
                                        TabLayoutMediator(fragmentBinding.tabIndicatorLayout, fragmentBinding.registerLoyaltyPager) { _, _ ->
                                                // this listener is required, even as it is empty
                                        }.attach()
                                } else {
                                        fragmentBinding.tabIndicatorLayout.invisible()
                                }
                        } else {
                                fragmentBinding.baselineViews.gone()
                                fragmentBinding.variantAViews.visible()

                                // Three fixed benefits, each an image, a title and a description
                                // resource passed to the benefits adapter.
                                val benefits = arrayListOf(
                                        RegistrationBenefitModel(
                                                R.drawable.registration_coupon,
                                                R.string.registration_benefit_title_1,
                                                R.string.registration_benefit_description_1
                                        ),
                                        RegistrationBenefitModel(
                                                R.drawable.registration_star,
                                                R.string.registration_benefit_title_2,
                                                R.string.registration_benefit_description_2
                                        ),
                                        RegistrationBenefitModel(
                                                R.drawable.registration_barcode,
                                                R.string.registration_benefit_title_3,
                                                R.string.registration_benefit_description_3
                                        )
                                )
                                fragmentBinding.benefitsRecycler.adapter = RegistrationBenefitsAdapter(benefits)
                        }

                        fragmentBinding.btnWithoutRegister.setOnClickListener {
                                // The view stack is cleared before going home, so back from home
                                // cannot return to this screen.
                                viewManager.clearViewStack()
                                bottomNavigationHandler?.goToHome()
                        }

                        fragmentBinding.backButton.setOnClickListener {
                                viewManager.back()
                        }
                }

                // Runs after the binding checks above; the state methods only replace the register
                // and login button setup and the back and skip visibility.
                initState()
        }

        @Suppress("UseIfEmptyOrIfBlank")
        private fun initState() {
                // Compared with false so that an unknown store flag (null) does not force the
                // basic-account layout, unlike init where null counts as a store without loyalty.
                val isNotLoyaltyStore = StoreDataCacheProxy.isLoyaltyStore == false
                // Order matters: a store without loyalty or base_account state wins over
                // everything. For example, app_start in such a store gives basic login buttons
                // plus the app-start tweaks, while in a loyalty store a basic account is checked
                // before uiState.
                if (isNotLoyaltyStore || uiState == STATE_BASE_ACCOUNT) {
                        basicAccountState()
                        if (uiState == STATE_APP_START) {
                                appStartState()
                        }
                } else if (authController.isBasicAccount()) {
                        // A user who already holds a basic account is offered only the card
                        // extension.
                        extendWithLoyaltyState()
                } else if (uiState == STATE_LOYALTY_ENTRY) {
                        loyaltyState()
                } else if (uiState == STATE_APP_START) {
                        // App start in a loyalty store combines the loyalty buttons with the
                        // hidden back button and the visible skip button.
                        loyaltyState()
                        appStartState()
                } else {
                        // this should never be the case
                        loyaltyState()
                        // log unexpected state to Crashlytics
                        with(FirebaseCrashlytics.getInstance()) {
                                // The keys are set before recordException so they attach to this
                                // non-fatal report; a null uiState is written as the text "null".
                                setCustomKey("state", uiState ?: "null")
                                setCustomKey("basic account", authController.isBasicAccount())
                                setCustomKey("loyalty account", loyaltyCustomerManager.isLoyaltyCustomerActive())
                                // The loyalty country key is only written when the store flag is
                                // known.
                                StoreDataCacheProxy.isLoyaltyStore?.let {
                                        setCustomKey("loyalty country", it)
                                }
                                recordException(IllegalStateException("unexpected state in RegisterLoyaltyFragment"))
                        }
                }
        }

        /**
         * Used only for app start, where there is nothing to go back to, so the back button is
         * hidden and the skip button is shown instead.
         */
        private fun appStartState() {
                binding?.let { fragmentBinding ->
                        fragmentBinding.backButton?.gone()
                        fragmentBinding.btnWithoutRegister?.visible()
                }
        }

        /**
         * Both buttons use the plain login flow; they differ only in the view type, registration
         * or login, that is opened.
         */
        private fun basicAccountState() {
                binding?.let { fragmentBinding ->
                        fragmentBinding.btnRegister?.setOnClickListener {
                                logIn(ViewType.REGISTER)
                                trackRegistration()
                        }
                        fragmentBinding.btnLogIn?.setOnClickListener {
                                logIn(ViewType.LOGIN)
                                trackLogin()
                        }
                }
        }

        /**
         * The login button is hidden and the register button is relabelled; its click starts the
         * card flow with the LOYALTY use case and no view type, and no analytics event is sent.
         */
        private fun extendWithLoyaltyState() {
                binding?.let { fragmentBinding ->
                        fragmentBinding.btnLogIn?.gone()
                        fragmentBinding.btnRegister?.text = getString(R.string.get_card)
                        fragmentBinding.btnRegister?.setOnClickListener {
                                logInWithLoyalty(uc = UseCase.LOYALTY)
                        }
                }
        }

        /**
         * Registration goes through the card flow, while login stays on the plain flow, so
         * existing users are not pushed into card signup.
         */
        private fun loyaltyState() {
                binding?.let { fragmentBinding ->
                        fragmentBinding.btnRegister?.setOnClickListener {
                                logInWithLoyalty(ViewType.REGISTER)
                                trackRegistration()
                        }
                        fragmentBinding.btnLogIn?.setOnClickListener {
                                logIn(ViewType.LOGIN)
                                trackLogin()
                        }
                }
        }

        /**
         * Sends the classic analytics event, with the login detail used in two fields, followed by
         * a separate custom event for the A/B test.
         */
        private fun trackLogin() {
                analyticsEventController.trackEvent(
                        AnalyticsEvent(
                                ANALYTICS_FEATURE_TYPE,
                                ANALYTICS_PAGE_TYPE,
                                "",
                                ANALYTICS_CON_DETAIL_LOGIN,
                                ANALYTICS_CON_TYPE,
                                ANALYTICS_CON_DETAIL_LOGIN,
                                "",
                                "event60"
                        ),
                        null
                )
                analyticsEventController.trackCustomEvent("click_on_login_kcard_abtest", emptyMap())
        }

        /**
         * Same as trackLogin, but with the registration detail and the registration custom event.
         */
        private fun trackRegistration() {
                analyticsEventController.trackEvent(
                        AnalyticsEvent(
                                ANALYTICS_FEATURE_TYPE,
                                ANALYTICS_PAGE_TYPE,
                                "",
                                ANALYTICS_CON_DETAIL_REGISTER,
                                ANALYTICS_CON_TYPE,
                                ANALYTICS_CON_DETAIL_REGISTER,
                                "",
                                "event70"
                        ),
                        null
                )
                analyticsEventController.trackCustomEvent("click_on_register_kcard_abtest", emptyMap())
        }

        /**
         * Stays false until the first onPageSelected after each registration, so the page reported
         * on attach is not counted as a swipe.
         */
        private var isFirstPageTrack = false
        private val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                        // Positions are zero-based, so position 1 is tracked as "Swipe Tab 2".
                        val pageNumber = position + 1
                        if (isFirstPageTrack) {
                                analyticsEventController.trackEvent(AnalyticsEvent(ANALYTICS_FEATURE_TYPE, ANALYTICS_PAGE_TYPE, "",
                                        "Swipe Tab $pageNumber", "Swipe", "Tab $pageNumber", "", "event2"), null)
                        }
                        isFirstPageTrack = true
                }
        }

        /**
         * Returns true so the back press counts as handled; with more than one entry on the stack
         * it pops one, and otherwise it goes home.
         */
        override fun onBack() = run {
                if (viewManager.backStackCount > 1)
                        viewManager.contextDependentFragmentManager?.popBackStack()
                else
                        bottomNavigationHandler?.goToHome()
                true
        }

        override fun onResume() {
                super<Fragment>.onResume()

                // Sets a callback only when none is present, so a login already in progress keeps
                // its own; handleLogin's last branch clears it again.
                if (loginHandler.loginCallback == null) {
                        loginHandler.setLoginCallback(loginCallback())
                }

                // The replay is posted to the pager's queue so navigation runs after onResume
                // returns; if the pager is gone nothing is posted and pendingResult stays set for
                // the next resume.
                pendingResult?.let { requestCode ->
                        binding?.registerLoyaltyPager?.post {
                                handleLogin(requestCode)
                                pendingResult = null
                        }

                }

        }

        override fun onDestroyView() {
                super<Fragment>.onDestroyView()
                // Drops the view references so the fragment instance does not keep a destroyed
                // view alive.
                binding = null
        }

        override fun onStop() {
                super<Fragment>.onStop()
                binding?.registerLoyaltyPager?.unregisterOnPageChangeCallback(callback)
                // The callback is unregistered here and the flag reset, so a restart counts the
                // initial selection as untracked again. The callback is registered in init and
                // registered again in onStart.
                isFirstPageTrack = false
        }

        override fun onStart() {
                super<Fragment>.onStart()
                // Only the baseline layout uses the pager; unregistering first keeps the callback
                // from being added twice when onStart follows init.
                if (!registrationABTestHelper.isVariantAEnabled()) {
                        binding?.registerLoyaltyPager?.let { pager ->
                                pager.unregisterOnPageChangeCallback(callback)
                                pager.registerOnPageChangeCallback(callback)
                        }
                }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super<Fragment>.onViewCreated(view, savedInstanceState)

                if (!registrationABTestHelper.isVariantAEnabled()) {
                        binding?.let { fragmentBinding ->
                                with(fragmentBinding) {
                                        // Posted so that heights and positions are measured after
                                        // layout. For example, with the tabs ending at 700 and the
                                        // buttons starting at 900, there are 200 pixels free, so a
                                        // 300-pixel info view is hidden.
                                        registerLoyaltyInfoView.post {
                                                val infoHeight = registerLoyaltyInfoView.height
                                                val tabs = tabIndicatorLayout.height + tabIndicatorLayout.y
                                                if (infoHeight > (buttonsLayout.y - tabs)) {
                                                        registerLoyaltyInfoView.gone()
                                                }
                                        }
                                }
                        }
                }
        }

        /**
         * The getter builds a new, hidden toolbar on each access, so this screen shows no toolbar.
         */
        override val customToolbar: Toolbar get() = Toolbar_.build(context).apply {
                visibility = View.GONE
        }

        override fun getFragmentTag(): String = RegisterLoyaltyFragment::class.java.simpleName

        @Suppress("ComplexMethod")
        private fun handleLogin(resultCode: Int) {
                when {
                        calledFrom == CALLED_FROM_MSS -> {
                                viewManager.back()
                                bottomNavigationHandler?.goToMssRootStart()
                        }
                        calledFrom == CALLED_FROM_COUPONS -> {
                                viewManager.back()
                                bottomNavigationHandler?.goToCoupons()
                        }
                        resultCode == Activity.RESULT_OK && calledFrom == CALLED_FROM_OFFER_ALARM -> {
                                viewManager.back()
                                bottomNavigationHandler?.goToOfferAlarm()
                        }
                        calledFrom == CALLED_FROM_SHOPPING_LIST -> {
                                loginNavigatorFacade?.navigateToShoppingList()
                        }
                        else -> {
                                viewManager.back()
                                loginHandler.setLoginCallback(null)
                        }
                }
        }

        companion object {

                const val ANALYTICS_FEATURE_TYPE: String = "Loyalty"
                const val ANALYTICS_PAGE_TYPE: String = "Loyalty Registration Overlay"
                const val ANALYTICS_CON_TYPE: String = "Loyalty Registration"

                const val ANALYTICS_CON_DETAIL_LOGIN: String = "Login Loyalty Program"
                const val ANALYTICS_CON_DETAIL_REGISTER: String = "Registration Loyalty Program"

                const val STATE_BASE_ACCOUNT: String = "base_account"
                const val STATE_LOYALTY_ENTRY: String = "loyalty_entry"
                const val STATE_APP_START: String = "app_start"

                /**
                 * Private key under which the uiState argument is stored.
                 */
                private const val UI_STATE = "state"

                const val CALLED_FROM_COUPONS: String = "called_from_coupons"
                const val CALLED_FROM_MSS: String = "called_from_mss"
                const val CALLED_FROM_OFFER_ALARM = "called_from_offer_alarm"
                const val CALLED_FROM_SHOPPING_LIST: String = "called_from_shopping_list"
        }

        override fun getFragment(): Fragment = this

        /**
         * A new callback object is created for each use; onResume and the login launches each pass
         * their own instance to the login handler.
         */
        private fun loginCallback() : LoginCallback = object : LoginCallback{
                override fun setResult(result: LoginCallback.Result?) {
                        // Navigating after the state is saved would commit fragment changes too
                        // late, so the code is stored instead; a null result stored this way
                        // clears pendingResult.
                        if (!isStateSaved) {
                                result?.let { resultObj ->
                                        handleLogin(resultObj.resultCode)
                                }
                        } else {
                                pendingResult = result?.resultCode
                        }
                }

                // Fixed request code reported to the login handler for this screen.
                override fun getRequestCode(): Int {
                        return 1339
                }

        }

        private fun logIn(type: ViewType? = null, uc: UseCase? = null) {
                // Starts the plain login flow; both arguments default to null, so callers pass
                // only what they need.
                loginHandler.launchInitialUrl(type, uc, loginCallback())
        }

        private fun logInWithLoyalty(type: ViewType? = null, uc: UseCase? = null) {
                // Same as logIn, except that it starts the flow that includes the loyalty card.
                loginHandler.launchInitialUrlWithKCard(type, uc, loginCallback())
        }

        /**
         * Tells the navigation layer to show this screen without a transition animation.
         */
        override fun isAnimated() = false

}
