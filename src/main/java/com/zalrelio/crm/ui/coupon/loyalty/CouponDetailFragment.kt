/*
 * Shows the detail page for one loyalty coupon taken from the navigation arguments: image, title,
 * price labels, condition texts, validity, legal link, an activate button and a marketplace
 * "discover" button. The first render uses the argument coupon. Later renders of the button and
 * progress views come from the repository copy with the same gcn, through observeCoupons and
 * onResume. activateCoupon sets isCouponChanged and launches modifyCoupon on lifecycleScope, and
 * the next onResume re-applies the button state. The binding exists only between onCreateView and
 * onDestroyView, so view code reads it through a null check or a captured local.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.facade.CouponTriggerPoint
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.common.marketplace.GetMpNavDirectionByIntentUseCase
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.crm.R
import com.zalrelio.crm.business.coupons.CouponsRepository
import com.zalrelio.crm.business.coupons.helper.CouponAnalyticsManager
import com.zalrelio.crm.business.coupons.helper.CouponAnalyticsManager.ConversionType
import com.zalrelio.crm.business.coupons.helper.CouponAnalyticsManager.CouponLocation
import com.zalrelio.crm.business.coupons.helper.CouponAnalyticsManager.FirebaseEvent
import com.zalrelio.crm.business.coupons.helper.CouponAnalyticsManager.PageType
import com.zalrelio.crm.databinding.FragmentCouponDetailViewBinding
import com.zalrelio.crm.ui.common.LegalDisclaimerDialog
import com.zalrelio.crm.ui.coupon.helper.CouponPriceFormatter
import com.zalrelio.crm.ui.coupon.helper.CouponUIConfigurator
import com.zalrelio.crm.ui.coupon.helper.isBuyable
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigation
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigationSource
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.ui.toolbar.compose.initToolbar
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.CustomBack
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.util.ImageLoader
import com.zalrelio.uicore.util.gone
import com.zalrelio.uicore.util.visible
import com.zalrelio.util.DateUtil
import com.zalrelio.util.flow.RepositoryState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zalrelio.com.analytics.analytics.model.AnalyticsAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt fills the lateinit fields below before the lifecycle callbacks use them. The implemented
 * interfaces let the host read the tag, fragment, toolbar, animation flag and back behaviour
 * through the overrides that follow.
 */
@AndroidEntryPoint
class CouponDetailFragment : Hilt_CouponDetailFragment(), KlFragment, BNoBottomBar,
    ToolbarModification.TCustomToolbar, CustomBack {

    /**
     * The tag is the fully qualified class name, so it is the same for every instance of this
     * fragment.
     */
    override fun getFragmentTag(): String = CouponDetailFragment::class.java.name

    override fun getFragment(): Fragment = this

    @Inject
    lateinit var bottomNavigation: BottomNavigation

    /**
     * Navigation arguments read across the class: couponEntity (nullable), backToHome,
     * backToCoupons, entryPoint and position.
     */
    private val args: CouponDetailFragmentArgs by navArgs()
    @Inject
    lateinit var couponAnalyticsManager: CouponAnalyticsManager

    @Inject
    lateinit var couponsRepository: CouponsRepository

    @Inject
    lateinit var couponUIConfigurator: CouponUIConfigurator

    @Inject
    lateinit var couponPriceFormatter: CouponPriceFormatter

    @Inject
    lateinit var loyaltyButtonRenderer: LoyaltyButtonRenderer

    @Inject
    lateinit var getMPNavDirectionByIntent: GetMpNavDirectionByIntentUseCase

    @Inject
    lateinit var marketplaceNavigation: MarketplaceNavigation

    @Inject
    lateinit var featuresManager: FeaturesManager

    @Inject
    lateinit var kLLoadingAnimation: KLLoadingAnimation

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var viewManager: ViewManager

    /**
     * Non-null only while the view exists; it is set in onCreateView and cleared in onDestroyView,
     * so late callbacks that check it do nothing.
     */
    private var binding: FragmentCouponDetailViewBinding? = null

    /**
     * Set by activateCoupon and consumed by onResume, so coming back to the page after an
     * activation flow re-renders the button once.
     */
    private var isCouponChanged = false

    /**
     * Each read builds a new Toolbar and hides it; the visible toolbar is the one in the layout,
     * set up in onCreateView.
     */
    override val customToolbar: Toolbar
        get() {
            val toolbar = Toolbar_.build(requireContext())
            toolbar.gone()
            return toolbar
        }

    override fun isAnimated(): Boolean = false

    /**
     * Returns true in every case, after navigating. With backToHome it goes straight home;
     * otherwise it pops the nav back stack and falls back to home when nothing could be popped,
     * for example when this page is the stack root.
     */
    override fun onBack(isCustomEnabled: Boolean): Boolean = true.also {
        if (args.backToHome) {
            navigateToHome()
        } else {
            if (!findNavController().popBackStack()) {
                navigateToHome()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCouponDetailViewBinding.inflate(layoutInflater)
        binding?.toolbar?.initToolbar(
            title = getString(R.string.coupons),
            topPadding = 0.dp,
            onBackClick = {
                onBack()
            }
        )
        // Copies the argument into the shared bottomNavigation; initPDPButton later overwrites it
        // with true after opening the marketplace.
        bottomNavigation.backToCoupons = args.backToCoupons
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The close event is tracked only for marketplace coupons. It fires on every view
        // teardown, including a configuration change, not only when the user leaves.
        val couponEntity = args.couponEntity
        with(couponAnalyticsManager) {
            if (couponEntity?.targetType == Coupon.TargetType.MARKETPLACE) {
                trackMPCouponAction(
                    coupon = couponEntity,
                    eventName = FirebaseEvent.EVENT_CLOSE_COUPON_DETAILS.type,
                    buttonLocation = CouponLocation.COUPON_DETAIL_PAGE.type,
                    pageType = PageType.COUPON_DETAIL.type,
                    entryPoint = args.entryPoint
                )
            }
        }
        // Cleared last because the tracking above reads only arguments, not views; dropping the
        // binding keeps destroyed views from being held.
        binding = null
    }

    /**
     * isCouponChanged is set by activateCoupon. The flag is cleared before the binding check, so a
     * refresh skipped for lack of a view is not retried. Like observeCoupons, this uses the
     * repository copy, falling back to the navigation argument when the repository has none.
     */
    override fun onResume() {
        super.onResume()
        if (isCouponChanged) {
            isCouponChanged = false
            val binding = binding ?: return
            with(couponUIConfigurator) {
                configureButtonAndConditions(
                    coupon = couponsRepository.getCoupon(args.couponEntity?.gcn) ?: args.couponEntity,
                    button = binding.couponDetailBtn,
                    cardView = binding.couponDetailButtonCard,
                    wonCouponButtonBorder = null,
                    purchasesProgress = binding.purchasesProgress,
                    valueProgressView = binding.revenueProgressView,
                    asButtonOverlay = false
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a coupon argument the page stays empty: no listeners, no analytics and no
        // observation. The local args shadows the property, so the navigation arguments are
        // reached as this.args below.
        val args = args.couponEntity ?: return
        val binding = binding ?: return

        // Both labels come from formatFaceValue with different positional flags; a blank result
        // hides the matching label in initPriceLabels.
        val minOrderValue =
            couponPriceFormatter.formatFaceValue(coupon = args, true, context = view.context)
        val preTaxPrice =
            couponPriceFormatter.formatFaceValue(coupon = args, true, false, view.context)

        // Null texts become empty strings, so the blank checks below hide their sections instead
        // of showing "null".
        val conditionText = args.condition.orEmpty()
        val conditionBreakInformation = args.conditionBreakInfo.orEmpty()
        val disclaimerText = args.disclaimer.orEmpty()

        // pageName joins gcn and name with a colon; for gcn 123 and name "Shoes" it is
        // "123:Shoes". The same format is used for the AnalyticsAction in activateCoupon.
        couponAnalyticsManager.trackCouponsState(
            pageName = "${args.gcn}:${args.name}",
            featureType = "Loyalty",
            pageType = PageType.COUPON_DETAIL.type,
            coupons = listOf(args),
            selectedFilterType = null,
            entryPoint = this.args.entryPoint,
        )

        if (args.targetType == Coupon.TargetType.MARKETPLACE) {
            couponAnalyticsManager.trackOpenMPCouponDetailPage(
                coupon = args,
                position = this.args.position,
                entryPoint = this.args.entryPoint
            )
        }

        imageLoader.loadDirectImageUrlIntoImageViewWithoutMyra(
            args.productImage,
            binding.couponDetailImage
        )

        binding.couponDetailTitle.text = args.name
        initPriceLabels(binding, minOrderValue, preTaxPrice)

        // Each optional section hides or shows its divider line together with its text, so no
        // separator is left around a missing block.
        binding.couponConditionBreakInfo.apply {
            text = conditionBreakInformation
            if (text.isNullOrBlank()) {
                visibility = View.GONE
                binding.lineView1.visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                binding.lineView1.visibility = View.VISIBLE
            }
        }

        binding.couponDetailDescription.apply {
            text = conditionText
            if (text.isNullOrBlank()) {
                visibility = View.GONE
                binding.lineView2.visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                binding.lineView2.visibility = View.VISIBLE
            }
        }

        initValidityText(args, binding)
        // The link text is a fixed string, but it is shown only when a disclaimer exists; the
        // dialog it opens shows that disclaimer text.
        binding.couponLegalText.apply {
            this.text = resources.getString(R.string.loyalty_coupon_legal_info)
            if (disclaimerText.isBlank()) {
                visibility = View.GONE
                binding.lineView4.visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                binding.lineView4.visibility = View.VISIBLE
            }
            setOnClickListener {
                val legalDisclaimerDialog = LegalDisclaimerDialog.createDialog(
                    title = getString(R.string.loyalty_coupon_legal_info),
                    message = disclaimerText,
                    buttonText = getString(R.string.close)
                )
                legalDisclaimerDialog.safeShow(childFragmentManager, legalDisclaimerDialog.tag)
            }
        }

        couponUIConfigurator.configurePeriodLabel(
            coupon = args,
            textView = binding.couponDetailPeriodLabel
        )

        // The first render uses the navigation argument; observeCoupons re-renders the same views
        // from the repository copy once content arrives.
        couponUIConfigurator.configureButtonAndConditions(
            coupon = args,
            button = binding.couponDetailBtn,
            cardView = binding.couponDetailButtonCard,
            wonCouponButtonBorder = null,
            purchasesProgress = binding.purchasesProgress,
            valueProgressView = binding.revenueProgressView,
            asButtonOverlay = false
        )

        // Listeners are attached before observation starts, and initPDPButton reads the
        // repository, so its result depends on what the repository holds at this moment.
        setOnButtonActivateClickListener(args)
        initPDPButton(args, binding)
        observeCoupons()
    }

    /**
     * The flag is set before the lookup, so even when the repository has no copy and the method
     * returns early, the next onResume still re-renders. Decisions use the repository copy, not
     * the argument: an activated coupon is deactivated; a marketplace coupon is refused when a
     * marketplace coupon is already active; otherwise it is activated.
     */
    private fun activateCoupon(couponEntity: Coupon) {
        isCouponChanged = true
        val coupon = couponsRepository.getCoupon(couponEntity.gcn) ?: return

        // Counts activated coupons in the marketplace list. With no loaded content the count is 0,
        // so the one-active-coupon check passes until that list is loaded. Example: one active
        // marketplace coupon gives 1, and activating a second one opens the limit dialog.
        val amountOfActivated = couponsRepository.marketplaceCoupons.value.contentOrNull?.count {
            it.isActivated()
        } ?: 0

        // actionName and conversionDetail start empty and are filled by the deactivate and
        // activate branches; the limit-dialog branch only reads pageType and pageName.
        val action: AnalyticsAction = AnalyticsAction(
            featureType = "Loyalty",
            pageType = PageType.COUPON_DETAIL.type,
            pageName = "${coupon.gcn}:${coupon.name}",
            actionName = "",
            conversionType = ConversionType.COUPONS.type,
            conversionDetail = "",
            conversionSubDetail1 = ""
        )

        if (coupon.targetType == Coupon.TargetType.MARKETPLACE) {
            // The click is tracked with the argument coupon, while the state checks and the
            // repository call below use the repository copy.
            couponAnalyticsManager.trackActivateButtonClicked(
                coupon = couponEntity,
                pageType = action.pageType,
                pageName = action.pageName,
                entryPoint = args.entryPoint
            )
        }

        if (coupon.state == Coupon.State.ACTIVATED) {
            action.conversionDetail = ConversionType.COUPON_DEACTIVATION.type
            action.actionName = ConversionType.COUPON_DEACTIVATION.type
            // Buyable coupons are deactivated with EARN and others with DEACTIVATE. The launch is
            // on the fragment's lifecycleScope, not the view's, so it keeps running if only the
            // view is destroyed.
            lifecycleScope.launch {
                couponsRepository.modifyCoupon(
                    coupon = coupon,
                    position = args.position,
                    analyticsAction = action,
                    eventType = if (coupon.isBuyable()) Coupon.EventType.EARN else Coupon.EventType.DEACTIVATE,
                    entryPoint = args.entryPoint,
                    triggerPoint = CouponTriggerPoint.COUPON_CENTER
                )
            }
        } else if (coupon.targetType == Coupon.TargetType.MARKETPLACE && amountOfActivated >= 1) {
            // No repository call is made in this branch; the user sees only the warning dialog and
            // a failure event.
            couponAnalyticsManager.trackFailedActivationOfSecondMPCoupon(
                coupon = coupon,
                pageType = action.pageType,
                pageName = action.pageName,
                errorMessage = this.resources.getString(R.string.marketplace_coupons_activation_limit_error_message_title),
                entryPoint = args.entryPoint
            )
            val errorDialog = InfoDialog.createWarningDialog(
                title = this@CouponDetailFragment.getString(R.string.marketplace_coupons_activation_limit_error_message_title),
                message = this@CouponDetailFragment.getString(R.string.marketplace_coupons_activation_limit_error_message_description),
                buttonText = this@CouponDetailFragment.getString(R.string.okay)
            )
            errorDialog.safeShow(childFragmentManager, errorDialog.tag)
        } else {
            action.conversionDetail = ConversionType.COUPON_ACTIVATION.type
            action.actionName = ConversionType.COUPON_ACTIVATION.type
            // Mirrors the deactivate branch: buyable coupons use BURN and others use ACTIVATE.
            lifecycleScope.launch {
                couponsRepository.modifyCoupon(
                    coupon = coupon,
                    position = args.position,
                    analyticsAction = action,
                    eventType = if (coupon.isBuyable()) Coupon.EventType.BURN else Coupon.EventType.ACTIVATE,
                    entryPoint = args.entryPoint,
                    triggerPoint = CouponTriggerPoint.COUPON_CENTER
                )
            }
        }
    }

    /**
     * The button is shown only when the repository copy is a marketplace coupon, the forward link
     * is non-empty, and the host activity is not CouponsListActivity. If the repository has no
     * copy, original is null and the button stays hidden.
     */
    private fun initPDPButton(coupon: Coupon, binding: FragmentCouponDetailViewBinding) {
        val url = coupon.forwardLink

        val original = couponsRepository.getCoupon(coupon.gcn)
        if (original?.targetType == Coupon.TargetType.MARKETPLACE && !url.isNullOrEmpty() &&
            activity !is CouponsListActivity
        ) {
            binding.discoverNowButtonCard.visible()
            binding.discoverNowButton.setOnClickListener {
                marketplaceNavigation.navigateToMarketplaceConsentDialog(
                    onAccept = {
                        url.let { url ->
                            runCatching {
                                // A parse failure is caught by runCatching and nothing happens: no
                                // tracking and no navigation.
                                Uri.parse(url)
                            }.onSuccess { uri ->
                                couponAnalyticsManager.trackMPCouponViewProduct(
                                    coupon = coupon,
                                    position = args.position,
                                    uri = uri.toString(),
                                    pageType = PageType.COUPON_DETAIL.type
                                )
                                // When the use case returns no directions, the ?.let skips
                                // navigation.
                                getMPNavDirectionByIntent.invoke(
                                    uri = uri,
                                    entryPoint = MarketplaceEntryPoint.CouponCenter,
                                    navigateToMpHomeOnFail = true
                                )?.let { directions ->
                                    lifecycleScope.launch {
                                        // goToMarketplace and the flag update run on the main
                                        // dispatcher, one after the other.
                                        withContext(Dispatchers.Main) {
                                            bottomNavigation.goToMarketplace(
                                                directions = directions,
                                                entryPoint = MarketplaceEntryPoint.CouponCenter
                                            )
                                            // Overrides the backToCoupons value copied from the
                                            // arguments in onCreateView once the marketplace has
                                            // been opened from here.
                                            bottomNavigation.backToCoupons = true
                                        }
                                    }
                                }
                            }
                        }
                    },
                    onCancel = { },
                    onNotLoggedIn = { },
                    navigationSource = MarketplaceNavigationSource.COUPON_CENTER
                )
            }
        } else {
            binding.discoverNowButtonCard.gone()
        }
    }

    private fun initPriceLabels(
        binding: FragmentCouponDetailViewBinding,
        minOrderValue: String,
        preTaxPrice: String
    ) {
        // Each label is tinted through its background drawable and is hidden when its formatted
        // text is blank.
        binding.couponDetailPriceLabel.apply {
            text = minOrderValue
            background.setTint(ContextCompat.getColor(context, R.color.kis_loyalty_blue))
            visibility = if (minOrderValue.isBlank()) View.GONE else View.VISIBLE
        }
        binding.couponDetailSecondPriceLabel.apply {
            text = preTaxPrice
            background.setTint(ContextCompat.getColor(context, R.color.black))
            visibility = if (preTaxPrice.isBlank()) View.GONE else View.VISIBLE
        }
    }

    private fun initValidityText(
        couponEntity: Coupon,
        binding: FragmentCouponDetailViewBinding
    ) {
        // Both dates are needed: if either is null or blank, the text is "" and both the view and
        // lineView3 are hidden. Otherwise each date is converted using the GET_COUPONS_V10 flag,
        // placed into the validity string and trimmed.
        val validityText =
            if (couponEntity.startDate.isNullOrBlank() || couponEntity.endDate.isNullOrBlank()) {
                ""
            } else {
                resources.getString(
                    R.string.loyalty_coupon_validity,
                    DateUtil.parseDateStringToGermanDateStringCheckedForCouponsV10(
                        oldDateString = couponEntity.startDate,
                        isUsingCouponsV10 = featuresManager.isFeatureEnabled(RemoteConfigKeys.GET_COUPONS_V10)
                    ),
                    DateUtil.parseDateStringToGermanDateStringCheckedForCouponsV10(
                        oldDateString = couponEntity.endDate,
                        isUsingCouponsV10 = featuresManager.isFeatureEnabled(RemoteConfigKeys.GET_COUPONS_V10)
                    )
                ).trim()
            }
        binding.couponDetailValidity.apply {
            text = validityText
            if (validityText.isBlank()) {
                visibility = View.GONE
                binding.lineView3.visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                binding.lineView3.visibility = View.VISIBLE
            }
        }
    }

    private fun navigateToHome() {
        // The view stack is cleared before switching to home, so this page is not kept behind it.
        viewManager.clearViewStack()
        bottomNavigation.goToHome()
    }

    private fun observeCoupons() {
        lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least STARTED. It restarts from
            // the flow on each start and is cancelled when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                couponsRepository.coupons.collect { state ->
                    when (state) {
                        is RepositoryState.Content -> {
                            // Both Content and Error dismiss the loading animation that Loading
                            // shows; Uninitialized leaves it as it is.
                            kLLoadingAnimation.dismiss()

                            val binding = binding ?: return@collect
                            // Unlike onResume, there is no fallback to the argument coupon here,
                            // so the repository result is passed on as is, even when it is null.
                            val coupon = couponsRepository.getCoupon(args.couponEntity?.gcn)
                            with(couponUIConfigurator) {
                                configureButtonAndConditions(
                                    coupon = coupon,
                                    button = binding.couponDetailBtn,
                                    cardView = binding.couponDetailButtonCard,
                                    wonCouponButtonBorder = null,
                                    purchasesProgress = binding.purchasesProgress,
                                    valueProgressView = binding.revenueProgressView,
                                    asButtonOverlay = false
                                )
                            }
                        }
                        is RepositoryState.Error -> {
                            kLLoadingAnimation.dismiss()
                        }
                        is RepositoryState.Loading -> {
                            kLLoadingAnimation.show()
                        }
                        is RepositoryState.Uninitialized -> Unit
                    }
                }
            }
        }
    }

    private fun setOnButtonActivateClickListener(couponEntity: Coupon) {
        // The listener captures the argument coupon. activateCoupon looks up the current
        // repository copy by its gcn when it runs.
        binding?.couponDetailBtn?.setOnClickListener {
            // Marketplace coupons need the consent dialog first and are activated only on accept;
            // cancel and not-logged-in do nothing. Other coupons are activated directly.
            if (couponEntity.isMarketplaceCoupon()) {
                marketplaceNavigation.navigateToMarketplaceConsentDialog(
                    onAccept = {
                        activateCoupon(couponEntity)
                    },
                    onCancel = { },
                    onNotLoggedIn = { },
                    navigationSource = MarketplaceNavigationSource.COUPON_CENTER
                )
            } else {
                activateCoupon(couponEntity)
            }
        }
    }
}
