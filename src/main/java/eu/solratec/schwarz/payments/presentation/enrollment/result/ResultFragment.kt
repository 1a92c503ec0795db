/*
 * Shows the enrollment result screen. newInstance puts the status, the payment type ordinal and
 * the customer into the arguments. onAttach injects the fragment through its Dagger subcomponent,
 * and onViewCreated reads the arguments and passes them to the presenter, which calls back
 * showStatus or showRetry and later close. Every exit pops the "stack_enrollment" back stack
 * inclusively. Only inside a PresentationMarker activity does an exit also set the activity
 * result, then either dispatch a back press (toolbar, timed close) or finish the activity (back
 * press).
 */
package eu.solratec.schwarz.payments.presentation.enrollment.result

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.ResultScreenBinding
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings
import eu.solratec.schwarz.payments.presentation.PresentationMarker
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * These keys are shared by newInstance and readArguments, so the two must stay in step.
 */
private const val ARG_RESULT_STATUS = "arg_result_status"
private const val ARG_PAYMENT_TYPE = "arg_payment_type"
private const val ARG_CUSTOMER = "arg_customer"

/**
 * Shows the outcome of the enrollment flow with a success or failure animation and hands
 * the result to the host activity.
 */
internal class ResultFragment : Fragment(R.layout.result_screen), ResultView {

    /**
     * Binding the fragment instance lets ResultScopeModule hand its lifecycleScope to whatever
     * needs a CoroutineScope, such as the presenter.
     */
    @Subcomponent(modules = [ResultScopeModule::class])
    interface ResultFragmentSubcomponent {
        fun inject(fragment: ResultFragment)

        @Subcomponent.Factory
        interface ResultFragmentSubcomponentFactory {
            fun build(@BindsInstance fragment: ResultFragment): ResultFragmentSubcomponent
        }
    }

    @Module
    interface ResultScopeModule {

        companion object {
            @Provides
            fun provideScope(fragment: ResultFragment): CoroutineScope = fragment.lifecycleScope
        }
    }

    @Inject
    lateinit var literals: LocalizedStrings

    @Inject
    lateinit var presenter: ResultListener

    /**
     * Set in onAttach. While false, exits only pop the back stack and leave the activity result
     * untouched.
     */
    private var hostAttached = false

    companion object {
        fun newInstance(
            resultStatus: ResultStatus,
            paymentType: PaymentType,
            customer: String
        ) = ResultFragment().apply {
            // The payment type travels as its ordinal and is rebuilt with PaymentType.fromIndex,
            // so the ordinal order and fromIndex must agree. The status is stored through
            // ResultStatus's own Parcelable implementation.
            arguments = bundleOf(
                ARG_RESULT_STATUS to resultStatus,
                ARG_PAYMENT_TYPE to paymentType.ordinal,
                ARG_CUSTOMER to customer
            )
        }
    }

    private lateinit var resultStatus: ResultStatus
    private lateinit var paymentType: PaymentType
    private lateinit var customer: String

    private var _binding: ResultScreenBinding? = null

    /** Reads the status, payment type and customer from the fragment arguments. */
    private fun readArguments() {
        // The !! throws if the arguments or the status are missing, so the fragment must be
        // created through newInstance.
        resultStatus =
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(ARG_RESULT_STATUS, ResultStatus::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<ResultStatus>(ARG_RESULT_STATUS)
                }
            }!!
        // If the arguments are missing, the payment type falls back to index 0.
        paymentType = PaymentType.fromIndex(arguments?.getInt(ARG_PAYMENT_TYPE) ?: 0)
        // A missing customer becomes an empty string rather than null.
        customer = requireArguments().getString(ARG_CUSTOMER, "")
    }

    /** Leaves the result screen on navigation tap. */
    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { dismissWithResult() }
    }

    private fun initUI() {
        setupToolbar()
        // This must run after readArguments, because it reads the lateinit fields.
        presenter.onResult(resultStatus, paymentType, customer)
    }

    /** Pops the enrollment stack and, inside the host activity, sets the result and goes back. */
    private fun dismissWithResult() {
        // An inclusive pop removes the "stack_enrollment" entry and everything above it.
        parentFragmentManager.popBackStack("stack_enrollment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        if (hostAttached) {
            // 2 is the result code for a failed enrollment
            val activityResult =
                if (resultStatus == ResultStatus.SUCCESS) Activity.RESULT_OK
                else 2
            activity?.setResult(activityResult)
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /** Pops the enrollment stack and, inside the host activity, sets the result and finishes it. */
    private fun finishWithResult() {
        parentFragmentManager.popBackStack("stack_enrollment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        if (hostAttached) {
            // This uses the same mapping as dismissWithResult: SUCCESS gives RESULT_OK (-1) and
            // FAILURE gives 2.
            val activityResult =
                if (resultStatus == ResultStatus.SUCCESS) Activity.RESULT_OK
                else 2
            activity?.setResult(activityResult)
            // finish closes the activity directly instead of dispatching another back press.
            activity?.finish()
        }
    }

    /** The back action finishes the host activity with the result. */
    private fun setupBack() {
        // The callback is enabled from the start, so while the fragment is at least started, a
        // back press runs finishWithResult instead of the default back handling.
        activity?.let { host ->
            host.onBackPressedDispatcher.addCallback(
                this@ResultFragment,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        finishWithResult()
                    }
                }
            )
        }
    }

    /**
     * The binding is valid only between onCreateView and onDestroyView, and access outside that
     * window throws.
     */
    private val binding get() = _binding!!

    /** Plays the success animation and shows the confirmation message. */
    override fun showStatus() {
        binding.successIcon.isVisible = true
        binding.messageText.text = literals.get("schwarzpay_paymentmethodadded_title")
        binding.successIcon.playAnimation()
    }

    /**
     * The presenter calls this after its two- or five-second delay.
     */
    override fun close() {
        dismissWithResult()
    }

    /** Plays the failure animation and shows the failure title and text. */
    override fun showRetry() {
        binding.failureIcon.isVisible = true
        binding.messageText.text = literals.get("schwarzpay_paymentmethodfailed_title")
        binding.titleText.isVisible = true
        binding.titleText.text = literals.get("schwarzpay_paymentmethodfailed_text")
        binding.failureIcon.playAnimation()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here, before onCreate and onViewCreated use the presenter and
        // literals.
        context.getPaymentsComponent()
            .resultFragmentSubcomponentFactory().build(this).inject(this)
        // This is re-evaluated on every attach.
        hostAttached = activity is PresentationMarker
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as owner, so the callback lives until the
        // fragment is destroyed.
        setupBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = ResultScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are read here, so each recreated view re-reads them before initUI calls
        // the presenter.
        readArguments()
        initUI()
    }
}
