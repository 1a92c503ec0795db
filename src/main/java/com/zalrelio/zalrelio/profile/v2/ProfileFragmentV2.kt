/*
 * Shows the profile or services screen as Compose content inside a Hilt-injected fragment, with
 * state read from ProfileViewModelV2. The composition collects the view model's state, draws the
 * toolbar, an optional teaser, the main and bottom item areas, social media links and a tappable
 * version line, and starts CollectEffects to react to one-off effects. Every item tap goes through
 * handleItemClick, keyed by ItemTag. Each branch either navigates (nav graph actions, legacy
 * activities, system settings, web views) or passes an event back to the view model. Several
 * effects loop back into handleItemClick, and a language-selection result returned through the
 * back stack entry's saved state refreshes the bottom menu.
 */
package com.zalrelio.zalrelio.profile.v2

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.chuckerteam.chucker.api.Chucker
import com.zalrelio.common.auth.LoginHandler
import com.zalrelio.common.facade.payment.PaymentWalletType
import com.zalrelio.common.marketplace.MarketplaceDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.crm.ui.shoppinghistory.ShoppingHistoryActivity
import com.zalrelio.echarge.ui.invalidcredentialsdialog.InvalidCredentialsDialog
import com.zalrelio.zalrelio.ProfileV2NavGraphDirections
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.consentbanner.ConsentBannerActivity_
import com.zalrelio.zalrelio.homescreen.intro.XtraDeepLinkEventBus
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.putParcelableExtra
import com.zalrelio.zalrelio.offeralarm.activities.OfferAlarmActivity_
import com.zalrelio.zalrelio.profile.analytics.ProfileAnalyticsManager
import com.zalrelio.zalrelio.profile.uimodel.ProfileEffect
import com.zalrelio.zalrelio.profile.uimodel.ProfileEvents
import com.zalrelio.zalrelio.profile.v2.composables.BottomAreaComposable
import com.zalrelio.zalrelio.profile.v2.composables.MainAreaComposable
import com.zalrelio.zalrelio.profile.v2.composables.SocialMediaComposable
import com.zalrelio.zalrelio.profile.v2.composables.XtraIntroTeaser
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigation
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigationSource
import com.zalrelio.marketplace.web.MoreWebViewActivity
import com.zalrelio.payment.ui.WalletWrapperActivity
import com.zalrelio.ui.composeutils.CollectAsEvent
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.ui.dialog.NoInternetDialog
import com.zalrelio.ui.dialog.NoInternetDialog_
import com.zalrelio.ui.dialog.showLogoutWarningDialog
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.ui.util.transitionWithoutAnimation
import com.zalrelio.uicore.baseview.FeatureFlagPreferenceFragmentFactory
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.util.AppStoreNavigator
import com.zalrelio.uicore.util.gone
import com.zalrelio.util.findNavControllerSafely
import com.zalrelio.util.isNetworkConnected
import com.zalrelio.util.safeNavigate
import com.zalrelio.webviewfeature.impl.SMedicalRoomWebViewService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zalrelio.com.accountkit.oauth.AuthController
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasProvider
import kotlinx.coroutines.launch

@Suppress("LateinitUsage")
@AndroidEntryPoint
class ProfileFragmentV2 :
    Hilt_ProfileFragmentV2(),
    LoyaltyButtonRenderer.NoLoyaltyCardButton,
    ToolbarModification.TCustomToolbar,
    KlFragment {


    /**
     * Used to switch to the home tab, to open marketplace destinations and to rebuild the bottom
     * menu after a language change.
     */
    @Inject
    internal lateinit var bottomNavigation: BottomNavigationHandler

    @Inject
    internal lateinit var loginHandler: LoginHandler

    /**
     * Checked by the PRIVATRA and K_SCAN branches to pick between a feature and registration, and
     * used by the debug token-invalidation item.
     */
    @Inject
    internal lateinit var authController: AuthController

    @Inject
    internal lateinit var featureFlagPreferenceFragmentFactory: FeatureFlagPreferenceFragmentFactory

    /**
     * Opens its web view through this screen's nav controller and the generic web view action
     * passed to it.
     */
    @Inject
    lateinit var sMedicalRoomWebViewService: SMedicalRoomWebViewService

    /**
     * Shows the marketplace consent dialog before any marketplace web view is opened.
     */
    @Inject
    lateinit var marketplaceNavigation: MarketplaceNavigation

    @Inject
    lateinit var profileAnalyticsManager: ProfileAnalyticsManager

    /**
     * Asked to start the intro only after the teaser click has switched to the home tab.
     */
    @Inject
    lateinit var xtraDeepLinkEventBus: XtraDeepLinkEventBus

    /**
     * Scoped to this fragment through viewModels(), so it survives configuration changes. It
     * supplies the UI state, the effect stream and the feature checks used by handleItemClick.
     */
    private val viewModel: ProfileViewModelV2 by viewModels()

    /**
     * Evaluates to the plain class name, "ProfileFragmentV2".
     */
    override fun getFragmentTag(): String = ProfileFragmentV2::class.java.simpleName

    @OptIn(ExperimentalComposeUiApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The whole screen is a single ComposeView and uses no XML layout.
        return ComposeView(requireContext()).apply {
            // Ties disposal to the view tree's lifecycle owner, so the composition lives exactly
            // as long as the fragment's view. A fragment on the back stack keeps no composition
            // alive.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    // Collection pauses while the lifecycle is below STARTED. Each new state
                    // recomposes everything that reads it.
                    val state by viewModel.state.collectAsStateWithLifecycle()

                    // Called inside the composition so that effects are collected only while this
                    // content is composed.
                    CollectEffects()

                    // Exposes testTag values such as "toolbar" as resource ids for UI automation
                    // tools.
                    Column(modifier = Modifier.semantics { testTagsAsResourceId = true }) {
                        ComposableToolbar(
                            toolbarData = ComposableToolbarData(
                                toolbarText = stringResource(
                                    if (state.xtraFeatureEnabled) {
                                        R.string.toolbar_title_services
                                    } else {
                                        R.string.toolbar_title_profile
                                    },
                                ),
                            ),
                            modifier = Modifier.testTag("toolbar"),
                        )

                        Column(
                            modifier = Modifier
                                .background(colorResource(id = R.color.kis_white))
                                .verticalScroll(rememberScrollState()),
                        ) {
                            if (state.xtraFeatureEnabled) {
                                // Order of the click steps: record the click, switch to home, then
                                // fire the intro event, so the intro is requested only once home
                                // is the active tab.
                                XtraIntroTeaser(
                                    onClick = {
                                        profileAnalyticsManager.trackXtraIntroBannerClick()
                                        bottomNavigation.goToHome()
                                        xtraDeepLinkEventBus.triggerIntro()
                                    },
                                )
                            }
                            // Both clicks here and in the bottom area go to the same
                            // handleItemClick, so a tag behaves the same wherever it is shown.
                            MainAreaComposable(state, state.openingHours, ::handleItemClick)
                            // Grey lower block. The 80dp bottom padding keeps the last rows above
                            // overlapping bottom UI when scrolled to the end.
                            Column(
                                modifier = Modifier
                                    .background(colorResource(id = R.color.kis_menu_grey))
                                    .padding(top = 24.dp, bottom = 80.dp)
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                            ) {
                                BottomAreaComposable(
                                    state = state,
                                    onClick = ::handleItemClick,
                                )
                                // this@apply refers to the ComposeView, so its context is used
                                // rather than the composable's receiver.
                                SocialMediaComposable(state, context = this@apply.context)

                                // Label and version are joined with a single space, for example
                                // "<label> 1.2.3" when appVersion is "1.2.3".
                                val versionName = stringResource(id = R.string.more_oax_app_version)
                                Text(
                                    text = "$versionName ${state.appVersion}",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(8.dp)
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null,
                                        ) {
                                            // Each tap is reported to the view model. The
                                            // OpenDebugMenu effect, if the view model emits it, is
                                            // handled in CollectEffects.
                                            viewModel.versionNameClick()
                                        },
                                    style = TextStyle(
                                        color = colorResource(id = R.color.kis_secondary_dark_grey),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Normal,
                                        fontFamily = robotoFontFamily,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 17.sp,
                                    ),
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwarded after super so the view model sees the same pause and resume order as the
        // fragment.
        viewModel.dispatchEvent(ProfileEvents.OnPause)
    }

    override fun onResume() {
        super.onResume()
        viewModel.dispatchEvent(ProfileEvents.OnResume)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads results written to this screen's own back stack entry by a destination it opened.
        // There is no entry when no nav controller back stack exists, and then nothing is
        // observed.
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        // Observed with viewLifecycleOwner, so the observer goes away with the view and is added
        // again on each new view.
        savedStateHandle?.getLiveData<Bundle>("LanguageSelection")
            ?.observe(viewLifecycleOwner) { result ->
                val languageSelected = result.getBoolean(LANGUAGE_SELECTED, false)
                // The key is removed right after reading, so a recreated view does not handle the
                // same result a second time.
                savedStateHandle.remove<Any>("LanguageSelection")

                if (languageSelected) {
                    // Launched in the fragment's lifecycleScope rather than the view's, so the
                    // menu refresh is not cancelled just because the view is destroyed.
                    lifecycleScope.launch {
                        bottomNavigation.updateMenu(shouldRefreshCurrentScreen = true)
                    }
                }
            }
    }

    @Composable
    private fun CollectEffects() {
        // Remembered across recompositions and holding at most one pending dialog. A newer Dialog
        // effect replaces the older one.
        var dialog by remember {
            mutableStateOf<ProfileEffect.Dialog?>(null)
        }
        // Navigation-like effects are turned into the matching ItemTag so they take the same path
        // as a user tap. For example, DigitalReceipts opens ShoppingHistoryActivity just as
        // tapping SHOPPING_HISTORY does.
        viewModel.effects.CollectAsEvent { effect ->
            when (effect) {
                is ProfileEffect.NavigateToMPWebView -> onNavigateToMpWebView(effect)
                ProfileEffect.AccountSettings -> openEditProfile()
                is ProfileEffect.ShowToast -> showToast(effect)
                is ProfileEffect.ShowError -> {
                    // ignored on this screen
                }
                is ProfileEffect.OpenDebugMenu -> {
                    // Goes straight to the debug menu through the nav graph. No item tag exists
                    // for this path.
                    findNavController().navigate(R.id.action_profileFragmentV2_to_debugMenuFragment)
                }

                ProfileEffect.Umbrella -> {
                    handleItemClick(itemTag = ItemTag.UMBRELLA)
                }

                ProfileEffect.MergeCard -> {
                    handleItemClick(itemTag = ItemTag.K_CARD_MANAGEMENT)
                }

                ProfileEffect.DigitalReceipts -> {
                    handleItemClick(itemTag = ItemTag.SHOPPING_HISTORY)
                }

                ProfileEffect.PrivaTraProfile -> {
                    handleItemClick(ItemTag.PRIVATRA)
                }

                ProfileEffect.MPaySettings -> {
                    handleItemClick(ItemTag.K_PAY)
                }

                is ProfileEffect.Dialog -> {
                    // Only stored here. The dialog is drawn below from this state, which keeps it
                    // on screen across recompositions until dismissed.
                    dialog = effect
                }
            }
        }

        // Copied into a local val so the when below can smart-cast the delegated var.
        val currentDialog = dialog
        when (currentDialog) {
            is ProfileEffect.Dialog.ShowEMobilityInvalidCredentialsDialog -> {
                // Dismissing sets the state back to null, which removes the dialog from the
                // composition.
                EMobilityInvalidCredentialsDialog(
                    onDismiss = {
                        dialog = null
                    },
                )
            }
            null -> Unit
        }
    }

    @Composable
    private fun EMobilityInvalidCredentialsDialog(onDismiss: () -> Unit) {
        // Wraps the shared invalid-credentials dialog. Choosing the profile link closes the dialog
        // first, then opens the given URL in the generic web view with the same argument set as
        // openEditProfile.
        InvalidCredentialsDialog(
            onDismiss = onDismiss,
            onNavigateToProfile = { url ->
                onDismiss()
                val navigationArgs = bundleOf(
                    "url" to url,
                    "toolbar_title" to R.string.profile_my_account_my_profile,
                    "toolbar_back_icon" to R.drawable.ic_arrow_back_black_24dp,
                    "opened_with_nav" to true,
                    "toolbar_padding" to 0,
                )

                findNavController().navigate(
                    R.id.action_profileFragmentV2_to_genericWebViewFragment,
                    navigationArgs,
                )
            },
        )
    }

    /**
     * Central dispatcher for every item tag, whether it comes from taps or from effects.
     * profileLinkOut is read only by LEGAL_ACCESSIBILITY. Branches wrapped in context?.let or
     * activity?.let do nothing while the fragment has no host, and those using
     * findNavControllerSafely skip when it returns null.
     */
    private fun handleItemClick(itemTag: ItemTag, profileLinkOut: String? = null) {
        when (itemTag) {
            ItemTag.PROFILE -> {
                openEditProfile()
            }

            ItemTag.LOGIN -> {
                findNavController().navigate(R.id.actionRegisterSplashFragmentFromServices)
            }

            ItemTag.DISNEY_PLUS -> {
                // The "new" status is marked as clicked only when a context exists and the
                // navigation call has been made.
                context?.let {
                    findNavControllerSafely()?.safeNavigate(
                        direction = ProfileV2NavGraphDirections.actionProfileFragmentV2ToDisneyPlusRootFragment(),
                        context = it,
                    )
                    viewModel.setDisneyNewStatusClicked()
                }
            }

            ItemTag.UMBRELLA -> {
                // Legacy destinations open HomeLegacyNavigationActivity with a direction under the
                // "legacyNavDirection" extra. Here the direction carries the view model's current
                // umbrella entry destination.
                activity?.let {
                    val intent = Intent(it, HomeLegacyNavigationActivity::class.java)
                    intent.putExtra(
                        "legacyNavDirection",
                        LegacyNavigationDirections.Umbrella(viewModel.umbrellaEntryDestination),
                    )
                    it.startActivity(intent)
                }
            }

            ItemTag.PRIVATRA -> {
                findNavControllerSafely()?.let {
                    // PrivaTra requires a login. Signed-out users go to registration with an
                    // "opened_from" marker so the flow can tell where it started.
                    if (authController.isLoggedIn()) {
                        it.navigate(R.id.action_profileFragmentV2_to_privatra_nav_graph)
                    } else {
                        it.navigate(
                            R.id.actionRegisterSplashFragmentFromServices,
                            bundleOf(
                                "state" to null,
                                "opened_from" to "called_from_privaTra",
                            ),
                        )
                    }
                }
            }

            // Opens the wallet only when online. Otherwise it shows the no-internet dialog
            // destination, navigating from this screen's id.
            ItemTag.K_PAY -> {
                context?.let {
                    if (isNetworkConnected(it)) {
                        WalletWrapperActivity.newInstance(
                            context = it,
                            paymentWalletType = PaymentWalletType.ZALRELIO_PAY_WALLET,
                        )
                    } else {
                        findNavController().safeNavigate(
                            R.id.profileFragmentV2,
                            R.id.MPayNoInternetDialogFragment,
                        )
                    }
                }
            }

            // Two checks decide the route. When isKScanDZEnabled is true, a loyalty customer goes
            // to the kscan graph and anyone else goes to registration. When it is false, a
            // logged-in user gets the legacy KScan direction and a logged-out user gets
            // registration with its own marker.
            ItemTag.K_SCAN -> {
                if (viewModel.isKScanDZEnabled()) {
                    if (viewModel.isLoyaltyCustomer()) {
                        findNavController().navigate(R.id.action_profileFragmentV2_to_kscan_nav_graph)
                    } else {
                        // no loyalty customer yet, open the registration flow
                        findNavController().navigate(
                            ProfileV2NavGraphDirections.actionRegisterSplashFragmentFromServices(),
                        )
                    }
                } else {
                    if (authController.isLoggedIn()) {
                        activity?.let {
                            val intent = Intent(it, HomeLegacyNavigationActivity::class.java)
                            intent.putExtra(
                                "legacyNavDirection",
                                LegacyNavigationDirections.KScan,
                            )
                            it.startActivity(intent)
                        }
                    } else {
                        // This registration entry passes its own "opened_from" marker, distinct
                        // from the PrivaTra one.
                        findNavControllerSafely()?.navigate(
                            R.id.actionRegisterSplashFragmentFromServices,
                            bundleOf(
                                "state" to null,
                                "opened_from" to "called_from_mss",
                            ),
                        )
                    }
                }
            }

            ItemTag.STORE_FINDER -> {
                activity?.let { activity ->
                    val intent = Intent(activity, HomeLegacyNavigationActivity::class.java)
                    // Uses the putParcelableExtra helper instead of putExtra, under the same extra
                    // key.
                    intent.putParcelableExtra(
                        "legacyNavDirection",
                        LegacyNavigationDirections.StoreDetail,
                    )
                    activity.startActivity(intent)
                    // Called after startActivity so the opening transition is replaced without
                    // animation.
                    activity.transitionWithoutAnimation()
                }
            }

            ItemTag.SHOPPING_LIST -> {
                activity?.let { activity ->
                    val intent = Intent(activity, HomeLegacyNavigationActivity::class.java)
                    intent.putExtra(
                        "legacyNavDirection",
                        LegacyNavigationDirections.ShoppingList,
                    )
                    activity.startActivity(intent)
                }
            }

            // Started through the fragment's own startActivity. The activity reference only acts
            // as a guard and as the Intent's context.
            ItemTag.SHOPPING_HISTORY -> {
                activity?.let { activity ->
                    startActivity(Intent(activity, ShoppingHistoryActivity::class.java))
                }
            }

            ItemTag.K_CARD_MANAGEMENT -> {
                activity?.let { activity ->
                    val intent = Intent(activity, HomeLegacyNavigationActivity::class.java)
                    intent.putExtra(
                        "legacyNavDirection",
                        LegacyNavigationDirections.KCardManagement,
                    )
                    activity.startActivity(intent)
                }
            }

            ItemTag.OFFER_ALARM -> {
                activity?.let { activity ->
                    activity.startActivity(Intent(activity, OfferAlarmActivity_::class.java))
                }
            }

            ItemTag.E_MOBILITY -> {
                // The view model decides how the service is launched. No navigation happens here.
                viewModel.launchEMobilityService()
            }
            // Same wallet entry as K_PAY, with the EMOBILITY_WALLET type and no connectivity
            // check.
            ItemTag.E_MOBILITY_WALLET -> {
                context?.let { context ->
                    WalletWrapperActivity.newInstance(
                        context = context,
                        paymentWalletType = PaymentWalletType.EMOBILITY_WALLET,
                    )
                }
            }

            ItemTag.SWITCH_BACKEND -> {
                findNavController().navigate(R.id.action_profileFragmentV2_to_switchBackendFragment)
            }

            ItemTag.WIFI -> {
                findNavController().safeNavigate(R.id.profileFragmentV2, R.id.wifiAutoLoginFragment)
            }

            ItemTag.S_MEDICAL_ROOM -> {
                sMedicalRoomWebViewService.open(
                    findNavController(),
                    R.id.action_profileFragmentV2_to_genericWebViewFragment,
                )
            }

            // These four tags are passed to the view model unchanged. The NavigateToMPWebView
            // effect is handled by onNavigateToMpWebView.
            ItemTag.MP_ORDERS,
            ItemTag.MP_DATA,
            ItemTag.MP_REQUESTS,
            ItemTag.MP_REFUND,
            -> {
                viewModel.dispatchEvent(ProfileEvents.NavigateToMarketplaceWebView(itemTag))
            }

            ItemTag.NOTIFICATION_SETTINGS -> {
                // Opens the app's notification settings page. The package is sent under
                // "app_package" and under Settings.EXTRA_APP_PACKAGE, and the uid under "app_uid",
                // covering both the older and newer extra keys.
                val intent = Intent().apply {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    context?.let {
                        putExtra("app_package", it.packageName)
                        putExtra("app_uid", it.applicationInfo.uid)
                        putExtra(Settings.EXTRA_APP_PACKAGE, it.packageName)
                        // The activity is started inside apply and only when a context exists.
                        // Without one, the intent is built and dropped.
                        it.startActivity(this)
                    }
                }
            }

            ItemTag.LANGUAGE_SELECT -> {
                findNavController().navigate(R.id.action_profileFragmentV2_to_languageSelectionFragment)
            }

            ItemTag.PRIVACY_SETTINGS -> {
                activity?.let { startActivity(Intent(it, ConsentBannerActivity_::class.java)) }
            }

            ItemTag.BASIC_REGISTRATION -> {
                // Uses the generated directions with an openedFrom value of "base_account", unlike
                // the bundle-based registration calls above.
                findNavController().navigate(
                    ProfileV2NavGraphDirections.actionRegisterSplashFragmentFromServices(
                        openedFrom = "base_account",
                    ),
                )
            }

            ItemTag.LOGOUT -> {
                // Logout runs only after the user confirms the warning dialog.
                context?.let { context ->
                    showLogoutWarningDialog(context) { viewModel.logout() }
                }
            }

            ItemTag.HELP_AND_CONTACT -> {
                findNavController().navigate(R.id.action_profileFragmentV2_to_helpAndContactFragment)
            }
            ItemTag.HELP_AND_CONTACT_SPLIT_SCREEN -> {
                findNavController().navigate(R.id.action_profileFragmentV2_to_helpAndContactSplitScreenFragment)
            }
            ItemTag.RATE_THE_APP -> {
                activity?.let { activity ->
                    AppStoreNavigator.navigateToAppStore(activity)
                }
            }

            ItemTag.IMPRINT -> {
                findNavController().navigate(R.id.action_profileFragmentV2_to_imprintFragment)
            }

            ItemTag.LEGAL_INFO -> {
                findNavController().navigate(R.id.action_profileFragmentV2_to_legalInfoFragment)
            }

            ItemTag.LEGAL_ACCESSIBILITY -> {
                // A null or blank link makes this tap do nothing. Otherwise the link opens in the
                // generic web view with the accessibility statement title.
                if (!profileLinkOut.isNullOrBlank()) {
                    val navigationArgs = bundleOf(
                        "url" to profileLinkOut,
                        "toolbar_title" to R.string.legal_accessibility_statement,
                        "toolbar_back_icon" to R.drawable.ic_arrow_back_black_24dp,
                        "opened_with_nav" to true,
                        "toolbar_padding" to 0,
                    )

                    findNavController().navigate(
                        R.id.action_profileFragmentV2_to_genericWebViewFragment,
                        navigationArgs,
                    )
                }
            }

            ItemTag.MP_LEGAL_INFO -> {
                // Switches to the marketplace through bottom navigation, targeting its legal
                // section with the LegalTerms entry point.
                bottomNavigation.goToMarketplace(
                    MarketplaceDirections.LEGAL,
                    MarketplaceEntryPoint.LegalTerms,
                )
            }

            ItemTag.FEATURE_FLAGS -> {
                findNavController().navigate(R.id.action_profileFragmentV2_to_feature_flag_fragment)
            }

            ItemTag.PERFORMANCE_TRACES -> {
                findNavController().navigate(R.id.action_profileFragmentV2_to_performanceTracesFragment)
            }

            ItemTag.NETWORK_LOGGING -> {
                // Opens the Chucker network log screen through its launch intent.
                context?.let { context ->
                    startActivity(Chucker.getLaunchIntent(context))
                }
            }

            ItemTag.INVALIDATE_ACCESS_TOKEN -> {
                // Invalidates the stored access token for CidaasProvider only, then confirms with
                // a long toast.
                authController.invalidateAccessToken(CidaasProvider::class.java)
                Toast.makeText(context, "access token invalidated", Toast.LENGTH_LONG).show()
            }

            // The debug consent items below only dispatch their event. The view model carries out
            // the revoke or outdate.
            ItemTag.DEBUG_REVOKE_CONSENT -> {
                viewModel.dispatchEvent(ProfileEvents.RevokeMarketplaceConsent)
            }

            ItemTag.DEBUG_REVOKE_TRANSITION_CONSENT -> {
                viewModel.dispatchEvent(ProfileEvents.RevokeMarketplaceTransitionConsent)
            }

            ItemTag.DEBUG_OUTDATE_CONSENT -> {
                viewModel.dispatchEvent(ProfileEvents.OutdateMarketplaceConsent)
            }

            ItemTag.DEBUG_REVOKE_COUPON_PERSONALISATION_CONSENT_SUCCESS -> {
                viewModel.dispatchEvent(ProfileEvents.RevokeCookiePersonalisationConsent)
            }

            ItemTag.RECIPIES -> {
                activity?.let { activity ->
                    val intent = Intent(activity, HomeLegacyNavigationActivity::class.java)
                    intent.putExtra(
                        "legacyNavDirection",
                        LegacyNavigationDirections.RecipeOverview,
                    )
                    activity.startActivity(intent)
                }
            }
        }
    }

    /**
     * Returns this fragment itself for the KlFragment contract.
     */
    override fun getFragment(): Fragment = this

    /**
     * Each read builds a new Toolbar and hides it with gone(), since the visible toolbar is the
     * Compose one.
     */
    override val customToolbar: Toolbar
        get() = Toolbar_.build(requireContext()).apply { gone() }

    /**
     * Opening always goes through the consent dialog. Accepting starts MoreWebViewActivity with
     * the effect's URL, its resolved title and its go-back flag. Cancelling does nothing, and a
     * signed-out user triggers LoginFromMarketplace.
     */
    private fun onNavigateToMpWebView(effect: ProfileEffect.NavigateToMPWebView) {
        marketplaceNavigation.navigateToMarketplaceConsentDialog(
            onAccept = {
                activity?.let { activity ->
                    val intent = Intent(
                        activity,
                        MoreWebViewActivity::class.java,
                    ).apply {
                        this.putExtra("webViewUrl", effect.url)
                        this.putExtra(
                            "webViewTitle",
                            getString(effect.titleRes),
                        )
                        this.putExtra(
                            "webviewGoBack",
                            effect.shouldGoBackInWebView,
                        )
                    }
                    startActivity(intent)
                }
            },
            onCancel = { /* Do nothing */ },
            onNotLoggedIn = {
                viewModel.dispatchEvent(ProfileEvents.LoginFromMarketplace)
            },
            navigationSource = MarketplaceNavigationSource.PROFILE,
        )
    }

    /**
     * Needs a context and a network connection, and otherwise shows the no-internet dialog. When
     * online, the edit-profile URL is fetched in lifecycleScope. A null URL ends without
     * navigating or setting the flag.
     */
    private fun openEditProfile() {
        val currentContext = context
        if (currentContext != null && isNetworkConnected(currentContext)) {
            lifecycleScope.launch {
                loginHandler.getEditProfileUrl()?.let { editProfileUrl ->
                    val navigationArgs = bundleOf(
                        "url" to editProfileUrl,
                        "toolbar_title" to R.string.profile_my_account_my_profile,
                        "toolbar_back_icon" to R.drawable.ic_arrow_back_black_24dp,
                        "opened_with_nav" to true,
                        "toolbar_padding" to 0,
                    )
                    findNavController().navigate(
                        R.id.action_profileFragmentV2_to_genericWebViewFragment,
                        navigationArgs,
                    )
                    // Set only after navigation has been requested, so the view model can tell on
                    // a later resume that the edit page was opened.
                    viewModel.editProfileOpened = true
                }
            }
        } else {
            // The builder result is typed as nullable. The dialog is shown on the child fragment
            // manager under its own tag.
            val dialog: NoInternetDialog? = NoInternetDialog_.builder().build()
            dialog?.safeShow(childFragmentManager, dialog.tag)
        }
    }

    private fun showToast(effect: ProfileEffect.ShowToast) {
        context?.let {
            // Short toast built from the effect's string resource id, skipped when the fragment
            // has no context.
            Toast.makeText(it, effect.messageResId, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * Key of the boolean read from the "LanguageSelection" result bundle in onViewCreated.
         */
        const val LANGUAGE_SELECTED = "LANGUAGE_SELECTED"
    }
}
