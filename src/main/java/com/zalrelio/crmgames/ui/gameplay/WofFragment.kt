/*
 * Runs the wheel-of-fortune game screen, driven by a view model shared with the activity. Tapping
 * spin hides the controls, starts the spin loop animation, asks the view model to spin and starts
 * a 10-second countdown. If no result or error stops the countdown, it shows a waiting snackbar. A
 * result waits 3 seconds, then plays a win or lose animation. The animator calls back when that
 * animation ends, and the callback shows the prize dialog, restores the controls and tracks
 * analytics. Errors restore the controls at once and show a dialog or snackbar chosen by error
 * code.
 */
package com.zalrelio.crmgames.ui.gameplay

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager
import com.zalrelio.crm.ui.onboarding.OptInDialog
import com.zalrelio.crm.ui.onboarding.OptInDialog_
import com.zalrelio.crmgames.R
import com.zalrelio.crmgames.business.WOFSharedPrefHelper
import com.zalrelio.crmgames.business.networking.ErrorData
import com.zalrelio.crmgames.databinding.WofFragmentBinding
import com.zalrelio.crmgames.ui.dialogs.WOFDialogHelper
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
import com.zalrelio.uicore.util.ImageLoader
import zalrelio.com.business.analytics.AnalyticsEventController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import java.util.regex.Pattern

@EFragment
open class WofFragment : Fragment(), KlFragment, ToolbarModification.TCustomToolbar,
    BNoBottomBar, WofAnimator.WinLoseAnimationListener, LoyaltyButtonRenderer.NoLoyaltyCardButton {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through a safe call, so
     * callbacks that run after the view is gone, such as the delayed handler in
     * onWinLoseAnimationEnd, touch no views.
     */
    private var binding: WofFragmentBinding? = null

    @Bean
    protected lateinit var viewManager: ViewManager

    @Bean
    protected lateinit var wofAnimator: WofAnimator

    @Bean
    protected lateinit var snackbarManager: KSnackbarManager

    @Bean
    protected lateinit var imageLoader: ImageLoader

    @Bean
    protected lateinit var wofDialogHelper: WOFDialogHelper

    @Bean
    protected lateinit var analyticsEventController: AnalyticsEventController

    @Bean
    protected lateinit var loyaltyInfoManager: LoyaltyInformationManager

    /**
     * Scoped to the activity, so it outlives this view and keeps a pending result across a
     * configuration change; onDestroy relies on this.
     */
    private val viewModel: WOFViewModel by activityViewModels()

    /**
     * Last count passed to bindAvailableSpins; only trackPageState reads it.
     */
    private var spins: Int = 0
    private var timer: CountDownTimer? = null

    /**
     * Milliseconds left on the waiting countdown, updated on each tick. It is kept through onPause
     * so onResume can restart the countdown from that point, and it is null when no countdown is
     * pending.
     */
    internal var timerTimeLeftToFinish: Long? = null

    override fun getFragmentTag(): String = WofFragment::class.java.simpleName

    override fun getCustomToolbar(): Toolbar {
        // Built hidden; the screen uses its own close and info buttons instead.
        return Toolbar_.build(context).apply { visibility = View.GONE }
    }

    override fun getFragment(): Fragment = this

    override fun isAnimated(): Boolean = false

    override fun loadData() {
        super.loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WofFragmentBinding.inflate(inflater, null, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Cancels the countdown and clears its remaining time, so a recreated view does not resume
        // it.
        stopTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A result whose animation has not started is dropped when the screen closes, so the next
        // visit does not replay it; a configuration change keeps it for the recreated view.
        if (activity?.isChangingConfigurations != true) viewModel.spinResultConsumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackground()
        binding?.closeBtn?.setOnClickListener {
            viewManager.back()
        }
        binding?.infoBtn?.setOnClickListener {
            wofDialogHelper.showHelpInfoDialog(this, viewModel.gameRulesLiveData.value?.gameInfo ?: "")
        }
        setupViewModel()
        setupWofAnimator()
        trackPageState()
        setupLegalText()
    }

    override fun onResume() {
        super.onResume()
        // Restarts a paused countdown with only the time it had left: paused at 4000 ms left, a
        // new 4000 ms timer starts.
        timerTimeLeftToFinish?.let {
            showSpinWaitingSnackBar(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels the timer but keeps timerTimeLeftToFinish for onResume.
        pauseTimer()
    }

    private fun pauseTimer() {
        timer?.cancel()
    }

    private fun setupViewModel() {
        // Runs before the observers below are attached, because a LiveData observer receives the
        // value already held when it attaches.
        viewModel.spinErrorConsumed()
        // Binds the cached count, or 0, right away, so spins is set before trackPageState reads it
        // in onViewCreated.
        bindAvailableSpins(viewModel.availableSpinsLiveData.value ?: 0)
        viewModel.fetchGameRules()
        viewModel.availableSpinsLiveData.observe(viewLifecycleOwner) {
            bindAvailableSpins(it ?: 0)
        }
        viewModel.spinResultLiveData.observe(viewLifecycleOwner) {
            // A null value, left once a result is consumed, is ignored.
            it ?: return@observe
            // handling the animation for win or lose
            startWinLoseAnimation(it)
            // A result arrived, so the waiting snackbar is no longer needed.
            stopTimer()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            // handling the error and go back to first controller
            it?.let { error ->
                handleError(error)
                // Brings the controls back and returns the wheel to idle, since no result
                // animation will follow.
                wofAnimator.zoomOutAndShowControllers(binding?.spinBtn, binding?.titleLayout, binding?.counterLayout)
                wofAnimator.resetIdlAnimations()
                stopTimer()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Read once when the view is created. If there is no context it stays null, and the
            // check below then never shows the hint.
            val isToastClosed = context?.let { WOFSharedPrefHelper.getToastStatus(it) }
            // Collection runs only while the view is at least started and begins again on each
            // return to that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.showNoSpinsHint.collect {
                    if (it && isToastClosed == false) {
                        showNoAvailableSpinsToast()
                    }
                }
            }
        }
        // The order matters: controls hide and the loop animation starts before the request, and
        // the countdown starts last, to be stopped by a result or an error.
        binding?.spinBtn?.setOnClickListener {
            wofAnimator.zoomInAndHideControllers(binding?.spinBtn, binding?.titleLayout, binding?.counterLayout)
            wofAnimator.startSpinAnimation()
            viewModel.spin()
            showSpinWaitingSnackBar(SPIN_WAITING_TIME)
        }
    }

    private fun showSpinWaitingSnackBar(timeLeftInMillis: Long) {
        // Ticks every 1000 ms, so timerTimeLeftToFinish moves in steps of about one second.
        timer = object : CountDownTimer(timeLeftInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timerTimeLeftToFinish = millisUntilFinished
            }

            override fun onFinish() {
                // Reached only when neither a result nor an error stopped the countdown in time;
                // the snackbar is shown for 2500 ms.
                snackbarManager.showInfoErrorSnackbar(R.string.wof_waiting_spin_info_text, 2500)
                timerTimeLeftToFinish = null
            }
        }.start()
    }

    private fun stopTimer() {
        // Runs only when a timer exists.
        timer?.let {
            it.cancel()
            timer = null
            timerTimeLeftToFinish = null
        }
    }

    internal fun showNoAvailableSpinsToast() {
        // Both the close button and a tap anywhere on the hint save the dismissal and hide it.
        binding?.noSpinsHint?.let { noSpinsHint ->
            noSpinsHint.noSpinsHintRoot.visible()
            noSpinsHint.toastCloseBtn.setOnClickListener {
                context?.let { context -> saveDismissedToast(context) }
            }
            noSpinsHint.noSpinsHintRoot.setOnClickListener {
                context?.let { context -> saveDismissedToast(context) }
            }
        }
    }

    private fun saveDismissedToast(context: Context) {
        // Once saved, later visits read true in setupViewModel and never show the hint.
        WOFSharedPrefHelper.saveToastStatus(context, true)
        binding?.noSpinsHint?.noSpinsHintRoot?.gone()
    }

    private fun setupLegalText() {
        val googleText = resources.getString(R.string.microgame_terms_and_conditions_spannable_text)
        val msg = resources.getString(R.string.microgame_legal_text_info, googleText)
        // The link only decides whether the legal text is shown; tapping the span opens the opt-in
        // dialog and does not open this URL.
        val link = StoreDataCacheProxy.loyalty?.microgameTCs?.url

        if (link.isNullOrBlank()) {
            binding?.legalText?.gone()
        } else {
            val spannableString = SpannableString(msg)
            val micrcogameLowerText = object : ClickableSpan() {

                override fun onClick(widget: View) {
                    // Built with target "wof_game" and a close button. It is shown only when the
                    // view manager supplies a fragment manager; otherwise the tap does nothing.
                    val dialog: OptInDialog = OptInDialog_
                        .builder()
                        .target("wof_game")
                        .hasBottomSheet(false)
                        .hasCloseButton(true)
                        .build()
                    viewManager.contextDependentFragmentManager?.let {
                        dialog.show(it, dialog.tag)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Draws the clickable part as bold white text without the default link
                    // underline.
                    ds.isUnderlineText = false
                    ds.typeface = Typeface.DEFAULT_BOLD
                    ds.color = Color.WHITE
                }
            }

            var start = 0
            var end = 0
            // googleText is quoted before compiling, so the translated string is matched literally.
            // Only the last match is kept; with no match start and end stay 0 and the
            // span is empty, leaving the text unclickable.
            val matcher = Pattern.compile(Pattern.quote(googleText)).matcher(msg)
            while (matcher.find()) {
                start = matcher.start()
                end = matcher.end()
            }
            spannableString.setSpan(micrcogameLowerText, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding?.legalText?.text = spannableString
            binding?.legalText?.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindAvailableSpins(availableSpins: Int) {
        val spinsNumString = availableSpins.toString()
        // Pads the count to three digit boxes: 7 shows 0 0 7, 42 shows 0 4 2 and 315 shows 3 1 5.
        // Zero, negative counts and counts above 999 all show 0 0 0.
        when(availableSpins) {
            in 1..9 -> binding?.apply {
                firstSquareNum.text = "0"
                secondSquareNum.text = "0"
                thirdSquareNum.text = availableSpins.toString()
            }
            in 10..99 -> binding?.apply {
                firstSquareNum.text = "0"
                secondSquareNum.text = spinsNumString[0].toString()
                thirdSquareNum.text = spinsNumString[1].toString()
            }
            in 100..999 -> binding?.apply {
                firstSquareNum.text = spinsNumString[0].toString()
                secondSquareNum.text = spinsNumString[1].toString()
                thirdSquareNum.text = spinsNumString[2].toString()
            }
            else -> binding?.apply {
                firstSquareNum.text = "0"
                secondSquareNum.text = "0"
                thirdSquareNum.text = "0"
            }
        }
        // Spinning is possible only with at least one spin left.
        binding?.spinBtn?.isEnabled = availableSpins > 0
        this.spins = availableSpins
    }

    private fun setupBackground() {
        // The winter period uses a local background plus the snow views. Otherwise a remote image
        // is loaded, with the regular drawable as fallback.
        if (viewModel.isWinterPeriod()) {
            binding?.apply {
                // Winter wheel of fortune background
                wofBackground.apply { setImageResource(R.drawable.ic_wof_winter_background) }
                // Winter wheel of fortune snow wheel
                snowOnWheel.visible()
                snowfallAnimation.visible()
            }
        } else {
            imageLoader.loadImageUrlIntoView(loyaltyInfoManager.getWofBackground(), binding?.wofBackground, R.drawable.ic_wof_background)
        }
    }

    private fun setupWofAnimator() {
        // Lottie files are set before the views go to the animator. This fragment is passed as the
        // listener, which is how onWinLoseAnimationEnd gets called.
        binding?.wheelAnimationView?.setAnimation(R.raw.wheel_complete_animation)
        binding?.wheelCounterAnimationView?.setAnimation(R.raw.wheel_counter_animation)
        wofAnimator.setupLottieViews(binding?.wheelAnimationView, binding?.wheelCounterAnimationView, this)
        wofAnimator.resetIdlAnimations()
    }

    private fun startWinLoseAnimation(spinResult: SpinResult) {

        // The spin loop keeps running for this delay before the win or lose animation replaces it.
        // The delay is tied to the view lifecycle and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(SPIN_ANIM_LOOP_RESULT_DELAY)
            // LiveData replays its last value to new observers. The result is consumed only once
            // its animation starts, so a view recreated during the delay still shows it.
            viewModel.spinResultConsumed()
            // Coupon and points prizes play the win animation; anything else, such as TryAgain,
            // plays the lose animation.
            if (spinResult is CouponPrize || spinResult is PointsPrize) {
                wofAnimator.startSpinWinAnimation(spinResult)
            } else {
                wofAnimator.startSpinLoseAnimation(spinResult)
            }
        }
    }

    override fun onWinLoseAnimationEnd(spinResult: SpinResult) {
        // The prize dialog appears first. The controls come back 1000 ms later through a
        // main-thread handler that is not tied to the view lifecycle.
        wofDialogHelper.showPrizeDialog(this, spinResult)
        Handler(Looper.getMainLooper()).postDelayed({
            wofAnimator.zoomOutAndShowControllers(binding?.spinBtn, binding?.titleLayout, binding?.counterLayout)
            wofAnimator.resetIdlAnimations()
        }, 1000)
        trackSpinResult(spinResult)
    }

    private fun trackPageState() {
        // Uses the count bound during view creation, so later count updates do not change this
        // event.
        val text = if (spins > 0) AVAILABLE_SPINS else NO_AVAILABLE_SPINS
        analyticsEventController.track("state", text, MICRO_GAME, GAME, null)
    }

    private fun trackSpinResult(spinResult: SpinResult) {
        // As an expression the when must be exhaustive, so these three branches cover every
        // SpinResult type.
        val action = when (spinResult) {
            is CouponPrize -> WON_COUPON
            is PointsPrize -> WON_POINTS
            TryAgain -> LOSE_NOTIFICATION
        }
        analyticsEventController.track("state", action, MICRO_GAME, GAME, null)
    }

    private fun handleError(errorData: ErrorData) {
        // Code 1 shows the no-internet dialog and 112 shows the game-not-found text. Codes 108,
        // 113 and 114 show the server's own message, and any other code shows a generic snackbar.
        when (errorData.errorCode) {
            1 -> {
                wofDialogHelper.showNoInternetDialog()
            }
            112 -> {
                wofDialogHelper.showErrorDialog(
                    this,
                    null,
                    getString(R.string.wof_game_not_found_error)
                )
            }
            108, 113, 114 -> {
                wofDialogHelper.showErrorDialog(this, null, errorData.errorMessage)
            }
            else -> {
                snackbarManager.showGenericErrorSnackbar()
            }
        }
    }

    companion object {
        /**
         * Time in ms the spin loop keeps running before the result animation.
         */
        private const val SPIN_ANIM_LOOP_RESULT_DELAY = 3000L
        /**
         * Time in ms the countdown waits for a result before showing the waiting snackbar.
         */
        private const val SPIN_WAITING_TIME = 10000L
        private const val MICRO_GAME = "Microgame"
        private const val GAME = "Game"
        private const val AVAILABLE_SPINS = "spins available"
        private const val NO_AVAILABLE_SPINS = "no spins available"
        private const val WON_COUPON = "prize notification:coupon"
        private const val WON_POINTS = "prize notification:loyalty points"
        private const val LOSE_NOTIFICATION = "losing notification"
    }
}
