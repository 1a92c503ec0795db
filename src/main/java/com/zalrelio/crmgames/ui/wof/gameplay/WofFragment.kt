/*
 * Runs the wheel-of-fortune spin screen. It binds the layout, loads a background and wires the
 * spin button to a view model shared with the activity, then reacts to that model's spins, result
 * and error LiveData. A spin press starts the spin animation, calls viewModel.spin() and starts a
 * 10-second countdown. A result or an error stops the countdown; if the countdown runs out, a
 * generic error is shown and the controls come back. A result plays after a 3-second delay,
 * WofAnimator calls back onWinLoseAnimationEnd, and a Compose prize dialog then either restores
 * the wheel or leaves for coupons or Xtra.
 */
package com.zalrelio.crmgames.ui.wof.gameplay

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.facade.CouponType
import com.zalrelio.common.facade.XtraBenefitsPrizeEnum
import com.zalrelio.common.facade.homenavprovider.HomeNavGraphNavigator
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager
import com.zalrelio.crm.facade.CRMFacade
import com.zalrelio.crm.ui.onboarding.OptInDialog_
import com.zalrelio.crmgames.R
import com.zalrelio.crmgames.business.networking.ErrorData
import com.zalrelio.crmgames.databinding.WofFragmentBinding
import com.zalrelio.crmgames.ui.dialogs.GamesDialogHelper
import com.zalrelio.crmgames.ui.util.WofAnimator
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.visible
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.toolbar.ViewUtil
import com.zalrelio.uicore.util.ImageLoader

import dagger.hilt.android.AndroidEntryPoint

import java.util.regex.Pattern

import javax.inject.Inject

import zalrelio.com.analytics.analytics.AnalyticsEventController

/**
 * Hilt-injected screen fragment. It provides its own hidden toolbar, has no bottom bar, and is the
 * listener WofAnimator calls when a win or lose animation ends.
 */
@AndroidEntryPoint(Fragment::class)
class WofFragment : Hilt_WofFragment(), KlFragment, ToolbarModification.TCustomToolbar, BNoBottomBar,
    WofAnimator.WinLoseAnimationListener, LoyaltyButtonRenderer.NoLoyaltyCardButton {

    /**
     * Scoped to the activity, so spins, results and errors outlive this fragment's view and
     * instance while the activity lives.
     */
    private val viewModel: WOFViewModel by activityViewModels()

    /**
     * Set in onCreateView and nulled in onDestroyView; every access uses ?. so timer, handler or
     * dialog callbacks arriving later change nothing.
     */
    private var binding: WofFragmentBinding? = null

    @Inject
    lateinit var analyticsEventController: AnalyticsEventController

    @Inject
    lateinit var xtraFeaturesManager: XtraFeaturesManagerImpl

    @Inject
    lateinit var gamesDialogHelper: GamesDialogHelper

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var wofAnimator: WofAnimator

    @Inject
    lateinit var crmFacade: CRMFacade

    @Inject
    lateinit var homeNavGraphNavigator: HomeNavGraphNavigator

    @Inject
    lateinit var bottomNavigationHandler: BottomNavigation

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var snackbarManager: KSnackbarManager

    @Inject
    lateinit var featuresManager: FeaturesManager

    @Inject
    lateinit var loyaltyInfoManager: LoyaltyInformationManager

    /**
     * Remaining milliseconds of the spin-wait countdown as of its last tick. Null when no
     * countdown is pending, so onResume only restarts one that was paused.
     */
    private var timerTimeLeftToFinish: Long? = null
    /**
     * Current countdown. pauseTimer cancels it but keeps this reference and the remaining time;
     * stopTimer clears both.
     */
    private var timer: CountDownTimer? = null
    /**
     * Main-looper handler that delays the result animation; its messages are removed in
     * onDestroyView.
     */
    private val resultHandler = Handler(Looper.getMainLooper())

    companion object {
        private const val AVAILABLE_SPINS = "spins available"
        private const val NO_AVAILABLE_SPINS = "no spins available"
        private const val GAME = "Game"
        private const val MICRO_GAME = "Microgame"
        // 10 × 1,000 = 10,000 ms that the screen waits for a spin result or error before giving
        // up.
        private const val SPIN_WAITING_TIME = 1000L * 10 // 10 seconds
        // Time the looping spin animation keeps running before the win or lose animation starts.
        private const val SPIN_ANIM_LOOP_RESULT_DELAY = 3000L // 3 seconds
        private const val WON_COUPON = "prize notification:coupon"
        private const val WON_PARTNER_BENEFIT = "prize notification:partner benefit"
        private const val WON_POINTS = "prize notification:loyalty points"
        private const val LOSE_NOTIFICATION = "losing notification"
    }

    //region onCreate

    override fun isAnimated(): Boolean = false

    /**
     * Builds a new toolbar on every read and hides it, so the screen shows no toolbar.
     */
    override val customToolbar: Toolbar get() {
        val toolbar = Toolbar_.build(context)
        toolbar.visibility = View.GONE
        return toolbar
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent and without attaching; the container then adds the returned
        // root.
        binding = WofFragmentBinding.inflate(inflater, null, false)
        // Registered with this fragment as lifecycle owner, so the callback only intercepts back
        // while the fragment is started and is removed when it is destroyed.
        setOnBackPressedDispatcher()
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // findNavController throws when the fragment is not in a NavHost; runCatching turns that
        // into false. Only then is the status bar left translucent, and onPause restores
        // translucency in every case.
        if (runCatching { findNavController().currentBackStack.value.isNotEmpty() }.getOrDefault(false)) {
            activity?.let { ViewUtil.setTransparentStatusBarCustom(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBackground()

        binding?.closeBtn?.setOnClickListener {
            handleBackNavigation()
        }

        // The Xtra feature flag picks both the empty-spins hint and the available-spins label.
        if (xtraFeaturesManager.isXtraFeatureEnabled()) {
            binding?.infoBoxSpinsHint?.wofMessage?.text = getString(R.string.xtra_wof_game_empty_spins_message)
            binding?.availableSpins?.text = getString(R.string.xtra_wof_available_spins_text)
        } else {
            binding?.infoBoxSpinsHint?.wofMessage?.text = getString(R.string.wof_game_empty_spins_message)
            binding?.availableSpins?.text = getString(R.string.wof_available_spins_text)
        }

        binding?.infoBtn?.setOnClickListener {
            val title = getString(R.string.wof_help_info_title)
            // Game rules are fetched in setupViewModel; until they arrive the help dialog shows an
            // empty message.
            val message = viewModel.gameRulesLiveData.value?.gameInfo.orEmpty()
            gamesDialogHelper.showHelpInfoDialog(this@WofFragment, title, message, R.drawable.ic_wof_info)
        }

        setupViewModel()

        setupWofAnimator()

        trackPageState()

        setupLegalText()
    }

    private fun setOnBackPressedDispatcher() {
        activity?.onBackPressedDispatcher?.addCallback(
            this@WofFragment
        ) {
            handleBackNavigation()
        }
    }

    private fun setupBackground() {
        // The URL goes to ImageLoader together with a drawable chosen by the winter flag, which is
        // also used to show the snow views below.
        val imageUrl = loyaltyInfoManager.wofBackground
        imageLoader.loadImageUrlIntoView(
            imageUrl,
            binding?.wofBackground,
            if (viewModel.isWinterPeriod) {
                R.drawable.ic_wof_winter_background
            } else {
                R.drawable.ic_wof_background
            }
        )
        if (viewModel.isWinterPeriod) {
            binding?.snowOnWheel?.visible()
            binding?.snowfallAnimation?.visible()
        }
    }

    private fun setupLegalText() {
        val legalTextSpannableText = resources.getString(R.string.microgame_terms_and_conditions_spannable_text)
        val fullLegalText = resources.getString(R.string.microgame_legal_text_info, legalTextSpannableText)
        val termsURL = StoreDataCacheProxy.loyalty?.microgameTCs?.url
        // With no terms URL the whole legal line is hidden, not just left without a link.
        if (termsURL.isNullOrBlank()) {
            binding?.legalText?.gone()
            return
        }

        val legalText = SpannableString(fullLegalText)
        val myClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val optInDialog = OptInDialog_.builder()
                    .target("wof_game")
                    .hasBottomSheet(false)
                    .hasCloseButton(true)
                    .build()
                // If no fragment manager is available, the click does nothing.
                optInDialog.show(viewManager.getContextDependentFragmentManager() ?: return, optInDialog.tag)
            }

            // Draws the link as bold white text without an underline, unlike the default link
            // style.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.typeface = Typeface.DEFAULT_BOLD
                ds.color = Color.WHITE
            }
        }

        // The terms text is quoted, compiled and searched in the full text. Only the last match
        // is kept, so the span covers the final occurrence. With no match, start and end stay 0
        // and the span is empty.
        val pattern = legalTextSpannableText
        // Pattern.quote makes any regex characters in the string resource match literally.
        val compiledPattern = Pattern.compile(Pattern.quote(pattern))
        val matcher = compiledPattern.matcher(fullLegalText)
        var spannableStart = 0
        var spannableEnd = 0
        while (matcher.find()) {
            spannableStart = matcher.start()
            spannableEnd = matcher.end()
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the clickable range.
        legalText.setSpan(
            myClickableSpan, spannableStart, spannableEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.legalText?.text = legalText
        // A ClickableSpan only receives taps when the TextView has a LinkMovementMethod.
        binding?.legalText?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupViewModel() {
        // Runs before the error observer below is attached. LiveData hands a new observer its
        // current value, and the shared model may still hold an error from an earlier visit.
        viewModel.spinErrorConsumed()
        // Draws the counter at once from the current value, with null treated as 0, without
        // waiting for the observer's first delivery.
        setAvailableSpins(viewModel.availableSpinsLiveData.value ?: 0)
        viewModel.fetchGameRules()
        viewModel.availableSpinsLiveData.observe(viewLifecycleOwner) { availableSpins ->
            setAvailableSpins(availableSpins ?: 0)
        }

        // A result cancels the timeout and schedules the result animation; the view model is told
        // it was consumed only when the animation actually starts.
        viewModel.spinResultLiveData.observe(viewLifecycleOwner) { spinResult ->
            spinResult?.let {
                startWinLoseAnimation(it)
                stopTimer()
            }
        }

        // On an error, shows the error, zooms out to bring back the controls, resets the idle
        // animations and cancels the timeout, so the wheel is ready for another spin.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            error?.let { errorData ->
                handleError(errorData)
                wofAnimator.zoomOutAndShowControllers(binding?.spinBtn, binding?.titleLayout, binding?.counterLayout, binding?.infoBoxSpinsHint?.infoBoxSpinsHintRoot)
                wofAnimator.resetIdlAnimations()
                stopTimer()
            }
        }

        // Order on press: hide the controls and zoom in, start the spin loop, request the spin,
        // then start the timeout.
        binding?.spinBtn?.setOnClickListener {
            wofAnimator.zoomInAndHideControllers(binding?.spinBtn, binding?.titleLayout, binding?.counterLayout, binding?.infoBoxSpinsHint?.infoBoxSpinsHintRoot)
            wofAnimator.startSpinAnimation()
            viewModel.spin()

            showSpinWaitingSnackBar(SPIN_WAITING_TIME)
        }
    }

    private fun setupWofAnimator() {
        binding?.wheelAnimationView?.setAnimation(R.raw.wheel_complete_animation)
        binding?.wheelCounterAnimationView?.setAnimation(R.raw.wheel_counter_animation)
        wofAnimator.setupLottieViews(binding?.wheelAnimationView, binding?.wheelCounterAnimationView, this@WofFragment)
        wofAnimator.resetIdlAnimations()
    }

    private fun setAvailableSpins(spins: Int) {
        // The view model turns the count into button state and the three counter digits.
        // isSpinBtnEnabled is compared with true, so null disables the button.
        val spinsModel = viewModel.bindAvailableSpins(spins)

        binding?.spinBtn?.isEnabled = spinsModel.isSpinBtnEnabled == true
        binding?.firstSquareNum?.text = spinsModel.firstText
        binding?.secondSquareNum?.text = spinsModel.secondText
        binding?.thirdSquareNum?.text = spinsModel.thirdText
    }

    private fun showSpinWaitingSnackBar(countTime: Long) {
        // Remembers the remaining time so the countdown can be resumed after a pause
        val spinWaitingSnackBarTimer = object : CountDownTimer(countTime, 1000L) {
            // Called about once a second; the first call comes right after start, with close to
            // the full time left.
            override fun onTick(millisUntilFinished: Long) {
                timerTimeLeftToFinish = millisUntilFinished
            }

            // Runs only if neither a result nor an error cancelled the countdown. It clears the
            // remaining time, shows a generic error and restores the wheel.
            override fun onFinish() {
                timerTimeLeftToFinish = null
                snackbarManager.showGenericErrorSnackbar()
                wofAnimator.zoomOutAndShowControllers(binding?.spinBtn, binding?.titleLayout, binding?.counterLayout, binding?.infoBoxSpinsHint?.infoBoxSpinsHintRoot)
                wofAnimator.resetIdlAnimations()
            }
        }
        // Kept so that stopTimer and pauseTimer can cancel it; a restart from onResume replaces
        // the reference.
        timer = spinWaitingSnackBarTimer
        spinWaitingSnackBarTimer.start()
    }

    private fun startWinLoseAnimation(spinResult: SpinResult) {
        // Delays the result animation by 3,000 ms while the spin loop plays. onDestroyView removes
        // the pending callback, and the result then stays in the view model.
        resultHandler.postDelayed({
            // LiveData replays its last value to new observers. The result is consumed only once
            // its animation starts, so a view recreated during the delay still shows it.
            viewModel.spinResultConsumed()
            // Only the three prize types get the win animation; any other result, such as
            // TryAgain, gets the lose animation.
            if (spinResult is CouponPrize || spinResult is PartnerBenefitPrize || spinResult is PointsPrize) {
                wofAnimator.startSpinWinAnimation(spinResult)
            } else {
                wofAnimator.startSpinLoseAnimation(spinResult)
            }
        }, SPIN_ANIM_LOOP_RESULT_DELAY)
    }

    private fun handleError(errorData: ErrorData) {
        // Code 1 opens the no-internet dialog, 112 shows a fixed not-found string, and 108, 113
        // and 114 show the server's own message. Any other code gets the generic snackbar.
        when(errorData.errorCode){
            1 -> gamesDialogHelper.showNoInternetDialog()
            112 -> gamesDialogHelper.showErrorDialog(this@WofFragment, null, getString(R.string.wof_game_not_found_error))
            108, 113, 114 -> gamesDialogHelper.showErrorDialog(this@WofFragment, null, errorData.errorMessage)
            else -> snackbarManager.showGenericErrorSnackbar()
        }
    }

    /**
     * Does nothing when no countdown exists. Clearing the remaining time stops onResume from
     * restarting a countdown that was already settled.
     */
    private fun stopTimer() {
        timer?.let {
            it.cancel()
            timer = null
            timerTimeLeftToFinish = null
        }
    }

    /**
     * Keeps timerTimeLeftToFinish so onResume can resume. If the last tick stored 6,000 ms,
     * onResume starts a new 6,000 ms countdown, so the time between that tick and the pause counts
     * again.
     */
    private fun pauseTimer() {
        timer?.cancel()
    }

    private fun trackPageState() {
        // Reports whether spins are available from viewModel.spins at the moment the view is
        // created.
        analyticsEventController.trackStationaryPageVisit(
            "state",
            if (viewModel.spins > 0) AVAILABLE_SPINS else NO_AVAILABLE_SPINS,
            MICRO_GAME,
            GAME,
            null,
        )
    }

    private fun trackSpinResult(spinResult: SpinResult){
        // The when has no else branch, so each SpinResult case must be listed; TryAgain is matched
        // by equality rather than by type.
        val stateName = when (spinResult) {
            is CouponPrize -> WON_COUPON
            is PartnerBenefitPrize -> WON_PARTNER_BENEFIT
            is PointsPrize -> WON_POINTS
            TryAgain -> LOSE_NOTIFICATION
        }
        analyticsEventController.trackStationaryPageVisit(
            "state",
            stateName,
            MICRO_GAME,
            GAME,
            null,
        )
    }

    //endregion

    //region lifecycle

    override fun onDestroyView() {
        // Clearing the binding, cancelling the countdown and removing the pending result animation
        // means no callback touches views after they are gone.
        super.onDestroyView()
        binding = null
        stopTimer()
        resultHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A result whose animation has not started is dropped when the screen closes, so the next
        // visit does not replay it; a configuration change keeps it for the recreated view.
        if (activity?.isChangingConfigurations != true) viewModel.spinResultConsumed()
    }

    override fun onResume() {
        super.onResume()
        // Restarts only a countdown that was paused; one that finished or was stopped left null
        // here.
        timerTimeLeftToFinish?.let { showSpinWaitingSnackBar(it) }
    }

    override fun onPause() {
        super.onPause()
        pauseTimer()
        // Restores the translucent status bar that onStart may have made transparent.
        activity?.let { ViewUtil.setTranslucentStatusBar(it) }
    }

    //endregion

    //region handle navigation

    private fun handleBackNavigation() {
        // Reading the back stack first makes a missing NavController throw here. The catch then
        // sends the user home through the facade's bottom navigation, if there is one.
        try {
            findNavController().currentBackStack.value
            findNavController().popBackStack()
        } catch (e: Throwable) {
            crmFacade.bottomNavigation?.goToHome()
        }
    }

    override fun getFragment(): Fragment = this

    override fun getFragmentTag(): String = WofFragment::class.java.simpleName

    /**
     * Called by WofAnimator when the win or lose animation ends. It fills the wonPrize ComposeView
     * with a dimmed overlay that holds the prize dialog, then tracks the result.
     */
    override fun onWinLoseAnimationEnd(spinResult: SpinResult) {
        binding?.wonPrize?.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, not when the
            // ComposeView is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Surface(
                    modifier = Modifier
                        .fillMaxSize(),
                    // Dim the screen behind the prize dialog
                    color = colorResource(R.color.black).copy(alpha = 0.6f)
                ) {
                    // The primary button leaves for the prize's destination. The secondary button
                    // hides the overlay and restores the wheel for another spin.
                    gamesDialogHelper.ShowPrizeDialog(this@WofFragment, spinResult, null, onPrimaryButtonClickListener = {
                        onPrimaryButtonClickListener(spinResult)
                    }, onSecondaryButtonClickListener = {
                        gone()
                        wofAnimator.zoomOutAndShowControllers(binding?.spinBtn, binding?.titleLayout, binding?.counterLayout, binding?.infoBoxSpinsHint?.infoBoxSpinsHintRoot)
                        wofAnimator.resetIdlAnimations()
                    })
                }
                visible()
            }
        }
        // Tracked as soon as the dialog is set up, whatever the user taps next.
        trackSpinResult(spinResult)
    }

    private fun onPrimaryButtonClickListener(spinResult: SpinResult){
        // Always takes one step back with viewManager, then pops the nav back stack if it has
        // entries, or otherwise takes one more viewManager step back.
        viewManager.back()
        activity?.let { ViewUtil.setTranslucentStatusBar(it) }
        runCatching { findNavController() }
            .onSuccess { navController ->
                val navBackStackEntryList = navController.currentBackStack.value
                if (navBackStackEntryList.isNotEmpty()) {
                    navController.popBackStack()
                } else {
                    viewManager.back()
                }
            }
            .onFailure {
                viewManager.back()
            }
        // Maps the result to the Xtra section to open; CouponPrize and TryAgain both map to
        // Coupon.
        val xtraBenefitsPrizeEnum: XtraBenefitsPrizeEnum =
            when {
                spinResult is PartnerBenefitPrize -> {
                    XtraBenefitsPrizeEnum.PartnerBenefits
                }
                spinResult is PointsPrize -> {
                    XtraBenefitsPrizeEnum.LoyaltyPoints
                }
                else -> { // CouponPrize, TryAgain
                    XtraBenefitsPrizeEnum.Coupon
                }
            }

        // With Xtra enabled, activated benefits are requested only for Coupon, which includes the
        // TryAgain case.
        if (xtraFeaturesManager.isXtraFeatureEnabled()) {
            bottomNavigationHandler.goToXtra(
                xtraBenefitsPrizeEnum = xtraBenefitsPrizeEnum,
                shouldShowActivatedBenefits = xtraBenefitsPrizeEnum == XtraBenefitsPrizeEnum.Coupon
            )
        } else {
            val couponType: CouponType = when {
                // isMarketplaceCoupon() is compared with true, so a null answer falls through to
                // Stationary.
                spinResult is CouponPrize && spinResult.coupon.isMarketplaceCoupon() == true -> {
                    CouponType.Marketplace
                }

                spinResult is PartnerBenefitPrize -> {
                    CouponType.Partner
                }

                else -> { // PointsPrize, CouponPrize, TryAgain
                    CouponType.Stationary
                }
            }
            bottomNavigationHandler.goToCoupons(
                couponType = couponType
            )
        }
    }



    //endregion
}
