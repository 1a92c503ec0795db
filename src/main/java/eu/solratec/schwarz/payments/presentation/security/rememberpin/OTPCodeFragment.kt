/*
 * Drives a one-time code entry screen for a customer and payment type. Dagger injects the
 * presenter, literals and animations in onAttach. onViewCreated then fills the texts, wires the
 * code input and buttons to the presenter, and calls requestOtp. The presenter answers through the
 * View callbacks: renderState switches between loading, error and requesting layouts, and the
 * other callbacks show snackbars, restart a two-minute countdown or open OtpDialogFragment. The
 * countdown's remaining time is shared state, read when the user reports a missing code and when
 * the dialog opens.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentOtpCodeBinding
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.utils.maskSensitive
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.presentation.security.OtpDialogFragment
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.setVisibilityExcept
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.viewBinding
import eu.solratec.schwarz.payments.theme.ThemeManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@StabilityInferred(parameters = 0)
internal class OTPCodeFragment : Fragment(R.layout.payments_sdk_fragment_otp_code), OTPCodeContract.View {

    private val binding: PaymentsSdkFragmentOtpCodeBinding by viewBinding(
        PaymentsSdkFragmentOtpCodeBinding::bind,
    )

    /**
     * The getter builds a new list on each access, so it always reads the current binding. It is
     * the full set of views that each state renderer passes to setVisibilityExcept, along with the
     * subset it keeps.
     */
    private val inputViews
        get() = listOf(
            binding.toolbar,
            binding.codeInput,

            binding.notGettingCodeButton,
            binding.titleTextView,
            binding.descriptionTextView,
            binding.iconView,
            binding.errorTextView,
            binding.statusTextView,
            binding.statusAppendixTextView,
        )

    /**
     * Field-injected in onAttach, so it must not be touched before then; reading a lateinit too
     * early throws.
     */
    @Inject
    lateinit var presenter: OTPCodeContract.Presenter

    @Inject
    lateinit var literals: InternalSchwarzPayLiteralsProvider

    @Inject
    lateinit var animations: Animations

    private val themeManager = ThemeManager.getInstance()
    /**
     * Holds only the indefinite retry snackbars, so typing or a state change can dismiss them;
     * showMessage snackbars are not stored here.
     */
    private var snackbar: Snackbar? = null

    // Two minutes, ticking every millisecond
    private val countDownTimer = object : CountDownTimer(
        120_000L,
        1L,
    ) {
        override fun onTick(millisUntilFinished: Long) {
            remainingMillis = millisUntilFinished
        }

        override fun onFinish() {
            remainingMillis = 0L
        }
    }

    /**
     * Stays 0 until showErrorMessage first starts the timer, then falls from 120000 toward 0. For
     * example, a tap on the not-getting-code button 30 seconds after the start passes about 90000
     * to startCooldown.
     */
    private var remainingMillis: Long = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The input callbacks read customer and payment type from arguments at call time; a
        // missing payment type falls back to ordinal 0.
        with(binding) {
            titleTextView.text = literals.get("schwarzpay_mobilecode_title")
            descriptionTextView.text = literals.get("schwarzpay_mobilecode_text")
            notGettingCodeButton.text = literals.get("schwarzpay_mobilecode_notgettingcodebutton")
            errorTextView.text = literals.get("schwarzpay_mobilecode_errortext")
            statusTextView.text = literals.get("schwarzpay_component_validating_text")

            // Action bar
            toolbar.setNavigationOnClickListener {
                // Routing through the dispatcher lets the callback registered below handle the
                // press, so the toolbar and the system back button act the same.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            // Enter listener
            codeInput.onInputCompleted = { code ->
                val customer = arguments?.getString("arg_customer").orEmpty()
                val paymentType = PaymentType.fromOrdinal(
                    arguments?.getInt("arg_payment_type") ?: 0,
                )
                presenter.verifyOtp(code, customer, paymentType)
            }

            // Any edit dismisses a pending retry snackbar.
            codeInput.onInputUpdated = {
                snackbar?.dismiss()
            }

            // Not getting the code button
            notGettingCodeButton.setOnClickListener {
                presenter.startCooldown(remainingMillis)
            }
        }

        // Bound to viewLifecycleOwner, so it is removed with the view. Back finishes the whole
        // activity instead of popping this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
        ) {
            activity?.finish()
        }

        // A result under request_otp with result_resend set to true restarts the cooldown from 0;
        // a false or absent flag is ignored.
        setFragmentResultListener("request_otp") { _, result ->
            // Resend message
            if (result.getBoolean("result_resend", false)) {
                presenter.startCooldown(0L)
            }
        }

        // Called last, so every listener is in place before any response arrives; it runs again
        // whenever the view is recreated.
        presenter.requestOtp()
    }

    override fun showKeyboard() {
        // Shows an indefinite went-wrong snackbar whose retry action calls startCooldown(0).
        val snackbar = Snackbar.make(
            binding.root,
            literals.get("schwarzpay_component_snackbar_wentwrongerrortext"),
            Snackbar.LENGTH_INDEFINITE,
        ).setBackgroundTint(
            themeManager.getTextColor(requireContext()),
        ).setAction(literals.get("schwarzpay_component_snackbar_wentwrongerrorretry")) {
            presenter.startCooldown(0L)
        }.setActionTextColor(
            ContextCompat.getColor(requireContext(), R.color.snackbar_text_color),
        )

        // The message text is recolored by looking up Material's own snackbar text view inside the
        // snackbar.
        snackbar.view
            .findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            .setTextColor(ContextCompat.getColor(snackbar.context, R.color.snackbar_text_color))

        this.snackbar = snackbar
        snackbar.show()
    }

    override fun resetInput() {
        // Shows an indefinite internet-error snackbar whose retry resubmits the code currently in
        // the input, with the same customer and payment type as the completion callback.
        val snackbar = Snackbar.make(
            binding.root,
            literals.get("schwarzpay_component_snackbar_interneterrortext"),
            Snackbar.LENGTH_INDEFINITE,
        ).setBackgroundTint(
            themeManager.getTextColor(requireContext()),
        ).setAction(literals.get("schwarzpay_component_snackbar_wentwrongerrorretry")) {
            val customer = arguments?.getString("arg_customer").orEmpty()
            val paymentType = PaymentType.fromOrdinal(
                arguments?.getInt("arg_payment_type") ?: 0,
            )
            presenter.verifyOtp(binding.codeInput.text, customer, paymentType)
        }.setActionTextColor(
            ContextCompat.getColor(requireContext(), R.color.snackbar_text_color),
        )

        snackbar.view
            .findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            .setTextColor(ContextCompat.getColor(snackbar.context, R.color.snackbar_text_color))

        this.snackbar = snackbar
        snackbar.show()
    }

    override fun showErrorMessage() {
        // Cancelling first makes every call restart the countdown at the full 120000 ms.
        countDownTimer.cancel()
        countDownTimer.start()
    }

    override fun showMessage(key: String) {
        // A LENGTH_LONG snackbar with the theme error color; it is not stored, so state changes do
        // not dismiss it.
        val snackbar = Snackbar.make(
            binding.root,
            literals.get(key),
            Snackbar.LENGTH_LONG,
        ).setBackgroundTint(
            themeManager.getErrorColor(requireContext()),
        )

        snackbar.view
            .findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            .setTextColor(ContextCompat.getColor(snackbar.context, R.color.snackbar_text_color))

        snackbar.show()
    }

    override fun hideLoading() {
        // Passes the total and the remaining time to the dialog, which is shown with an empty tag.
        OtpDialogFragment
            .newInstance(120_000L, remainingMillis)
            .show(requireActivity().supportFragmentManager, "")
    }

    /**
     * The when covers all three states, and each renderer cancels running animations first.
     */
    override fun renderState(state: OTPCodeContract.OTPCodeState) {
        when (state) {
            OTPCodeContract.OTPCodeState.Loading -> showLoadingState()
            OTPCodeContract.OTPCodeState.OTPError -> showErrorState()
            is OTPCodeContract.OTPCodeState.RequestingOTP -> showRequestingState(state)
        }
    }

    /**
     * Replaces the description with a literal formatted with the masked phone number, then focuses
     * the first empty code cell.
     */
    private fun showRequestingState(state: OTPCodeContract.OTPCodeState.RequestingOTP) {
        animations.cancelAll()

        inputViews.setVisibilityExcept(
            binding.toolbar,
            binding.codeInput,
            binding.notGettingCodeButton,
            binding.titleTextView,
            binding.descriptionTextView,
            binding.iconView,
        )

        snackbar?.dismiss()
        binding.descriptionTextView.text = literals.get(
            "lidlpay_mobilecode_text",
            maskSensitive(state.phone),
        )
        binding.codeInput.focusFirstEmpty()
    }

    /**
     * Keeps the status texts visible and fades them in over the input layout.
     */
    private fun showLoadingState() {
        animations.cancelAll()

        inputViews.setVisibilityExcept(
            binding.toolbar,
            binding.codeInput,
            binding.notGettingCodeButton,
            binding.titleTextView,
            binding.descriptionTextView,
            binding.iconView,
            binding.statusTextView,
            binding.statusAppendixTextView,
        )

        snackbar?.dismiss()
        animations.fadeInTextViews(binding.statusTextView, binding.statusAppendixTextView)
    }

    /**
     * Clears the entered code and shows the error text. Focus returns only in the shake's
     * completion callback, after the animation ends.
     */
    private fun showErrorState() {
        animations.cancelAll()

        binding.codeInput.clear()

        inputViews.setVisibilityExcept(
            binding.toolbar,
            binding.codeInput,
            binding.notGettingCodeButton,
            binding.titleTextView,
            binding.descriptionTextView,
            binding.iconView,
            binding.errorTextView,
        )

        snackbar?.dismiss()
        animations.shakeViews(
            binding.codeInput,
            binding.iconView,
            binding.errorTextView,
            binding.titleTextView,
            binding.descriptionTextView,
        ) {
            binding.codeInput.focusFirstEmpty()
        }
    }

    /**
     * Created per fragment, with the fragment bound as an instance, from the factory obtained in
     * onAttach.
     */
    @Subcomponent
    interface Component {

        fun inject(fragment: OTPCodeFragment)

        @Subcomponent.Factory
        interface Factory {

            fun create(@BindsInstance fragment: OTPCodeFragment): Component

        }

    }

    @Module
    interface OTPCodeModule {

        companion object {

            /**
             * lifecycleScope is cancelled when the fragment is destroyed, so coroutines launched
             * in it do not outlive the screen.
             */
            @Provides
            fun provideScope(fragment: Fragment): CoroutineScope {
                return fragment.lifecycleScope
            }

            @Provides
            fun provideNavigator(factory: RememberPinNavigator.Factory, fragment: Fragment): RememberPinNavigator {
                return factory.create(fragment)
            }

        }

    }

    /**
     * Injection runs here, before onViewCreated reads presenter, literals and animations.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.getPaymentsComponent().otpCodeComponentFactory().create(this).inject(this)
    }

    override fun onDestroyView() {
        // Cancelled before the view goes away, so a pending shake callback does not reach the
        // binding.
        animations.cancelAll()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cancelled only in onDestroy, so the countdown keeps running across view recreation.
        countDownTimer.cancel()
        super.onDestroy()
    }

    companion object {

        /**
         * Stores the payment type as its ordinal, which the input callbacks convert back with
         * PaymentType.fromOrdinal.
         */
        fun newInstance(customer: String, paymentType: PaymentType): OTPCodeFragment =
            OTPCodeFragment().apply {
                arguments = bundleOf(
                    "arg_customer" to customer,
                    "arg_payment_type" to paymentType.ordinal,
                )
            }

    }

}
