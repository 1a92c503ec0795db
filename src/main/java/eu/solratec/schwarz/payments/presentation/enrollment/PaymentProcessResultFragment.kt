/*
 * Shows the outcome of a web payment process, using a ProcessStatus, a WebProcess and a
 * PaymentType stored by newInstance. onViewCreated reads these arguments and then fills the
 * placeholder view and the primary button. An SCA process shows success or failure, while an
 * Enrollment process shows only the pending state. The toolbar and the primary button close
 * through back navigation, while a system back press finishes the host activity. Both paths pop
 * the "stack_enrollment" back stack and, inside a ProcessContainer activity, set an activity
 * result derived from the status.
 */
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

import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentPaymentProcessResultBinding
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase
import eu.solratec.schwarz.payments.presentation.ProcessContainer
import eu.solratec.schwarz.payments.presentation.enrollment.tracking.ProcessResultTracker
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider

import javax.inject.Inject

internal class PaymentProcessResultFragment : Fragment(R.layout.payments_sdk_fragment_payment_process_result) {

    private var _binding: PaymentsSdkFragmentPaymentProcessResultBinding? = null

    private lateinit var webProcess: WebProcess
    private lateinit var paymentType: PaymentType

    /**
     * Computed on first access, which only happens in showPending, by invoking the tender provider
     * and capitalizing its result for the current locale.
     */
    private val tenderName: String by lazy {
        tenderProvider().capitalize(Locale.current)
    }

    @Inject
    lateinit var literals: InternalSchwarzPayLiteralsProvider

    @Inject
    lateinit var resultTracker: ProcessResultTracker

    @Inject
    lateinit var trackEventUseCase: InternalSchwarzPayTrackEventUseCase

    @Inject
    lateinit var tenderProvider: SchwarzPayTenderProvider

    /**
     * Set in onAttach, and decides whether the close paths set an activity result at all.
     */
    private var isInProcessContainer = false
    private lateinit var processStatus: ProcessStatus

    private fun closeWithBackPress() {
        // The inclusive pop removes the "stack_enrollment" entry and every entry above it.
        parentFragmentManager.popBackStack("stack_enrollment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        if (isInProcessContainer) {
            // Result codes: SUCCESS maps to Activity.RESULT_OK, FAILURE to 2 and PENDING to 3.
            val resultCode = when (processStatus) {
                ProcessStatus.SUCCESS -> Activity.RESULT_OK
                ProcessStatus.FAILURE -> 2
                ProcessStatus.PENDING -> 3
            }
            activity?.setResult(resultCode)
            // The back press is sent back through the activity's dispatcher, so the host's back
            // handling runs after the result is set.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * Same pop and result code as closeWithBackPress, but it finishes the activity directly
     * instead of dispatching a back press.
     */
    private fun closeAndFinish() {
        parentFragmentManager.popBackStack("stack_enrollment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        if (isInProcessContainer) {
            val resultCode = when (processStatus) {
                ProcessStatus.SUCCESS -> Activity.RESULT_OK
                ProcessStatus.FAILURE -> 2
                ProcessStatus.PENDING -> 3
            }
            activity?.setResult(resultCode)
            activity?.finish()
        }
    }

    private fun getBinding() = _binding!!

    private fun readArguments() {
        // From API 33 the typed getSerializable overload is used; older versions use the untyped
        // call with a nullable cast.
        val processSuccess =
            if (Build.VERSION.SDK_INT >= 33) arguments?.getSerializable(
                "arg_is_process_success",
                ProcessStatus::class.java
            ) else arguments?.getSerializable(
                "arg_is_process_success"
            ) as ProcessStatus?
        this.processStatus = processSuccess ?: throw IllegalArgumentException("ProcessStatus can not be null")
        // Enums arrive as ordinals, and a missing value or missing arguments fall back to ordinal
        // 0.
        webProcess = WebProcess.fromOrdinal(arguments?.getInt("arg_web_process") ?: 0)
        paymentType = PaymentType.fromOrdinal(arguments?.getInt("arg_payment_type") ?: 0)
    }

    private fun showResultForProcess() {
        // Only two combinations show content: SCA success or failure, and Enrollment pending. In
        // every other case the placeholder and button text keep their layout defaults.
        when (this.webProcess) {
            WebProcess.SCA -> {
                when (processStatus) {
                    ProcessStatus.SUCCESS -> showSuccess()
                    ProcessStatus.FAILURE -> showFailure()
                    ProcessStatus.PENDING -> {
                        // Nothing to show for this status
                    }
                }
            }

            WebProcess.Enrollment -> {
                when (processStatus) {
                    ProcessStatus.SUCCESS, ProcessStatus.FAILURE -> {
                        // Nothing to show for these statuses
                    }

                    ProcessStatus.PENDING -> showPending()
                }
            }
        }
    }

    private fun setupToolbar() {
        getBinding().toolbar.setNavigationOnClickListener { closeWithBackPress() }
    }

    private fun initUI() {
        setupToolbar()
        showResultForProcess()
        setupPrimaryButton()
    }

    private fun setupPrimaryButton() {
        getBinding().primaryButton.setOnClickListener {
            closeWithBackPress()
        }
    }

    private fun showSuccess() {
        val view = getBinding().placeholderView
        view.image = R.drawable.process_success
        view.title = literals.get("schwarzpay_SCAsuccess_title")

        getBinding().primaryButton.text = literals.get("schwarzpay_SCAsuccess_positivebutton")
    }

    private fun showPending() {
        val view = getBinding().placeholderView
        view.image = R.drawable.process_pending
        // tenderName is passed to the literals provider as an argument for the pending title.
        view.title = literals.get("schwarzpay_paymentmethodpending_title", tenderName)
        view.description = literals.get("schwarzpay_paymentmethodpending_text")

        getBinding().primaryButton.text = literals.get("schwarzpay_paymentmethodpending_positivebutton")
        // Pending is the only result view that is tracked here.
        resultTracker.trackPendingView()
    }

    private fun showFailure() {
        val view = getBinding().placeholderView
        view.image = R.drawable.process_failure
        view.title = literals.get("schwarzpay_SCAfail_title")
        view.description = literals.get("schwarzpay_SCAfail_text")

        getBinding().primaryButton.text = literals.get("schwarzpay_SCAfail_positivebutton")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.getPaymentsComponent().inject(this)
        // Checked once per attach, so it reflects the activity hosting the fragment at that time.
        isInProcessContainer = activity is ProcessContainer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the owner, so this callback is active only while the fragment is started.
        // Being added later, it runs before EnrollmentActivity's callback.
        activity?.let { activity ->
            activity.onBackPressedDispatcher.addCallback(
                this@PaymentProcessResultFragment,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // A system back press always finishes the activity, unlike the toolbar and
                        // primary button, which re-dispatch a back press.
                        closeAndFinish()
                    }
                }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = PaymentsSdkFragmentPaymentProcessResultBinding.inflate(
        inflater,
        container,
        false
    ).also {
        _binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // readArguments must run before initUI, because the lateinit status and process fields
        // would otherwise throw on access.
        readArguments()
        initUI()
    }

    companion object {
        fun newInstance(
            processSuccess: ProcessStatus,
            webProcess: WebProcess,
            paymentType: PaymentType
        ) = PaymentProcessResultFragment().apply {
            // The status is stored as a Serializable enum, while the process and payment type are
            // stored as ordinals and converted back with fromOrdinal.
            arguments = bundleOf(
                "arg_is_process_success" to processSuccess,
                "arg_web_process" to webProcess.ordinal,
                "arg_payment_type" to paymentType.ordinal
            )
        }
    }
}
