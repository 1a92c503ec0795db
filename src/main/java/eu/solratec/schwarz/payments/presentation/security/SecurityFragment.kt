/*
 * Drives a PIN entry screen whose presenter is built in onAttach from the fragment arguments and
 * then calls back into the SecurityContract.View methods to change text, snackbars, colours,
 * animations and navigation. When a PIN is verified, biometricHelper encrypts it behind a
 * biometric prompt; startBiometricAuth later decrypts it and feeds it to the presenter as if it
 * had been typed. The three animator sets are built in onViewCreated before the presenter is first
 * called, and every view method reaches the views through requireBinding, which works only between
 * onCreateView and onDestroyView. onDestroyView stops animators, the dots timer and pending
 * handler posts before dropping the binding.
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
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.animation.addListener
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import eu.solratec.schwarz.payments.R.anim
import eu.solratec.schwarz.payments.R.color
import eu.solratec.schwarz.payments.R.layout
import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentSecurityBinding
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricHelper
import eu.solratec.schwarz.payments.presentation.security.rememberpin.RememberPinFlowActivity
import eu.solratec.schwarz.payments.presentation.tracking.PinTracker
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.hideKeyboard
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.inflateView
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.showKeyboardDelayed
import eu.solratec.schwarz.payments.theme.ThemeManager
import java.util.Timer
import java.util.TimerTask

/**
 * Fragment handling PIN entry, with optional biometric login.
 *
 * Reads [ARG_TOKEN], [ARG_CUSTOMER] and [ARG_PAYMENT_TYPE] from its arguments; customer and
 * payment type are also passed on to the Remember PIN flow.
 *
 * Implements [SecurityContract.View] and is hosted by an activity that implements [SecurityListener].
 */

internal class SecurityFragment : Fragment(layout.payments_sdk_fragment_security), SecurityContract.View {

    /**
     * Set in onAttach by casting the host activity, so a host that does not implement
     * SecurityListener fails there with a ClassCastException.
     */
    private lateinit var securityListener: SecurityListener

    /**
     * Non-null only from onCreateView until the end of onDestroyView; requireBinding throws
     * outside that window.
     */
    private var binding: PaymentsSdkFragmentSecurityBinding? = null


    internal lateinit var presenterFactory: SecurityPresenter.Factory

    /**
     * Built from presenterFactory in onAttach, so it cannot be used before the fragment is
     * attached.
     */
    internal lateinit var presenter: SecurityContract.Presenter

    internal lateinit var literalsProvider: InternalSchwarzPayLiteralsProvider

    internal lateinit var biometricHelper: BiometricHelper

    internal lateinit var pinTracker: PinTracker


    /**
     * The three animator sets are lateinit and built in onViewCreated; they target views of the
     * current binding and are cancelled in onDestroyView.
     */
    private lateinit var fadeOutLoadingAnimationSet: AnimatorSet

    private lateinit var fadeInLoadingAnimationSet: AnimatorSet

    private lateinit var errorShakeAnimationSet: AnimatorSet

    /**
     * Holds the onEnd listener most recently added to the fade-out set, so showSnackBarError can
     * remove it before adding another and repeated calls do not stack several onSuccess callbacks.
     */
    private var successEndListener: Animator.AnimatorListener? = null

    companion object {

        /**
         * Argument keys; the mode and payment type are stored as enum ordinals, not names.
         */
        private const val ARG_MODE = "Security_mode"
        private const val ARG_TOKEN = "arg_token"
        private const val ARG_CUSTOMER = "arg_customer"
        private const val ARG_PAYMENT_TYPE = "arg_payment_type"
        private const val REQUEST_OTP_KEY = "request_otp"
        private const val RESULT_RESEND = "result_resend"
        private const val BIOMETRIC_TITLE_KEY = "lidlpay_pinverification_view"
        private const val BIOMETRIC_USE_FINGERPRINT_BUTTON_KEY = "schwarzpay_pinverification_usefingerprintbutton"
        private const val BIOMETRIC_PIN_VERIFY_FINGERPRINT_CHECKBOX =
            "schwarzpay_pinverification_activatefingerprintsbutton"
        private const val SNACKBAR_WENT_WRONG_MODAL_RETRY_BUTTON_KEY =
            "schwarzpay_component_snackbar_wentwrongerrorretry"
        private const val BIOMETRIC_COUNTDOWN_POPUP_BLOCKED_KEY = "schwarzpay_biometricpopupid_blockedtext"
        private const val BIOMETRIC_COUNTDOWN_POPUP_TITLE_KEY = "schwarzpay_biometriccountdownmodal_title"
        private const val BIOMETRIC_COUNTDOWN_POPUP_BUTTON_KEY = "schwarzpay_biometriccountdownmodal_button"
        /**
         * Cooldown window of 30,000 ms used by checkOtpCooldown to decide whether a biometric Lock
         * opens the countdown dialog.
         */
        private const val HISTORICAL_MS_COUNTDOWN_OTP = 30_000L
        /**
         * Highest dot count shown by the loading text before it wraps back to none.
         */
        private const val MAX_TICKS = 3
        private const val ANIMATION_DURATION = 700L
        private const val ANIMATION_OUT_DURATION = 400L
        private const val ANIMATION_SHAKE_DURATION = 700L

        /**
         * The enums are stored by ordinal, so reordering the constants of SecurityMode or
         * PaymentType changes how existing arguments are read back.
         */
        fun newInstance(
            securityMode: SecurityIntent.SecurityMode,
            token: String?,
            customer: String,
            paymentType: PaymentType
        ): SecurityFragment =
            SecurityFragment().apply {
                arguments = bundleOf(
                    ARG_MODE to securityMode.ordinal,
                    ARG_TOKEN to token,
                    ARG_CUSTOMER to customer,
                    ARG_PAYMENT_TYPE to paymentType.ordinal
                )
            }
    }

    /**
     * Starts at 0, so the first Lock is measured against the epoch, is outside the window and only
     * records the time.
     */
    private var lastOtpRequestTime: Long = 0

    private val themeManager: ThemeManager = ThemeManager.getInstance()

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Reassigned in startTimer because a cancelled Timer cannot be reused.
     */
    private var timer = Timer()

    /**
     * Not reset when the timer restarts, so the dots continue from where the previous run stopped.
     */
    private var tickCount: Int = 0

    private val separator = "."

    private var snackbar: Snackbar? = null

    /**
     * The first PermanentLock only sets this flag; later PermanentLock failures show the blocked
     * snackbar.
     */
    private var permanentLockNotified = false


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs first because presenterFactory and biometricHelper are read further down
        // in this method.
        context.getPaymentsComponent().inject(this@SecurityFragment)
        securityListener = requireActivity() as SecurityListener
        val mode = SecurityIntent.modeFromArguments(arguments)
        val token = arguments?.getString(ARG_TOKEN)
        // A missing customer becomes an empty string, and a missing payment type falls back to
        // ordinal 0.
        val customer = arguments?.getString(ARG_CUSTOMER) ?: ""
        val paymentType = PaymentType.fromOrdinal(arguments?.getInt(ARG_PAYMENT_TYPE) ?: 0)
        // The presenter receives lifecycleScope, so its coroutines are tied to the fragment
        // lifecycle, not to the view.
        presenter = presenterFactory.create(
            view = this,
            scope = lifecycleScope,
            securityMode = mode,
            token = token,
            customer = customer,
            paymentType = paymentType
        )

        biometricHelper.initialize(context)
    }

    /**
     * Passes the current biometric availability back to the presenter together with the flag it
     * sent.
     */
    override fun showCreatePinSnackBar(showSnackBarCreatePin: Boolean) {
        presenter.onBiometricsChecked(
            biometricHelper.isBiometricAvailable(),
            showSnackBarCreatePin
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PaymentsSdkFragmentSecurityBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    /**
     * Animators are cancelled while the binding still exists, because cancelling the fade-in runs
     * hideHints and the fade-out end listener also touches views. Removing all handler messages
     * drops pending dot updates and delayed locked-error texts that would otherwise call
     * requireBinding after the binding is null.
     */
    override fun onDestroyView() {
        fadeInLoadingAnimationSet.cancel()
        fadeOutLoadingAnimationSet.cancel()
        errorShakeAnimationSet.cancel()
        timer.cancel()
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        hideKeyboard()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must come first, because presenter callbacks triggered later use the animator sets.
        createAnimations()
        setupTextSwitcher()
        showValidatingText()
        setupToolbar()
        setupPinView()
        setupForgotPinLink()
        setupBiometricLink()
        // Pads the root by the system bar insets so content stays clear of the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(requireBinding().root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // When a result under REQUEST_OTP_KEY carries RESULT_RESEND set to true, the biometric
        // prompt is started again.
        setFragmentResultListener(REQUEST_OTP_KEY) { _, bundle ->
            if (bundle.getBoolean(RESULT_RESEND, false)) {
                startBiometricAuth()
            }
        }
        // Called last, once every view and animator is ready for whatever the presenter does in
        // response.
        presenter.onBiometricCapabilityChecked(biometricHelper.isBiometricAvailable())
    }

    private fun setupBiometricLink() {
        requireBinding().biometricLink.apply {
            setOnClickListener {
                pinTracker.trackUseBiometricsTap()
                startBiometricAuth()
            }
            // The link is shown only when an encrypted PIN is already stored and biometrics are
            // available; showLoading uses the opposite stored-data condition for the checkbox.
            val available =
                biometricHelper.hasStoredData() && biometricHelper.isBiometricAvailable()
            isVisible = available
            text = literalsProvider.get(BIOMETRIC_USE_FINGERPRINT_BUTTON_KEY)
            setTextColor(themeManager.getBackgroundColor(context))
        }
    }

    private fun setupForgotPinLink() {
        // The status text doubles as the forgot-PIN link; its arguments are read again here with
        // the same defaults as in onAttach.
        requireBinding().statusText.setOnClickListener {
            val customer = arguments?.getString(ARG_CUSTOMER) ?: ""
            val paymentType = PaymentType.fromOrdinal(arguments?.getInt(ARG_PAYMENT_TYPE) ?: 0)
            val intent = RememberPinFlowActivity.newIntent(
                context = requireContext(),
                customer = customer,
                paymentType = paymentType
            )
            // Started from the activity with request code 1, so the result goes to the host
            // activity, not to this fragment.
            requireActivity().startActivityForResult(intent, 1)
        }
    }

    private fun setupPinView() {
        requireBinding().pinView.apply {
            // The checkbox state tells the presenter whether biometrics should be set up for this
            // PIN.
            onPinInputCompleted = { value ->
                presenter.onInputCompleted(value.toString(), requireBinding().checkBox.isChecked)
            }

            showKeyboardDelayed(delay = 500L)

            setOnKeyListener { _, keyCode, event ->
                handleKeyEvent(keyCode, event.action)
            }

            // Tapping the field hides and dismisses any snackbar and brings the keyboard back
            // after 500 ms.
            setOnClickListener {
                snackbar?.view?.isGone = true
                dismissSnackbar()
                showKeyboardDelayed(delay = 500L)
            }
        }
    }

    private fun setupTextSwitcher(): TextSwitcher = requireBinding().textSwitcher.apply {
        // The factory must be set before any text is set, since TextSwitcher builds its two child
        // views from it.
        setFactory { createSwitcherView(this) }
        inAnimation = loadAnimation(context, anim.payments_sdk_title_in)
        outAnimation = loadAnimation(context, anim.payments_sdk_title_out)
    }

    private fun showValidatingText() {
        requireBinding().linkText.text = literalsProvider.get("schwarzpay_component_validating_text")
    }

    private fun setupToolbar() {
        requireBinding().toolbar.setNavigationOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun createSwitcherView(switcher: TextSwitcher): View {
        return switcher.inflateView(layout.payments_sdk_security_title, attachToRoot = false)
    }

    override fun onPinScreenReset() {
        // Guarded by isAdded because the presenter may call this when the fragment is no longer
        // attached.
        if (isAdded) {
            requireBinding().logoImage.setColorFilter(themeManager.getTextColor(requireContext()))
        }
    }

    fun showProgress() {
        securityListener.setProgressVisible(true)
    }

    override fun hideProgress() {
        securityListener.setProgressVisible(false)
    }

    override fun showCardsList() {
        requireBinding().subtitleView.isGone = true
    }

    /**
     * Colours both the entered digits and the logo with the theme error colour; hidePinError
     * clears only the logo filter.
     */
    override fun showRetryButton() {
        val errorColor = themeManager.getErrorColor(requireContext())
        requireBinding().pinView.setTextColor(errorColor)
        requireBinding().logoImage.setColorFilter(errorColor)
    }

    override fun showBiometricActivation(currentPin: String) {
        securityListener.onBiometricActivation(currentPin)
    }

    override fun hidePinError() {
        requireBinding().logoImage.clearColorFilter()
    }

    override fun closeScreen() {
        // The shake's end listener calls showPinSetupSuccess, so the field is cleared and
        // re-enabled once the shake finishes.
        errorShakeAnimationSet.start()
    }

    override fun showCardsDeleted() {
        securityListener.onCardsDeleted()
    }

    override fun showBiometricSetup() {
        // Either branch leaves the hints hidden: cancelling the running fade-in fires its
        // onCancel, which calls hideHints. The dots timer is stopped in both cases.
        if (fadeInLoadingAnimationSet.isRunning) {
            fadeInLoadingAnimationSet.cancel()
        } else {
            hideHints()
        }
        timer.cancel()
    }

    override fun showBiometricSuccess() {
        securityListener.onBiometricSuccess()
    }

    override fun showBiometricPrompt() {
        requireBinding().biometricLink.isVisible = false
    }

    override fun showPinEntry() {
        fadeOutLoadingAnimationSet.start()
    }

    override fun showSnackBarError() {
        // androidx addListener returns the listener it creates, so it can be stored and removed on
        // the next call.
        successEndListener?.let { fadeOutLoadingAnimationSet.removeListener(it) }
        successEndListener = fadeOutLoadingAnimationSet.addListener(onEnd = {
            securityListener.onSuccess()
        })
    }

    override fun showPinInvalidError(key: String) {
        // Indefinite until dismissed; its action button resubmits the text currently in the PIN
        // field with the checkbox state.
        val snackbar = Snackbar.make(
            requireBinding().pinView,
            literalsProvider.get(key),
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            view.setBackgroundColor(themeManager.getTextColor(requireContext()))
            val retryButton = view.findViewById<Button>(R.id.snackbar_action)
            with(retryButton) {
                isVisible = true
                text = literalsProvider.get(SNACKBAR_WENT_WRONG_MODAL_RETRY_BUTTON_KEY)
                setTextColor(ContextCompat.getColor(context, color.payments_sdk_snackbar_text))
                setOnClickListener {
                    dismissSnackbar()
                    presenter.onInputCompleted(
                        requireBinding().pinView.text.toString(),
                        requireBinding().checkBox.isChecked
                    )
                }
            }
            val textView = view.findViewById<TextView>(R.id.snackbar_text)
            textView.setTextColor(ContextCompat.getColor(textView.context, color.payments_sdk_snackbar_text))
        }
        snackbar.show()
        this.snackbar = snackbar
    }

    override fun showError() {
        biometricHelper.clearStoredData()
    }

    override fun showPinKeyError(key: String) {
        // Dismissed automatically after the long duration, on the theme error colour, with no
        // action button.
        val snackbar = Snackbar.make(
            requireBinding().pinView,
            literalsProvider.get(key),
            Snackbar.LENGTH_LONG
        ).apply {
            view.setBackgroundColor(themeManager.getErrorColor(requireContext()))
            val textView = view.findViewById<TextView>(R.id.snackbar_text)
            textView.setTextColor(ContextCompat.getColor(textView.context, color.payments_sdk_snackbar_text))
        }
        snackbar.show()
        this.snackbar = snackbar
    }

    override fun showPinTooShortError(key: String) {
        // setCurrentText replaces the title without running the switcher animations;
        // showPinRequiredError uses setText, which animates.
        requireBinding().textSwitcher.setCurrentText(literalsProvider.get(key))
    }

    override fun showPinRequiredError(key: String) {
        requireBinding().textSwitcher.setText(literalsProvider.get(key))
    }

    override fun showPinConfirmation() {
        // Hides the keyboard, disables the field shortly after, hides the subtitle, then fades in
        // the loading text with its dots.
        hideKeyboard()
        scheduleDisablePin()
        requireBinding().subtitleView.isGone = true
        startFadeIn()
    }

    override fun showPinMismatchError(key: String) {
        requireBinding().statusText.apply {
            text = literalsProvider.get(key)
            // A blank key hides the status text, which is also the forgot-PIN link.
            isGone = key.isBlank()
        }
    }

    override fun showPinLockedError(key: String) {
        // Posted on mainHandler with a 500 ms delay, so onDestroyView's removeCallbacksAndMessages
        // drops it if the view goes away first.
        mainHandler.postDelayed({
            requireBinding().subtitleView.text = literalsProvider.get(key)
            requireBinding().subtitleView.isVisible = true
        }, 500L)
    }

    override fun showPinCreation() {
        // Shows a modal whose positive button clears and re-enables the PIN field through
        // showPinSetupSuccess.
        AlertDialog.Builder(requireContext()).apply {
            setTitle(literalsProvider.get("schwarzpay_lastattemptmodal_title"))
            setMessage(literalsProvider.get("schwarzpay_lastattemptmodal_text"))
            setPositiveButton(literalsProvider.get("schwarzpay_lastattemptmodal_positivebutton")) { dialog, _ ->
                dialog?.dismiss()
                showPinSetupSuccess()
            }
        }.show()
    }

    override fun showLoading() {
        requireBinding().checkBox.apply {
            // Visible only when nothing is stored yet and biometrics are available, so it and the
            // biometric link are never both shown for the same stored-data answer.
            isVisible =
                !biometricHelper.hasStoredData() && biometricHelper.isBiometricAvailable()
            text = literalsProvider.get(BIOMETRIC_PIN_VERIFY_FINGERPRINT_CHECKBOX)
            // Tracks every change, both checking and unchecking.
            setOnCheckedChangeListener { _, _ ->
                pinTracker.trackConfigureBiometricsTap()
            }
        }
    }

    override fun showSuccess() {
        requireBinding().pinView.isEnabled = true
        // Numeric keypad with masked digits.
        requireBinding().pinView.inputType = InputType.TYPE_CLASS_NUMBER or
                InputType.TYPE_NUMBER_VARIATION_PASSWORD
    }

    override fun showWrongPinError(key: String, remainingAttempts: Int) {
        requireBinding().subtitleView.apply {
            // The remaining-attempts count is passed to the literal as a formatting argument.
            text = literalsProvider.get(key, remainingAttempts)
            isVisible = true
        }
    }

    override fun showPinVerified(currentPin: String, successAnyway: Boolean) {
        // The PIN is encrypted as its UTF-8 bytes behind a biometric prompt. Success always
        // finishes through onSuccess; on failure, successAnyway decides between onSuccess and
        // onFailure.
        biometricHelper.encrypt(
            screen = BIOMETRIC_TITLE_KEY,
            fragment = this,
            dataToEncrypt = currentPin.toByteArray()
        ) { result ->
            result.fold(
                onSuccess = {
                    securityListener.onSuccess()
                },
                onFailure = {
                    if (successAnyway) {
                        securityListener.onSuccess()
                    } else {
                        securityListener.onFailure()
                    }
                }
            )
        }
    }

    override fun showPinSetupSuccess() {
        requireBinding().pinView.setText("")
        showSuccess()
        requireBinding().pinView.showKeyboardDelayed()
    }

    private fun startBiometricAuth() {
        // Decrypts the stored bytes behind a biometric prompt and submits them as UTF-8 text
        // through the single-argument onInputCompleted. Failures other than the three handled
        // types are ignored.
        biometricHelper.decrypt(
            screen = BIOMETRIC_TITLE_KEY,
            fragment = this
        ) { result ->
            result.fold(
                onSuccess = { data ->
                    presenter.onInputCompleted(String(data))
                },
                onFailure = { error ->
                    when (error) {
                        is BiometricHelper.BiometricsExceptions.PermanentLock -> {
                            if (permanentLockNotified) {
                                showBlockedSnackbar(BIOMETRIC_COUNTDOWN_POPUP_BLOCKED_KEY)
                            } else {
                                permanentLockNotified = true
                            }
                        }
                        is BiometricHelper.BiometricsExceptions.Lock -> {
                            checkOtpCooldown(BIOMETRIC_COUNTDOWN_POPUP_TITLE_KEY)
                        }
                        is BiometricHelper.BiometricsExceptions.CancelledByUser -> {
                            pinTracker.trackBiometricsPopupCloseTap()
                        }
                        else -> {}
                    }
                }
            )
        }
    }

    private fun checkOtpCooldown(titleKey: String) {
        val currentTime = System.currentTimeMillis()
        // Example: with the last time at 100,000 ms, a Lock at 110,000 ms gives 10,000 ≤ 30,000
        // and opens the dialog. A Lock at 140,001 ms gives 40,001 and only starts a new window.
        // Exactly 30,000 ms still opens the dialog, with 0 ms left.
        if (currentTime - lastOtpRequestTime > HISTORICAL_MS_COUNTDOWN_OTP) {
            lastOtpRequestTime = currentTime
        } else {
            showOtpDialog(currentTime, titleKey)
        }
    }

    private fun showOtpDialog(currentTime: Long, titleKey: String) {
        // The dialog gets the full window and the remaining part, for example 30,000 − 10,000 =
        // 20,000 ms.
        val elapsedMs = currentTime - lastOtpRequestTime
        OtpDialogFragment.newInstance(
            HISTORICAL_MS_COUNTDOWN_OTP,
            HISTORICAL_MS_COUNTDOWN_OTP - elapsedMs,
            titleKey,
            BIOMETRIC_COUNTDOWN_POPUP_BUTTON_KEY
        ).show(requireActivity().supportFragmentManager, "")
    }

    private fun showBlockedSnackbar(bodyKey: String) {
        // Same styling as the PIN-invalid snackbar, but it disappears after the long duration and
        // has no action.
        val snackbar = Snackbar.make(
            requireBinding().pinView,
            literalsProvider.get(bodyKey),
            Snackbar.LENGTH_LONG
        ).apply {
            view.setBackgroundColor(themeManager.getTextColor(requireContext()))
            val textView = view.findViewById<TextView>(R.id.snackbar_text)
            textView.setTextColor(ContextCompat.getColor(textView.context, color.payments_sdk_snackbar_text))
        }
        snackbar.show()
        this.snackbar = snackbar
    }

    private fun createAnimations() {
        fadeInLoadingAnimationSet = createFadeInAnimation()
        fadeOutLoadingAnimationSet = createFadeOutAnimation()
        errorShakeAnimationSet = createShakeAnimation()
    }

    /**
     * Only ACTION_DOWN is handled. Delete dismisses the snackbar and returns false, so the field
     * still deletes the digit. Enter is always consumed but submits only when the length equals
     * the configured pin item count; for example, with 4 items "123" is ignored.
     */
    private fun handleKeyEvent(keyCode: Int, action: Int) = when (action) {
        KeyEvent.ACTION_DOWN -> when (keyCode) {
            KeyEvent.KEYCODE_DEL -> {
                dismissSnackbar()
                false
            }

            KeyEvent.KEYCODE_ENTER -> {
                val input = requireBinding().pinView.text.toString()
                if (input.length == requireBinding().pinView.configuration.getPinItemCount()) {
                    dismissSnackbar()
                    presenter.onInputCompleted(input, requireBinding().checkBox.isChecked)
                }
                true
            }

            else -> false
        }

        else -> false
    }

    /**
     * Fades both hint texts from transparent to opaque; they are made visible on start so the fade
     * can be seen, and a cancel hides them again.
     */
    private fun createFadeInAnimation(): AnimatorSet = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(requireBinding().linkText, View.ALPHA, 0f, 1f),
            ObjectAnimator.ofFloat(requireBinding().helperText, View.ALPHA, 0f, 1f)
        )
        duration = ANIMATION_DURATION
        addListener(onStart = {
            requireBinding().linkText.isVisible = true
            requireBinding().helperText.isVisible = true
        })
        addListener(onCancel = {
            hideHints()
        })
    }

    /**
     * After fading out, the hints are set to gone and the dots timer stops. Any listener added by
     * showSnackBarError also runs at this end.
     */
    private fun createFadeOutAnimation(): AnimatorSet = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(requireBinding().linkText, View.ALPHA, 1f, 0f),
            ObjectAnimator.ofFloat(requireBinding().helperText, View.ALPHA, 1f, 0f)
        )
        duration = ANIMATION_OUT_DURATION
        // An AnimatorSet also calls onEnd after a cancel of a started run, so this listener runs
        // when showPinEntry's fade-out is cancelled too.
        addListener(
            onEnd = {
                requireBinding().apply {
                    linkText.isGone = true
                    helperText.isGone = true
                }
                timer.cancel()
            },
        )
    }

    private fun createShakeAnimation(): AnimatorSet = AnimatorSet().apply {
        // Horizontal offsets that swing with shrinking size, 25, 15, then 6, and return to 0; the
        // field and the logo play them together over 700 ms.
        val xValues = floatArrayOf(0f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
        playTogether(
            ObjectAnimator.ofFloat(requireBinding().pinView, View.TRANSLATION_X, *xValues),
            ObjectAnimator.ofFloat(requireBinding().logoImage, View.TRANSLATION_X, *xValues)
        )
        duration = ANIMATION_SHAKE_DURATION
        interpolator = AccelerateDecelerateInterpolator()
        addListener(onEnd = {
            showPinSetupSuccess()
        })
    }

    private fun startFadeIn() {
        // The timer starts with the fade-in so the dots begin cycling right away.
        fadeInLoadingAnimationSet.start()
        startTimer()
    }

    private fun startTimer() {
        // A new Timer is created on each start because a cancelled java.util.Timer cannot schedule
        // again. The old one is cancelled here first, and also by showBiometricSetup, the
        // fade-out end or onDestroyView.
        timer.cancel()
        timer = Timer()
        // No initial delay, then every 500 ms.
        timer.schedule(createConfigTimerTask(mainHandler), 0, 500)
    }

    // Cycles the dots of the loading text on the main thread.
    private fun createConfigTimerTask(handler: Handler) =
        object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so the view update is posted to the
                // main thread.
                handler.post {
                    updateCounterText()
                }
            }

            private fun updateCounterText() {
                // Cycles through none, one, two and three dots: after three dots the count reaches
                // 4, which is above MAX_TICKS, so it wraps to 0.
                requireBinding().helperText.text = separator.repeat(tickCount)
                tickCount += 1
                if (tickCount > MAX_TICKS) tickCount = 0
            }
        }

    private fun scheduleDisablePin() {
        // Delayed by 50 ms through the view's own queue; disablePinView uses the nullable binding,
        // so the call does nothing once the view is destroyed.
        requireBinding().pinView.postDelayed({
            disablePinView()
        }, 50)
    }

    private fun disablePinView() {
        binding?.pinView?.isEnabled = false
    }

    private fun hideHints() {
        requireBinding().linkText.isVisible = false
        requireBinding().helperText.isVisible = false
    }

    private fun dismissSnackbar() {
        snackbar?.dismiss()
        snackbar = null
    }

    private fun requireBinding(): PaymentsSdkFragmentSecurityBinding {
        // Throws a NullPointerException when called outside the onCreateView to onDestroyView
        // window.
        return binding!!
    }
}
