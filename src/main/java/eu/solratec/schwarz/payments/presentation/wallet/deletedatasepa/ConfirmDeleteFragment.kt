/*
 * Shows a confirmation screen for deleting a payment method or payment profile, with a privacy
 * link placed inside the description text. After the fragment is attached it is injected and
 * builds its presenter. The delete button reads the mode and id from the fragment arguments and
 * passes them to the presenter. The presenter then answers through the View callbacks: a pending
 * dialog, an error snackbar, or success. On success the fragment sets a fragment result and pops
 * the back stack to "stack_wallet".
 */
package eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentConfirmDeleteBinding
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase
import eu.solratec.schwarz.payments.presentation.chrometab.UrlLauncher
import eu.solratec.schwarz.payments.presentation.customviews.CustomProgressDialog
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.autoCleared
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.bindScrollElevation
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.viewBinding
import eu.solratec.schwarz.payments.theme.ThemeManager
import javax.inject.Inject

internal class ConfirmDeleteFragment : Fragment(R.layout.payments_sdk_fragment_confirm_delete), ConfirmDeleteContract.View {

    companion object {
        /**
         * The mode is stored as its ordinal and turned back into a DeleteMode with fromOrdinal in
         * setupButtons and onDeleteSucceeded, so these bundle keys must match there; the payment
         * method id is stored under "cardLoyalty".
         */
        fun newInstance(deleteMode: DeleteMode, paymentMethodId: String?) = ConfirmDeleteFragment().apply {
            arguments = bundleOf(
                "delete_mode" to deleteMode.ordinal,
                "cardLoyalty" to paymentMethodId,
            )
        }
    }

    @Inject
    lateinit var presenterFactory: ConfirmDeletePresenter.Factory
    /**
     * Not injected: onAttach builds it from presenterFactory, so it can't be used before the
     * fragment is attached.
     */
    lateinit var presenter: ConfirmDeleteContract.Presenter

    @Inject
    lateinit var literalsProvider: InternalSchwarzPayLiteralsProvider

    @Inject
    lateinit var urlLauncher: UrlLauncher

    @Inject
    lateinit var trackEventUseCase: InternalSchwarzPayTrackEventUseCase

    private var progressDialog: CustomProgressDialog by autoCleared()

    private val binding by viewBinding(PaymentsSdkFragmentConfirmDeleteBinding::bind)

    private val themeManager = ThemeManager.getInstance()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before the next line, because presenterFactory is only filled in by this
        // injection.
        context.getPaymentsComponent().inject(this)
        // The presenter gets the fragment's lifecycleScope, so its coroutines are cancelled when
        // the fragment is destroyed, not when its view is.
        presenter = presenterFactory.create(this, lifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cannot be cancelled, so the user can't dismiss the dialog with back or by tapping
        // outside it.
        progressDialog = CustomProgressDialog(requireActivity(), R.style.ProgressDialogStyle).apply {
            setCancelable(false)
        }
        setupLifecycleObserver()
        initUI()
        // Pads the root by the system-bar insets so content stays clear of the status and
        // navigation bars; the insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars(),
            )

            v.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom,
            )

            insets
        }
    }

    private fun setupLifecycleObserver() {
        lifecycle.bindScrollElevation(
            binding.confirmDeleteScrollView,
            binding.appBarLayout,
            binding.buttonsContainer,
        )
    }

    /** Builds the container literal with the link literal inside it made clickable and tinted. */
    private fun createLinkText(
        containerTextKey: String,
        linkTextKey: String,
        onLinkClicked: (View) -> Unit,
    ): SpannedString {
        val linkText = literalsProvider.get(linkTextKey)
        // The link literal is passed as a format argument, so the container text is expected to
        // contain it. For example, container "Read our Privacy policy here" with link "Privacy
        // policy" gives a prefix of "Read our ".
        val containerText = literalsProvider.get(containerTextKey, linkText)

        return SpannableStringBuilder().apply {
            append(containerText.substringBefore(linkText))

            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Cancels pending input events on the text view, such as a long press, so they
                    // don't fire after the link has handled the tap.
                    widget.cancelPendingInputEvents()
                    onLinkClicked(widget)
                }
            }

            val foregroundColorSpan =
                ForegroundColorSpan(themeManager.getStatusBarColor(requireContext()))

            // Records the length before the link is appended, so both spans cover exactly the
            // link. In the example above they cover indices 9 to 23.
            val startLength = length

            append(linkText)

            // INCLUSIVE_EXCLUSIVE has no effect later, because the builder is frozen into an
            // immutable SpannedString.
            setSpan(
                clickableSpan,
                startLength,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )

            setSpan(
                foregroundColorSpan,
                startLength,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )

            // Adds the text that follows the first occurrence of the link, " here" in the example,
            // after the styled link.
            append(containerText.substringAfter(linkText))
        }.let(::SpannedString)
    }

    /**
     * A getter, so the spanned text is rebuilt with the current literals and theme color on every
     * access.
     */
    private val buildPrivacyText: SpannedString
        get() = createLinkText(
            containerTextKey = "schwarzpay_deleteiban_text",
            linkTextKey = "lidlpay_deleteiban_privacylink",
            onLinkClicked = ::openPrivacyLink,
        )

    private fun openPrivacyLink(view: View) {
        urlLauncher.launch(
            requireContext(),
            literalsProvider.get("schwarzpay_deleteiban_privacylinkurl"),
        )
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            navigationIcon = ContextCompat
                .getDrawable(
                    requireContext(),
                    R.drawable.ic_back,
                )
            setNavigationOnClickListener {
                // Goes through the dispatcher so that any registered back callbacks run, just as
                // with the system back gesture.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    private fun setupButtons() {
        binding.deleteButton.apply {
            text = literalsProvider.get("schwarzpay_deleteiban_deletebutton")
            setOnClickListener {
                // The arguments are read at click time; requireArguments throws if the fragment
                // was created without newInstance.
                presenter.deleteData(
                    deleteMode = DeleteMode.fromOrdinal(requireArguments().getInt("delete_mode")),
                    cardLoyalty = requireArguments().getString("cardLoyalty"),
                )
            }
        }

        binding.backButton.apply {
            text = literalsProvider.get("schwarzpay_deleteiban_backbutton")
            setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    private fun initUI() {
        setupToolbar()
        setupPlaceholder()
        setupButtons()
    }

    private fun setupPlaceholder() {
        binding.placeholderView.apply {
            image = R.drawable.ic_delete
            title = literalsProvider.get("schwarzpay_deleteiban_title")
            // A ClickableSpan only receives taps when the text view has LinkMovementMethod. If the
            // description view isn't found, the privacy text is skipped silently.
            findViewById<MaterialTextView>(R.id.placeholderDescriptionTextview)?.apply {
                movementMethod = LinkMovementMethod.getInstance()
                // The qualifier picks the fragment's property from inside the nested apply blocks.
                text = this@ConfirmDeleteFragment.buildPrivacyText
            }
        }
    }

    override fun showConfigurationPendingDialog() {
        // An information-only dialog: its single button only dismisses it, and nothing else is
        // triggered.
        AlertDialog.Builder(requireContext())
            .setTitle(literalsProvider.get("schwarzpay_configurationpendingpayment_title"))
            .setMessage(literalsProvider.get("schwarzpay_configurationpendingpayment_text"))
            .setPositiveButton(
                literalsProvider.get("schwarzpay_configurationpendingpayment_positivebutton"),
            ) { dialog, which -> dialog.dismiss() }
            .show()
    }

    override fun onServerError() {
        // Shows the snackbar and then leaves the screen through the same back path as the back
        // button.
        showError(ErrorType.SERVER_ERROR)
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun showCardDetailPendingDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(literalsProvider.get("schwarzpay_carddetailpendingpayment_title"))
            .setMessage(literalsProvider.get("schwarzpay_carddetailpendingpayment_text"))
            .setPositiveButton(
                literalsProvider.get("schwarzpay_carddetailpendingpayment_positivebutton"),
            ) { dialog, which -> dialog.dismiss() }
            .show()
    }

    override fun onDeleteSucceeded() {
        // The nullable arguments lookup is passed straight to fromOrdinal. The when covers both
        // modes, so it yields 200 for DeletePaymentMethod and 300 for DeletePaymentProfile.
        val resultCode = when (DeleteMode.fromOrdinal(arguments?.getInt("delete_mode"))) {
            DeleteMode.DeletePaymentMethod -> 200
            DeleteMode.DeletePaymentProfile -> 300
        }
        // A listener for request key "delete_data" receives the 200 or 300 code under the bundle
        // key of the same name.
        setFragmentResult(
            "delete_data",
            bundleOf("delete_data" to resultCode),
        )
        // Pops every entry above the one named "stack_wallet", and that entry as well, because of
        // POP_BACK_STACK_INCLUSIVE.
        parentFragmentManager.popBackStack("stack_wallet", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun showError(errorType: ErrorType) {
        // Maps each of the two error types to its snackbar literal key; the when is exhaustive
        // over them.
        val errorKey = when (errorType) {
            ErrorType.SERVER_ERROR -> "schwarzpay_component_snackbar_wentwrongerrortext"
            ErrorType.CONNECTION_ERROR -> "schwarzpay_component_snackbar_interneterrortext"
        }
        // If the view is already gone, no snackbar is shown and the error is dropped.
        view?.let {
            Snackbar.make(
                it,
                literalsProvider.get(errorKey),
                Snackbar.LENGTH_LONG,
            ).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.snackbar_text,
                ),
            )
                .setBackgroundTint(themeManager.getTextColor(requireContext()))
                .show()
        }
    }
}
