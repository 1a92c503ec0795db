package eu.solratec.schwarz.payments.presentation.enrollment

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import eu.solratec.schwarz.payments.Drawables
import eu.solratec.schwarz.payments.LayoutRes2
import eu.solratec.schwarz.payments.databinding.PlaceholderScreenBinding
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings
import eu.solratec.schwarz.payments.presentation.PresentationMarker
import eu.solratec.schwarz.payments.presentation.enrollment.tracking.EnrollmentTracker
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.requirements.StringSupplier

/**
 * Fragment that displays the final enrollment status and handles user actions accordingly.
 * It is responsible for showing the result of a payment enrollment attempt,
 * whether it is a success, a failure, or a pending state.
 */
internal class EnrollmentStatusFragment : Fragment(LayoutRes2.fragmentEnrollmentStatus) {
    lateinit var literals: LocalizedStrings
    lateinit var resultTracker: EnrollmentTracker
    lateinit var tenderProvider: StringSupplier
    lateinit var requirementsChecker: LocalRequirements

    private var _binding: PlaceholderScreenBinding? = null
    private val binding: PlaceholderScreenBinding
        get() = _binding!!

    /**
     * Lazy so tenderProvider, which is injected in onAttach, is read only after injection.
     */
    private val capitalizedTitle by lazy {
        tenderProvider().capitalize(Locale.current)
    }

    /**
     * Indicates whether the host activity is a [PresentationMarker].
     */
    private var hostIsActivity = false

    private lateinit var processStatus: EnrollmentStatus
    private lateinit var paymentType: PaymentType
    private lateinit var webProcess: AuthType

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.getPaymentsComponent().inject(this)
        // Result codes are only set when the host is a PresentationMarker, such as
        // EnrollmentActivity.
        hostIsActivity = activity is PresentationMarker
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This callback is registered on the activity's dispatcher with this fragment's lifecycle.
        // It is therefore removed when this fragment is destroyed.
        activity?.let { hostActivity ->
            hostActivity.onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleSystemBack()
                    }
                }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PlaceholderScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        initUI()
    }

    private fun readArguments() {
        // From Android 13 (TIRAMISU) on, the typed getSerializable is used. Older releases need
        // the deprecated untyped call and a cast.
        @Suppress("DEPRECATION")
        processStatus = requireNotNull(
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(ARG_IS_PROCESS_SUCCESS, EnrollmentStatus::class.java)
                } else {
                    it.getSerializable(ARG_IS_PROCESS_SUCCESS) as EnrollmentStatus?
                }
            }
        ) { "ProcessStatus can not be null" }

        // Both the auth type and the payment type are stored as ordinals by newInstance. A missing
        // value maps to index 0.
        webProcess = AuthType.fromIndex(
            arguments?.getInt(ARG_WEB_PROCESS) ?: 0
        )
        paymentType = PaymentType.fromIndex(
            arguments?.getInt(ARG_PAYMENT_TYPE) ?: 0
        )
    }

    private fun initUI() {
        setupToolbar()
        showResultState()
        setupPrimaryButton()
    }

    /**
     * Configures the toolbar with a back navigation button.
     */
    private fun setupToolbar() = with(binding.toolbar) {
        setNavigationOnClickListener { view -> onToolbarNavigationClick(view) }
    }

    /**
     * Configures the primary call-to-action button to handle the result navigation.
     */
    private fun setupPrimaryButton() = with(binding.button) {
        setOnClickListener { view -> onPrimaryButtonClick(view) }
    }

    /**
     * Displays the UI corresponding to the final state of the enrollment process.
     */
    private fun showResultState() {
        // Only SCA success or failure and Enrollment pending change the screen. Every other
        // combination leaves the placeholder as it is in the layout.
        when (webProcess) {
            AuthType.SCA -> {
                when (processStatus) {
                    EnrollmentStatus.SUCCESS -> showScaSuccess()
                    EnrollmentStatus.FAILURE -> showScaFailure()
                    else -> Unit
                }
            }
            AuthType.Enrollment -> {
                when (processStatus) {
                    EnrollmentStatus.PENDING -> showPending()
                    else -> Unit
                }
            }
            else -> Unit
        }

    }

    /**
     * Shows the UI in case the enrollment process is pending.
     */
    private fun showPending() = with(binding) {
        placeholderView.setImage(Drawables.pendingImage)
        placeholderView.setTitle(
            literals.get(
                "schwarzpay_paymentmethodpending_title",
                capitalizedTitle
            )
        )
        placeholderView.setDescription(literals.get("schwarzpay_paymentmethodpending_text"))
        button.setText(literals.get("schwarzpay_paymentmethodpending_positivebutton"))
        // Only the pending state is tracked.
        resultTracker.trackEvent()
    }

    /**
     * Shows the UI in case the SCA process failed.
     */
    private fun showScaFailure() = with(binding) {
        placeholderView.setImage(Drawables.scaFailureImage)
        placeholderView.setTitle(literals.get("schwarzpay_SCAfail_title"))
        placeholderView.setDescription(literals.get("schwarzpay_SCAfail_text"))
        button.setText(literals.get("schwarzpay_SCAfail_positivebutton"))
    }

    /**
     * Shows the UI in case the SCA process succeeded.
     */
    private fun showScaSuccess() = with(binding) {
        // Unlike failure and pending, success sets no description.
        placeholderView.setImage(Drawables.scaSuccessImage)
        placeholderView.setTitle(literals.get("schwarzpay_SCAsuccess_title"))
        button.setText(literals.get("schwarzpay_SCAsuccess_positivebutton"))
    }

    /**
     * Navigates back and sets the result to the host activity if necessary.
     */
    private fun navigateBackWithResult() {
        // Pops inclusively up to the named entry that EnrollmentActivity added, which removes the
        // whole enrollment flow.
        parentFragmentManager.popBackStack(
            "stack_enrollment",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        if (hostIsActivity) {
            // Failure and pending are reported with custom result codes.
            val resultCode = when (processStatus) {
                EnrollmentStatus.SUCCESS -> Activity.RESULT_OK
                EnrollmentStatus.FAILURE -> 2
                EnrollmentStatus.PENDING -> 3
            }
            activity?.setResult(resultCode)
            // Hands control to the activity's back handling instead of finishing directly. This
            // differs from handleSystemBack, which calls finish.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * Handles the toolbar navigation button click.
     */
    private fun onToolbarNavigationClick(view: View) {
        navigateBackWithResult()
    }

    /**
     * Handles the primary button click.
     */
    private fun onPrimaryButtonClick(view: View) {
        navigateBackWithResult()
    }

    /**
     * Handles system back press by popping the enrollment stack, returning a result and finishing the host.
     */
    private fun handleSystemBack() {
        parentFragmentManager.popBackStack(
            "stack_enrollment",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        // Same result mapping as navigateBackWithResult, so both exits report the same code.
        if (hostIsActivity) {
            val resultCode = when (processStatus) {
                EnrollmentStatus.SUCCESS -> Activity.RESULT_OK
                EnrollmentStatus.FAILURE -> 2
                EnrollmentStatus.PENDING -> 3
            }
            activity?.setResult(resultCode)
            // The activity is finished directly here. Dispatching another back press would call
            // this callback again.
            activity?.finish()
        }
    }

    internal companion object {
        /**
         * The status of the enrollment process.
         * @see EnrollmentStatus
         */
        private const val ARG_IS_PROCESS_SUCCESS = "arg_is_process_success"

        /**
         * The web process of this enrollment.
         * @see AuthType
         */
        private const val ARG_WEB_PROCESS = "arg_web_process"
        private const val ARG_PAYMENT_TYPE = "arg_payment_type"
        internal fun newInstance(
            processSuccess: EnrollmentStatus,
            webProcess: AuthType,
            paymentType: PaymentType
        ): EnrollmentStatusFragment {
            return EnrollmentStatusFragment().apply {
                // The status enum is stored as a Serializable, while the auth type and payment
                // type are stored as ordinals. readArguments depends on this layout.
                arguments = bundleOf(
                    ARG_IS_PROCESS_SUCCESS to processSuccess,
                    ARG_WEB_PROCESS to webProcess.ordinal,
                    ARG_PAYMENT_TYPE to paymentType.ordinal
                )
            }
        }
    }
}
