/*
 * Shows the outcome of a payment method enrollment, with a success or failure animation and text.
 * It is created through newInstance, whose bundle carries status, payment type and customer.
 * onAttach injects the presenter and literals through a Dagger subcomponent, and onViewCreated
 * reads the arguments and hands them to the presenter, which calls back into showSuccess,
 * showFailure or close. Closing, by toolbar, presenter or system back, pops the enrollment back
 * stack. When the host is a ProcessContainer, closing also sets an activity result from the
 * status.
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
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentEnrollmentResultBinding
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.presentation.ProcessContainer
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import kotlinx.coroutines.CoroutineScope

class EnrollmentResultFragment : Fragment(R.layout.payments_sdk_fragment_enrollment_result), EnrollmentResultContract.View {

    /**
     * Set by the subcomponent's inject call in onAttach; it must not be read before attachment.
     */
    internal lateinit var presenter: EnrollmentResultContract.Presenter
    private lateinit var resultStatus: ResultStatus
    private lateinit var paymentType: PaymentType
    private lateinit var customer: String
    /**
     * Decides whether closing also sets an activity result and leaves the host activity.
     */
    private var isInProcessContainer = false
    internal lateinit var literals: InternalSchwarzPayLiteralsProvider

    /**
     * Binds the fragment's lifecycleScope as the CoroutineScope for this subcomponent, and that
     * scope is cancelled when the fragment is destroyed.
     */
    @Module
    interface EnrollmentResultFragmentModule {

        companion object {
            @Provides
            fun provideScope(fragment: EnrollmentResultFragment): CoroutineScope {
                return fragment.lifecycleScope
            }
        }

    }


    @Subcomponent(
        modules = [EnrollmentResultFragmentModule::class]
    )
    interface Component {
        @Subcomponent.Factory
        interface Factory {
            fun create(@BindsInstance source: EnrollmentResultFragment): Component
        }

        fun inject(fragment: EnrollmentResultFragment)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach, so presenter and literals are set before onCreate and
        // onViewCreated use them.
        context.getPaymentsComponent()
            .enrollmentResultComponentFactory()
            .create(this)
            .inject(this)

        isInProcessContainer = activity is ProcessContainer
    }

    private var _binding: PaymentsSdkFragmentEnrollmentResultBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PaymentsSdkFragmentEnrollmentResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the root by the system bar insets and returns the insets unconsumed, so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBarsStatusBar = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = systemBarsStatusBar.left,
                top = systemBarsStatusBar.top,
                right = systemBarsStatusBar.right,
                bottom = systemBarsStatusBar.bottom
            )
            insets
        }

        readArguments()
        initUI()
    }

    private fun readArguments() {
        // Android 13 and above use the typed getParcelable; the non-null assertion throws if there
        // are no arguments or no status.
        resultStatus = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_RESULT_STATUS, ResultStatus::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<ResultStatus>(ARG_RESULT_STATUS)
            }
        }!!
        // Missing arguments fall back to ordinal 0 before fromOrdinal maps the number.
        paymentType =
            PaymentType.fromOrdinal(
                arguments?.getInt(ARG_PAYMENT_TYPE) ?: 0
            )
        // requireArguments throws without a bundle; a missing customer key gives an empty string.
        customer = requireArguments().getString(ARG_CUSTOMER, "")
    }

    private fun initUI() {
        setupToolbar()
        // Runs after the binding is inflated, because the presenter calls showSuccess or
        // showFailure synchronously and those write to the binding.
        presenter.presentResult(resultStatus, paymentType, customer)
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            navigateBack()
        }
    }

    private fun navigateBack() {
        // Pops every entry down to and including the one named stack_enrollment.
        parentFragmentManager.popBackStack(
            "stack_enrollment",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        if (isInProcessContainer) {
            // A SUCCESS status sets RESULT_OK; any other status sets code 2.
            val resultCode = if (resultStatus == ResultStatus.SUCCESS) {
                Activity.RESULT_OK
            } else {
                2
            }
            // The result is set before the back dispatch, so it is already recorded if the
            // activity finishes.
            activity?.setResult(resultCode)
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun showSuccess() {
        binding.successAnimation.isVisible = true
        binding.titleText.text = literals.get("schwarzpay_paymentmethodadded_title")
        binding.successAnimation.playAnimation()
    }

    override fun close() {
        navigateBack()
    }

    override fun showFailure() {
        binding.failureAnimation.isVisible = true
        binding.titleText.text = literals.get("schwarzpay_paymentmethodfailed_title")
        binding.descriptionText.isVisible = true
        binding.descriptionText.text = literals.get("schwarzpay_paymentmethodfailed_text")
        binding.failureAnimation.playAnimation()
    }

    companion object {

        private const val ARG_RESULT_STATUS = "arg_result_status"
        private const val ARG_PAYMENT_TYPE = "arg_payment_type"
        private const val ARG_CUSTOMER = "arg_customer"

        /**
         * The payment type is stored as its ordinal and read back through fromOrdinal, so both
         * sides depend on the same enum order.
         */
        fun newInstance(resultStatus: ResultStatus, paymentType: PaymentType, customer: String): EnrollmentResultFragment {
            val fragment = EnrollmentResultFragment()
            val args = Bundle()
            args.putParcelable(ARG_RESULT_STATUS, resultStatus)
            args.putInt(ARG_PAYMENT_TYPE, paymentType.ordinal)
            args.putString(ARG_CUSTOMER, customer)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is bound to the fragment's lifecycle, so it is only active while the
        // fragment is started and is removed when the fragment is destroyed.
        activity?.let { hostActivity ->
            hostActivity.onBackPressedDispatcher.addCallback(this@EnrollmentResultFragment, object : OnBackPressedCallback(true) {
                // System back finishes the host activity directly, while the toolbar path
                // dispatches a back press instead.
                override fun handleOnBackPressed() {
                    finishHostActivity()
                }
            })
        }
    }

    /**
     * Does the same pop and result choice as navigateBack but ends with finish; outside a
     * ProcessContainer it only pops the back stack.
     */
    private fun finishHostActivity() {
        parentFragmentManager.popBackStack(
            "stack_enrollment",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        if (isInProcessContainer) {
            val resultCode = if (resultStatus == ResultStatus.SUCCESS) {
                Activity.RESULT_OK
            } else {
                2
            }
            activity?.setResult(resultCode)
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so it holds no views after they are destroyed; binding access throws
        // until the next onCreateView.
        _binding = null
    }
}
