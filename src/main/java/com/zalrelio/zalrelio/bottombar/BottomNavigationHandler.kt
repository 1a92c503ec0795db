/*
 * Singleton controller for the app's bottom navigation bar. It builds the menu from the root
 * modules that hiltFacade.menuConfigurator supplies and turns item taps and programmatic
 * selections into Navigation-component moves. It remembers the selected module as a class that
 * survives in the saved-instance Bundle, and publishes the active tab as a StateFlow. init must
 * run first because it binds the activity, view, fragment manager and NavController resolver;
 * afterwards navigation requests from other screens go through goToModule, which only sets the
 * selected item and lets the item-selected listener do the navigating.
 */
package com.zalrelio.zalrelio.bottombar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.transition.TransitionManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrelio.privatra.ui.profile.PrivaTraProfileFragment
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.cache.CacheNotification
import com.zalrelio.common.cache.OfferCycleCache
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.facade.BottomNavigationTab
import com.zalrelio.common.facade.CouponEntryPoint
import com.zalrelio.common.facade.CouponType
import com.zalrelio.common.facade.XtraBenefitsPrizeEnum
import com.zalrelio.common.facade.XtraBenefitsPrizeEnum.Coupon
import com.zalrelio.common.facade.XtraBenefitsPrizeEnum.LoyaltyPoints
import com.zalrelio.common.facade.XtraBenefitsPrizeEnum.PartnerBenefits
import com.zalrelio.common.facade.XtraBenefitsPrizeEnum.Product
import com.zalrelio.common.marketplace.MarketplaceDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.profile.ProfileDirections
import com.zalrelio.crm.ui.coupon.redesign.CustomKCardVisibility
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.MainNavGraphDirections
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.di.HiltFacade
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.crm.ui.loyaltyoffers.LoyaltyClubCategoryFragment
import com.zalrelio.zalrelio.offeralarm.activities.OfferAlarmActivity_
import com.zalrelio.zalrelio.view.root.BadgeConfig
import com.zalrelio.zalrelio.view.root.RootModule
import com.zalrelio.zalrelio.view.root.usecase.CouponRootModule
import com.zalrelio.zalrelio.view.root.usecase.HomeScreenRootModule
import com.zalrelio.zalrelio.view.root.usecase.MarketplaceRootModule
import com.zalrelio.zalrelio.view.root.usecase.OfferRootModule
import com.zalrelio.zalrelio.view.root.usecase.ProfileRootModule
import com.zalrelio.zalrelio.view.root.usecase.XtraRootModule
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.KCardWithoutBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ViewUtil
import com.zalrelio.util.logging.RemoteLogger
import com.zalrelio.util.safeNavigate
import java.lang.ref.WeakReference
import zalrelio.com.accountkit.oauth.AuthController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext
import androidx.annotation.OpenForTesting

/**
 * Singleton scope means one instance, with its selection state and module flags, is shared by
 * every injection point; init rebinds it to the current activity and view.
 */
@EBean(scope = EBean.Scope.Singleton)
open class BottomNavigationHandler : CacheNotification, BottomNavigation {

    /**
     * Read and cleared by goToBaseTab: when true, the next return to the base tab opens coupons
     * with the Marketplace type instead of home.
     */
    override var backToCoupons = false

    private var shouldRenewHomeModule = false

    /**
     * Stays null until init stores it, so goToCoupons, goToOffersByCategory and exitXtraModule
     * silently do nothing before init because they call it through a safe invoke.
     */
    private var navControllerResolver: (() -> NavController?)? = null

    companion object {
        /**
         * Bundle key under which the selected module's class is saved and later restored in init.
         */
        private const val LAST_ITEM = "LAST_ITEM"
    }

    @RootContext
    internal lateinit var context: Context

    @Bean
    lateinit var viewManager: ViewManager

    @Bean
    internal lateinit var loyaltyButtonRenderer: LoyaltyButtonRenderer

    @Bean
    protected lateinit var storeDataCache: StoreDataCache

    @Bean
    protected lateinit var offerCycleCache: OfferCycleCache

    @Bean
    internal lateinit var authController: AuthController

    @Bean
    internal lateinit var remoteLogger: RemoteLogger

    @Bean
    internal lateinit var hiltFacade: HiltFacade

    /**
     * Assigned only in init; methods that check isInitialized are no-ops before that, while
     * updateMenu, badge handling, onDestinationChanged and goToXtra with the bar hidden require
     * init to have run.
     */
    internal lateinit var bottomNavigationView: BottomNavigationView
    private lateinit var fragmentManager: FragmentManager
    /**
     * Stores a class rather than an instance so it can be put in a Bundle; the live module is
     * looked up again through findRootModuleByModuleClass whenever it is needed.
     */
    var lastSelectedRootModule: Class<out RootModule> = HomeScreenRootModule::class.java
        protected set
    /**
     * Weak so the singleton does not keep a finished MainActivity alive; every use goes through
     * get() and skips or passes null when the activity is gone.
     */
    private lateinit var activity: WeakReference<MainActivity>

    /**
     * Starts at HOME and is written only by the item-selected listener, so programmatic navigation
     * that fails in that listener leaves it unchanged.
     */
    private val _activeTabStateFlow = MutableStateFlow(BottomNavigationTab.HOME)

    /**
     * Order matters: state is bound and restored first, listeners are installed before updateMenu
     * so any selection it triggers is handled, and only then is the restored module opened.
     */
    fun init(activity: MainActivity, bottomNavigationView: BottomNavigationView, savedInstanceState: Bundle?,
             navControllerResolver: () -> NavController?) {
        this.activity = WeakReference(activity)
        fragmentManager = activity.supportFragmentManager
        this.bottomNavigationView = bottomNavigationView
        storeDataCache.addNotification(this)
        offerCycleCache.addNotification(this)
        // A missing Bundle, a missing key or a value that is not a Class all fall back to
        // HomeScreenRootModule; the cast to a RootModule class is unchecked.
        val lastSelectedItemModuleClass = savedInstanceState?.getSerializable(LAST_ITEM)
        lastSelectedRootModule = (
            if (lastSelectedItemModuleClass is Class<*>)
                lastSelectedItemModuleClass
            else null
            ) as Class<out RootModule>?
            ?: HomeScreenRootModule::class.java
        // The listener captures the resolver passed here directly, so it does not depend on the
        // field set on the next line.
        configureBottomNavigation(navControllerResolver)
        this.navControllerResolver = navControllerResolver
        // isInit makes every module run onModuleExit first; because shouldRefreshCurrentScreen is
        // false and the item equals lastSelectedRootModule, the final selection call inside
        // updateMenu does nothing.
        updateMenu(isInit = true)
        // If the restored class is not registered, the lookup falls back to the first module, and
        // that module's class replaces the restored one.
        val rootModule = findRootModuleByModuleClass(lastSelectedRootModule)
        navigateUsingNavComponent(rootModule)
        lastSelectedRootModule = rootModule::class.java
    }

    /**
     * Returns the child manager of whatever fragment sits in the selected module's frameId
     * container, or null when that container is empty.
     */
    override fun getChildFragmentManager(): FragmentManager? = getChildFragmentManager(findRootModuleByModuleClass(lastSelectedRootModule).frameId)

    override fun goToHome() {
        goToModule(findRootModuleByModuleClass(HomeScreenRootModule::class.java))
    }

    /**
     * Navigates the module's own directions without changing the bar selection or
     * lastSelectedRootModule.
     */
    fun goToStart(rootModule: Class<out RootModule>) {
        goToStart(findRootModuleByModuleClass(rootModule))
    }

    fun selectBottomBarItem(item: Class<out RootModule>) {
        selectBottomBarItem(item, false)
    }

    private fun getChildFragmentManager(@IdRes id: Int): FragmentManager? {
        val parentFragment = fragmentManager.findFragmentById(id)
        return parentFragment?.childFragmentManager
    }

    private fun goToStart(module: RootModule) {
        val directions = module.navDirections
        navigateToDirections(directions)
    }

    /**
     * Skips the work when the same module is already recorded, unless a refresh is forced;
     * updateMenu forces it after rebuilding the menu.
     */
    private fun selectBottomBarItem(item: Class<out RootModule>, shouldRefresh: Boolean = false) {
        if (item != lastSelectedRootModule || shouldRefresh) {
            selectBottomBarItem(findRootModuleByModuleClass(item))
        }
    }

    /**
     * The args are attached before selection so the home module carries them when it is opened; if
     * the lookup falls back to a non-home module, nothing happens.
     */
    override fun goToHome(args: Bundle) {
        (findRootModuleByModuleClass(HomeScreenRootModule::class.java) as? HomeScreenRootModule)?.apply {
            this.args = args
            goToModule(this)
        }
    }

    /**
     * Setting selectedItemId routes through the same selected or reselected listeners as a user
     * tap, so navigation happens there, not here.
     */
    private fun selectBottomBarItem(module: RootModule) {
        if (::bottomNavigationView.isInitialized) {
            bottomNavigationView.selectedItemId = module.getMenuViewId()
        }
    }

    private fun configureBottomNavigation(navControllerResolver: () -> NavController?) {
        // Any exception is logged and false is returned, which tells BottomNavigationView not to
        // show the tapped item as selected and leaves lastSelectedRootModule unchanged.
        bottomNavigationView.setOnItemSelectedListener { item: MenuItem ->
            try {
                val module = findRootModuleByMenuId(item.itemId)

                // Update the current active tab
                val tab = when (module) {
                    is HomeScreenRootModule -> BottomNavigationTab.HOME
                    is OfferRootModule -> BottomNavigationTab.OFFERS
                    is CouponRootModule -> BottomNavigationTab.COUPONS
                    is MarketplaceRootModule -> BottomNavigationTab.MARKETPLACE
                    is ProfileRootModule -> BottomNavigationTab.PROFILE
                    else -> BottomNavigationTab.HOME
                }
                _activeTabStateFlow.value = tab

                // If needed, redirect the user to log in screen
                if (module.shouldOpenLogIn()) {
                    navControllerResolver()?.navigate(MainNavGraphDirections.actionGlobalToLogin(uiState = "loyalty_entry", openedFrom = "called_from_coupons"))
                } else {
                    navControllerResolver()?.let {
                        // NavigationUI navigates to the graph destination whose id equals the menu
                        // item id, so each module's menu view id doubles as a destination id; its
                        // boolean result is ignored.
                        NavigationUI.onNavDestinationSelected(item, it)
                    }
                }

                rootModuleSelection(module)
                lastSelectedRootModule = module::class.java
            } catch (ex: Throwable) {
                remoteLogger.logException(ex)
                return@setOnItemSelectedListener false
            }

            true
        }

        setOnItemReselectedListener()
    }

    /**
     * Does nothing when the module returns no BadgeConfig; otherwise the count and text colour
     * come from the config, while the red background, top-end gravity and offset are fixed.
     */
    private fun createBadge(module: RootModule) {
        module.bottomBarBadgeConfig(context)?.let { config: BadgeConfig ->
            bottomNavigationView.getOrCreateBadge(module.getMenuViewId()).apply {
                backgroundColor = context.getColor(R.color.kis_error_red)
                badgeTextColor = context.getColor(config.textColor)
                number = config.count
                badgeGravity = Gravity.TOP or Gravity.END
                verticalOffset = context.resources.getDimension(R.dimen.bottom_bar_badge_offset).toInt()
            }
        }
    }

    /**
     * An unknown menu id falls back to the first module. With an empty list, the configurator is
     * refreshed through updateMenu and the first item of the new list is returned; first() throws
     * if it is still empty.
     */
    private fun findRootModuleByMenuId(@IdRes menuResId: Int): RootModule {
        // Local snapshot of the live getter; after updateMenu the list is re-read through
        // this.modules.
        val modules = modules

        if (modules.isEmpty()) {
            updateMenu()

            return this.modules.first()
        }

        return modules.firstOrNull { module ->
            module.getMenuViewId() == menuResId
        } ?: modules.first()
    }

    /**
     * An empty list skips even the NavController lookup. If the nav host fragment is missing, the
     * exception is logged and every direction is dropped; otherwise the directions are applied one
     * after another in list order.
     */
    private fun navigateToDirections(navDirections: List<NavDirections>) {
        if (navDirections.isNotEmpty()) {
            val navController = try {
                fragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.findNavController()
            } catch (ex: Throwable) {
                remoteLogger.logException(ex)
                null
            }

            navDirections.forEach { navDirection ->
                navController?.safeNavigate(navDirection, activity.get()?.applicationContext)
            }
        }
    }

    /**
     * Hides the legacy fragment container so the nav host is what remains visible, then navigates
     * and records the module class.
     */
    private fun navigateUsingNavComponent(rootModule: RootModule, isTabReselected: Boolean = false) {
        activity.get()?.let { mainActivity ->
            mainActivity.findViewById<View>(R.id.legacy_fragment_containers)?.let {
                it.isGone = true
            }
        }

        val directions = rootModule.navDirections
        navigateToDirections(directions)

        // Marketplace visits are tracked with the module's stored source only on a fresh
        // selection, never on a reselect.
        if (!isTabReselected && rootModule is MarketplaceRootModule) {
            activity.get()?.trackMarketplaceHomePageVisit(rootModule.getSource())
        }

        lastSelectedRootModule = rootModule::class.java
    }

    private fun removeBadge(module: RootModule) {
        bottomNavigationView.removeBadge(module.getMenuViewId())
    }

    /**
     * A reselect replays the module's directions without touching lastSelectedRootModule, the
     * active tab or the loyalty button.
     */
    private fun reselectTab(rootModule: RootModule) {
        val directions = rootModule.navDirections
        navigateToDirections(directions)
    }

    private fun setOnItemReselectedListener() {
        bottomNavigationView.setOnItemReselectedListener { item: MenuItem ->
            reselectTab(findRootModuleByMenuId(item.itemId))
        }
    }

    /**
     * The configurator is refreshed first so every later read of modules sees the current item
     * list.
     */
    fun updateMenu(shouldRefreshCurrentScreen: Boolean = false, countryUpdated: Boolean = false, isInit: Boolean = false) {
        hiltFacade.menuConfigurator.update()

        // Example: shouldRefreshCurrentScreen = true with countryUpdated = true calls
        // onStoreUpdated(true) and then onUserStateUpdated on every module, including ones that
        // end up hidden.
        modules.forEach { rootModule ->
            if (isInit) {
                rootModule.onModuleExit()
            }

            if (shouldRefreshCurrentScreen) {
                rootModule.onStoreUpdated(countryUpdated)
                rootModule.onUserStateUpdated()
            }
        }

        val menu: Menu = bottomNavigationView.menu
        // The menu is rebuilt from scratch; only modules passing both visibility checks get an
        // item, in list order.
        menu.clear()

        modules
            .filter { rootModule -> rootModule.isMenuItemVisible(context) }
            .filter { rootModule -> rootModule.isBottomBarItem(context) }
            .forEach { rootModule ->
                menu.add(Menu.NONE, rootModule.getMenuViewId(), Menu.NONE, rootModule.stringId).setIcon(rootModule.iconId).actionView?.clearAnimation()

                // The comparison with true means a null result counts as no badge.
                if (rootModule.isBottomBarBadgeVisible(context) == true) {
                    createBadge(rootModule)
                } else {
                    removeBadge(rootModule)
                }
            }

        // After the rebuild, a forced refresh selects the recorded module again, which runs the
        // listener and navigates it afresh.
        selectBottomBarItem(lastSelectedRootModule, shouldRefreshCurrentScreen)

        (bottomNavigationView.getChildAt(0) as? ViewGroup)?.let { bottomBarContainingView ->
            TransitionManager.endTransitions(bottomBarContainingView)
        }
    }

    fun exitMarketplaceModule() {
        (findRootModuleByModuleClass(MarketplaceRootModule::class.java) as? MarketplaceRootModule)?.apply {
            onModuleExit()
        }
    }

    /**
     * Falls back to the first module when the recorded class is not registered.
     */
    fun exitModule() {
        findRootModuleByModuleClass(lastSelectedRootModule)?.apply {
            onModuleExit()
        }
    }

    /**
     * Pops one back-stack entry before the module's exit hook runs; nothing happens if the lookup
     * resolves to a non-Xtra module.
     */
    override fun exitXtraModule() {
        (findRootModuleByModuleClass(XtraRootModule::class.java) as? XtraRootModule)?.apply {
            navControllerResolver?.invoke()?.popBackStack()
            onModuleExit()
        }
    }

    /**
     * Returns the first registered module whose class is clazz or a supertype of it, else the
     * first module. An empty list is refreshed through updateMenu first, and first() throws if it
     * stays empty.
     */
    open fun findRootModuleByModuleClass(clazz: Class<out RootModule>): RootModule {
        val modules = modules

        if (modules.isEmpty()) {
            updateMenu()

            return this.modules.first()
        }

        modules.forEach { rootModule: RootModule ->
            if (rootModule::class.java.isAssignableFrom(clazz)) {
                return rootModule
            }
        }

        if (modules.isEmpty()) {
            throw RuntimeException("Desired module not registered! $clazz")
        } else {
            return modules.first()
        }
    }

    /**
     * Read-only view of the flow written by the item-selected listener.
     */
    override val activeTab: StateFlow<BottomNavigationTab>
        get() = _activeTabStateFlow.asStateFlow()

    /**
     * Read live from the configurator on every access, so its content can change between two
     * reads.
     */
    val modules: List<RootModule>
        get() = hiltFacade.menuConfigurator.bottomBarItems.value

    /**
     * Example: with backToCoupons true, the flag is cleared and coupons open with the Marketplace
     * type; the next call goes home.
     */
    fun goToBaseTab() {
        if (backToCoupons) {
            backToCoupons = false
            goToCoupons(couponType = CouponType.Marketplace)
        } else {
            goToHome()
        }
    }

    override fun goToPrivaTraRootStart() {
        viewManager.showOnTop(PrivaTraProfileFragment())
    }

    /**
     * Opens coupons through a global action rather than by selecting the tab, so the bar selection
     * is left to onDestinationChanged; mapCouponType turns a null type into loyalty coupons.
     */
    override fun goToCoupons(
        couponType: CouponType?,
        gcn: String?,
        shouldGoBackToHome: Boolean,
        entryPoint: CouponEntryPoint
    ) {
        val couponModule = findRootModuleByModuleClass(CouponRootModule::class.java)
        if (couponModule.shouldOpenLogIn()) {
            navControllerResolver?.invoke()?.navigate(MainNavGraphDirections.actionGlobalToLogin(uiState = "loyalty_entry", openedFrom = "called_from_coupons"))
        } else {
            navControllerResolver?.invoke()?.navigate(MainNavGraphDirections.actionGlobalCoupons(
                selectedCouponType = mapCouponType(couponType), couponGCN = gcn, backToHome = shouldGoBackToHome, entryPoint = entryPoint))
        }
    }

    /**
     * The source is set before selection so the Marketplace module carries it when opened; any
     * deeper directions are applied after the tab switch, and a lookup that misses the module is
     * only logged.
     */
    override fun goToMarketplace(
        directions: MarketplaceDirections?,
        entryPoint: MarketplaceEntryPoint
    ) {
        loyaltyButtonRenderer.renderLoyaltyCardButton(true)

        showBottomNavView()
        (findRootModuleByModuleClass(MarketplaceRootModule::class.java) as? MarketplaceRootModule)?.apply {
            setSource(entryPoint)
            goToModule(this)
            directions?.apply {
                navigateToDirections(listOf(getNavigationDirections(directions, entryPoint)))
            }
        } ?: remoteLogger.logException(RuntimeException("Failed to navigate to MarketPlace module."))
    }

    /**
     * Only selects the item; the selected or reselected listener does the actual navigation.
     */
    fun goToModule(module: RootModule) {
        selectBottomBarItem(module)
    }

    override fun goToOfferAlarm() {
        activity.get()?.apply {
            startActivity(Intent(this, OfferAlarmActivity_::class.java))
        }
    }

    override fun goToOfferRootStart() {
        goToModule(findRootModuleByModuleClass(OfferRootModule::class.java))
    }

    /**
     * Posted to the main looper so navigation runs on the main thread after the current work;
     * failures are logged instead of thrown.
     */
    override fun goToOffersByCategory(categoryId: String) {
        Handler(Looper.getMainLooper()).post {
            try {
                navControllerResolver?.invoke()?.navigate(MainNavGraphDirections.actionGlobalOffers(categoryId = categoryId))
            } catch (throwable: Throwable) {
                remoteLogger.logException(throwable)
            }
        }
    }

    override fun goToProfile(directions: ProfileDirections?) {
        val rootModule = findRootModuleByModuleClass(ProfileRootModule::class.java)
        (rootModule as? ProfileRootModule)?.apply {
            setDirections(directions)
        }
        goToModule(rootModule)
    }

    override fun goToRecipes() {
        activity.get()?.apply {
            val intent = Intent(this, HomeLegacyNavigationActivity::class.java)
            intent.putExtra("legacyNavDirection", LegacyNavigationDirections.RecipeOverview)
            startActivity(intent)
        }
    }

    /**
     * Example: Product sets selectedTabIndex 1 and entryPoint "PRODUCT_SLIDER". A null prize or
     * coupon type keeps the module's previous value, but gcn is always overwritten, even with
     * null.
     */
    override fun goToXtra(
        xtraBenefitsPrizeEnum: XtraBenefitsPrizeEnum?,
        gcn: String?,
        couponType: CouponType?,
        shouldShowBottomNavBar: Boolean,
        isComingFromSlider: Boolean,
        shouldShowActivatedBenefits: Boolean,
        isComingFromGames: Boolean
    ) {
        if (shouldShowBottomNavBar) {
            showBottomNavView()
        } else {
            bottomNavigationView.isGone = true
        }
        (findRootModuleByModuleClass(XtraRootModule::class.java) as? XtraRootModule)?.apply {
            if (xtraBenefitsPrizeEnum != null) {
                val tabPosition = mapXtraBenefitsType(xtraBenefitsPrizeEnum)
                val entryPoint = mapXtraBenefitsTypeToEntryPoint(xtraBenefitsPrizeEnum)
                selectedTabIndex = tabPosition
                this.entryPoint = entryPoint
            }
            this.gcn = gcn
            this.isComingFromSlider = isComingFromSlider
            this.shouldShowActivatedBenefits = shouldShowActivatedBenefits
            this.isComingFromGames = isComingFromGames
            if (couponType != null) {
                selectedCouponType = mapCouponType(couponType)
            }
            // Selection runs first and the module's directions are then applied explicitly, so
            // they run even when the Xtra item is not in the menu.
            goToModule(this)
            navigateToDirections(navDirections)
            // Cleared after navigating so the activated-benefits view applies to this request
            // only.
            this.shouldShowActivatedBenefits = false
        } ?: remoteLogger.logException(RuntimeException("Failed to navigate to Xtra module."))
    }

    override fun hideBottomNavView() {
        if (::bottomNavigationView.isInitialized) {
            bottomNavigationView.isGone = true
        }
    }

    /**
     * Reports false before init instead of throwing.
     */
    override fun isBottomBarVisible(): Boolean {
        return ::bottomNavigationView.isInitialized && ViewUtil.isViewVisible(bottomNavigationView)
    }

    /**
     * Exact class equality, unlike the supertype match used by findRootModuleByModuleClass, so a
     * subclass of the coupon module does not count.
     */
    override fun isCouponsModuleSelected(): Boolean {
        return lastSelectedRootModule == CouponRootModule::class.java
    }

    override fun isMarketplaceModuleSelected(): Boolean {
        return lastSelectedRootModule == MarketplaceRootModule::class.java
    }

    fun isNavGraphVisible(): Boolean {
        return findRootModuleByModuleClass(lastSelectedRootModule).isUsingNavComponent()
    }

    fun isRootModuleSelected(module: RootModule): Boolean {
        return module::class.java == lastSelectedRootModule
    }

    @OpenForTesting
    open fun mapCouponType(couponType: CouponType?): SelectedCouponType {
        return when (couponType) {
            CouponType.Marketplace -> SelectedCouponType.MarketPlaceCoupons
            CouponType.Partner -> SelectedCouponType.PartnerBenefits
            else -> SelectedCouponType.LoyaltyCoupons
        }
    }

    /**
     * The when covers every enum value; LoyaltyPoints and Coupon share tab 0, Product is 1 and
     * PartnerBenefits is 2.
     */
    fun mapXtraBenefitsType(xtraBenefitsPrizeEnum: XtraBenefitsPrizeEnum): Int {
        return when (xtraBenefitsPrizeEnum) {
            LoyaltyPoints, Coupon -> 0
            Product -> 1
            PartnerBenefits -> 2
        }
    }

    fun mapXtraBenefitsTypeToEntryPoint(xtraBenefitsPrizeEnum: XtraBenefitsPrizeEnum): String {
        return when (xtraBenefitsPrizeEnum) {
            LoyaltyPoints, Coupon -> "COUPON_SLIDER"
            Product -> "PRODUCT_SLIDER"
            PartnerBenefits -> "PARTNER_BENEFIT_SLIDER"
        }
    }

    /**
     * && binds tighter than ||, so the last clause needs the coupon module selected and a fragment
     * that both implements CustomKCardVisibility and allows the button; short-circuiting keeps the
     * cast behind the hasOverlayVisibility check.
     */
    fun modifyBottomBar(fragment: Fragment) {
        val hasOverlayVisibility = fragment is CustomKCardVisibility

        loyaltyButtonRenderer.renderLoyaltyCardButton(
            (fragment is BNoBottomBar && fragment !is KCardWithoutBottomBar) ||
                lastSelectedRootModule == MarketplaceRootModule::class.java ||
                lastSelectedRootModule == ProfileRootModule::class.java ||
                lastSelectedRootModule == CouponRootModule::class.java && hasOverlayVisibility && (fragment as CustomKCardVisibility).shouldShowLoyaltyCardButton()
        )

        // The loyalty button is rendered even before init; only the bar visibility changes need
        // the view.
        if (!::bottomNavigationView.isInitialized) return

        // A fragment that hides the bar wins first; LoyaltyClubCategoryFragment forces the button
        // without changing bar visibility; every other fragment shows the bar.
        when {
            fragment is BNoBottomBar && !fragment.showBottomBar() -> bottomNavigationView.visibility = View.GONE
            fragment is LoyaltyClubCategoryFragment -> loyaltyButtonRenderer.renderLoyaltyCardButton(true)
            else -> showBottomNavView()
        }
    }

    /**
     * Called by both caches registered in init; the check is posted to run later on the current
     * thread's looper.
     */
    override fun onCacheChanged() {
        // Disable the loyalty dynamic link if the app was opened from it
        Handler().post {
            if (hiltFacade.dynamicLinksHandler.isFromLoyaltyDynamicLink()) {
                hiltFacade.dynamicLinksHandler.disableLoyaltyDynamicLink()
            }
        }
    }

    /**
     * Destinations not in the list leave the checked item unchanged, and a module hidden from the
     * menu has no item, so nothing is marked.
     */
    fun onDestinationChanged(destination: NavDestination) {
        val rootModuleClass = when (destination.id) {
            R.id.couponsFragment -> CouponRootModule::class.java
            R.id.homeFragment -> HomeScreenRootModule::class.java
            R.id.mpHomeFragmentV2 -> MarketplaceRootModule::class.java
            R.id.offerFragment -> OfferRootModule::class.java
            R.id.profileFragmentV2 -> ProfileRootModule::class.java
            R.id.xtraBenefitsFragment -> XtraRootModule::class.java
            else -> null
        }

        if (rootModuleClass != null) {
            val menuItemId = findRootModuleByModuleClass(rootModuleClass).menuViewId
            // Marking the item checked does not fire the selection listener, so
            // lastSelectedRootModule and activeTab are not updated here.
            bottomNavigationView.menu.findItem(menuItemId)?.isChecked = true
        }
    }

    /**
     * Paired with the LAST_ITEM read in init.
     */
    fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(LAST_ITEM, lastSelectedRootModule)
    }

    /**
     * Marketplace and Profile force the loyalty button on, and Profile also clears its badge; Xtra
     * and Home use the renderer's default, Home also shows the bar, and other modules change
     * nothing here.
     */
    internal fun rootModuleSelection(rootModule: RootModule) {
        when (rootModule) {
            is MarketplaceRootModule -> {
                loyaltyButtonRenderer.renderLoyaltyCardButton(true)
            }
            is ProfileRootModule -> {
                loyaltyButtonRenderer.renderLoyaltyCardButton(true)
                removeBadge(rootModule)
            }
            is XtraRootModule -> {
                loyaltyButtonRenderer.renderLoyaltyCardButton()
            }
            is HomeScreenRootModule -> {
                loyaltyButtonRenderer.renderLoyaltyCardButton()
                showBottomNavView()
            }
        }
    }

    /**
     * Only the Marketplace module counts here.
     */
    override fun selectedModuleWithoutKCardButton(): Boolean {
        return lastSelectedRootModule == MarketplaceRootModule::class.java
    }

    override fun setHomeToBeRenewed() {
        shouldRenewHomeModule = true
    }

    /**
     * Does nothing before init or when the bar is already visible.
     */
    override fun showBottomNavView() {
        if (::bottomNavigationView.isInitialized && !ViewUtil.isViewVisible(bottomNavigationView)) {
            bottomNavigationView.isVisible = true
        }
    }
}
