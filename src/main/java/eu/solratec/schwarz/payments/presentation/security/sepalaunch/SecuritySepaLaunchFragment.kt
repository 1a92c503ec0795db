/*
 * Shows a blocking loader and asks the presenter to load the customer's payment profile. It then
 * reacts to the presenter's callbacks in one of three ways: it starts the security activity in
 * Create or Verify mode, decrypts the stored PIN through the biometric helper, or swaps itself for
 * the SEPA terms fragment. The presenter is built in onAttach with lifecycleScope, so its
 * coroutines follow this fragment's lifecycle. The customer string travels in the arguments bundle
 * set by newInstance and is passed on to every screen launched from here.
 */
package eu.solratec.schwarz.payments.presentation.security.sepalaunch

import android.app.Activity.RESULT_OK
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.presentation.customviews.CustomProgressDialog
import eu.solratec.schwarz.payments.presentation.enrollment.SepaEnrollmentTermsAndConditionsFragment
import eu.solratec.schwarz.payments.presentation.security.SecurityIntent
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricHelper
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent

import javax.inject.Inject

internal class SecuritySepaLaunchFragment : Fragment(R.layout.fragment_security_sepa_launch), SecuritySepaLaunchContract.View {

    @Inject
    lateinit var presenterFactory: SecuritySepaLaunchPresenter.Factory

    @Inject
    lateinit var biometricHelper: BiometricHelper

    /**
     * Assigned in onAttach, which runs before onViewCreated calls loadPaymentProfile on it.
     */
    lateinit var presenter: SecuritySepaLaunchContract.Presenter

    /**
     * Registered as a field initializer because AndroidX requires registration before the fragment
     * reaches the CREATED state; launchVerify and launchCreate both share this one launcher.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            // 4 is the security flow's additional success code
            RESULT_OK, 4 -> {
                openEnrollmentTerms()
            }
            else -> {
                // Any other code, such as a cancel, closes the whole host activity rather than
                // just this fragment.
                activity?.finish()
            }
        }
    }

    /**
     * Created only in onViewCreated, so the hide and dismiss calls in the other methods assume the
     * view exists.
     */
    private lateinit var loader: CustomProgressDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must run first, because the next lines read presenterFactory and
        // biometricHelper.
        context.getPaymentsComponent().inject(this)
        presenter = presenterFactory.create(
            view = this,
            mainScope = lifecycleScope
        )
        // Initialized with the context here, before showPinVerification or onPinInvalid can reach
        // the helper.
        biometricHelper.initialize(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Not cancelable, so the user waits until launchVerify, launchCreate or
        // openEnrollmentTerms hides it. onError hides it as well; onPinInvalid leaves it showing.
        loader = CustomProgressDialog(view.context, R.style.PaymentsSdkProgressDialog)
        loader.setCancelable(false)
        loader.show()

        // requireArguments throws if the fragment was not built with arguments; a missing key
        // falls back to the empty-string default.
        presenter.loadPaymentProfile(
            customer = requireArguments().getString(ARG_CUSTOMER, "")!!
        )
    }

    override fun onDestroyView() {
        // Dismissed with the view so the dialog, built on the view's context, does not outlive it.
        loader.dismiss()
        super.onDestroyView()
    }

    override fun onPinInvalid() {
        // Runs when the decrypted PIN fails validation; the presenter calls onError right after,
        // which hides the loader.
        biometricHelper.clearStoredData()
    }

    override fun showPinVerification() {
        // The decrypt result goes back to the presenter: success leads to PIN validation, and
        // failure leads to launchVerify.
        biometricHelper.decrypt(
            screen = "lidlpay_pinverification_view",
            fragment = this,
            onResponse = { result -> presenter.onDecrypted(result) }
        )
    }

    override fun launchVerify() {
        loader.hide()
        val intent = SecurityIntent.createIntent(
            context = requireContext(),
            paymentType = PaymentType.Iban,
            securityMode = SecurityIntent.SecurityMode.Verify,
            customer = arguments?.getString(ARG_CUSTOMER) ?: ""
        )
        // The outcome arrives in resultLauncher's callback, so success opens the terms and
        // anything else finishes the activity.
        resultLauncher.launch(intent)
    }

    override fun openEnrollmentTerms() {
        loader.hide()
        val sepaEnrollmentTermsAndConditionsFragment =
            SepaEnrollmentTermsAndConditionsFragment.newInstance(arguments?.getString(ARG_CUSTOMER) ?: "")
        // The id here is this fragment's own container id, so the terms fragment takes its place
        // in the same container.
        parentFragmentManager.beginTransaction().replace(
            id,
            sepaEnrollmentTermsAndConditionsFragment
        ).commit()
    }

    override fun onError() {
        // Errors are not shown on this screen
        loader.hide()
    }

    /**
     * Chosen by the presenter when the profile status is NOT_CONFIGURED.
     */
    override fun launchCreate() {
        loader.hide()
        val intent = SecurityIntent.createIntent(
            context = requireContext(),
            paymentType = PaymentType.Iban,
            securityMode = SecurityIntent.SecurityMode.Create,
            customer = arguments?.getString(ARG_CUSTOMER) ?: ""
        )
        resultLauncher.launch(intent)
    }

    companion object {
        private const val ARG_CUSTOMER = "arg_customer"

        /**
         * ARG_CUSTOMER is set only here, so other ways of creating the fragment leave the customer
         * lookups empty or throwing.
         */
        fun newInstance(customer: String) = SecuritySepaLaunchFragment().apply {
            arguments = bundleOf(
                ARG_CUSTOMER to customer
            )
        }
    }
}
