/*
 * Runs the first PIN entry screen of the registration and change-PIN flows. Each edit of the text
 * field is passed to MPayPinViewModel as one key event, either a single digit or "back". The
 * fragment observes the digit count to fill four dot indicators and, at four digits, validates the
 * PIN and opens the confirmation screen. Error LiveData sets the message text or, for a server
 * error, shows a dialog that rebuilds this screen. Back behaviour depends on the flow option and
 * on whether typing has started.
 */
package com.zalrelio.mpay.ui.pin

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.zalrelio.common.scope
import com.zalrelio.mpay.R
import com.zalrelio.mpay.analytics.MPayAnalyticsHelper
import com.zalrelio.mpay.databinding.FragmentMpayPinBinding
import com.zalrelio.mpay.facade.MPayFacade
import com.zalrelio.mpay.ui.MPayFragment
import com.zalrelio.mpay.ui.MPayFragment_
import com.zalrelio.mpay.ui.biometrics.MPayBiometricsManager
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel
import com.zalrelio.mpay.ui.navigation.MPayNavigationHelper
import com.zalrelio.mpay.ui.registration.MPayActivity
import com.zalrelio.mpay.ui.registration.dialog.ContinueClickListener
import com.zalrelio.mpay.ui.registration.dialog.MPayRegistrationErrorDialogHelper
import com.zalrelio.mpay.ui.registration.dialog.MPayStopRegistrationDialog
import com.zalrelio.ui.util.invisible
import com.zalrelio.ui.util.visible
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.navigation.ViewManager_
import com.zalrelio.uicore.toolbar.ToolbarModification
import zalrelio.com.analytics.analytics.annotation.TrackState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

@EFragment
@TrackState(featureType = "Mobile Payment", pageName = "pin creation", pageType = "MPAY PIN")
open class MPayPinFragment : Fragment(), KlFragment, BNoBottomBar, ToolbarModification.TText,
  ToolbarModification.TNavigationIcon, LoyaltyButtonRenderer.NoLoyaltyCardButton,
  KlCustomBackHandling {

  @Bean protected lateinit var viewManager: ViewManager

  @Bean protected lateinit var viewModel: MPayUserProfileViewModel
  @Bean protected lateinit var pinViewModel: MPayPinViewModel

  @Bean protected lateinit var mPayFacade: MPayFacade
  @Bean protected lateinit var mPayPinCache: MPayPinCache
  @Bean protected lateinit var mPayBiometricsManager: MPayBiometricsManager
  @Bean protected lateinit var mPayRegistrationErrorDialogHelper: MPayRegistrationErrorDialogHelper

  @Bean protected lateinit var kLLoadingAnimation: KLLoadingAnimation

  @Bean protected lateinit var analyticsHelper: MPayAnalyticsHelper
  @Bean protected lateinit var screenNavigator: MPayNavigationHelper
  /**
   * Defaults to REGISTRATION when no argument is given; it picks the toolbar title, tip text and
   * back behaviour, and is forwarded to the confirm screen and the screen after the PIN.
   */
  @FragmentArg("mpay_flow_option") @JvmField protected final var flowOption: MPayFragment.MPayFlow =
    MPayFragment.MPayFlow.REGISTRATION
  /**
   * Every access uses a safe call, so callbacks that run after onDestroy nulls this do nothing.
   */
  protected var viewBinding: FragmentMpayPinBinding? = null

  /**
   * Holds the dots in entry order; the dot at index i is filled once the digit count is greater
   * than i.
   */
  protected val inputIndicatorList: MutableList<ImageView> = mutableListOf()
  /**
   * Once set, back no longer exits at once during registration; it shows the stop-registration
   * dialog instead.
   */
  protected var hasStartedTyping = false

  private fun cacheDotIndicators() {
    // Clearing first keeps a rebuilt view from adding a second set of four dots.
    inputIndicatorList.clear()
    viewBinding?.mpayInputIndication?.apply {
      inputIndicatorList.addAll(
        listOf(
          mssPinIndicatorFirst, mssPinIndicatorSecond,
          mssPinIndicatorThird, mssPinIndicatorFourth
        )
      )
    }
  }

  private fun clearDataOnClose() {
    clearUserInput()
    pinViewModel.clearPinErrorMessage()
  }

  private fun goToMPaySettings() {
    viewManager.clearViewStack()
    viewManager.showOnTop(MPayFragment_.builder().build(), true)
  }

  private fun setupErrorDataObservation() {
    with(pinViewModel.pinErrorLiveData) {
      observe(viewLifecycleOwner) {
        when (it) {
          // Clearing the field sends one onTextChanged call with before larger than count, so the
          // view model receives a single "back" event.
          MPayPinViewModel.MPayError.WEAK_PIN -> {
            viewBinding?.mpayPinErrorMessage?.text = getString(R.string.mpay_pin_weak_pin_error_message)
            viewBinding?.mpayPinInput?.setText("")
          }
          // The typed digits stay in the field here; only the message and an analytics event
          // change.
          MPayPinViewModel.MPayError.WRONG_CONFIRM -> {
            analyticsHelper.trackConfirmPinMismatchEvent()
            viewBinding?.mpayPinErrorMessage?.text = getString(R.string.mpay_pin_wrong_confirm_pin_error_message)
          }
          MPayPinViewModel.MPayError.PINS_MATCH -> {
            viewBinding?.mpayPinErrorMessage?.text = getString(R.string.mpay_pin_same_changed_pin_error_message)
            viewBinding?.mpayPinInput?.setText("")
          }
          // The loading animation is dismissed and the input reset before the dialog, so the
          // rebuilt screen starts empty.
          MPayPinViewModel.MPayError.SERVER_ERROR -> {
            kLLoadingAnimation.dismiss()
            pinViewModel.clearPinErrorMessage()
            pinViewModel.clearUserInput()
            // On dismissal a new pin screen is built with the current flow option.
            mPayRegistrationErrorDialogHelper.showGenericErrorDialog(this@MPayPinFragment) { requestKey, _ ->
              when (requestKey) {
                "Dialog Dismissed" -> viewManager.showOnTop(MPayPinFragment_.builder().flowOption(flowOption).build())
              }
            }
            pinViewModel.clearPinErrorMessage()
          }
          else -> viewBinding?.mpayPinErrorMessage?.text = ""
        }
      }
    }
  }

  private fun setupKeyboardInputListener() {
    viewBinding?.mpayPinInput?.apply {
      setFocusToPinInput()
      addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(currentString: Editable?) {
          hasStartedTyping = true
        }

        override fun beforeTextChanged(currentString: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(currentString: CharSequence, start: Int, before: Int, count: Int) {
          // A deletion replaces more characters than it inserts, so "123" to "12" gives before=1
          // and count=0 and sends "back". Otherwise only the last character of the whole text is
          // sent: typing 4 after "123" sends "4".
          if (before > count) {
            pinViewModel.onPinKeyboardInput("back")
          } else {
            if (currentString.isNotEmpty()) {
              pinViewModel.onPinKeyboardInput(currentString.toString()[currentString.length - 1].toString())
            }
          }
        }
      })
      // The Done action is consumed while fewer than four characters are entered; at four or more
      // the default IME handling runs.
      setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE && (viewBinding?.mpayPinInput?.length() ?: 0) < 4) {
          true
        } else {
          false
        }
      }
    }
  }

  private fun setupPinDataObservation() {
    with(pinViewModel.pinDigitCountLiveData) {
      observe(viewLifecycleOwner) {
        inputIndicatorList.forEachIndexed { index, indicator ->
          if (it > index) indicator.setImageResource(R.drawable.ic_mpay_pin_input_indicator_filled)
          else indicator.setImageResource(R.drawable.ic_dot)
        }
        // Only exactly four digits trigger completion. It is posted 100 ms later on the main
        // looper, after the fourth dot has been set.
        if (it == 4) Handler(Looper.getMainLooper()).postDelayed({ onPinEnterComplete() }, 100
        )
      }
    }
  }

  /**
   * Requests the soft keyboard three times, waiting 500 ms after each attempt.
   */
  fun attemptToShowKeyboard() {
    scope.launch {
      repeat(3) {
        // Called from onResume and from the continue choice of the stop-registration dialog.
        showSoftKeyboard()
        delay(500L)
      }
    }
  }

  /**
   * The view model is reset before the field is cleared, and clearing the field also sends a
   * "back" event through the text watcher.
   */
  fun clearUserInput() {
    with(pinViewModel) {
      clearUserInput()
    }
    viewBinding?.mpayPinInput?.setText("")
  }

  fun continueRegistrationProcess() {
    pinViewModel.clearPinErrorMessage()
    // Does nothing when the fragment is detached or no PIN is cached; otherwise the navigator
    // picks the next screen from the PIN, the biometric status and the flow.
    context?.let { context ->
      mPayPinCache.pin?.let { pinCodeValue ->
        clearUserInput()
        viewManager.showOnTop(
          screenNavigator.getScreenAfterPin(
            pinCodeValue,
            mPayBiometricsManager.getBiometricStatus(context),
            flowOption
          )
        )
      }
    }
  }

  @AfterViews
  protected fun init() {
    // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
    setupPinDataObservation()
    setupErrorDataObservation()
  }

  override val toolbarText get() =
    getString(
      if (flowOption == MPayFragment.MPayFlow.CHANGE_PIN) R.string.mpay_change_pin_title
      else R.string.mpay_pin_toolbar_text
    )

  override fun onBack(): Boolean {
    return when {
      // Cases are checked in order. An untouched registration exits to the start point. Change-PIN
      // always exits, typed or not. Any other typed state asks for confirmation, and an untouched
      // state in another flow returns false.
      flowOption == MPayFragment.MPayFlow.REGISTRATION && !hasStartedTyping -> {
        clearDataOnClose()
        screenNavigator.returnToStartPoint(viewModel.startingPoint, activity)
        true
      }
      flowOption == MPayFragment.MPayFlow.CHANGE_PIN -> {
        clearDataOnClose()
        // Inside MPayActivity the whole activity is closed; elsewhere the stack is reset to the
        // settings screen.
        if (activity is MPayActivity) {
          activity?.finish()
        } else {
          goToMPaySettings()
        }
        true
      }
      hasStartedTyping -> {
        // With no fragment manager no dialog appears, but the back press is still reported as
        // handled.
        viewManager.contextDependentFragmentManager?.let {
          MPayStopRegistrationDialog(ContinueClickListener({
            clearDataOnClose()
            screenNavigator.returnToStartPoint(viewModel.startingPoint, activity)
          }, {
            attemptToShowKeyboard()
          })).show(it, MPayStopRegistrationDialog.TAG)
        }
        true
      }
      else -> false
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    // The binding must exist before the calls below, because each one reads viewBinding.
    viewBinding = FragmentMpayPinBinding.inflate(inflater, container, false)
    cacheDotIndicators()
    // The request is posted to the field, so it runs once the field is attached.
    showSoftKeyboard()
    setupKeyboardInputListener()
    setMessageText()
    setForgotPinAction(flowOption)
    setForgotPinVisibility()
    return viewBinding?.root
  }

  override fun onDestroy() {
    super.onDestroy()
    // The binding is released in onDestroy, not in onDestroyView.
    viewBinding = null
  }

  fun onPinEnterComplete() {
    // Returns early when the cached input is empty, for example when it was cleared during the 100
    // ms delay.
    if (mPayPinCache.currentPinInput.isEmpty()) return

    // The confirm screen opens only if validation passes, with the same flow option; the field is
    // cleared before leaving.
    if (pinViewModel.validateFirstPin()) {
      clearUserInput()
      ViewManager_.getInstance_(context)
        .showOnTop(MPayConfirmPinFragment_.builder().flowOption(flowOption).build())
    }
  }

  override fun onResume() {
    super.onResume()
    attemptToShowKeyboard()
  }

  fun setFocusToPinInput() {
    // Losing focus asks for the keyboard again, so the field keeps the keyboard open.
    viewBinding?.mpayPinInput?.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) showSoftKeyboard() }
  }

  fun setForgotPinAction(flowOption: MPayFragment.MPayFlow) {
    // Opens the forgot-PIN screen; the flowOption parameter is not read.
    viewBinding?.mpayForgotPinButton?.setOnClickListener {
      ViewManager_.getInstance_(context)
        .showOnTop(MPayForgotPinFragment_.builder().build())
    }
  }

  fun setForgotPinVisibility() {
    // invisible() hides the button but keeps its layout space.
    viewBinding?.mpayForgotPinButton?.invisible()
  }

  fun setMessageText() {
    viewBinding?.mpayTipMessage?.apply {
      visible()
      text = if (flowOption == MPayFragment.MPayFlow.CHANGE_PIN) getString(R.string.mpay_change_pin_subtitle)
      else getString(R.string.mpay_pin_create_tip_text)
    }
  }

  fun showSoftKeyboard() {
    // A safe cast, so a missing service gives null and showSoftInput is skipped.
    val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    viewBinding?.mpayPinInput?.post {
      // The block is skipped if the fragment's view is gone by the time the post runs.
      view?.apply {
        viewBinding?.mpayPinInput?.requestFocus()
        inputMethodManager?.showSoftInput(viewBinding?.mpayPinInput, 0)
      }
    }
  }

  /**
   * Close icon shown as the toolbar navigation button.
   */
  override val backButton = R.drawable.ic_close_black_24dp

  override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener? = null

  override fun getFragment(): Fragment = this

  /**
   * Tag derived from the class name.
   */
  override fun getFragmentTag() = MPayPinFragment::class.java.simpleName

  override fun isAnimated() = false

  override val toolbarTextColor = R.color.kis_secondary_dark_grey
}
