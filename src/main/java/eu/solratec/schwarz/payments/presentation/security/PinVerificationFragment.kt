/*
 * Runs a PIN entry screen: it collects a PIN from the pin view, the Enter key or a decrypted
 * biometric secret, and passes it to the presenter with the checkbox state. The presenter is built
 * in onAttach from the fragment arguments and then drives the screen back through the
 * SecurityScreen overrides, which show snackbars, error labels, the loading fade and the error
 * shake. Biometric results come back as Result callbacks from BiometricsHelper, and the navigation
 * outcome is reported to the host activity through SecurityListener. The binding exists only
 * between onCreateView and onDestroyView, and the animator sets exist only after onViewCreated, so
 * presenter calls that touch views must fall inside that window.
 */
package eu.solratec.schwarz.payments.presentation.security

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import eu.solratec.schwarz.payments.AnimRes2
import eu.solratec.schwarz.payments.ColorResources
import eu.solratec.schwarz.payments.LayoutRes2
import eu.solratec.schwarz.payments.databinding.PinCodeBinding
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricsHelper
import eu.solratec.schwarz.payments.presentation.security.rememberpin.RememberPinFlowActivity
import eu.solratec.schwarz.payments.presentation.tracking.PaymentTracking
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.hideKeyboard
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.inflateView
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.showKeyboardDelayed
import eu.solratec.schwarz.payments.theme.ThemeManager
import java.util.Timer
import java.util.TimerTask

/**
 * The layout id is passed to the Fragment constructor, but onCreateView inflates through
 * PinCodeBinding itself, and the binding's views are the ones the rest of the class uses.
 */
public class PinVerificationFragment : Fragment(LayoutRes2.pin_code), SecurityScreen {

    public companion object {
        /**
         * Both enums are stored by ordinal, and onAttach and setupForgotButton read them back
         * under the same keys, so any key renamed here must also change there. The token may be
         * null.
         */
        public fun newInstance(
            securityMode: SecurityIntents.SecurityMode,
            token: String?,
            customer: String,
            paymentType: PaymentType,
        ): PinVerificationFragment = PinVerificationFragment().apply {
            arguments = bundleOf(
                "Security_mode" to securityMode.ordinal,
                "arg_token" to token,
                "arg_customer" to customer,
                "arg_payment_type" to paymentType.ordinal,
            )
        }

        /**
         * Gap before showLoading's disable of the pin view takes effect.
         */
        private const val DISABLE_PIN_INPUT_DELAY_MS: Long = 50L
        /**
         * Delay used by showDelayedError before the subtitle shows the message.
         */
        private const val SHOW_ERROR_DELAY_MS: Long = 500L
        /**
         * Shared by the fade-in of the validating views and by the error shake.
         */
        private const val ANIMATION_FADE_DURATION_MS: Long = 700L
        private const val ANIMATION_END_SHOW_DURATION_MS: Long = 400L
        /**
         * Window in which a second biometric error shows the countdown. For example, an error
         * 10,000 ms after the stored prompt time leaves 30,000 - 10,000 = 20,000 ms on the
         * countdown.
         */
        private const val BIOMETRIC_RETRY_WINDOW_MS: Long = 30_000L
        /**
         * Dot step period. With four dot states (0 to 3), one full cycle takes 4 × 500 = 2,000 ms.
         */
        private const val HINT_TIMER_PERIOD_MS: Long = 500L
    }

    /**
     * Null outside the view lifecycle. requireBinding throws there, so only the delayed error post
     * reads it with a safe call.
     */
    private var binding: PinCodeBinding? = null
    /**
     * Set in onAttach by casting the host activity, which throws if the activity does not
     * implement SecurityListener.
     */
    private lateinit var securityListener: SecurityListener
    /**
     * Must be assigned by the time onAttach calls create, which happens right after the
     * inject(this) call.
     */
    public lateinit var presenterFactory: SecurityPinPresenter.PinScreenFactory
    /**
     * Recreated on every onAttach, so each attachment gets a fresh presenter bound to this
     * fragment's lifecycleScope.
     */
    public lateinit var presenter: SecurityCallbacks

    private val theme: ThemeManager = ThemeManager.getInstance()
    public lateinit var literalsProvider: LocalizedStrings

    /**
     * The last snackbar shown by this class, kept so the Delete key, a tap on the pin view or the
     * retry action can dismiss it.
     */
    private var snackbar: Snackbar? = null

    public lateinit var biometricHelper: BiometricsHelper
    /**
     * The hint timer runs on its own thread, so it posts dot updates through this main-looper
     * handler before touching views.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Starts at 0, so the first biometric error only records its time. Only a second error within
     * the retry window shows the countdown.
     */
    private var lastBiometricPromptTime: Long = 0
    /**
     * Number of dots shown next; it cycles 0, 1, 2, 3 and back to 0.
     */
    private var hintIndex: Int = 0
    /**
     * A cancelled java.util.Timer cannot schedule again, which is why startHintTimer replaces it
     * instead of reusing it.
     */
    private var timer: Timer = Timer()
    private val indicatorText = "."

    /**
     * The first biometric FailureException only sets this flag, and every later one shows the
     * blocked snackbar. Nothing in this class sets it back to false.
     */
    private var biometricBlocked: Boolean = false

    public lateinit var pinTracker: PaymentTracking

    /**
     * These three sets are built once in initAnimations. Any presenter call that uses them before
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var fadeInLoadingAnimationSet: AnimatorSet
    private lateinit var fadeOutLoadingAnimationSet: AnimatorSet
    private lateinit var errorShakeAnimationSet: AnimatorSet
    override fun applyPinColor() {
        val color = theme.getBorderColor(requireContext())
        requireBinding().pinView.setTextColor(color)
        requireBinding().iconImage.setColorFilter(color)
    }

    private fun dismissSnackbar() {
        snackbar?.dismiss()
        snackbar = null
    }

    /**
     * Moves the pin view and icon together through decaying horizontal pixel offsets (25, 15, 6)
     * back to 0. When it ends, the input is cleared, re-enabled and the keyboard is shown again.
     */
    private fun createErrorShakeAnimation(): AnimatorSet = AnimatorSet().apply {
        val xValues = floatArrayOf(0f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
        playTogether(
            ObjectAnimator.ofFloat(requireBinding().pinView, View.TRANSLATION_X, *xValues),
            ObjectAnimator.ofFloat(requireBinding().iconImage, View.TRANSLATION_X, *xValues),
        )
        duration = ANIMATION_FADE_DURATION_MS
        interpolator = AccelerateDecelerateInterpolator()
        addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    clearPinInput()
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            }
        )
    }

    /**
     * Fades the validating text and the dots in from transparent. The views are made visible when
     * the animation starts, because they are otherwise GONE.
     */
    private fun createFadeInAnimation(): AnimatorSet = AnimatorSet().apply {
        val values = floatArrayOf(0f, 1f)
        playTogether(
            ObjectAnimator.ofFloat(requireBinding().errorText, View.ALPHA, *values),
            ObjectAnimator.ofFloat(requireBinding().hintText, View.ALPHA, *values),
        )
        duration = ANIMATION_FADE_DURATION_MS
        addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    requireBinding().errorText.visibility = View.VISIBLE
                    requireBinding().hintText.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            }
        )
        // A cancel, as issued by stopLoading while the fade is still running, hides both views
        // instead of leaving them half faded.
        addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    hideValidationViews()
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) = Unit

                override fun onAnimationStart(animation: Animator) = Unit
            }
        )
    }

    /**
     * Fades the validating views out. When it ends they become GONE and the dot timer stops, so no
     * more dot updates follow.
     */
    private fun createFadeOutAnimation(): AnimatorSet = AnimatorSet().apply {
        val values = floatArrayOf(1f, 0f)
        playTogether(
            ObjectAnimator.ofFloat(requireBinding().errorText, View.ALPHA, *values),
            ObjectAnimator.ofFloat(requireBinding().hintText, View.ALPHA, *values),
        )
        duration = ANIMATION_END_SHOW_DURATION_MS
        addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    requireBinding().errorText.visibility = View.GONE
                    requireBinding().hintText.visibility = View.GONE
                    timer.cancel()
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            }
        )
    }

    private fun createHintTimerTask(handler: Handler): HintTimerTask = HintTimerTask(handler, this)

    // Cycles the loading dots shown next to the validating text.
    public class HintTimerTask(
        private val handler: Handler,
        private val fragment: PinVerificationFragment,
    ) : TimerTask() {

        // Runs on the Timer thread, so the view update is handed to the main handler.
        override fun run() {
            handler.post { updateHintText(fragment) }
        }

        // Builds the dots from hintIndex before advancing it. Index 0 gives an empty text, 2 gives
        // two dots, and after 3 the index wraps to 0.
        private fun updateHintText(fragment: PinVerificationFragment) {
            val hintText = fragment.indicatorText.repeat(fragment.hintIndex)
            val hint = fragment.requireBinding().hintText
            hint.setText(hintText)
            fragment.hintIndex += 1
            if (fragment.hintIndex > 3) {
                fragment.hintIndex = 0
            }
        }
    }

    /**
     * The disable is queued on the pin view's own message queue 50 ms later, rather than applied
     * at once inside showLoading.
     */
    private fun disablePinInputDelayed() {
        requireBinding().pinView.postDelayed(
            { requireBinding().pinView.isEnabled = false },
            DISABLE_PIN_INPUT_DELAY_MS
        )
    }

    /**
     * Throws IllegalStateException when called outside the view lifecycle.
     */
    private fun requireBinding(): PinCodeBinding = checkNotNull(binding)

    /**
     * setCurrentText replaces the text without the switcher's in/out animation, unlike
     * setHintText.
     */
    override fun setHintCurrentText(textRes: String) {
        requireBinding().textSwitcher.setCurrentText(
            literalsProvider.get(textRes)
        )
    }

    /**
     * Delete only dismisses the snackbar and returns false, so the pin view still deletes the
     * digit. Enter is always consumed, but it submits only when the text length equals the view's
     * configured pinLength. For example, with a pinLength of 4, "123" is swallowed silently.
     * Key-up events and other keys fall through as unhandled.
     */
    private fun handleKeyEvent(keyCode: Int, action: Int): Boolean {
        if (action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> {
                    dismissSnackbar()
                }

                KeyEvent.KEYCODE_ENTER -> {
                    with(requireBinding().pinView) {
                        val pin = text.toString()
                        if (pin.length == configuration.pinLength) {
                            dismissSnackbar()
                            presenter.onInputCompleted(
                                pin,
                                requireBinding().checkBox.isChecked
                            )
                        }
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * A long-duration snackbar with the theme text colour as its background. It is stored so later
     * input can dismiss it.
     */
    private fun showSnackbarError(message: String) {
        val snackbar = Snackbar.make(requireBinding().pinView, literalsProvider.get(message), Snackbar.LENGTH_LONG)
        snackbar.view.setBackgroundColor(theme.getTextColor(requireContext()))
        val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(textView.context, ColorResources.snackbar_text_color))
        snackbar.show()
        this.snackbar = snackbar
    }

    /**
     * The link shows only when the helper reports biometrics as both available and enrolled. A
     * click records the tracking event and then starts the decrypt prompt.
     */
    private fun setupBiometricButton() {
        requireBinding().biometricLink.apply {
            setOnClickListener {
                pinTracker.trackRefresh()
                verifyWithBiometrics()
            }
            visibility = if (biometricHelper.isAvailable() && biometricHelper.isEnrolled()) View.VISIBLE else View.GONE
            text = literalsProvider.get("schwarzpay_pinverification_usefingerprintbutton")
            setTextColor(theme.getErrorColor(context))
        }
    }

    /**
     * Guarded by isAdded because the presenter may call it while the fragment is not attached to a
     * context.
     */
    override fun tintLogo() {
        if (isAdded) {
            requireBinding().iconImage.setColorFilter(
                theme.getTextColor(requireContext())
            )
        }
    }

    /**
     * A first error, or one more than 30 s after the stored time, only restamps the time. Any
     * error inside the window opens the countdown, measured from the earlier stamp.
     */
    private fun handleBiometricError(message: String) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastBiometricPromptTime > BIOMETRIC_RETRY_WINDOW_MS) {
            lastBiometricPromptTime = currentTime
        } else {
            showBiometricCountdown(currentTime, message)
        }
    }

    private fun hideValidationViews() {
        requireBinding().errorText.visibility = View.GONE
        requireBinding().hintText.visibility = View.GONE
    }

    /**
     * Must run before any method that starts or cancels these sets, which is why onViewCreated
     * calls it first.
     */
    private fun initAnimations() {
        fadeInLoadingAnimationSet = createFadeInAnimation()
        fadeOutLoadingAnimationSet = createFadeOutAnimation()
        errorShakeAnimationSet = createErrorShakeAnimation()
    }

    /**
     * The customer and payment type are re-read from the arguments with the same fallbacks as
     * onAttach. The request code is sent through the activity, so the result is delivered to the
     * activity, not to this fragment.
     */
    private fun setupForgotButton() {
        requireBinding().messageText.setOnClickListener {
            val intent = RememberPinFlowActivity.createIntent(
                context = requireContext(),
                customer = arguments?.getString("arg_customer") ?: "",
                paymentType = PaymentType.fromIndex(arguments?.getInt("arg_payment_type") ?: 0)
            )

            requireActivity().startActivityForResult(intent, 1)
        }
    }

    /**
     * Every check change records a tracking event. The checked state itself is read at each
     * submission and passed to the presenter.
     */
    override fun setupFingerprintCheckbox() {
        with(requireBinding().checkBox) {
            visibility = if (!biometricHelper.isAvailable() && biometricHelper.isEnrolled()) View.VISIBLE else View.GONE
            text = literalsProvider.get("schwarzpay_pinverification_activatefingerprintsbutton")
            setOnCheckedChangeListener { _, _ -> pinTracker.trackStop() }
        }
    }

    /**
     * Completing the PIN in the view submits it with the checkbox state. Tapping the view hides
     * and drops any snackbar and reopens the keyboard after 500 ms.
     */
    private fun setupPinView() {
        with(requireBinding().pinView) {
            onPinInputCompleted = { pin: CharSequence ->
                presenter.onInputCompleted(
                    pin.toString(),
                    requireBinding().checkBox.isChecked
                )
            }
            showKeyboardDelayed(
                view = this,
                delay = 500L
            )

            setOnKeyListener { _, keyCode, event ->
                handleKeyEvent(keyCode, event.action)
            }
            setOnClickListener {
                snackbar?.view?.visibility = View.GONE
                dismissSnackbar()
                showKeyboardDelayed(
                    view = this,
                    delay = 500L
                )
            }
        }
    }

    /**
     * The factory inflates the TextSwitcher's child views. It must be set before setText or
     * setCurrentText is called on the switcher.
     */
    private fun setupHintSwitcher(): TextSwitcher =
        requireBinding().textSwitcher.apply {
            setFactory {
                inflateView(
                    parent = this,
                    layoutResId = LayoutRes2.text_view,
                    attachToRoot = false
                )
            }
            inAnimation = AnimationHelper.loadAnimation(context, AnimRes2.text_in)
            outAnimation = AnimationHelper.loadAnimation(context, AnimRes2.text_out)
        }

    private fun setupValidatingText() {
        requireBinding().errorText.text = literalsProvider.get("schwarzpay_component_validating_text")
    }

    private fun setupToolbar() {
        requireBinding().toolbar.setNavigationOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * Pairs the fade-in with the dot timer. stopLoading undoes both.
     */
    private fun startLoading() {
        fadeInLoadingAnimationSet.start()
        startHintTimer()
    }

    /**
     * The first dot update runs immediately (delay 0) and then every 500 ms, and any earlier timer
     * is stopped so two tasks never step hintIndex together.
     */
    private fun startHintTimer() {
        timer.cancel()
        timer = Timer()
        timer.schedule(
            createHintTimerTask(mainHandler),
            0,
            HINT_TIMER_PERIOD_MS
        )
    }

    /**
     * Passes the full window and the time left. For example, a stamp at 1,000,000 and a current
     * time of 1,012,000 leave 30,000 - 12,000 = 18,000 ms.
     */
    private fun showBiometricCountdown(
        currentTime: Long,
        message: String,
    ) {
        OtpDialogFragment.newInstance(
            BIOMETRIC_RETRY_WINDOW_MS,
            BIOMETRIC_RETRY_WINDOW_MS - (currentTime - lastBiometricPromptTime),
            message,
            "schwarzpay_biometriccountdownmodal_button"
        ).show(
            requireActivity().supportFragmentManager,
            ""
        )
    }

    /**
     * On success, the decrypted bytes are read as UTF-8 and submitted through the one-argument
     * onInputCompleted, without the checkbox state. Failure, error and user cancel are each
     * handled separately below. Any other exception type matches no branch and is ignored.
     */
    private fun verifyWithBiometrics() {
        biometricHelper.decryptSecurityData(
            view = "lidlpay_pinverification_view",
            fragment = this,
        ) { result ->
            when {
                result.isSuccess -> {
                    val decryptedPin = result.getOrThrow()
                    presenter.onInputCompleted(
                        decryptedPin.toString(Charsets.UTF_8)
                    )
                }

                result.exceptionOrNull() is BiometricsHelper.BiometricException.FailureException -> {
                    if (biometricBlocked) {
                        val errorMessage = "schwarzpay_biometricpopupid_blockedtext"
                        showSnackbarError(
                            message = errorMessage
                        )
                    } else {
                        biometricBlocked = true
                    }
                }

                result.exceptionOrNull() is BiometricsHelper.BiometricException.ErrorException -> {
                    handleBiometricError("schwarzpay_biometriccountdownmodal_title")
                }

                result.exceptionOrNull() is BiometricsHelper.BiometricException.CancelledByUser -> {
                    pinTracker.trackStart()
                }
            }
        }
    }

    /**
     * Both callbacks only forward to the host activity.
     */
    override fun onCloseFlow() {
        securityListener.onClose()
    }

    override fun onShowProgress() {
        securityListener.showProgress()
    }

    /**
     * Injection must come before presenterFactory.create. Missing arguments fall back to an empty
     * customer and payment type index 0. The presenter is created here, before onViewCreated calls
     * onValidated on it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        getPaymentsComponent(context).inject(this)
        securityListener = requireActivity() as SecurityListener

        val securityMode = SecurityIntents.securityModeFromBundle(arguments)
        val token = arguments?.getString("arg_token")
        val customer = arguments?.getString("arg_customer") ?: ""
        val paymentType = PaymentType.fromIndex(arguments?.getInt("arg_payment_type") ?: 0)

        presenter = presenterFactory.create(
            securityView = this,
            lifecycleScope = lifecycleScope,
            securityMode = securityMode,
            token = token,
            customer = customer,
            paymentType = paymentType,
        )

        biometricHelper.initialize(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching, because the fragment manager adds the returned root itself.
        binding = PinCodeBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    /**
     * The animator sets are cancelled before the binding is cleared, because a running animator
     * notifies its listeners on cancel, and those listeners call requireBinding.
     */
    override fun onDestroyView() {
        fadeInLoadingAnimationSet.cancel()
        fadeOutLoadingAnimationSet.cancel()
        errorShakeAnimationSet.cancel()
        timer.cancel()
        super.onDestroyView()
        hideKeyboard()
        binding = null
    }

    /**
     * View setup runs first, and presenter.onValidated runs last, so presenter callbacks find the
     * animations, switcher factory and listeners in place. A "request_otp" result with
     * result_resend set to true restarts the biometric prompt.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initAnimations()
        setupHintSwitcher()
        setupValidatingText()
        setupToolbar()
        setupPinView()
        setupForgotButton()
        setupBiometricButton()

        setFragmentResultListener("request_otp") { _, bundle ->
            if (bundle.getBoolean("result_resend", false)) {
                verifyWithBiometrics()
            }
        }

        presenter.onValidated(biometricHelper.isEnrolled())
    }

    /**
     * Passes the current enrolment state along with the flag to the presenter.
     */
    override fun onPinSetupRequested(showSnackBarCreatePin: Boolean) {
        presenter.onStateChanged(
            biometricHelper.isEnrolled(),
            showSnackBarCreatePin
        )
    }

    /**
     * An indefinite snackbar that stays until dismissed. Its retry action resubmits whatever the
     * pin view currently holds, together with the checkbox state.
     */
    override fun showNetworkError(textRes: String) {
        val pinView = requireBinding().pinView
        val snackbar = Snackbar.make(
            pinView,
            literalsProvider.get(textRes),
            Snackbar.LENGTH_INDEFINITE,
        )
        snackbar.view.setBackgroundColor(theme.getTextColor(requireContext()))

        val actionButton = snackbar.view.findViewById<Button>(R.id.snackbar_action)
        actionButton.visibility = View.VISIBLE
        actionButton.text = literalsProvider.get("schwarzpay_component_snackbar_wentwrongerrorretry")
        actionButton.setTextColor(
            ContextCompat.getColor(actionButton.context, ColorResources.snackbar_text_color),
        )
        actionButton.setOnClickListener {
            dismissSnackbar()
            presenter.onInputCompleted(
                requireBinding().pinView.text.toString(),
                requireBinding().checkBox.isChecked
            )
        }

        val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(textView.context, ColorResources.snackbar_text_color))
        snackbar.show()
        this.snackbar = snackbar
    }

    /**
     * Encrypts the PIN as UTF-8 bytes under the biometric prompt. Success always continues;
     * failure continues only when keepExistingPin is true and otherwise asks the host to retry.
     */
    override fun verifyBiometricPin(
        currentPin: String,
        keepExistingPin: Boolean
    ) {
        biometricHelper.encryptSecurityData(
            view = "lidlpay_pinverification_view",
            fragment = this,
            data = currentPin.toByteArray(Charsets.UTF_8)
        ) { result ->
            result.fold(
                onSuccess = {
                    securityListener.onContinue()
                },
                onFailure = {
                    if (keepExistingPin) securityListener.onContinue()
                    else securityListener.onRetry()
                }
            )
        }
    }

    override fun notifyPinEntered(currentPin: String) {
        securityListener.showMessage(currentPin)
    }

    /**
     * Accepted and rejected PINs differ only in the loading flag sent to the host.
     */
    override fun notifyPinAccepted() {
        securityListener.setLoading(
            true
        )
    }

    override fun notifyPinRejected() {
        securityListener.setLoading(
            false
        )
    }

    /**
     * Hides the keyboard, disables input after the short delay and hides the error subtitle before
     * the validating fade starts.
     */
    override fun showLoading() {
        hideKeyboard()
        disablePinInputDelayed()
        requireBinding().subtitleText.visibility = View.GONE
        startLoading()
    }

    /**
     * A blank key hides the label, though its text is still set from the literals provider.
     */
    override fun showSubtitle(textRes: String) {
        requireBinding().messageText.apply {
            text = literalsProvider.get(textRes)
            visibility = if (textRes.isBlank()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Unlike the error snackbars, this one uses the border colour as its background.
     */
    override fun showSnackbarMessage(info: String) {
        val snackbar = Snackbar.make(
            requireBinding().pinView,
            literalsProvider.get(info),
            Snackbar.LENGTH_LONG,
        )
        snackbar.view.setBackgroundColor(theme.getBorderColor(requireContext()))
        val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(textView.context, ColorResources.snackbar_text_color))
        snackbar.show()
        this.snackbar = snackbar
    }

    override fun hideBiometricLink() {
        requireBinding().biometricLink.visibility = View.GONE
    }

    override fun showDelayedError(textRes: String) {
        // The error text is shown 500 ms later. If the view is destroyed before then,
        // nothing is shown.
        mainHandler.postDelayed({
            binding?.subtitleText?.apply {
                text = literalsProvider.get(textRes)
                visibility = View.VISIBLE
            }
        }, SHOW_ERROR_DELAY_MS)
    }

    override fun cancelBiometricAuthentication() {
        biometricHelper.cancel()
    }

    override fun setHintText(textRes: String) {
        requireBinding().textSwitcher.setText(
            literalsProvider.get(textRes)
        )
    }

    /**
     * The listener is added on every call, on top of the built-in one that hides the views and
     * stops the timer. Each fade-out end therefore tells the host to continue.
     */
    override fun playFadeOut() {
        fadeOutLoadingAnimationSet.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    securityListener.onContinue()
                }
            }
        )
        fadeOutLoadingAnimationSet.start()
    }

    override fun hideErrorLabel() {
        requireBinding().subtitleText.visibility = View.GONE
    }

    /**
     * While the fade-in runs, cancelling it hides the views through its cancel listener. Otherwise
     * they are hidden directly, so either way they end up GONE and the dots stop.
     */
    override fun stopLoading() {
        if (fadeInLoadingAnimationSet.isRunning) {
            fadeInLoadingAnimationSet.cancel()
        } else {
            hideValidationViews()
        }
        timer.cancel()
    }

    /**
     * Input is cleared when the shake ends, not when it starts.
     */
    override fun playErrorShake() {
        errorShakeAnimationSet.start()
    }

    /**
     * The literal is formatted with the remaining attempt count.
     */
    override fun showRemainingAttempts(textRes: String, remainingAttempts: Int) {
        requireBinding().subtitleText.apply {
            text = literalsProvider.get(textRes, remainingAttempts)
            visibility = View.VISIBLE
        }
    }

    /**
     * Re-enables the view disabled by showLoading and reopens the keyboard with the helper's
     * default delay.
     */
    override fun clearPinInput() {
        with(requireBinding().pinView) {
            setText("")
            enablePinInput()
            showKeyboardDelayed(
                view = this
            )
        }
    }

    /**
     * Confirming the dialog clears and re-enables the input so the last attempt can be typed.
     */
    override fun showLastAttemptDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(
                literalsProvider.get("schwarzpay_lastattemptmodal_title")
            )
            .setMessage(
                literalsProvider.get("schwarzpay_lastattemptmodal_text")
            )
            .setPositiveButton(
                literalsProvider.get("schwarzpay_lastattemptmodal_positivebutton")
            ) { dialogInterface, _ ->
                dialogInterface?.dismiss()
                clearPinInput()
            }
            .show()
    }

    /**
     * Resets the input type to numeric password along with enabling the view.
     */
    override fun enablePinInput() {
        requireBinding().pinView.isEnabled = true
        requireBinding().pinView.inputType = InputType.TYPE_CLASS_NUMBER or
                InputType.TYPE_NUMBER_VARIATION_PASSWORD
    }

    override fun clearLogoTint() {
        requireBinding().iconImage.clearColorFilter()
    }
}
