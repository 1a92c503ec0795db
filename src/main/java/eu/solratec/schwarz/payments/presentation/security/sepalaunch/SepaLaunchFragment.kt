/*
 * Shows a non-cancellable loader while the presenter looks up the customer's payment profile, then
 * follows one of three routes: a biometric decryption prompt, a security screen launched for a
 * result, or replacing itself with the terms and conditions fragment. The customer string is
 * stored in the fragment arguments under "arg_customer", and each route reads it again from there.
 * onAttach must inject the helper and build the presenter before onViewCreated starts the lookup
 * through presenter.onError. If the launched security screen returns RESULT_OK, launchSepa runs;
 * any other result finishes the host activity.
 */
package eu.solratec.schwarz.payments.presentation.security.sepalaunch

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.presentation.customviews.CustomAlertDialog
import eu.solratec.schwarz.payments.presentation.enrollment.TermsAndConditionsFragment
import eu.solratec.schwarz.payments.presentation.security.SecurityIntents
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricsHelper
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import javax.inject.Inject

internal class SepaLaunchFragment : Fragment(R.layout.fragment_loader), SepaLaunchView {

    /**
     * Registering in a field initializer satisfies the Activity Result API rule that launchers be
     * registered before the fragment reaches STARTED.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> {
                launchSepa()
            }
            else -> activity?.finish()
        }
    }

    @Inject
    lateinit var presenterFactory: SepaLaunchPresenterImpl.PresenterFactory
    lateinit var presenter: SepaLaunchResultCallback
    @Inject
    lateinit var biometricHelper: BiometricsHelper
    private lateinit var loader: CustomAlertDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must come first, because presenterFactory and biometricHelper are lateinit and
        // would throw if read before it.
        context.getPaymentsComponent().inject(this)
        // Initialize the presenter with a lifecycle scope. Use the fragment's lifecycle so
        // coroutines are cancelled when the Fragment is destroyed.
        presenter = presenterFactory.create(this, lifecycleScope)
        biometricHelper.initialize(context = context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loader stays up until a route hides it, and onDestroyView dismisses it.
        loader = CustomAlertDialog(view.context, R.style.CustomAlertDialogTheme).also {
            it.setCancelable(false)
            it.show()
        }


        // Falls back to an empty string when no customer argument was set.
        val customer = requireArguments().getString("arg_customer", "")
        // Starts the profile lookup, and the presenter answers by calling close or showContent.
        presenter.onError(customer!!)


    }

    override fun onDestroyView() {
        // The isInitialized check avoids an UninitializedPropertyAccessException when the view is
        // destroyed before the loader was assigned.
        if (::loader.isInitialized) loader.dismiss()
        super.onDestroyView()
    }


    override fun showLoading() {
        biometricHelper.cancel()
    }

    override fun showContent() {
        // The callback passes the decrypted bytes, or a failure, to the presenter, which calls
        // showRetry on failure.
        biometricHelper.decryptSecurityData(
            title = "lidlpay_pinverification_view",
            activity = this,
            callback = { presenter.onResult(it) }
        )
    }

    override fun showRetry() {
        loader.hide()
        val customer = arguments?.getString("arg_customer") ?: ""
        // Verify mode is used here, and a RESULT_OK from it leads to launchSepa through
        // resultLauncher.
        val intent = SecurityIntents.createIntent(requireContext(), SecurityIntents.SecurityMode.Verify, customer = customer, paymentType = PaymentType.Iban)
        resultLauncher.launch(intent)
    }

    override fun showError() {
    }

    override fun launchSepa() {

        loader.hide()
        val customer = arguments?.getString("arg_customer") ?: ""
        val fragment = TermsAndConditionsFragment.newInstance(customer)
        // replace uses this fragment's own id, so the new fragment takes its place in the same
        // container.
        parentFragmentManager.beginTransaction()
            .replace(id, fragment)
            .commit()
    }

    override fun close() {
        loader.hide()
        val customer = arguments?.getString("arg_customer") ?: ""
        // Same launch as showRetry but in Create mode, used when the profile is not configured.
        val intent = SecurityIntents.createIntent(requireContext(), SecurityIntents.SecurityMode.Create, customer = customer, paymentType = PaymentType.Iban)
        resultLauncher.launch(intent)
    }

    companion object Factory {
        /**
         * Use this rather than the constructor, because onViewCreated calls requireArguments and
         * throws if no arguments were set.
         */
        fun createWithCustomer(customer: String): SepaLaunchFragment {
            val fragment = SepaLaunchFragment()
            fragment.arguments = bundleOf("arg_customer" to customer)
            return fragment
        }
    }
}
