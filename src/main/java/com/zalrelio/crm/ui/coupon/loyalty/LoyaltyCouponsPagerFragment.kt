/*
 * Shows the user's loyalty coupons in a two-page pager, one page for available coupons and one for
 * activated coupons, with a row of coupon-type filters above it and an opt-in screen that replaces
 * the pager when the state asks for one. After onCreateView builds the binding and toolbar, init
 * wires the adapter, tab titles and tab listener, starts collecting the view model's coupon state,
 * and triggers the first fetch. Each emitted state goes through onNewCoupons, which picks opt-in
 * or pager, feeds the adapter, retitles both tabs and rebuilds the filters. The selectedCouponType
 * field is shared: filter clicks and tab switches overwrite it, and each new value is also emitted
 * into the view model. Locally stored won coupons and a saved coupon status trigger a refetch on
 * resume, and the stored lists are wiped when the fragment is destroyed.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.crm.R
import com.zalrelio.crm.business.coupons.helper.CouponAnalyticsManager
import com.zalrelio.crm.business.customer.LoyaltyPermissionHelper
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.databinding.LoyaltyCouponsPagerFragmentBinding
import com.zalrelio.crm.ui.coupon.helper.CouponsKeeper
import com.zalrelio.crm.ui.coupon.helper.CouponsPositionKeeper
import com.zalrelio.crm.ui.coupon.mergedcoupons.CouponsScreenState
import com.zalrelio.crm.ui.coupon.mergedcoupons.CouponsViewModel
import com.zalrelio.crm.ui.coupon.mergedcoupons.MergedCoupons
import com.zalrelio.crm.ui.coupon.mergedcoupons.SelectedCouponType
import com.zalrelio.crm.ui.onboarding.OnboardingViewModel
import com.zalrelio.crm.ui.onboarding.OptInDialog
import com.zalrelio.crm.ui.views.HelpIconButton
import com.zalrelio.crm.ui.views.LoyaltyPointsWidget
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.toolbar.compose.initToolbar
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.util.ImageLoader
import com.zalrelio.uicore.util.invisible
import com.zalrelio.uicore.util.visible
import zalrelio.com.business.analytics.AnalyticsEvent
import zalrelio.com.business.analytics.AnalyticsEventController
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

@EFragment
open class LoyaltyCouponsPagerFragment : Fragment(), KlFragment, ToolbarModification.TCustomToolbar {
    override fun getFragment(): Fragment = this

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through safe calls and
     * becomes a no-op when a callback arrives while no view exists.
     */
    private var binding: LoyaltyCouponsPagerFragmentBinding? = null

    @Bean
    protected lateinit var viewManager: ViewManager

    @Bean
    protected lateinit var loyaltyPermissionHelper: LoyaltyPermissionHelper

    @Bean
    protected lateinit var featuresManager: FeaturesManager

    @Bean
    protected lateinit var adapter: LoyaltyCouponsListPagerAdapter

    @Bean
    protected lateinit var kSnackbarManager: KSnackbarManager

    @Bean
    protected lateinit var klLoadingAnimation: KLLoadingAnimation

    @Bean
    protected lateinit var loadingAnimation: KLLoadingAnimation

    @Bean
    protected lateinit var analyticsEventController: AnalyticsEventController

    @Bean
    protected lateinit var imageLoader: ImageLoader

    @Bean
    protected lateinit var loyaltyCustomerManager: LoyaltyCustomerManager

    @Bean
    protected lateinit var couponAnalyticsManager: CouponAnalyticsManager

    @Bean
    protected lateinit var couponsKeeper: CouponsKeeper

    /**
     * Holds the coupon list's saved scroll position and offset; this fragment only ever zeroes it,
     * from the toolbar back action.
     */
    @Bean
    protected lateinit var couponPositionKeeper: CouponsPositionKeeper

    /**
     * When true, init moves the pager straight to the activated page.
     */
    @JvmField
    @FragmentArg
    protected final var openActivated = false

    /**
     * Removes the toolbar back action only while the back stack holds at most one entry; deeper in
     * the stack the back action is always shown.
     */
    @JvmField
    @FragmentArg
    protected final var hideBack = false

    /**
     * Starts as the argument value or LoyaltyCoupons, then is rewritten as the current filter by
     * selectCouponsType.
     */
    @JvmField
    @FragmentArg
    protected final var selectedCouponType: SelectedCouponType = SelectedCouponType.LoyaltyCoupons

    internal val viewModel: CouponsViewModel by viewModels()
    internal val permissionViewModel: OnboardingViewModel by viewModels()

    /**
     * Set to true just before the first fetch in init; this class never resets it.
     */
    internal var silentCouponsFetch: Boolean = false

    var optInDialog: OptInDialog? = null

    private var enablePermissionJob: Job? = null

    /**
     * Filter that was active on the available page when the user last moved to the activated page.
     * While it is still null, returning to the available page falls back to selectedCouponType.
     */
    private var availableTabCouponType: SelectedCouponType? = null

    override fun getFragmentTag(): String = LoyaltyCouponsPagerFragment::class.java.name

    /** Clear stationary coupons data and wof information */
    private fun clearSavedCouponsLists() {
        // Nothing is cleared without a context. If either key holds a list, both keys are
        // overwritten with null; for example, a stored "won_coupons" list alone still clears
        // "smp_ad_coupons" as well.
        context?.let {
            val hasWonCoupons = couponsKeeper.getCouponsList(it, "won_coupons") != null
            val hasSmpCoupons = couponsKeeper.getCouponsList(it, "smp_ad_coupons") != null
            if (hasWonCoupons || hasSmpCoupons) {
                couponsKeeper.saveCouponsList(null, it, "won_coupons")
                couponsKeeper.saveCouponsList(null, it, "smp_ad_coupons")
            }
        }
    }

    /**
     * Maps the name to a permission key, asks the permission view model to enable it, logs an
     * analytics state for known names, and then watches for the result.
     */
    internal fun enablePermission(name: String) {
        val permissionKey = loyaltyPermissionHelper.getPermission(name)
        permissionViewModel.enablePermission(permissionKey)

        trackState(name)

        // Each call replaces the previous collector, so only one collects the result at a time.
        enablePermissionJob?.cancel()
        enablePermissionJob = lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least STARTED and restarts when
            // it returns there, so this must be called while a view exists.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                enablePermissionCollector(this@LoyaltyCouponsPagerFragment)
            }
        }
    }

    /**
     * Each read builds a new toolbar that is already hidden; the visible toolbar is the one set up
     * on the binding in onCreateView.
     */
    override val customToolbar: Toolbar
        get() = Toolbar_.build(requireContext()).apply {
            visibility = View.GONE
        }

    @AfterViews
    protected fun init() {
        // Installed before the adapter is attached to the pager, so the first pages already route
        // clicks here.
        setAdapterClickListener()

        binding?.couponsPager?.adapter = adapter
        binding?.apply {
            // The title callback reads whatever state is current; before any content arrives the
            // count is null. Position 0 gets the all-coupons title and every other position the
            // activated title; onNewCoupons retitles both tabs later.
            TabLayoutMediator(
                this.tabLayout,
                this.couponsPager
            ) { tab, position ->
                val state = viewModel.coupons.value.contentOrNull
                val couponsState = state?.coupons
                if (position == AVAILABLE_TAB_POSITION) {
                    displayTabTitle(
                        couponsState?.availableTabCount,
                        tab,
                        R.string.all_coupons
                    )
                } else {
                    displayTabTitle(
                        couponsState?.activatedTabCount,
                        tab,
                        R.string.active_coupons
                    )
                }
            }.attach()
        }

        // The jump happens before addTabSelectedListener, so this initial selection neither forces
        // a filter type nor logs a page view.
        if (openActivated) {
            binding?.couponsPager?.setCurrentItem(ACTIVATED_TAB_POSITION, false)
        }

        addTabSelectedListener()
        observeCoupons()

        adapter.setRefreshListener {
            viewModel.refreshData()
        }

        // Set before the fetch so the state produced by this first request can be told apart from
        // user-driven refreshes.
        silentCouponsFetch = true
        viewModel.fetchCoupons()

        // The filter row is made visible only here, and partner coupons are fetched only with this
        // flag on. The initial filter type is emitted too, so the first filtered state matches the
        // fragment argument.
        if (featuresManager.isMergedCouponsEnabled) {
            viewModel.fetchPartnerCoupons() //Partner coupons
            binding?.couponsFilter?.visible()
            selectCouponsType(selectedCouponType)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the returned root is attached by the fragment machinery.
        binding = LoyaltyCouponsPagerFragmentBinding.inflate(layoutInflater).apply {
            toolbar?.initToolbar(
                getString(R.string.coupons),
                false,
                if (viewManager.backStackCount <= 1 && hideBack) {
                    null
                } else {
                    {
                        resetCouponPosition()
                        activity?.onBackPressed()
                    }
                }
            ) {
                // When the store cache reports "MD" as available, neither the help icon nor the
                // points widget is shown. Otherwise the widget recomposes on each loyaltyPoints
                // change through collectAsState.
                if (!StoreDataCacheProxy.isHomeStoreCountryCodeAvailable("MD")) {
                    if (featuresManager.isHelpIconEnabled) {
                        HelpIconButton(
                            onClickListener = helpIconClickListener(this@LoyaltyCouponsPagerFragment)
                        )
                    }
                    LoyaltyPointsWidget(viewModel.loyaltyPoints.collectAsState())
                }
            }
        }

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tied to onDestroy rather than onDestroyView, so the stored lists survive view
        // recreation, for example while the fragment sits on the back stack.
        clearSavedCouponsLists()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // A page view is logged on every resume, before any refetch.
        trackSelectedCouponsFilter()

        // Refetch coupons when a won coupon or a saved coupon status is present locally
        if (isWonCouponAvailable()) {
            viewModel.fetchCoupons()

            // Clear the saved coupon status
            context?.let { CouponsKeeper().removeCouponStatus(it) }
        }
    }

    /**
     * The emit is launched asynchronously, while the field and the filter row update at once. The
     * filter row therefore changes before the view model reacts, and it is rebuilt without coupon
     * data.
     */
    fun selectCouponsType(state: SelectedCouponType) {
        lifecycleScope.launch {
            viewModel.selectedCouponType.emit(state)
        }
        // Stored as the current filter; the activated tab saves it first so the available tab can
        // restore it after the activated tab forces loyalty coupons.
        selectedCouponType = state
        updateFilterTabs(state, null)
    }

    fun trackSelectedCouponsFilter() {
        val tabName = getTabName()
        // True only when the activated tab is selected; with no binding this is false.
        val analyticsTabPosition = binding?.tabLayout?.selectedTabPosition == ACTIVATED_TAB_POSITION
        viewModel.trackPageView(tabName, analyticsTabPosition)
    }

    private fun addTabSelectedListener() {
        binding?.tabLayout?.addOnTabSelectedListener(onTabSelectedListener)
    }

    /**
     * Resets the saved scroll position of the coupon list.
     */
    private fun resetCouponPosition() {
        couponPositionKeeper.position = 0
        couponPositionKeeper.offset = 0
    }

    /**
     * A missing tab is ignored; a null count is passed through to getTextWithCount unchanged.
     */
    private fun displayTabTitle(
        couponsListSize: Int?,
        tab: TabLayout.Tab?,
        @StringRes textId: Int
    ) {
        tab?.text = viewModel.getTextWithCount(couponsListSize, textId, resources)
    }

    private fun observeCoupons() {
        // Called once from init; each call would start another collector.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectCoupons(this@LoyaltyCouponsPagerFragment)
            }
        }
    }

    private fun setAdapterClickListener() {
        // Arguments are the coupon, whether this tap deactivates it, an ignored value, and the
        // coupon's position in the list.
        adapter.setClickListener { coupon, deactivateCoupon, _, couponPosition ->
            val analyticsEventItem = AnalyticsEvent(
                "Loyalty",
                CouponAnalyticsManager.PageType.COUPON_OVERVIEW.type,
                "",
                "",
                CouponAnalyticsManager.ConversionType.COUPONS.type,
                "",
                "",
                null,
                ""
            )

            // Both branches overwrite the base event's conversion type and CTA text with the same
            // value and add the current tab name. The work is launched in lifecycleScope, so it is
            // bound to the fragment and not to its view.
            if (deactivateCoupon) {
                // Handle coupon deactivation
                val conversionType = CouponAnalyticsManager.ConversionType.COUPON_DEACTIVATION
                analyticsEventItem.apply {
                    setConversionType(conversionType.type)
                    setCtaText(conversionType.type)
                    setTabName(this@LoyaltyCouponsPagerFragment.getTabName())
                }

                lifecycleScope.launch {
                    deactivateCoupon(coupon, couponPosition, analyticsEventItem)
                }
            } else {
                // Handle coupon activation
                val conversionType = CouponAnalyticsManager.ConversionType.COUPON_ACTIVATION
                analyticsEventItem.apply {
                    setConversionType(conversionType.type)
                    setCtaText(conversionType.type)
                    setTabName(this@LoyaltyCouponsPagerFragment.getTabName())
                }

                lifecycleScope.launch {
                    activateCoupon(coupon, couponPosition, analyticsEventItem)
                }
            }
        }
    }


    /**
     * Any value other than 0 picks the activated page name, including no selection (-1) or a
     * missing binding.
     */
    private fun getTabName() = if (binding?.tabLayout?.selectedTabPosition == AVAILABLE_TAB_POSITION) {
        CouponAnalyticsManager.PageName.ALL_COUPONS.page
    } else {
        CouponAnalyticsManager.PageName.ACTIVATED_COUPONS.page
    }

    private fun removeTabSelectedListener() {
        binding?.tabLayout?.removeOnTabSelectedListener(onTabSelectedListener)
    }

    /**
     * Only "coupons" and "wof_game" log an event; any other name, such as "marketplace", sends
     * nothing.
     */
    private fun trackState(type: String) {
        if (type == "coupons") {
            analyticsEventController.trackEvent(
                "state",
                "",
                "Loyalty",
                "Loyalty Coupon Opt-In",
                null
            )
        } else if (type == "wof_game") {
            analyticsEventController.trackEvent(
                "state",
                "",
                "Microgame",
                "Terms of Use",
                null
            )
        }
    }

    private fun handleOptInVisibility(
        title: String,
        description: String,
        terms: String,
        image: Int,
        type: String
    ) {
        // The pager is made invisible rather than gone, so it keeps its layout space.
        binding?.couponsPager?.invisible()
        binding?.couponsOnBoarding?.apply {
            visible()
            // The composition is disposed when the view tree's lifecycle is destroyed. Each call
            // replaces the previous content.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                optInContent(
                    title = title,
                    description = description ,
                    imageResId = image,
                    acceptText = terms,
                    fragment = this@LoyaltyCouponsPagerFragment,
                    type = type
                )
            }
        }
    }

    internal fun onNewCoupons(state: CouponsScreenState) {
        val showOptIn = state.showStationaryOptIn
        val showMarketplaceOptIn = state.showMarketplaceOptIn

        // The stationary opt-in wins when both flags are set; the pager returns only when neither
        // is set.
        when {
            showOptIn -> {
                handleOptInVisibility(
                    title = getString(R.string.coupon_opt_in_title),
                    description = getString(R.string.coupon_opt_in_description),
                    terms = getString(R.string.coupon_opt_in_terms_and_conditions_full_text),
                    image = R.drawable.coupons_onboarding_image,
                    type = "coupons"
                )
            }

            showMarketplaceOptIn -> {
                handleOptInVisibility(
                    title = getString(R.string.marketplace_opt_in_title),
                    description = getString(R.string.marketplace_opt_in_description),
                    terms = getString(R.string.marketplace_opt_in_terms_and_conditions_full_text),
                    image = R.drawable.marketplace_onboarding,
                    type = "marketplace"
                )
            }

            else -> {
                binding?.let {
                    it.couponsOnBoarding.gone()
                    it.couponsPager.visible()
                }
            }
        }

        val mergedCoupons = state.coupons
        // The listener is detached while the adapter changes, so any tab selection the update
        // causes does not force a filter type or log a page view.
        removeTabSelectedListener()
        // The adapter is updated even while an opt-in screen hides the pager.
        adapter.setCoupons(mergedCoupons.coupons)
        addTabSelectedListener()

        // Reattaches the adapter if the pager has none when the state arrives.
        if (binding?.couponsPager?.adapter == null) {
            binding?.couponsPager?.adapter = adapter
        }

        displayTabTitle(
            mergedCoupons.availableTabCount,
            binding?.tabLayout?.getTabAt(AVAILABLE_TAB_POSITION),
            R.string.all_coupons
        )
        displayTabTitle(
            mergedCoupons.activatedTabCount,
            binding?.tabLayout?.getTabAt(ACTIVATED_TAB_POSITION),
            R.string.active_coupons
        )

        // Runs after the titles, with the current coupons, so the filter items can use their data
        // rather than the null passed from selectCouponsType.
        updateFilterTabs(selectedCouponType, mergedCoupons)

        // Dismissed on every state, including states that show an opt-in.
        klLoadingAnimation.dismiss()
    }

    companion object {
        /**
         * Tab titles, analytics and filter rules all treat page 0 as available coupons and page 1
         * as activated coupons.
         */
        const val AVAILABLE_TAB_POSITION = 0
        const val ACTIVATED_TAB_POSITION = 1
    }

    private fun updateFilterTabs(
        couponType: SelectedCouponType,
        mergedCoupons: MergedCoupons?
    ) {
        // Each handler first selects its type and then logs a page view only when the tapped view
        // was not already selected.
        val onStationaryClicked = { view: View ->
            selectCouponsType(SelectedCouponType.LoyaltyCoupons)
            if (!view.isSelected) {
                trackSelectedCouponsFilter()
            }
        }
        val onPartnerClicked = { view: View ->
            selectCouponsType(SelectedCouponType.PartnerBenefits)
            if (!view.isSelected) {
                trackSelectedCouponsFilter()
            }
        }
        val onMarketplaceClicked = { view: View ->
            selectCouponsType(SelectedCouponType.MarketPlaceCoupons)
            if (!view.isSelected) {
                trackSelectedCouponsFilter()
            }
        }


        // The two branches differ only in isForAvailableTab, which follows the tab selected at
        // this moment.
        val isActivatedTabSelected =
            binding?.tabLayout?.selectedTabPosition == ACTIVATED_TAB_POSITION

        if (isActivatedTabSelected) {
            val filterItems = viewModel.getFilterItems(
                selectedType = couponType,
                currentCoupons = mergedCoupons,
                isForAvailableTab = false,
                onStationaryClicked = onStationaryClicked,
                onPartnerClicked = onPartnerClicked,
                onMarketplaceClicked = onMarketplaceClicked,
                res = resources
            )
            binding?.couponsFilter?.bind(filterItems)
        } else {
            val filterItems = viewModel.getFilterItems(
                selectedType = couponType,
                currentCoupons = mergedCoupons,
                isForAvailableTab = true,
                onStationaryClicked = onStationaryClicked,
                onPartnerClicked = onPartnerClicked,
                onMarketplaceClicked = onMarketplaceClicked,
                res = resources
            )
            binding?.couponsFilter?.bind(filterItems)
        }
    }

    private fun isWonCouponAvailable(): Boolean {
        // True when the stored coupon status is set or a non-empty "won_coupons" list is stored.
        // With no context, or with an empty or missing list, the result is false.
        var isStationaryCoupons = false
        var isWofCoupons = false

        //Check for Stationary coupons
        val context = context
        if (context != null) {
            isStationaryCoupons = CouponsKeeper().getCouponStatus(context)
        }

        //Check for WOF coupons
        val wofCoupons = if (context != null) couponsKeeper.getCouponsList(
            context,
            "won_coupons"
        ) else null
        if (wofCoupons != null && wofCoupons.isNotEmpty()) {
            isWofCoupons = true
        }

        return isStationaryCoupons || isWofCoupons
    }

    val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // The work is posted to the tab view, so it runs after the selection callback returns.
            // Example: with PartnerBenefits active on the available page, switching to the
            // activated page saves PartnerBenefits and forces LoyaltyCoupons, and switching back
            // restores PartnerBenefits.
            tab.view.post {
                if (tab.position == AVAILABLE_TAB_POSITION) {
                    selectCouponsType(availableTabCouponType ?: selectedCouponType)
                } else {
                    availableTabCouponType = selectedCouponType
                    selectCouponsType(SelectedCouponType.LoyaltyCoupons)
                }
                trackSelectedCouponsFilter()
            }
        }

        // Unselecting and reselecting a tab change nothing and log nothing.
        override fun onTabUnselected(tab: TabLayout.Tab) {

        }

        override fun onTabReselected(tab: TabLayout.Tab) {

        }
    }
}
