/*
 * Shows one partner coupon passed in as a navigation argument, lets the user unlock it (for free
 * or for loyalty points), and then presents its code as a QR code, a barcode, copyable text or a
 * partner web link. onCreateView fills the static views and sets content on both Compose hosts,
 * and the coupons redesign flag decides which host is visible. When the coupon starts without a
 * code, setupObservers listens for activation results. On success the code is written into the
 * argument coupon, handleCodeUnlock rebuilds the visible content and the page visit is tracked
 * again. Screen brightness is raised in onResume for QR and barcode codes and restored in onPause.
 * binding is non-null only between onCreateView and onDestroyView, so helpers reach views through
 * safe calls.
 */
package com.zalrelio.crm.ui.partnerbenefit.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.zxing.BarcodeFormat
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.crm.R
import com.zalrelio.crm.business.coupons.CouponsRepository
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.business.partnerbenefits.analytics.PartnerBenefitsAnalyticsHelper
import com.zalrelio.crm.business.partnerbenefits.analytics.PartnerBenefitsAnalyticsHelper.PageType
import com.zalrelio.crm.business.partnerbenefits.analytics.PartnerBenefitsAnalyticsHelper.PartnerState
import com.zalrelio.crm.business.partnerbenefits.networking.PartnerBenefitsViewModel
import com.zalrelio.crm.business.partnerbenefits.networking.model.ActivatePartnerCouponResponse
import com.zalrelio.crm.databinding.FragmentPartnerBenefitsDetailBinding
import com.zalrelio.crm.infrastructure.ui.LoadingObserver
import com.zalrelio.crm.model.coupon.PartnerCoupon
import com.zalrelio.crm.ui.common.LegalDisclaimerDialog
import com.zalrelio.crm.ui.partnerbenefit.helper.PartnerCouponHelper
import com.zalrelio.ui.dialog.compose.KAppDialog
import com.zalrelio.ui.dialog.compose.KAppDialogParams
import com.zalrelio.ui.toolbar.compose.LoyaltyPointsBubbleWidget
import com.zalrelio.ui.toolbar.compose.initToolbar
import com.zalrelio.ui.util.showSuccessSnackbar
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.uicore.util.BarcodeBitmapGenerator
import com.zalrelio.uicore.util.BrightnessManager
import com.zalrelio.uicore.util.visible
import com.zalrelio.util.DateUtil
import com.zalrelio.util.logging.RemoteLogger

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import zalrelio.com.analytics.analytics.AnalyticsEventController

import kotlinx.coroutines.flow.flowOf

/**
 * Hilt fills the lateinit fields below when the fragment is attached, so they are read only from
 * lifecycle and UI callbacks and not while the fragment is being constructed.
 */
@AndroidEntryPoint
class PartnerBenefitsDetailFragment : Hilt_PartnerBenefitsDetailFragment(),
    KlFragment,
    BNoBottomBar {

    @Inject
    lateinit var couponsRepository: CouponsRepository

    @Inject
    lateinit var analyticsEventController: AnalyticsEventController

    @Inject
    lateinit var featuresManager: FeaturesManager

    @Inject
    lateinit var loyaltyCustomerManager: LoyaltyCustomerManager

    @Inject
    lateinit var loadingObserver: LoadingObserver

    @Inject
    lateinit var partnerCouponHelper: PartnerCouponHelper

    @Inject
    lateinit var kSnackbarManager: KSnackbarManager

    @Inject
    lateinit var brightnessManager: BrightnessManager

    @Inject
    lateinit var partnerBenefitsAnalyticsHelper: PartnerBenefitsAnalyticsHelper

    @Inject
    lateinit var barcodeBitmapGenerator: BarcodeBitmapGenerator

    @Inject
    lateinit var remoteLogger: RemoteLogger

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not keep a destroyed
     * view hierarchy; every access uses safe calls, so a callback that runs after the view is gone
     * does nothing to the views.
     */
    private var binding: FragmentPartnerBenefitsDetailBinding? = null

    /**
     * Fragment-scoped view model; its loading and activatedCoupon streams feed setupObservers, and
     * activation requests from the dialog and the primary button go through it.
     */
    private val partnerBenefitsViewModel by viewModels<PartnerBenefitsViewModel>()
    /**
     * navArgs caches the parsed arguments, so the partnerCoupon read here is the same object that
     * updateBenefitCode later mutates.
     */
    private val args: PartnerBenefitsDetailFragmentArgs by navArgs()

    override fun getFragment(): PartnerBenefitsDetailFragment = this

    override fun getFragmentTag(): String = TAG

    override fun isAnimated(): Boolean = false

    companion object {
        /**
         * Returned by getFragmentTag as this fragment's tag.
         */
        private val TAG = PartnerBenefitsDetailFragment::class.java.simpleName
    }

    /**
     * Returns a CODE_128 barcode of the coupon code only for the BARCODE type, and null for every
     * other type, so callers can pass the result straight in as an optional image.
     */
    private fun getCouponBarcodeBitmap(benefit: PartnerCoupon): Bitmap? {
        return if (benefit.benefitType == "BARCODE") {
            barcodeBitmapGenerator.generateWithTransparentBackground(
                data = benefit.couponCode,
                format = BarcodeFormat.CODE_128,
                width = resources.getDimensionPixelOffset(R.dimen.partner_benefit_barcode_width),
                height = resources.getDimensionPixelSize(R.dimen.partner_benefit_barcode_height),
                isRgbaFormatSupported = false
            )
        } else {
            null
        }
    }

    /**
     * Returns a QR code only for the QRCODE type. Because benefitType holds a single value, at
     * most one of this and getCouponBarcodeBitmap returns a bitmap for a given coupon.
     */
    private fun getCouponQRCodeBitmap(benefit: PartnerCoupon): Bitmap? {
        return if (benefit.benefitType == "QRCODE") {
            barcodeBitmapGenerator.generateWithTransparentBackground(
                data = benefit.couponCode,
                format = BarcodeFormat.QR_CODE,
                width = resources.getDimensionPixelSize(R.dimen.partner_benefit_qr_width),
                height = resources.getDimensionPixelSize(R.dimen.partner_benefit_qr_height),
                isRgbaFormatSupported = true
            )
        } else {
            null
        }
    }

    /**
     * Runs the icon action directly instead of returning a listener: LINK opens the partner link,
     * TEXT copies the code, and every other type, including QRCODE and BARCODE, does nothing.
     */
    private fun getIconButtonClickListener(benefit: PartnerCoupon) {
        when (benefit.benefitType) {
            "LINK" -> redirectToWeb()
            "TEXT" -> copyCode()
            else -> {

            }
        }
    }

    /**
     * Confirmation dialog for unlocking a coupon with loyalty points. Its visibility is owned by
     * the caller's isShown state, which getOnPrimaryButtonClickListener sets to true and each
     * button or dismiss resets.
     */
    @Composable
    private fun RedeemDialog(
        coupon: PartnerCoupon,
        isShown: MutableState<Boolean>,
    ) {
        val loyaltyCustomer = loyaltyCustomerManager.loyaltyCustomer
        // Missing points are the coupon cost minus the customer's balance. For example, a cost of
        // 500 and a balance of 320 gives 180, which is not enough, while a cost of 300 and a
        // balance of 320 gives -20, which is enough. A missing customer, balance or cost falls
        // back to 0 and therefore counts as enough.
        val missingLoyaltyPoints = loyaltyCustomer?.points?.let {
            coupon.loyaltyPoints?.minus(it.toInt())
        } ?: 0

        val hasEnoughLoyaltyPoints = missingLoyaltyPoints <= 0

        // Nothing is composed while the state is false, so the LaunchedEffect below leaves
        // composition and restarts on the next showing.
        if (isShown.value) {
            // Tracks once each time the dialog enters composition, not on every recomposition.
            LaunchedEffect(Unit) {
                trackRedemptionDialog(hasEnoughLoyaltyPoints)
            }

            // The icon, title and primary button all switch on the same flag, so the dialog is
            // either a confirmation or a shortfall notice.
            KAppDialog(
                KAppDialogParams(
                    icon = painterResource(
                        id = if (hasEnoughLoyaltyPoints) R.drawable.ic_info_big else R.drawable.ic_error_main
                    ),
                    title = if (hasEnoughLoyaltyPoints) {
                        stringResource(id = R.string.partner_benefits_activate_dialog_title)
                    } else {
                        // The shortfall title carries the computed difference, for example 180 in
                        // the example above.
                        stringResource(
                            id = R.string.partner_benefits_error_activate_with_points_text,
                            missingLoyaltyPoints
                        )
                    },
                    primaryButtonText = if (hasEnoughLoyaltyPoints) {
                        // The confirm button shows the coupon cost, or 0 when the cost is missing.
                        stringResource(
                            R.string.partner_benefits_activate_with_points_button_text,
                            coupon.loyaltyPoints ?: 0
                        )
                    } else {
                        stringResource(R.string.kapp_dialog_go_to_coupons)
                    },

                    secondaryButtonText = stringResource(R.string.back_button_text),
                    onPrimaryButtonClick = {
                        if (hasEnoughLoyaltyPoints) {
                            // The result arrives through the activatedCoupon observer. That
                            // observer exists here because this dialog opens only for coupons
                            // without a code, which is the same condition setupObservers checks.
                            partnerBenefitsViewModel.activateCouponWithPoints(coupon)
                        } else {
                            // With too few points, the primary button leaves this screen by
                            // popping the back stack instead of activating.
                            findNavController().popBackStack()
                        }
                        isShown.value = false
                    },
                    onSecondaryButtonClick = {
                        isShown.value = false
                    },
                    onDismissRequest = {
                        isShown.value = false
                    },
                )
            )
        }
    }

    /**
     * Both the clip label and the clip text are the coupon code. The code is read from the
     * arguments, so a code stored by updateBenefitCode is the one copied.
     */
    private fun copyCode() {
        val clip = ClipData.newPlainText(
            args.partnerCoupon.couponCode,
            args.partnerCoupon.couponCode
        )
        // The safe cast yields null when the fragment has no context or the service is not a
        // ClipboardManager, in which case nothing is copied.
        val clipboard = (context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
        clipboard?.setPrimaryClip(clip)
        // The confirmation snackbar is anchored to the scroll view id and is shown only while the
        // view exists.
        val codeCopiedTextView = binding?.root
        if (codeCopiedTextView != null) {
            codeCopiedTextView.showSuccessSnackbar(
                R.string.partner_benefits_code_copied,
                R.id.partner_benefit_detail_scroll_view,
                true
            )
        }

        // The copy is tracked whether or not the clipboard write happened.
        partnerBenefitsAnalyticsHelper.trackCopyLink(
            coupon = args.partnerCoupon,
            position = args.position,
            pageType = PageType.PARTNER_DETAIL
        )
    }

    /**
     * Builds the conditions text from three sections (advantages, conditions, contact), each a
     * bold heading followed by the coupon's text. start is taken before each heading, so only the
     * heading is bold. Because the span is INCLUSIVE_EXCLUSIVE, the blank lines appended after the
     * heading are not bold. A missing coupon field leaves an empty section under its heading.
     */
    private fun getOnDisclaimerClick(partnerCoupon: PartnerCoupon) {
        val sb = SpannableStringBuilder()
        sb.append("\n")
        val boldSpanTop = StyleSpan(Typeface.BOLD)
        var start = sb.length
        sb.append(context?.getString(R.string.partner_benefits_advantages_title))
        sb.setSpan(boldSpanTop, start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        sb.append("\n\n")
        sb.append(partnerCoupon.couponAdvantage ?: "")
        sb.append("\n\n")

        start = sb.length
        val boldSpanMiddle = StyleSpan(Typeface.BOLD)
        sb.append(context?.getString(R.string.partner_benefits_conditions_title))
        sb.setSpan(boldSpanMiddle, start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        sb.append("\n\n")
        sb.append(partnerCoupon.couponCondition ?: "")
        sb.append("\n\n")

        start = sb.length
        val boldSpanBottom = StyleSpan(Typeface.BOLD)
        sb.append(context?.getString(R.string.partner_benefits_contact_title))
        sb.setSpan(boldSpanBottom, start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        sb.append("\n\n")
        sb.append(partnerCoupon.couponContact ?: "")

        // The dialog gets the plain text and also the styled builder, then is shown on the child
        // fragment manager. The overlay visit is tracked after the dialog is shown.
        val dialog = LegalDisclaimerDialog.createDialog(
            getString(R.string.partner_benefit_conditions),
            sb.toString(),
            getString(R.string.close)
        )
        dialog.spannableStringBuilder = sb
        dialog.safeShow(fragmentManager = childFragmentManager, tag = dialog.tag)
        trackOverlay()
    }

    /**
     * Runs after a successful activation. Brightness is raised here as well as in onResume because
     * onResume has already run by the time the code arrives. Only the Compose host that matches
     * the redesign flag is rebuilt, and calling setContent again replaces that host's earlier
     * content with one that sees the new code.
     */
    private fun handleCodeUnlock(benefit: PartnerCoupon) {
        if (
            benefit.benefitType == "QRCODE" ||
            benefit.benefitType == "BARCODE"
        ) {
            benefit.couponCode?.let {
                if (it.isNotEmpty()) {
                    activity?.let { activity ->
                        brightnessManager.setMaximalBrightness(
                            activity
                        )
                    }
                }
            }
        }
        if (partnerBenefitsViewModel.isCouponsReDesignEnabled()) {
            initPartnerBenefitReDesignedDetail(benefit)
        } else {
            initRedeemPartnerBenefitRedeemView(benefit)
        }
    }

    /**
     * A blank code with no points cost gives the free "get discount code" label. A code with a
     * partner link gives the website label for LINK and TEXT. A code with no link, or any other
     * type, gives null. A blank code with a cost, for example 200, gives the activate-with-points
     * label for 200.
     */
    private fun getPrimaryButtonText(benefit: PartnerCoupon): String? = when {
        benefit.couponCode.isNullOrBlank() && (benefit.loyaltyPoints == null || benefit.loyaltyPoints == 0) -> {
            getString(R.string.get_discount_code)
        }
        !benefit.couponCode.isNullOrBlank() -> {
            if (benefit.partnerLink.isNullOrBlank()) {
                null
            } else {
                when (benefit.benefitType) {
                    "LINK", "TEXT" -> getString(R.string.partner_benefits_go_to_website)
                    else -> null
                }
            }
        }
        else -> {
            getString(
                R.string.partner_benefits_activate_with_points_button_text,
                benefit.loyaltyPoints ?: 0
            )
        }
    }

    /**
     * A null or zero cost hides the points bubble. Any other value is shown once; the flow emits
     * the same single value as its initial state, so the widget's state never changes afterwards.
     */
    private fun initLoyaltyPointsAmount(partnerLoyaltyPoints: Int?) {
        if (partnerLoyaltyPoints == null || partnerLoyaltyPoints == 0) {
            binding?.loyaltyPointsAmount?.gone()
        } else {
            binding?.loyaltyPointsAmount?.apply {
                // Keeps the composition alive until the view tree's lifecycle is destroyed rather
                // than disposing it on detach.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    val loyaltyPointsText = flowOf(partnerLoyaltyPoints.toString())
                        .collectAsState(initial = partnerLoyaltyPoints.toString())

                    LoyaltyPointsBubbleWidget(
                        modifier = Modifier
                            .padding(vertical = 12.dp)
                            .padding(start = 28.dp, end = 12.dp),
                        loyaltyPoints = loyaltyPointsText
                    )
                }
                visible()
            }
        }
    }

    /**
     * Branch order matters because the first two branches both match a blank code. A coupon with
     * an exchange rule number opens the points dialog, while one without it is activated for free
     * by gcn. A coupon that already has a code opens the partner link for LINK, BARCODE and TEXT.
     * For QRCODE nothing happens.
     */
    private fun getOnPrimaryButtonClickListener(
        benefit: PartnerCoupon,
        showDialog: MutableState<Boolean>,
    ) {
        when {
            benefit.couponCode.isNullOrBlank() && !benefit.exchangeRuleNumber.isNullOrBlank() -> {
                showDialog.value = true
            }
            benefit.couponCode.isNullOrBlank() -> {
                // The same event name is also sent by redirectToWeb, so it counts free activations
                // and link opens alike.
                analyticsEventController.trackEvent("activated_partner_abtest")
                partnerBenefitsViewModel.activateCoupon(benefit.gcn)
            }
            !benefit.couponCode.isNullOrBlank() -> {
                when (benefit.benefitType) {
                    "LINK", "BARCODE", "TEXT" -> {
                        partnerBenefitsAnalyticsHelper.trackPartnerLinkClick(
                            benefit,
                            args.position
                        )
                        redirectToWeb()
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Redesigned page. Its subtitle reuses the primary button label, and its images are the QR and
     * barcode bitmaps, of which at most one is non-null. Bitmaps and labels are computed from the
     * coupon as it is when this content is set, which is why handleCodeUnlock sets the content
     * again after a code arrives.
     */
    private fun initPartnerBenefitReDesignedDetail(
        benefit: PartnerCoupon,
    ) {
        binding?.partnerBenefitDetailsPageView?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each host remembers its own dialog state, and both the dialog and the primary
                // button share it.
                val showDialog = remember { mutableStateOf(false) }
                RedeemDialog(benefit, showDialog)
                PartnerBenefitDetailsPageView(
                    checkedForCoupons = featuresManager.isFeatureEnabled(
                        RemoteConfigKeys.GET_COUPONS_V10
                    ),
                    partnerCoupon = benefit,
                    partnerCouponDiscount = partnerCouponHelper.formatFaceValue(benefit),
                    onDisclaimerClick = {
                        getOnDisclaimerClick(benefit)
                    },
                    onPrimaryButtonClickListener = {
                        getOnPrimaryButtonClickListener(benefit, showDialog)
                    },
                    onIconButtonClickListener = {
                        getIconButtonClickListener(benefit)
                    },
                    subtitle = getPrimaryButtonText(benefit),
                    image = getCouponQRCodeBitmap(benefit),
                    secondaryImage = getCouponBarcodeBitmap(benefit),
                )
            }
        }
    }

    /**
     * Older detail view. Its title is the locked text while the code is blank; otherwise it falls
     * back from hintTitle to name to an empty string.
     */
    private fun initRedeemPartnerBenefitRedeemView(
        benefit: PartnerCoupon,
    ) {
        binding?.partnerBenefitRedeem?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val showDialog = remember { mutableStateOf(false) }
                RedeemDialog(benefit, showDialog)

                PartnerBenefitDetailView(
                    coupon = benefit,
                    modifier = Modifier.padding(vertical = 12.dp),
                    title = if (benefit.couponCode.isNullOrBlank()) {
                        getString(R.string.partner_benefits_locked_title)
                    } else {
                        benefit.hintTitle ?: benefit.name ?: ""
                    },
                    bitmap = getCouponQRCodeBitmap(benefit),
                    buttonText = getPrimaryButtonText(benefit),
                    textFieldBitmap = getCouponBarcodeBitmap(benefit),
                    onPrimaryButtonClick = {
                        getOnPrimaryButtonClickListener(benefit, showDialog)
                    },
                    onRedeemClick = {
                        getIconButtonClickListener(benefit)
                    },
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val partnerCoupon = args.partnerCoupon
        // Inflated without a parent, so the root's layout parameters are not resolved against the
        // container.
        binding = FragmentPartnerBenefitsDetailBinding.inflate(inflater, null, false)

        // The redesign flag is read once for each host, so exactly one of the two hosts is
        // visible.
        binding?.partnerBenefitDetailsPageView?.isVisible =
            partnerBenefitsViewModel.isCouponsReDesignEnabled()

        binding?.partnerBenefitDetailScrollView?.isVisible =
            !partnerBenefitsViewModel.isCouponsReDesignEnabled()

        binding?.detailImage?.apply {
            setContent {
                PartnerBenefitImage(
                    imageUrl = partnerCoupon.detailImage
                )
            }
        }

        binding?.detailTitle?.text = partnerCoupon.name

        // An empty formatted face value hides the label instead of showing an empty badge.
        val referenceValue = partnerCouponHelper.formatFaceValue(partnerCoupon)
        if (referenceValue.isEmpty()) {
            binding?.benefitLabel?.gone()
        } else {
            binding?.benefitLabel?.text = referenceValue
        }

        binding?.description?.text = partnerCoupon.description
        val isFeatureEnabled = featuresManager.isFeatureEnabled(RemoteConfigKeys.GET_COUPONS_V10)
        // Both the redemption start and end dates go through the same converter, which is given
        // the GET_COUPONS_V10 flag.
        binding?.validity?.text = resources.getString(
            R.string.coupon_valid,
            DateUtil.parseDateStringToGermanDateStringCheckedForCouponsV10(
                partnerCoupon.partnerCouponRedemptionStartDate,
                isFeatureEnabled
            ),
            DateUtil.parseDateStringToGermanDateStringCheckedForCouponsV10(
                partnerCoupon.partnerCouponRedemptionEndDate,
                isFeatureEnabled
            )
        )

        // The legal text opens the same conditions dialog that the redesigned page's disclaimer
        // callback opens.
        binding?.partnerBenefitLegalText?.setOnClickListener {
            getOnDisclaimerClick(partnerCoupon = args.partnerCoupon)
        }

        // The points bubble is set only here, from the cost known when the view is created.
        initLoyaltyPointsAmount(partnerCoupon.loyaltyPoints)
        binding?.toolbar?.apply {
            initToolbar(
                title = args.partnerCoupon.partnerName ?: "",
                topPadding = 0.dp,
                hasDivider = false,
                onBackClick = {
                    activity?.let {
                        findNavController().popBackStack()
                    }
                },
            )
        }

        // Both hosts get content here whatever the flag says; the visibility set above decides
        // which one the user sees.
        initPartnerBenefitReDesignedDetail(partnerCoupon)

        initRedeemPartnerBenefitRedeemView(partnerCoupon)

        return binding?.root
    }

    /**
     * Dismisses any loading indicator still shown for this view, then drops the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loadingObserver.dismiss()
        binding = null
    }

    /**
     * Restores the brightness raised in onResume or handleCodeUnlock before the fragment leaves
     * the foreground.
     */
    override fun onPause() {
        activity?.let { brightnessManager.restore(it) }
        super.onPause()
    }

    /**
     * Raises brightness only for QR and barcode coupons that already have a non-empty code, so
     * locked coupons keep the normal brightness until activation succeeds.
     */
    override fun onResume() {
        if (args.partnerCoupon.benefitType == "QRCODE" ||
            args.partnerCoupon.benefitType == "BARCODE"
        ) {
            args.partnerCoupon.couponCode?.let {
                if (it.isNotEmpty()) {
                    activity?.let { activity -> brightnessManager.setMaximalBrightness(activity) }
                }
            }
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracking runs before the observers are set up and reads the code state at view creation.
        track()
        setupObservers()
    }

    /**
     * Observers are attached only when the coupon has no code at view creation; an unlocked coupon
     * does not get them. A Result is either a failure or a success, so exactly one handler runs
     * per emission.
     */
    private fun setupObservers() {
        if (args.partnerCoupon.couponCode.isNullOrBlank()) {
            partnerBenefitsViewModel.loading.observe(viewLifecycleOwner, loadingObserver)
            partnerBenefitsViewModel.activatedCoupon.observe(viewLifecycleOwner) { result ->
                result.exceptionOrNull()?.let {
                    onActivatePartnerCouponFailure(it)
                }
                if (result.isSuccess) onActivatePartnerCouponSuccess(result.getOrNull())
            }
        }
    }

    /**
     * A successful response without a code is handled like a failure. Otherwise the code is stored
     * before the rebuild so that the new content and track() see the coupon as unlocked.
     */
    private fun onActivatePartnerCouponSuccess(response: ActivatePartnerCouponResponse?) {
        response?.couponCode?.let { code ->
            updateBenefitCode(code)
            handleCodeUnlock(args.partnerCoupon)
            track()
        } ?: showNoCodesError()
    }

    /**
     * Logs the coupon's gcn and the exception remotely, then shows the same error snackbar used
     * for a missing code.
     */
    private fun onActivatePartnerCouponFailure(exception: Throwable) {
        remoteLogger.log("no codes available for benefit.gcn " + args.partnerCoupon.gcn)
        remoteLogger.logException(exception)
        showNoCodesError()
    }

    /**
     * Mutates the argument object itself, so later reads in copyCode, redirectToWeb, onResume and
     * track all see the new code.
     */
    private fun updateBenefitCode(code: String) {
        args.partnerCoupon.couponCode = code
    }

    private fun showNoCodesError() {
        kSnackbarManager.showInfoErrorSnackbar(
            R.string.partner_benefit_coupon_activation_failed,
            2500
        )
    }

    /**
     * Records a visit to the conditions overlay with the coupon's list position.
     */
    private fun trackOverlay() {
        partnerBenefitsAnalyticsHelper.trackPageVisit(
            coupon = args.partnerCoupon,
            position = args.position,
            pageType = PageType.DETAIL_OVERLAY,
        )
    }

    /**
     * An empty or null code is tracked as DETAIL and LOCKED, and anything else as CODE and
     * UNLOCKED. Because this uses isNullOrEmpty, a whitespace-only code counts as unlocked here
     * even though the button logic treats it as blank.
     */
    private fun track() {
        val benefit = args.partnerCoupon
        partnerBenefitsAnalyticsHelper.trackPageVisit(
            benefit,
            args.position,
            if (benefit.couponCode.isNullOrEmpty())
                PageType.DETAIL
            else
                PageType.CODE,
            if (benefit.couponCode.isNullOrEmpty())
                PartnerState.LOCKED
            else
                PartnerState.UNLOCKED
        )
    }

    /**
     * Sends the confirmation event or the not-enough-points event, matching the dialog variant
     * that was just shown.
     */
    private fun trackRedemptionDialog(hasEnoughLoyaltyPoints: Boolean) {
        if (hasEnoughLoyaltyPoints) {
            partnerBenefitsAnalyticsHelper.trackUnlockedConfirmation(
                partnerCoupon = args.partnerCoupon,
                position = args.position
            )
        } else {
            partnerBenefitsAnalyticsHelper.trackNotEnoughLoyaltyPoints(
                partnerCoupon = args.partnerCoupon,
                position = args.position
            )
        }
    }

    /**
     * The event is sent before the link is checked, so it fires even when the coupon has no
     * partner link; with no link, nothing opens.
     */
    private fun redirectToWeb() {
        analyticsEventController.trackEvent("activated_partner_abtest")
        args.partnerCoupon.partnerLink?.let {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            } catch (_: Exception) {
                // Opening the partner link is best effort
            }
        }
    }
}
