/*
 * Shows the email-verification step of enrollment. When its view is created it asks the presenter
 * to check the email. The presenter answers through this view's callbacks: the verify UI, a retry
 * placeholder, a progress dialog, snackbar errors, or replacing this fragment with the
 * personal-data or check-email screen. The presenter is built in onAttach with this fragment and
 * its lifecycle scope. One button asks the presenter to resend the validation email, and the other
 * opens a web view whose OK result leads to the check-email screen. Origin and customer are read
 * from the arguments bundle and passed on to the next screen.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.verifyemail

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentVerifyEmailBinding
import eu.solratec.schwarz.payments.databinding.PaymentsSdkViewMyCardsPlaceholderBinding
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.internalrequirements.InternalSepaRequirementsProvider
import eu.solratec.schwarz.payments.presentation.customviews.CustomProgressDialog
import eu.solratec.schwarz.payments.presentation.enrollment.checkemail.CheckEmailFragmentBuilder
import eu.solratec.schwarz.payments.presentation.enrollment.personaldata.PersonalDataWebviewFragmentBuilder
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.viewBinding
import eu.solratec.schwarz.payments.presentation.webview.WebViewActivity
import eu.solratec.schwarz.payments.theme.ThemeManager
import javax.inject.Inject

internal class VerifyEmailFragment :
    Fragment(R.layout.payments_sdk_fragment_verify_email),
    VerifyEmailContract.View {

    private val themeManager = ThemeManager.getInstance()

    /**
     * Reads views from the layout given to the Fragment constructor, so it can be used only while
     * the fragment has a view.
     */
    private val binding by viewBinding(PaymentsSdkFragmentVerifyEmailBinding::bind)

    /**
     * Created on first show rather than at construction, because createProgressDialog calls
     * requireContext, which throws before the fragment is attached.
     */
    private val progressDialog by lazy { createProgressDialog() }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started; results from the web view go to onActivityResult.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onActivityResult(it) }

    @Inject
    lateinit var presenter: VerifyEmailContract.Presenter

    @Inject
    lateinit var presenterFactory: VerifyEmailPresenter.Factory

    @Inject
    lateinit var literalsProvider: InternalSchwarzPayLiteralsProvider

    @Inject
    lateinit var internalSepaRequirementsProvider: InternalSepaRequirementsProvider

    override fun onAttach(context: Context) {
        // Injection has to run first, because the factory used on the next line is one of the
        // injected fields.
        context.getPaymentsComponent().inject(this)
        // Overwrites the injected presenter with one bound to this view and to lifecycleScope, so
        // work it launches is cancelled when the fragment is destroyed.
        presenter = presenterFactory.create(this, lifecycleScope)
        super.onAttach(context)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupWindowInsets()
        // Starts the email check; the presenter's callbacks touch binding, so this must run after
        // the view exists.
        presenter.onInit()
    }

    override fun initUI() {
        setupToolbar()

        binding.messageText.text = literalsProvider["schwarzpay_verifyemail_title"]
        // A formatted literal whose argument is the SEPA text from
        // internalSepaRequirementsProvider.
        binding.titleText.text = literalsProvider[
                "schwarzpay_verifyemail_text",
                internalSepaRequirementsProvider.getSepaText()
        ]

        // secondaryButton, labelled with the positive literal, asks for a new validation email;
        // primaryButton, labelled with the negative literal, opens the web view (see
        // bindClickListeners).
        binding.secondaryButton.text = literalsProvider["schwarzpay_verifyemail_positivebutton"]
        binding.primaryButton.text = literalsProvider["schwarzpay_verifyemail_negativebutton"]
        bindClickListeners()

        // Restores the verify layout, so a retry that ends in initUI hides the placeholder shown
        // by showVerificationSuccess.
        binding.apply {
            errorContainer.visibility = View.GONE
            verifyEmailGroup.visibility = View.VISIBLE
        }
    }

    override fun showProgress() {
        progressDialog.show()
    }

    override fun hideProgress() {
        progressDialog.dismiss()
    }

    /**
     * Called by the presenter when the email check fails; swaps the verify group for a placeholder
     * with the no-connection literals, whose button reruns the check through onRetryClicked.
     */
    override fun showVerificationSuccess() {
        val placeholderView = PaymentsSdkViewMyCardsPlaceholderBinding.inflate(layoutInflater)

        // The toolbar is set up here too, because this path can run without initUI ever having
        // been called.
        setupToolbar()

        binding.errorContainer.apply {
            // Cleared first so that repeated failures leave a single placeholder rather than a
            // stack of them.
            removeAllViews()
            addView(placeholderView.root)
        }

        binding.apply {
            verifyEmailGroup.visibility = View.GONE
            errorContainer.visibility = View.VISIBLE
        }

        placeholderView.placeholder.apply {
            image = R.drawable.payments_sdk_ic_error_placeholder
            title = literalsProvider["schwarzpay_noconnectionerrorplaceholder_title"]
            description = literalsProvider["schwarzpay_noconnectionerrorplaceholder_text"]
            buttonText = literalsProvider["schwarzpay_noconnectionerrorplaceholder_positivebutton"]
            setOnButtonClick { onRetryClicked() }
        }
    }

    override fun dismissScreen() {
        // Replaces this fragment in its own container (id) with the personal-data screen, passing
        // on the same origin and customer, under an unnamed back-stack entry.
        parentFragmentManager.beginTransaction().apply {
            addToBackStack(null)
            replace(id, PersonalDataWebviewFragmentBuilder.create(origin, customer))
        }.commit()
    }

    override fun showResendConfirmation() {
        parentFragmentManager.beginTransaction().apply {
            // The entry is named with MAIL_STACK, unlike the unnamed one in dismissScreen.
            addToBackStack(MAIL_STACK)
            replace(id, CheckEmailFragmentBuilder.newInstance(origin, customer))
        }.commit()
    }

    override fun showError(errorType: ErrorType) {
        val errorTextKey = when (errorType) {
            ErrorType.SERVER_ERROR -> "schwarzpay_component_snackbar_wentwrongerrortext"
            ErrorType.CONNECTION_ERROR -> "schwarzpay_component_snackbar_interneterrortext"
        }
        // view is null once the view has been destroyed, for example when a request finishes after
        // the user left, and the snackbar is then skipped.
        this.view?.let {
            Snackbar.make(
                it,
                literalsProvider[errorTextKey],
                Snackbar.LENGTH_LONG
            )
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.payments_sdk_snackbar_text))
                .setBackgroundTint(themeManager.getTextColor(requireContext()))
                .show()
        }
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)

            // Returned unconsumed, so child views still receive the same insets after the root has
            // padded for them.
            insets
        }
    }

    private fun setupToolbar() {
        binding.apply {
            with(toolbar) {
                visibility = View.VISIBLE
                setNavigationOnClickListener { navigationClicked() }
            }
        }
    }

    private fun navigationClicked() {
        // Goes through the activity's back dispatcher so registered back callbacks run; does
        // nothing when the fragment has no activity.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private val customer
        get() = arguments?.getString(ARG_CUSTOMER).orEmpty()

    private val origin
        get() = arguments?.getString(ORIGIN_KEY) ?: DEFAULT_ORIGIN

    private fun onActivityResult(result: ActivityResult) {
        // Any other result code, such as the user closing the web view, leaves this screen
        // unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            showResendConfirmation()
        }
    }

    private fun bindClickListeners() {
        binding.secondaryButton.setOnClickListener { onPositiveButtonClicked() }
        binding.primaryButton.setOnClickListener { onNegativeButtonClicked() }
    }

    private fun launchWebView() {
        // The URL comes from presenter.emailAddress; the result returns through resultLauncher to
        // onActivityResult.
        val intent = WebViewActivity.createIntent(
            requireActivity(),
            "",
            presenter.emailAddress
        )
        resultLauncher.launch(intent)
    }

    private fun onPositiveButtonClicked() {
        presenter.onChangeEmailClicked()
    }

    private fun onNegativeButtonClicked() {
        launchWebView()
    }

    private fun onRetryClicked() {
        presenter.onInit()
    }

    private fun createProgressDialog() =
        CustomProgressDialog(requireContext(), R.style.PaymentsSdkProgressDialog)
            .apply { setCancelable(false) }

    companion object {
        /**
         * These keys must match the ones in VerifyEmailFragmentBuilder, which writes the arguments
         * read by customer and origin.
         */
        private const val ORIGIN_KEY = "ORIGIN_KEY"
        private const val ARG_CUSTOMER = "arg_customer"
        private const val DEFAULT_ORIGIN = "inStore"
        private const val MAIL_STACK = "stack_mail"
    }
}
