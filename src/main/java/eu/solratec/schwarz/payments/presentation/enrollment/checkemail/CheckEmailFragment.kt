/*
 * Shows the email-check step of enrollment, with the email text and a resend button, and forwards
 * clicks and later restarts to a presenter that calls back into the view methods below. The
 * presenter is built in onAttach from injected dependencies, so injection has to happen before
 * onViewCreated asks it to display the email. A progress dialog covers each request, and snackbars
 * report the outcome using texts from the literals provider. When the presenter reports a valid
 * email, the fragment replaces itself with the personal data page in the same container.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.checkemail

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentCheckEmailBinding
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.internalrequirements.InternalSepaRequirementsProvider
import eu.solratec.schwarz.payments.presentation.customviews.CustomProgressDialog
import eu.solratec.schwarz.payments.presentation.enrollment.personaldata.PersonalDataWebviewFragmentBuilder
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.viewBinding
import eu.solratec.schwarz.payments.theme.ThemeManager
import javax.inject.Inject

internal class CheckEmailFragment : Fragment(R.layout.payments_sdk_fragment_check_email), CheckEmailContract.View {

    @Inject
    lateinit var presenterFactory: CheckEmailPresenter.Factory
    /**
     * Not injected: onAttach creates it from presenterFactory with this view and the fragment's
     * lifecycleScope, so coroutines it launches are cancelled when the fragment is destroyed.
     */
    lateinit var presenter: CheckEmailContract.Presenter

    @Inject
    lateinit var literalsProvider: InternalSchwarzPayLiteralsProvider

    @Inject
    lateinit var internalSepaRequirementsProvider: InternalSepaRequirementsProvider

    /**
     * Set on the first onStart, so only later starts, such as coming back from another screen or
     * app, trigger a validity check.
     */
    private var hasStarted: Boolean = false
    private val themeManager = ThemeManager.getInstance()

    /*
     * Views
     */
    private val binding: PaymentsSdkFragmentCheckEmailBinding by viewBinding(PaymentsSdkFragmentCheckEmailBinding::bind)

    /**
     * Created on first use because it needs a context. It cannot be cancelled by the user, so
     * hiding it is left to the presenter's success and error paths.
     */
    private val progressDialog: CustomProgressDialog by lazy {
        CustomProgressDialog(
            requireContext(),
            R.style.ProgressDialogStyle
        ).apply {
            setCancelable(false)
        }
    }

    /**
     * Origin passed in the arguments.
     */
    private val origin: String
        get() = arguments?.getString("ORIGIN_KEY") ?: "inStore"

    /**
     * Setups listener for click on resend email button.
     */
    private fun setupResendButton(): Unit = with(binding) {
        resendButton.setOnClickListener { presenter.resendValidationEmail() }
    }

    /**
     * Setups top app bar navigation icon.
     */
    private fun setupToolbar(): Unit = with(binding) {
        toolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    /**
     * Shows [error] to user in a snackbar.
     */
    private fun showSnackbar(error: String) {
        // Does nothing once the view is gone, which can happen because presenter coroutines run in
        // the fragment's scope rather than the view's, so a result may arrive after onDestroyView.
        view?.let {
            Snackbar.make(it, error, Snackbar.LENGTH_LONG)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.snackbar_text))
                .setBackgroundTint(themeManager.getTextColor(requireContext()))
                .show()
        }
    }

    override fun hideProgress() {
        progressDialog.dismiss()
    }

    override fun showProgress() {
        progressDialog.show()
    }

    override fun showEmail(email: String) = with(binding) {
        titleText.text = literalsProvider.get("schwarzpay_checkemail_title")
        // The value received as email is passed as an extra argument, so it is placed inside the
        // localized sentence.
        emailText.text = literalsProvider.get("schwarzpay_checkemail_text1", email)
        secondaryText.text = literalsProvider.get("schwarzpay_checkemail_text2")
        resendButton.text = literalsProvider.get("schwarzpay_checkemail_resendbutton")
    }

    override fun showGenericError() {
        showSnackbar(literalsProvider.get("schwarzpay_component_snackbar_wentwrongerrortext"))
    }

    override fun showResendHint() {
        val resendHint = literalsProvider.get(
            "lidlplus_checkemail_resendtext",
            internalSepaRequirementsProvider.getSepaText()
        )
        view?.let {
            val snackBar = Snackbar.make(it, resendHint, Snackbar.LENGTH_LONG)
            // Lets the hint wrap over up to MAX_LINES lines instead of one, since it embeds extra
            // text and can be longer than the plain error messages.
            snackBar.view.findViewById<TextView>(
                com.google.android.material.R.id.snackbar_text
            )?.apply {
                this.maxLines = MAX_LINES
                this.isSingleLine = false
            }
            snackBar.setTextColor(ContextCompat.getColor(requireContext(), R.color.snackbar_text))
            snackBar.setBackgroundTint(themeManager.getTextColor(requireContext()))
            snackBar.show()
        }
    }

    override fun navigateToPersonalData() {
        // Falls back to an empty customer number when the argument is missing.
        val customerNumber = arguments?.getString("arg_customer") ?: ""
        // Removes the back stack entry named stack_mail and everything above it, so pressing back
        // from the personal data page does not return here.
        parentFragmentManager.popBackStack(
            "stack_mail",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        // Replaces the content of this fragment's own container, and the transaction is not added
        // to the back stack.
        parentFragmentManager.beginTransaction().apply {
            replace(
                id,
                PersonalDataWebviewFragmentBuilder.create(origin, customerNumber)
            )
            commit()
        }
    }

    override fun onAttach(context: Context) {
        // Injection must come first because the factory used on the next line is one of the
        // injected fields.
        context.getPaymentsComponent().inject(this)
        presenter = presenterFactory.create(this, lifecycleScope)
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        /**
         * Check emailValidity everytime the fragment is started except for the first time.
         */
        if (hasStarted) presenter.checkEmailValidity()
        hasStarted = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the root by the system bar insets and returns the insets unconsumed, so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            windowInsets
        }
        presenter.displayEmail()
        setupToolbar()
        setupResendButton()
    }

    override fun showConnectionError() {
        showSnackbar(
            literalsProvider.get("schwarzpay_component_snackbar_interneterrortext")
        )
    }

    private companion object {

        /**
         * Maximum of lines in the snackbar text.
         */
        private const val MAX_LINES: Int = 3
    }
}
