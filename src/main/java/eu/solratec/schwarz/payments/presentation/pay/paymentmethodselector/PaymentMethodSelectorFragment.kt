/*
 * Shows a bottom sheet where the user picks a card as the payment method and reports the outcome
 * through the callback passed to the constructor. In onAttach the fragment injects its
 * dependencies from a subcomponent built around itself. onViewCreated builds the list, makes close
 * and dismiss report Canceled, and then asks the presenter to load. The presenter then calls back
 * into showLoading, showPaymentMethods, showError or onPaymentMethodResult. Adding a card first
 * tries biometrics, falls back to the security screen, then opens enrollment, and a successful
 * enrollment reloads the list.
 */
package eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar

import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkPreauthSelectCardBottomSheetBinding
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.presentation.enrollment.EnrollmentIntentBuilder
import eu.solratec.schwarz.payments.presentation.security.SecurityIntent
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricHelper
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.showSnackbar
import eu.solratec.schwarz.payments.theme.ThemeManager

import javax.inject.Inject

import kotlinx.coroutines.cancel

/**
 * resultListener receives the outcome; onPaymentMethodResult calls it before dismissing the sheet.
 */
internal class PaymentMethodSelectorFragment(
    private val resultListener: (SelectPaymentMethodResult) -> Unit
): BottomSheetDialogFragment(), PaymentMethodSelectorContract.View {

    /**
     * The injected fields are lateinit and only become usable once onAttach has run the injection.
     */
    @Inject
    internal lateinit var literals: InternalSchwarzPayLiteralsProvider
    @Inject
    internal lateinit var presenter: PaymentMethodSelectorContract.Presenter
    @Inject
    internal lateinit var biometricHelper: BiometricHelper
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PaymentsSdkPreauthSelectCardBottomSheetBinding
    /**
     * Created in onViewCreated; showPaymentMethods relies on it already existing.
     */
    private lateinit var selectorAdapter: PaymentMethodsSelectorAdapter
    @Inject
    internal lateinit var tracker: PaymentMethodSelectorTracker
    private val themeManager = ThemeManager.getInstance()

    // Result codes returned by the security screen
    private val securityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            // Both RESULT_OK and codes 3 and 4 go on to enrollment. Code 2 ends the sheet with
            // ProfileDeleted and code 5 with ProfileBlocked. Any other code leaves the sheet open
            // and does nothing.
            Activity.RESULT_OK -> launchEnrollment()
            3, 4 -> launchEnrollment()
            2 -> onPaymentMethodResult(SelectPaymentMethodResult.ProfileDeleted)
            5 -> onPaymentMethodResult(SelectPaymentMethodResult.ProfileBlocked)
            else -> return@registerForActivityResult
        }
    }

    /**
     * Only RESULT_OK reloads, passing true; every other result is ignored.
     */
    private val enrollmentLauncher = registerForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ){ result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> presenter.reloadPaymentMethods(true)
        }
    }

    /**
     * The customer comes from the "arg_customer" argument and defaults to an empty string when
     * missing.
     */
    private fun launchEnrollment() {
        val customer = requireArguments().getString("arg_customer", "")
        val enrollmentIntent = EnrollmentIntentBuilder(PaymentType.Card, customer = customer).createIntent(requireActivity())
        return enrollmentLauncher.launch(enrollmentIntent)
    }

    /**
     * The helper is initialized on every call, and the callback gets true only when the decrypt
     * result isSuccess.
     */
    private fun verifyBiometrics(callback: (Boolean) -> Unit) {
        biometricHelper.initialize(requireContext())
        biometricHelper.decrypt("lidlpluscard_card_view", fragment = this) { result ->
            if (result.isSuccess) callback(true) else callback(false)
        }
    }

    override fun getTheme(): Int {
        return themeManager.getThemeStyle()
    }

    /**
     * Swaps the shimmer for the list and re-binds the add button on each call, so the latest
     * cardList is the one tracked.
     */
    override fun showPaymentMethods(cardList: List<CardModel>?, paymentMethodSelected: CardModel?) {
        val customer = requireArguments().getString("arg_customer", "")
        binding.shimmerLayout.root.visibility = View.GONE
        binding.shimmerLayout.root.stopShimmer()
        binding.list.visibility = View.VISIBLE
        binding.addButton.setOnClickListener {
            tracker.trackAddCardTap(customer, cardList.orEmpty())
            // If biometrics succeed, the security screen is skipped and enrollment opens directly.
            verifyBiometrics {
                if (it) launchEnrollment()
                else {
                    val securityLauncherIntent = SecurityIntent.createIntent(
                        requireContext(),
                        SecurityIntent.SecurityMode.Verify,
                        customer = customer,
                        paymentType = PaymentType.Card
                    )
                    securityLauncher.launch(securityLauncherIntent)
                }
            }
        }
        // A null cardList reaches the adapter as an empty list.
        selectorAdapter.setPaymentMethods(cardList.orEmpty(), paymentMethodSelected)
    }

    /**
     * The listener runs before dismiss, while the fragment is still attached.
     */
    override fun onPaymentMethodResult(result: SelectPaymentMethodResult) {
        resultListener(result)
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.getPaymentsComponent()
            .paymentMethodSelectorSubComponentFactory()
            .create(this)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The button style goes on the host activity before super.onCreate, ahead of view
        // inflation.
        this.activity?.setTheme(themeManager.getButtonStyle())
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the dialog attaches the returned root itself.
        binding = PaymentsSdkPreauthSelectCardBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the root by the system bar insets and returns the insets unconsumed, so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.title.text = literals.get("schwarzpay_cardselection_title")
        binding.addButton.text = literals.get("schwarzpay_cardselection_addbutton")
        binding.closeButton.setOnClickListener { dismiss(); resultListener(SelectPaymentMethodResult.Canceled) }
        // Dismissing cancels the fragment's lifecycleScope, the same scope
        // PaymentMethodSelectorModule provides as CoroutineScope, and then reports Canceled.
        dialog?.setOnDismissListener {
            lifecycleScope.cancel()
            super.onDismiss(it)
            resultListener(SelectPaymentMethodResult.Canceled)
        }

        val customer = requireArguments().getString("arg_customer", "")

        binding.list.apply {
            // The adapter gets the expired and about-to-expire labels, and each tapped card goes
            // to presenter.selectCard together with the customer.
            selectorAdapter = PaymentMethodsSelectorAdapter(
                literals.get("schwarzpay_cardselection_expiredlabel"),
                literals.get("schwarzpay_paymentmethodlist_abouttoexpiretext")
            ) {
                presenter.selectCard(customer, it)
            }
            adapter = selectorAdapter
            addItemDecoration(
                object : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // For example, with itemCount 5, position 4 gets an empty rect, so no
                        // divider space is left under the last row.
                        if (parent.getChildAdapterPosition(view) == (state.itemCount - 1)) {
                            // hide the divider for the last child
                            outRect.setEmpty()
                        } else {
                            super.getItemOffsets(outRect, view, parent, state)
                        }
                    }
                }.also { dividerItemDecoration ->
                    ContextCompat.getDrawable(context, R.drawable.divider)
                        ?.let { dividerDrawable ->
                            dividerItemDecoration.setDrawable(dividerDrawable)
                        }
                }
            )
        }
        // reloadPaymentMethods(false) is called before loadPaymentMethods(customer).
        presenter.reloadPaymentMethods(false)
        presenter.loadPaymentMethods(customer)
    }

    /**
     * The snackbar stays until acted on. A null message shows as empty text, and the action
     * retries with reloadPaymentMethods' default argument.
     */
    override fun showError(errorMessage: String?, errorAction: String?) {
        requireView().rootView.showSnackbar(
            message = errorMessage.orEmpty(),
            actionMessage = errorAction,
            length = Snackbar.LENGTH_INDEFINITE,
            actionColor = R.color.snackbar_action,
            messageTextColor = themeManager.getTextColorId(requireContext())
        ) {
            presenter.reloadPaymentMethods()
        }
    }

    /**
     * Reverses the visibility switch made in showPaymentMethods.
     */
    override fun showLoading(){
        binding.shimmerLayout.root.visibility = View.VISIBLE
        binding.shimmerLayout.root.startShimmer()
        binding.list.visibility = View.GONE
    }

}
