/*
 * Runs the app's main screen, which holds a bottom bar over a navigation-graph host, a separate
 * view-manager fragment stack, and a floating loyalty-card button in one of two forms. onCreate
 * wires the auth, login, effect and store observers and sets up the bottom bar and button.
 * onResume registers listeners, reconfigures shortcuts and consumes the current intent (deep
 * links, shortcuts, invitation result), then swaps in an empty Intent so the same data is not
 * handled twice; onPause undoes those registrations. Back presses try the navigation graph first
 * and then the view-manager stack. Scroll reports shrink or extend the card button, and results
 * from started activities choose which tab to show next.
 */
package com.zalrelio.zalrelio

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import androidx.lifecycle.withStarted
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import coil.Coil
import coil.disk.DiskCache
import com.bumptech.glide.Glide
import com.google.firebase.perf.metrics.AddTrace
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.OpenedFromOffersTabState
import com.zalrelio.common.auth.AuthErrorObserver
import com.zalrelio.common.auth.LoginHandler
import com.zalrelio.common.cache.CacheNotification
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.cbl.persistence.store.StoreCountryChangedStateImpl
import com.zalrelio.common.customercard.CustomerCardNavHandler
import com.zalrelio.common.facade.payment.PaymentActionsCodesEnum
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.KCardFeaturesManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.common.kscandz.IsKScanDZEnabledUseCaseI
import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.performance.FirebasePerformanceManager
import com.zalrelio.common.performance.IFirebasePerformanceTrace
import com.zalrelio.common.sync.SyncManager
import com.zalrelio.consentbanner.util.ConsentBannerManager
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerObserver
import com.zalrelio.crm.business.loyaltyinfo.sync.LoyaltySyncService
import com.zalrelio.crm.ui.customercard.qr.CustomerCardFragmentsFactory
import com.zalrelio.crm.ui.join.promoteregistration.CouponsSetup
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.databinding.ActivityMainBinding
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.putParcelableExtra
import com.zalrelio.zalrelio.login.LoginHelper
import com.zalrelio.zalrelio.profile.ProfileNavigationHandler
import com.zalrelio.zalrelio.pushnotification.DynamicLinksHandler
import com.zalrelio.zalrelio.pushnotification.NotificationConsumerController
import com.zalrelio.zalrelio.shoppinglist.main.activities.ShoppingListMainActivity
import com.zalrelio.zalrelio.storefinder.main.activities.StoreFinderActivity
import com.zalrelio.zalrelio.tip.leafletv2.utils.LeafletCacheManager
import com.zalrelio.zalrelio.utils.BottomNavigationUtil
import com.zalrelio.zalrelio.view.root.MenuConfigurator
import com.zalrelio.zalrelio.view.root.usecase.CouponRootModule
import com.zalrelio.zalrelio.view.root.usecase.HomeScreenRootModule
import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase
import com.zalrelio.marketplace.api.session.SessionStates
import com.zalrelio.marketplace.common.MarketplaceSetup
import com.zalrelio.marketplace.consent.ui.MarketplaceMoreDirections
import com.zalrelio.mpay.MPayStatusHelper
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel
import com.zalrelio.mss.ui.navigation.EntryScreens
import com.zalrelio.mss.ui.navigation.MSSEntryNavigationHelper
import com.zalrelio.mss.ui.scanning.MSScanningViewModel
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.ui.util.showSuccessNotification
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.transitionWithoutAnimation
import com.zalrelio.ui.util.viewBinding
import com.zalrelio.ui.util.visible
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.commonview.loyaltybutton.LoyaltyButtonState
import com.zalrelio.uicore.commonview.loyaltybutton.LoyaltyCardButton
import com.zalrelio.uicore.navigation.BottomBarListener
import com.zalrelio.uicore.navigation.CustomBack
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.ui.navigation.KCardRenderable
import com.zalrelio.uicore.util.ImageLoader
import com.zalrelio.util.coachmark.CoachMarkController
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.flow.collectIn
import com.zalrelio.util.logging.RemoteLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zalrelio.com.analytics.adjust.AdjustEventToken
import zalrelio.com.analytics.adjust.AdjustEventTrackingManager
import zalrelio.com.analytics.analytics.AnalyticsEventController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity :
    Hilt_MainActivity(),
    CacheNotification,
    LoyaltyCustomerObserver.LoyaltyCustomerListener,
    KCardRenderable,
    IFirebasePerformanceTrace,
    LoyaltyButtonRenderer.ShrinkExtendKCardButtonListener,
    BottomBarListener {

    /**
     * Every view used below, such as the bottom bar and both loyalty buttons, is reached through
     * this binding; onCreate passes binding.root to setContentView before any of them is touched.
     */
    internal val binding by viewBinding(ActivityMainBinding::inflate)

    @Inject
    lateinit var coachmark: CoachMarkController

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var customerCardFragmentsFactory: CustomerCardFragmentsFactory

    @Inject
    lateinit var xtraFeaturesManager: XtraFeaturesManager

    @Inject
    lateinit var loyaltyCustomerManager: LoyaltyCustomerManager

    @Inject
    lateinit var dynamicLinksHandler: DynamicLinksHandler

    @Inject
    lateinit var notificationConsumerController: NotificationConsumerController

    @Inject
    lateinit var loginHandler: LoginHandler

    @Inject
    lateinit var loyaltyCustomerObserver: LoyaltyCustomerObserver

    @Inject
    lateinit var loyaltyButtonRenderer: LoyaltyButtonRenderer

    @Inject
    lateinit var loginHelper: LoginHelper

    @Inject
    lateinit var authErrorObserver: AuthErrorObserver

    @Inject
    lateinit var marketplaceSetup: MarketplaceSetup

    @Inject
    lateinit var kCardFeaturesManager: KCardFeaturesManager

    @Inject
    lateinit var featuresManager: FeaturesManager

    @Inject
    lateinit var shortcutHandler: ShortcutHandler

    @Inject
    lateinit var storeDataCache: StoreDataCache

    @Inject
    lateinit var bottomNavigationHandler: BottomNavigationHandler

    @Inject
    lateinit var leafletCacheManager: LeafletCacheManager

    @Inject
    lateinit var firebasePerformanceManager: FirebasePerformanceManager

    @Inject
    lateinit var isKScanDZEnabledUseCase: IsKScanDZEnabledUseCaseI

    @Inject
    lateinit var settingsPersister: SettingsPersister

    @Inject
    lateinit var mPayStatusHelper: MPayStatusHelper

    @Inject
    lateinit var mPayUserProfileViewModel: MPayUserProfileViewModel

    @Inject
    lateinit var mssEntryNavigationHelper: MSSEntryNavigationHelper

    @Inject
    lateinit var profileNavigationHandler: ProfileNavigationHandler

    @Inject
    lateinit var coreConfig: CoreConfig

    @Inject
    lateinit var syncManager: SyncManager

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var adjustEventTrackingManager: AdjustEventTrackingManager

    @Inject
    lateinit var customerCardNavHandlerImpl: CustomerCardNavHandler

    @Inject
    lateinit var getMarketplaceEnabledUseCase: GetMarketplaceEnabledUseCase

    @Inject
    lateinit var getSessionStatusUseCase: GetSessionStatusUseCase

    @Inject
    @IoDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var consentBannerManager: ConsentBannerManager

    @Inject
    lateinit var remoteLogger: RemoteLogger

    @Inject
    lateinit var analyticsEventController: AnalyticsEventController

    @Inject
    lateinit var bottomNavigationUtil: BottomNavigationUtil

    @Inject
    lateinit var openedFromOffersTabState: OpenedFromOffersTabState

    @Inject
    lateinit var menuConfigurator: MenuConfigurator

    internal val viewModel: MainActivityViewModel by viewModels()
    /**
     * This view model only receives the window focus state from onWindowFocusChanged.
     */
    private val msScanningViewModel: MSScanningViewModel by viewModels()
    /**
     * Read from the launch intent only when there is no saved state, consumed by
     * handleSLInvitation on the next resume and then reset to null, so the invitation is handled
     * once.
     */
    private var shoppingListInvitationResult: AcceptInvitationActivity.ShoppingListInvitationResult? = null

    /**
     * Kept so that setUpBottomBar can pass the restored bundle to bottomNavigationHandler.init; it
     * is null on a fresh launch.
     */
    private var savedInstanceState: Bundle? = null
    /**
     * Set only from the launch intent when there is no saved state and never written to the saved
     * bundle, so it is false after the activity is recreated.
     */
    internal var promoteLoyaltyRegistration: Boolean = false
    /**
     * The Compose loyalty button reads this flow to decide whether it is expanded; writes go
     * through updateXtraLoyaltyFabButtonState.
     */
    private val xtraLoyaltyFabButtonState = MutableStateFlow<XtraLoyaltyFabButtonStates>(XtraLoyaltyFabButtonStates.Extended)
    /**
     * Holds the last state that was requested, so repeated scroll events do not call shrink or
     * extend again while the button is still animating; onResume resyncs it from the real button.
     */
    private var kCardTargetState: XtraLoyaltyFabButtonStates = XtraLoyaltyFabButtonStates.Extended
    /**
     * Scroll distance summed in the current direction since the last reset, compared against
     * MIN_SCROLL_DELTA.
     */
    private var kCardScrollAccum = 0
    /**
     * 1 for increasing scrollY, -1 for decreasing, and 0 before the first scroll report.
     */
    private var kCardLastDirection = 0

    /**
     * The callback is created enabled and never disabled, so this activity handles every back
     * press itself.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (bottomNavigationHandler.isNavGraphVisible()) {
                // runCatching is inline, so the return statements below leave handleOnBackPressed
                // directly; any exception thrown during the lookups is swallowed and control falls
                // through to handleViewManagerBack.
                runCatching {
                    val navHostFragment = supportFragmentManager
                        .findFragmentById(R.id.main_nav_host_fragment) as? NavHostFragment
                    val functionalFragment =
                        navHostFragment?.childFragmentManager?.primaryNavigationFragment
                    // A fragment that implements CustomBack fully owns the back press, and nothing
                    // else runs.
                    if (functionalFragment is CustomBack) {
                        functionalFragment.onBack()
                        return
                    }
                    // Only when the graph has nothing left to pop is the module exited.
                    if (findNavControllerMainActivity()?.popBackStack() == true) {
                        return
                    }
                    // After exitModule, execution continues into handleViewManagerBack, which then
                    // acts on the view-manager stack.
                    bottomNavigationHandler.exitModule()
                }
            }
            // Reached when the graph is hidden, after exitModule, or when the lookup above threw
            // an exception.
            handleViewManagerBack()
        }
    }

    override fun getRootFrame(): Int? = null

    /**
     * Toolbars are attached to the legacy fragment container rather than to a root frame, because
     * getRootFrame returns null.
     */
    override fun getToolbarParentView(): ViewGroup? = findViewById(R.id.legacy_fragment_containers)

    override fun isToolbarVisible(): Boolean = true

    override fun modifyBottomBar(fragment: Fragment) {
        bottomNavigationHandler.modifyBottomBar(fragment)
    }

    /**
     * Called through the storeDataCache notification, which is added in onResume and removed in
     * onPause, so the menu only refreshes while this activity is in the foreground.
     */
    override fun onCacheChanged() {
        menuConfigurator.update()
    }

    @AddTrace(name = "activity_main_on_create")
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first, because it performs the Hilt injection that every later
        // line depends on.
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Tied to this lifecycle, so the dispatcher drops the callback when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // This has to be stored before afterViews runs, because setUpBottomBar reads it from this
        // field.
        this.savedInstanceState = savedInstanceState
        // The observer delivers a pair of grant type and error, which is passed unchanged to the
        // session-expired login URL.
        authErrorObserver.observeSessionExpired(this) { (grantType, error) -> loginHandler.launchSessionExpiredUrl(grantType, error) }
        authErrorObserver.observeLoginExpired(this) { onLoginExpired() }
        observeLoginState()
        observeEffects()
        // Extras are read only on a fresh start; after recreation they would already have been
        // acted upon.
        if (savedInstanceState == null) {
            promoteLoyaltyRegistration = intent.getBooleanExtra(PROMOTE_LOYALTY_REGISTRATION, false)
            // The deprecated untyped Bundle.get is used together with a safe cast, so a missing
            // extra or one of another type leaves the field null.
            @Suppress("DEPRECATION")
            shoppingListInvitationResult = intent.extras?.get(SHOPPING_LIST_INVITATION_RESULT) as? AcceptInvitationActivity.ShoppingListInvitationResult
        }
        // Expanded category ids are cleared on every create, including recreation after a
        // configuration change.
        viewModel.resetExpandedCategoryIds()
        // afterViews needs savedInstanceState, which was stored above, and sets up the bottom bar
        // before the menu is updated on the next line.
        afterViews()
        menuConfigurator.update()
        trackIsLoyaltyCustomer()
        observeHomeStoreMigrationState()
        // The loyalty state is collected from each resume and cancelled when the activity drops
        // below RESUMED.
        lifecycleScope.launch {
            // Only non-null loyalty states reach the helper; the activity acts both as the
            // lifecycle owner and as the receiver.
            repeatLoyaltyCustomerState(this@MainActivity, Lifecycle.State.RESUMED, viewModel.isLoyaltyCustomerActive.filterNotNull(), this@MainActivity)
        }
        // This replaces the process-wide Coil loader each time the activity is created.
        setCoilImageLoader()
    }

    override fun onDestroy() {
        // The cancel event is sent before super.onDestroy, while the view model is still usable.
        viewModel.dispatchEvent(MainActivityEvent.CancelMpSessionJobs)
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Passes the low-memory signal on to Glide, which trims its memory caches.
        Glide.get(this).onLowMemory()
    }

    override fun onLoyaltyCustomerDeleted() {
        menuConfigurator.update()
        // With no loyalty customer present, both the card shortcut and the scan shortcut are
        // switched off.
        shortcutHandler.configureKCardShortcut(false)
        shortcutHandler.configureKScanShortcut(false)
    }

    override fun onLoyaltyCustomerPersisted() {
        menuConfigurator.update()
        // The two dynamic shortcuts are removed by id before they are configured again, so no
        // stale entry remains.
        shortcutHandler.clearDynamicShortcutById("mss_scan_id")
        shortcutHandler.clearDynamicShortcutById("customer_qr_code_card_id")
        shortcutHandler.configureKCardShortcut(true)
        // A null self-scanning flag counts as disabled, the same as false.
        shortcutHandler.configureKScanShortcut(StoreDataCacheProxy.isSelfScanningEnabled == true)
    }

    /**
     * setIntent is not called here, so the new intent is handled only in this block and onResume
     * keeps working on the current field value. withResumed runs the block at once if the activity
     * is already resumed, and otherwise suspends until it is.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        lifecycleScope.launch {
            lifecycle.withResumed {
                onIntentReceived(intent)
                dynamicLinksHandler.handleLink(this@MainActivity, intent)
                handleShortCuts(intent)
            }
        }
    }

    /**
     * Undoes each registration made in onResume, so that no collaborator keeps calling into a
     * paused activity.
     */
    override fun onPause() {
        super.onPause()
        storeDataCache.removeNotification(this)
        loyaltyCustomerObserver.removeListener(this)
        loyaltyButtonRenderer.setOnShrinkExtendKCardButtonListener(null)
        loyaltyButtonRenderer.xtraButtonVisibilityListener = null
    }

    /**
     * The nav host fragment exists by onPostCreate, so the controller can be found here; each
     * destination change is forwarded to the bottom bar handler.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        findNavControllerMainActivity()?.addOnDestinationChangedListener { _, destination, _ ->
            bottomNavigationHandler.onDestinationChanged(destination)
        }
    }

    @AddTrace(name = "activity_main_on_resume")
    override fun onResume() {
        super.onResume()
        // A deep link is taken from whatever intent is current, which is the launch intent on
        // first resume and an empty Intent after that.
        intent?.let { dynamicLinksHandler.handleLink(this, it) }
        notificationConsumerController.handleRedirect(this)
        loyaltyCustomerObserver.addListener(this)
        storeDataCache.addNotification(this)
        // Shortcuts are reconfigured on every resume, so they follow changes made while the app
        // was in the background.
        shortcutHandler.configureKCardShortcut()
        shortcutHandler.configureKScanShortcut()
        shortcutHandler.configureMPSearchShortcut(getMarketplaceEnabledUseCase())
        viewModel.handleUmbrellaUpdate()
        loyaltyButtonRenderer.setOnShrinkExtendKCardButtonListener(this@MainActivity)
        // The renderer shows or hides the Compose button through this lambda, and onPause clears
        // it again.
        loyaltyButtonRenderer.xtraButtonVisibilityListener = { isVisible ->
            setXtraButtonVisible(isVisible)
        }
        // Resyncs the target with the button's real state, so the next scroll compares against
        // what is actually on screen.
        kCardTargetState = if (binding.loyaltyCardButton.isExtended) {
            XtraLoyaltyFabButtonStates.Extended
        } else {
            XtraLoyaltyFabButtonStates.Collapsed
        }
        handleSLInvitation()
        viewModel.checkForStoreMigrationDialog()
        // Acts on one-shot flags set by the marketplace consent and coupon flows.
        navigateToHomeIfNecessary()

        // handleShortCuts runs before the URI is dispatched, and each shortcut handler removes its
        // own extra.
        intent?.let {
            handleShortCuts(it)
            onIntentReceived(it)
        }
        // Replacing the intent with an empty one stops the next resume, or the deep-link call
        // above, from handling the same data again.
        intent = Intent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The handler writes its own state into the same bundle that setUpBottomBar later gives
        // back to init.
        bottomNavigationHandler.onSaveInstanceState(outState)
    }

    /**
     * Turns raw scroll reports into shrink or extend calls, with hysteresis. Example: scrollY
     * deltas of 8, 7 and 6 in one direction add up to 8, 15 and 21; at 21 the button collapses and
     * the sum resets to 0. One report of -5 in between would reset the sum and restart the count
     * in the other direction.
     */
    override fun onShrinkExtendKCardButton(
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // An old value of -1 means there is no previous position, so the absolute scrollY is
        // treated as the delta.
        val dy = if (oldScrollY == -1) {
            scrollY
        } else {
            scrollY - oldScrollY
        }
        // A zero delta leaves both the direction and the sum untouched.
        if (dy == 0) return

        val direction = if (dy > 0) 1 else -1

        // Turning around discards the distance gathered in the old direction.
        if (direction != kCardLastDirection) {
            kCardLastDirection = direction
            kCardScrollAccum = 0
        }
        kCardScrollAccum += kotlin.math.abs(dy)

        val kCardButton = binding.loyaltyCardButton

        when {
            // The button collapses only if it is really extended and a collapse has not already
            // been requested; the sum is reset in either case, so the next action again needs a
            // full MIN_SCROLL_DELTA.
            direction == 1 && kCardScrollAccum >= MIN_SCROLL_DELTA -> {
                if (kCardTargetState != XtraLoyaltyFabButtonStates.Collapsed && kCardButton.isExtended) {
                    kCardTargetState = XtraLoyaltyFabButtonStates.Collapsed
                    kCardButton.shrink()
                    updateXtraLoyaltyFabButtonState(XtraLoyaltyFabButtonStates.Collapsed)
                }
                kCardScrollAccum = 0
            }

            // This mirrors the collapse branch: the button extends only if it is shrunk and an
            // extend has not already been requested.
            direction == -1 && kCardScrollAccum >= MIN_SCROLL_DELTA -> {
                if (kCardTargetState != XtraLoyaltyFabButtonStates.Extended && !kCardButton.isExtended) {
                    kCardTargetState = XtraLoyaltyFabButtonStates.Extended
                    kCardButton.extend()
                    updateXtraLoyaltyFabButtonState(XtraLoyaltyFabButtonStates.Extended)
                }
                kCardScrollAccum = 0
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only the first touch-down is checked. A focused EditText loses focus and the keyboard is
        // hidden when the touch falls outside it. A view tagged TOUCH_EVENT_ABOVE reacts only to
        // touches above its top edge, and one tagged IGNORE_TOUCH_EVENT never reacts.
        if (event.action == MotionEvent.ACTION_DOWN) {
            (currentFocus as? EditText)?.let { view ->
                if (view.tag != IGNORE_TOUCH_EVENT) {
                    val viewRect = Rect()
                    view.getGlobalVisibleRect(viewRect)
                    // Example: with the view's visible rect spanning y 500 to 600, a touch at y
                    // 450 clears focus under either tag, while a touch at y 650 clears it only for
                    // a view without the TOUCH_EVENT_ABOVE tag.
                    if ((
                            view.tag == TOUCH_EVENT_ABOVE &&
                                event.rawY < viewRect.top
                            ) || (
                            view.tag != TOUCH_EVENT_ABOVE &&
                                !viewRect.contains(event.rawX.toInt(), event.rawY.toInt())
                            )
                    ) {
                        view.clearFocus()
                        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
            }
        }
        // The event is passed on in every case, so the tapped view still gets its touch.
        return super.dispatchTouchEvent(event)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The scanning view model is told whether this window currently has focus.
        msScanningViewModel.setIsOnFocus(hasFocus)
    }

    /**
     * Returns null when no fragment with that id exists or when the fragment found is not a
     * NavHostFragment, so callers use ?. and quietly skip navigation.
     */
    internal fun findNavControllerMainActivity(): NavController? {
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.main_nav_host_fragment) as? NavHostFragment
        return navHostFragment?.navController
    }

    @AddTrace(name = "activity_main_after_views")
    private fun afterViews() {
        // The bottom bar is set up first, because later steps and the back handling rely on the
        // handler being initialised.
        setUpBottomBar()
        setUpMoreMenu()
        launchLoyaltySyncService()
        // Exactly one button form is used: with the extra feature on, the classic button is hidden
        // and the Compose button is set up; otherwise the classic button is driven directly.
        if (xtraFeaturesManager.isXtraFeatureEnabled()) {
            binding.loyaltyCardButton.gone()
            setUpXtraLoyaltyButton()
            measureXtraCoachmark()
        } else setUpKCardLoyaltyButton()
        viewModel.updateCustomerPreferredStore(settingsPersister.homeStoreId)
        // The view manager and this activity are handed over so coupon activation can be observed
        // against the current view stack.
        viewModel.observeCouponActivation(viewManager, this)
    }

    internal fun measureXtraCoachmark() {
        // Measuring waits for a global layout pass, because the bottom bar has no size until it is
        // laid out.
        val bottomBarView = binding.bottomNavigationView
        bottomBarView.viewTreeObserver.addOnGlobalLayoutListener(
            MeasureXtraCoachmarkListener(bottomBarView, this)
        )
    }

    private fun launchLoyaltySyncService() {
        // The second argument is true when the loyalty customer has no contact id, whether null or
        // empty.
        syncManager.sync(
            LoyaltySyncService(
                true,
                loyaltyCustomerManager.loyaltyCustomerContactId.isNullOrEmpty(),
                imageLoader
            )
        )
    }

    private fun setUpXtraLoyaltyButton() {
        binding.xtraLoyaltyCardButton.setContent {
            val visibilityState by loyaltyButtonRenderer.kCardVisibilityLiveData.observeAsState()
            // The flow is collected only while the activity is at least STARTED.
            val fabButtonState by xtraLoyaltyFabButtonState.collectAsStateWithLifecycle(
                minActiveState = Lifecycle.State.STARTED
            )
            visibilityState?.let { state ->
                if (state is LoyaltyButtonState.Hidden) return@let

                // Keyed on the state, so the click lambda is rebuilt whenever the state changes;
                // states other than the two sign-in forms and KCard make it do nothing.
                val onClick = remember(state, this@MainActivity) {
                    {
                        if (state is LoyaltyButtonState.SignInKCard ||
                            state == LoyaltyButtonState.SignIn
                        ) {
                            handleLoginFlowKCardNavigation()
                        } else if (state is LoyaltyButtonState.KCard) {
                            handleKCardNavigation()
                        }
                    }
                }

                LoyaltyCardButton(
                    modifier = Modifier.padding(24.dp),
                    state = state,
                    isExpanded = fabButtonState == XtraLoyaltyFabButtonStates.Extended,
                    onClick = onClick
                )
            }
        }
    }

    private fun setUpKCardLoyaltyButton() {
        // Both sign-in states hide the button before opening login, and the KCard state leaves it
        // visible when opening the card.
        loyaltyButtonRenderer.kCardVisibilityLiveData.observe(this) { state ->
            when (state) {
                is LoyaltyButtonState.SignIn -> {
                    showKCardButton(
                        iconResId = R.drawable.ic_k_card_square,
                        textResId = R.string.crm_k_card_sign_in,
                        iconSizeResId = R.dimen.loyalty_card_floating_button_icon_size,
                        onClick = {
                            hideKCardButton()
                            handleLoginFlowKCardNavigation()
                        }
                    )
                }

                is LoyaltyButtonState.SignInKCard -> {
                    showKCardButton(
                        iconResId = R.drawable.ic_k_card_square,
                        textResId = R.string.crm_k_card_sign_in_loyalty,
                        iconSizeResId = R.dimen.loyalty_card_floating_button_icon_size,
                        onClick = {
                            hideKCardButton()
                            handleLoginFlowKCardNavigation()
                        }
                    )
                }

                is LoyaltyButtonState.KCard -> {
                    showKCardButton(
                        iconResId = R.drawable.ic_loyalty_qr_code,
                        textResId = R.string.loyalty,
                        iconSizeResId = R.dimen.loyalty_card_floating_button_qr_icon_size,
                        onClick = {
                            handleKCardNavigation()
                        }
                    )
                }

                is LoyaltyButtonState.Hidden -> hideKCardButton()
            }
        }
    }

    private fun handleKCardNavigation() {
        // The work waits until the activity is at least STARTED, then starts the trace, navigates
        // and records the analytics event, in that order.
        lifecycleScope.launch {
            lifecycle.withStarted {
                firebasePerformanceManager.startTraces(listOf("kcard_badge_to_qr_code_from_bottom_bar"))
                handleActiveKCardNavigation()
                analyticsEventController.trackEvent("viewed_mykauflandcard_kcard_abtest")
            }
        }
    }

    private fun navigateToHomeIfNecessary() {
        // Both flags are cleared after use, so each one sends the user home only once.
        if (marketplaceSetup.consentCancelled) {
            bottomNavigationHandler.exitMarketplaceModule()
            bottomNavigationHandler.goToHome()
            marketplaceSetup.consentCancelled = false
        }

        if (CouponsSetup.navigateToHome) {
            bottomNavigationHandler.goToHome()
            CouponsSetup.navigateToHome = false
        }
    }

    @AddTrace(name = "activity_main_bottom_bar")
    private fun setUpBottomBar() {
        val bottomBar = binding.bottomNavigationView
        // The nav controller is passed as a lambda, so the handler looks it up only when it needs
        // it rather than at init time.
        bottomNavigationHandler.init(this, bottomBar, savedInstanceState) { findNavControllerMainActivity() }
        // Bottom bar labels may wrap onto a second line.
        bottomNavigationUtil.setMaxLines(bottomBar, 2)
    }

    private fun setUpMoreMenu() {
        profileNavigationHandler.init(supportFragmentManager)
    }

    private fun trackIsLoyaltyCustomer() {
        // The loyalty check and the tracking call run on the IO dispatcher, off the main thread.
        lifecycleScope.launch(ioDispatcher) {
            val isLoyaltyCustomerState = loyaltyCustomerManager.isLoyaltyCustomerActive()
            adjustEventTrackingManager.trackEvent(
                AdjustEventToken.DEEPLINK,
                isLoyaltyCustomerState
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored for every request code, including the else branch.
        if (resultCode == Activity.RESULT_CANCELED) return
        when (requestCode) {
            // setStoreClosedResultListener starts StoreFinderActivity with this same code, so its
            // result lands here.
            1337 -> {
                onStoreCountryUpdated()
                bottomNavigationHandler.setHomeToBeRenewed()
            }

            46278 -> {
                // The check is posted to the main looper, so it runs after the current result
                // handling has finished.
                Handler(Looper.getMainLooper()).post {
                    // MSS entry continues at CONFIRM_STORE only when MSS is available and the
                    // store country did not change; otherwise the user goes home and the store
                    // notice is shown.
                    if (storeDataCache.isMSSAvailable &&
                        !StoreCountryChangedStateImpl.storeCountryChanged
                    ) {
                        viewManager.clearViewStack()
                        mssEntryNavigationHelper.navigateToNext(EntryScreens.CONFIRM_STORE)
                    } else {
                        viewManager.clearViewStack()
                        bottomNavigationHandler.goToHome()
                        onStoreCountryUpdated()
                    }
                }
            }

            2337 -> {
                viewManager.clearViewStack()
                bottomNavigationHandler.goToProfile()
                onStoreCountryUpdated()
            }

            2338 -> {
                viewManager.clearViewStack()
                bottomNavigationHandler.goToHome()
                onStoreCountryUpdated()
            }

            else -> {
                // This is null when data is null, and 0 when the extra is missing.
                val result = data?.getIntExtra("more_directions", 0)
                // The profile tab opens only when the result carries no wallet PaymentData bytes
                // and the direction is not PROFILE, and only when the result code is not one of
                // the payment action codes.
                if (data?.extras?.getByteArray("com.google.android.gms.wallet.PaymentData") == null &&
                    result != MarketplaceMoreDirections.PROFILE.ordinal
                ) {
                    if (PaymentActionsCodesEnum.entries.any { it.code == resultCode }) {
                        return
                    }
                    viewManager.clearViewStack()
                    bottomNavigationHandler.goToProfile()
                }
            }
        }
    }

    private fun onStoreCountryUpdated() {
        // Uses the application context, so the notification does not depend on this activity's
        // window.
        applicationContext.showSuccessNotification(R.string.home_store_set_successfully)
    }

    private fun setCoilImageLoader() {
        // Cached leaflet pages are cleared before the new loader is installed.
        leafletCacheManager.clearCachedLeafletPages()
        Coil.setImageLoader(
            coil.ImageLoader.Builder(applicationContext)
                .diskCache {
                    // The disk cache lives in cacheDir/image_cache, capped at 2% of disk space; if
                    // cacheDir were null, the lambda would give null and Coil would run without a
                    // disk cache.
                    applicationContext?.cacheDir?.resolve("image_cache")?.let { cacheFile ->
                        DiskCache.Builder()
                            .directory(cacheFile)
                            .maxSizePercent(0.02)
                            .build()
                    }
                }
                .respectCacheHeaders(false)
                .build()
        )
    }

    private fun observeHomeStoreMigrationState() {
        lifecycleScope.launch {
            // Collection runs while the activity is at least CREATED.
            collectHomeStoreMigrationState(this@MainActivity, Lifecycle.State.CREATED, viewModel.showHomeStoreMigrationFlow)
        }
    }

    private fun observeEffects() {
        // A changed home store refreshes the menu (a country change also scrolls to top); the view
        // model's effects navigate.
        lifecycleScope.launch {
            observeStoreInfo(this@MainActivity, Lifecycle.State.CREATED, viewModel.homeStoreInfoFlow.filterNotNull(), this@MainActivity)
        }
        // Effects are collected in their own coroutine, so a slow store-info handler cannot hold
        // them back.
        lifecycleScope.launch {
            observeMainActivityEffects(this@MainActivity, Lifecycle.State.CREATED, viewModel.effects, this@MainActivity)
        }
    }

    private fun observeLoginState() {
        val loginState = viewModel.loginState
        // Consent prefs are refreshed on every emission, even one already handled, while
        // getContentIfNotHandled passes each login event on only once.
        loginState.observe(this@MainActivity) { loginStateEvent ->
            viewModel.refreshPersonalisationConsentPrefs()
            loginStateEvent.getContentIfNotHandled()?.let {
                when (it) {
                    is MainActivityViewModel.LoginState.Login -> menuConfigurator.update()
                    is MainActivityViewModel.LoginState.Logout -> this.onLogout()
                    // A cancelled login changes nothing here.
                    is MainActivityViewModel.LoginState.Canceled -> Unit
                }
            }
        }
    }

    internal fun onIntentReceived(intent: Intent) {
        // Only intents that carry a data URI are dispatched, and any exception is swallowed.
        runCatching {
            intent.data?.let { viewModel.dispatchEvent(MainActivityEvent.OnIntentReceived(it)) }
        }
    }

    internal fun handleShortCuts(intent: Intent) {
        // The three checks are independent, so one intent can trigger more than one shortcut; the
        // scan extra is removed inside handleKScanNavigation.
        if (intent.getStringExtra("mss_scan_shortcut_use_case") != null) handleKScanNavigation(intent)

        if (intent.getStringExtra("shortcut_use_case") != null) {
            handleActiveKCardNavigation()
            firebasePerformanceManager.startTraces(listOf("hard_press_to_qr_code"))
            intent.removeExtra("shortcut_use_case")
        }

        if (intent.getStringExtra("mp_search_shortcut_use_case") != null) {
            handleMpSearchShortcutNavigation()
            intent.removeExtra("mp_search_shortcut_use_case")
        }
    }

    internal fun handleActiveKCardNavigation() {
        findNavControllerMainActivity()?.navigate(MainNavGraphDirections.actionGlobalCustomerCard())
    }

    private fun handleKScanNavigation(intent: Intent) {
        // Only an explicit true counts. Without an active loyalty customer the user goes to
        // registration; otherwise the DZ flag picks the nav-graph or the legacy scanner.
        if (StoreDataCacheProxy.isSelfScanningEnabled == true) {
            when {
                !loyaltyCustomerManager.isLoyaltyCustomerActive() -> navigateToRegistration()
                isKScanDZEnabledUseCase() -> navigateToKScanDZ()
                else -> navigateToKScanLegacy()
            }
        }
        // The extra is removed even when self-scanning is off, so the shortcut is never retried.
        intent.removeExtra("mss_scan_shortcut_use_case")
    }

    internal fun handleLoginFlowKCardNavigation() {
        // Login opens with the "loyalty_entry" argument.
        findNavControllerMainActivity()?.navigate(MainNavGraphDirections.actionGlobalToLogin("loyalty_entry"))
    }

    private fun handleMpSearchShortcutNavigation() {
        lifecycleScope.launch {
            // Suspends until the first session status for which isMpSearchLoggedIn holds, and does
            // nothing if the flow ends first; the marketplace flag is checked only at that point.
            getSessionStatusUseCase()
                .firstOrNull { isMpSearchLoggedIn(it) }
                ?.let {
                    if (getMarketplaceEnabledUseCase()) {
                        bottomNavigationHandler.goToMarketplace(
                            null,
                            MarketplaceEntryPoint.ShortcutSearch
                        )
                    }
                }
        }
    }

    private fun navigateToRegistration() {
        findNavControllerMainActivity()?.navigate(
            HomeNavGraphDirections.actionRegisterSplashFragmentFromHome()
        )
    }

    private fun navigateToKScanDZ() {
        findNavControllerMainActivity()?.navigate(R.id.k_scan_nav_graph)
    }

    private fun navigateToKScanLegacy() {
        // The scanner opens in the legacy navigation activity with a KScan direction and no
        // transition animation.
        startActivity(
            Intent(this@MainActivity, HomeLegacyNavigationActivity::class.java).apply {
                putParcelableExtra("legacyNavDirection", LegacyNavigationDirections.KScan)
            }
        )
        transitionWithoutAnimation()
    }

    private fun onLoginExpired() {
        // The initial login URL is always launched on the main thread, and all three arguments are
        // null.
        runOnUiThread {
            loginHandler.launchInitialUrl(null, null, null)
        }
    }

    /**
     * This trace is stopped in showKCardButton, once the classic button is first shown.
     */
    override fun getDynamicTraces(): List<String> = listOf("bottom_bar_kcard_badge")

    private fun showKCardButton(
        @DrawableRes iconResId: Int,
        @StringRes textResId: Int,
        @DimenRes iconSizeResId: Int,
        onClick: () -> Unit
    ) {
        binding.loyaltyCardButton.apply {
            // The icon size dimension is converted to whole pixels.
            iconSize = resources.getDimension(iconSizeResId).toInt()
            icon = AppCompatResources.getDrawable(this@MainActivity, iconResId)
            setText(textResId)
            setOnClickListener { onClick() }
            visible()
        }
        firebasePerformanceManager.stopTraces(listOf("bottom_bar_kcard_badge"))
    }

    internal fun setStoreClosedResultListener() {
        // The request key matches the one given to the dialog in showStoreClosedDialog. The
        // listener follows this activity's lifecycle and does nothing when the view manager has no
        // fragment manager.
        viewManager.getContextDependentFragmentManager()?.setFragmentResultListener(
            STORE_CLOSED_REQUEST_KEY,
            this@MainActivity
        ) { _, result ->
            if (result.getBoolean("Primary Button Clicked")) {
                // Starts with code 1337, which onActivityResult answers by showing the store
                // notice and renewing home.
                ActivityCompat.startActivityForResult(
                    this,
                    Intent(this, StoreFinderActivity::class.java),
                    1337,
                    null
                )
            }
        }
    }

    internal fun showStoreClosedDialog() {
        // Without a context fragment manager, the dialog is silently skipped.
        val fragmentManager = viewManager.getContextDependentFragmentManager() ?: return
        val stringTitle: String = getString(R.string.home_store_closed_title)
        // The dialog reports its button result under STORE_CLOSED_REQUEST_KEY, which
        // setStoreClosedResultListener listens for.
        InfoDialog.createErrorDialog(
            stringTitle,
            getString(R.string.home_store_closed_subtitle),
            getString(R.string.change_store),
            true,
            false,
            STORE_CLOSED_REQUEST_KEY,
            false
        ).showNow(
            fragmentManager,
            "storeClosedDialog"
        )
    }

    private fun hideKCardButton() {
        binding.loyaltyCardButton.gone()
    }

    private fun onLogout() {
        // On logout, the bottom bar handler is asked to update its menu with the flag set to true.
        bottomNavigationHandler.updateMenu(true)
    }

    /**
     * Called through the renderer's visibility listener, which is set in onResume.
     */
    fun setXtraButtonVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.xtraLoyaltyCardButton.visible()
        } else {
            binding.xtraLoyaltyCardButton.gone()
        }
    }

    fun trackMarketplaceHomePageVisit(entryPoint: MarketplaceEntryPoint) {
        viewModel.dispatchEvent(MainActivityEvent.TrackMarketplaceHomeEvent(entryPoint))
    }

    private fun handleSLInvitation() {
        // An invalid invitation URL shows an error dialog; with the redesign enabled, a successful
        // invitation opens the shopping list screen; any other result only clears the field.
        shoppingListInvitationResult?.let { result ->
            if (result == AcceptInvitationActivity.ShoppingListInvitationResult.ERROR_INVALID_INVITATION_URL) {
                val dialog = InfoDialog.createErrorDialog(
                    title = getString(R.string.mss_add_item_failed_title),
                    message = getString(R.string.invite_failed_expired),
                    buttonText = getString(R.string.ok),
                    hasCancelBtn = false,
                    hasDismissListener = false
                )
                viewManager.getContextDependentFragmentManager()?.let {
                    dialog.show(it, dialog.tag)
                }
            } else if (featuresManager.isFeatureEnabled(RemoteConfigKeys.SHOPPING_LIST_REDESIGN) &&
                shoppingListInvitationResult == AcceptInvitationActivity.ShoppingListInvitationResult.SUCCESS
            ) {
                Intent(this, ShoppingListMainActivity::class.java).apply {
                    // The shopping list screen is started with FLAG_ACTIVITY_NEW_TASK.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }.also {
                    startActivity(it)
                }
            }
            shoppingListInvitationResult = null
        }
    }

    // In case the currently active KL fragment has a custom back press behaviour defined, it handles the back press
    // otherwise default behaviour.
    private fun handleViewManagerBack() {
        viewManager.getActiveKlFragment()?.let {
            if (it.onBackPressHandled()) {
                return
            }
        }
        // When nothing can be popped and the bottom bar is visible, back leaves the app from the
        // Home root and otherwise returns to the base tab. With the bar hidden on the Coupon root,
        // the back press goes to the base tab.
        if (!viewManager.back() && bottomNavigationHandler.isBottomBarVisible()) {
            if (bottomNavigationHandler.lastSelectedRootModule == HomeScreenRootModule::class.java) {
                finish()
            } else {
                bottomNavigationHandler.goToBaseTab()
            }
        } else if (!bottomNavigationHandler.isBottomBarVisible() &&
            bottomNavigationHandler.lastSelectedRootModule == CouponRootModule::class.java
        ) {
            bottomNavigationHandler.goToBaseTab()
        }
    }

    private fun updateXtraLoyaltyFabButtonState(state: XtraLoyaltyFabButtonStates) {
        // A MutableStateFlow emit never suspends, and launch lets this be called from
        // non-suspending scroll callbacks; equal states are merged by the flow.
        lifecycleScope.launch {
            xtraLoyaltyFabButtonState.emit(state)
        }
    }

    companion object {
        private val TAG = MainActivity::class.java.name
        /**
         * Intent extra key read in onCreate on a fresh launch.
         */
        const val PROMOTE_LOYALTY_REGISTRATION = "promote_loyalty_registration"
        /**
         * Intent extra key for the shopping list invitation result, read on a fresh launch.
         */
        const val SHOPPING_LIST_INVITATION_RESULT = "shopping_list_invitation_result"
        const val STORE_CLOSED_REQUEST_KEY = "STORE_CLOSED_REQUEST_KEY"
        /**
         * View tag that makes dispatchTouchEvent leave a focused EditText alone.
         */
        const val IGNORE_TOUCH_EVENT = "ignoreTouchEvent"
        /**
         * View tag that limits focus clearing to touches above the EditText.
         */
        const val TOUCH_EVENT_ABOVE = "touchEventAbove"
        /**
         * Scroll distance in one direction needed before the card button shrinks or extends, in
         * the same units as the scroll values given to onShrinkExtendKCardButton.
         */
        private const val MIN_SCROLL_DELTA = 20
    }
}
