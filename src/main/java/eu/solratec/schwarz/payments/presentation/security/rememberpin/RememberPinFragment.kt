/*
 * Runs a PIN-recovery screen that a presenter drives through the RememberPinContract.View methods.
 * Dependencies are injected in onAttach, the binding lives from onCreateView to onDestroyView, and
 * onViewCreated wires listeners before asking the presenter to load data. Each RememberPinState
 * pushed into showState fills texts, the icon and the input layout, stops running animations,
 * dismisses any retry snackbar and then applies one per-state layout. The customer and payment
 * type travel in the fragment arguments written by newInstance and are read back where the
 * presenter needs them, including in the snackbar retry actions, which resend the current input.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentRecoverPinBinding
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.hideIme
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.setVisibilityExcept
import eu.solratec.schwarz.payments.theme.ThemeManager
import kotlinx.coroutines.CoroutineScope

internal class RememberPinFragment : Fragment(R.layout.payments_sdk_fragment_recover_pin), RememberPinContract.View {

    /**
     * Supplies the fragment's lifecycleScope as the CoroutineScope, so coroutines launched in it
     * are cancelled when the fragment is destroyed, and builds the navigator from its factory for
     * a given fragment.
     */
    interface RememberPinModule {
        companion object {
            fun provideCoroutineScope(fragment: RememberPinFragment): CoroutineScope = fragment.lifecycleScope

            fun provideNavigator(factory: RememberPinNavigator.Factory, fragment: Fragment): RememberPinNavigator =
                factory.create(fragment)
        }
    }

    /**
     * Built per fragment in onAttach through the factory from the payments component and used once
     * to fill the lateinit fields below.
     */
    interface Component {
        fun inject(fragment: RememberPinFragment)

        interface Factory {
            fun create(fragment: RememberPinFragment): Component
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws through the !! operator.
     */
    private var _binding: PaymentsSdkFragmentRecoverPinBinding? = null
    private val binding get() = _binding!!

    /**
     * Set by inject in onAttach; reading any of these before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var animations: Animations
    lateinit var literals: InternalSchwarzPayLiteralsProvider
    lateinit var presenter: RememberPinPresenter

    private val themeManager = ThemeManager.getInstance()

    /**
     * Built fresh on each call because the binding is replaced whenever the view is recreated;
     * errorView is not in this list although several states pass it to setVisibilityExcept.
     */
    private fun getControlViews() = listOf(
        binding.recoverPinView,
        binding.shimmer.root,
        binding.imageView,
        binding.statusTextView,
        binding.statusAppendixTextView,
        binding.titleView,
        binding.textView,
        binding.toolbar,
        binding.button
    )

    /**
     * Each show*State method passes this list and its own set of views to setVisibilityExcept,
     * then recolours the icon and input for that state.
     */
    private fun showErrorState() {
        getControlViews().setVisibilityExcept(
            binding.toolbar,
            binding.imageView,
            binding.errorView,
            binding.textView,
            binding.recoverPinView,
            binding.titleView
        )
        binding.imageView.setColorFilter(themeManager.getBackgroundColor(requireContext()))
        binding.recoverPinView.setInputColor(themeManager.getPrimaryColorId(requireContext()))
        binding.recoverPinView.hideIme()
        // The input is emptied and the keyboard hidden before the shake starts.
        binding.recoverPinView.clear()
        animations.shakeViews(
            binding.recoverPinView, binding.imageView, binding.titleView, binding.errorView, binding.textView
        ) {
            // Runs when the shake finishes and only moves focus to the first empty input box,
            // which after clear() above is the first one.
            clearCodeInput()
        }
    }

    private fun clearCodeInput() {
        binding.recoverPinView.focusFirstEmpty()
    }

    private fun showRequestHintState() {
        getControlViews().setVisibilityExcept(
            binding.toolbar,
            binding.imageView,
            binding.errorView,
            binding.textView,
            binding.recoverPinView,
        )
        binding.imageView.setColorFilter(
            ContextCompat.getColor(requireContext(), themeManager.getBackgroundColorId(requireContext()))
        )
        binding.recoverPinView.setInputColor(themeManager.getPrimaryColorId(requireContext()))
        // Focuses the first empty box so the user can type the code straight away.
        binding.recoverPinView.focusFirstEmpty()
    }

    private fun showNoHintState() {
        getControlViews().setVisibilityExcept(
            binding.toolbar,
            binding.imageView,
            binding.errorView,
            binding.textView,
            binding.button,
        )
        // Overrides the icon that showState set from state.iconResource just before calling this
        // method.
        binding.imageView.setImageResource(R.drawable.no_hint_image)
    }

    private fun showProcessingState() {
        getControlViews().setVisibilityExcept(
            binding.toolbar,
            binding.imageView,
            binding.errorView,
            binding.textView,
            binding.recoverPinView,
            binding.statusTextView,
            binding.statusAppendixTextView,
        )
        binding.imageView.setColorFilter(
            ContextCompat.getColor(requireContext(), themeManager.getBackgroundColorId(requireContext()))
        )
        binding.recoverPinView.setInputColor(themeManager.getPrimaryColorId(requireContext()))
        binding.recoverPinView.hideIme()
        // These fades are stopped by animations.cancelAll at the next showState call.
        animations.fadeInTextViews(binding.statusTextView, binding.statusAppendixTextView)
    }

    private fun showSuccessState() {
        getControlViews().setVisibilityExcept(
            binding.toolbar,
            binding.imageView,
            binding.errorView,
            binding.textView,
            binding.recoverPinView
        )
        binding.imageView.setColorFilter(themeManager.getErrorColor(requireContext()))
        binding.recoverPinView.setInputColor(themeManager.getErrorColorId(requireContext()))
        binding.recoverPinView.hideIme()
    }

    private fun setupViews() {
        // Missing arguments give an empty customer and ordinal 0 for the payment type; the
        // listeners below capture these values once.
        val customer = arguments?.getString(ARG_CUSTOMER).orEmpty()
        val paymentType = PaymentType.fromOrdinal(arguments?.getInt(ARG_PAYMENT_TYPE) ?: 0)

        binding.button.text = literals["schwarzpay_intromobilecode_sendbutton"]
        binding.button.setOnClickListener {
            presenter.openPaymentMethod(customer, paymentType)
        }

        binding.toolbar.setNavigationOnClickListener {
            // Goes through the dispatcher so the toolbar arrow behaves exactly like the system
            // back action.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // Every change of the code input goes to the presenter together with the customer and
        // payment type.
        binding.recoverPinView.onInputUpdated = {
            presenter.onInputUpdated(it, customer, paymentType)
        }
    }

    /**
     * Only the latest snackbar is kept; finishFlow and showPinError overwrite this reference, and
     * hideLoading dismisses whatever it holds.
     */
    private var snackbar: Snackbar? = null

    override fun hideLoading() {
        // Called at the start of every showState, so any state change removes a pending retry
        // snackbar.
        snackbar?.dismiss()
        snackbar = null
    }

    override fun showManyAttemptsDialog(manyAttemptsDialog: ManyAttemptsDialog) {
        AlertDialog
            .Builder(requireContext())
            .setTitle(manyAttemptsDialog.title)
            .setMessage(manyAttemptsDialog.description)
            .setPositiveButton(manyAttemptsDialog.positiveButton, null)
            .show()
    }

    /**
     * Shows an indefinite snackbar whose retry action resends the text currently in the code
     * input, so retrying does not need the user to type again.
     */
    override fun finishFlow() {
        val customer = arguments?.getString(ARG_CUSTOMER).orEmpty()
        val paymentType = PaymentType.fromOrdinal(arguments?.getInt(ARG_PAYMENT_TYPE) ?: 0)
        snackbar = Snackbar.make(
            binding.root,
            literals["schwarzpay_component_snackbar_interneterrortext"],
            Snackbar.LENGTH_INDEFINITE
        )
            .setBackgroundTint(themeManager.getTextColor(requireContext()))
            .setAction(literals["schwarzpay_component_snackbar_wentwrongerrorretry"]) {
                presenter.onInputUpdated(binding.recoverPinView.text, customer, paymentType)
            }
            .apply {
                // The message and action text are both given the snackbar_text colour, set against
                // a background tinted with the theme's text colour.
                view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                    .setTextColor(ContextCompat.getColor(context, R.color.snackbar_text))
                setActionTextColor(ContextCompat.getColor(requireContext(), R.color.snackbar_text))
                show()
            }
    }

    /**
     * The order matters: texts, icon and input setup come first, then animations and the snackbar
     * are cleared, and only then does the per-state method run, so an override such as the NoHint
     * image wins.
     */
    override fun showState(state: RememberPinState) {
        binding.errorView.text = state.title
        binding.textView.text = state.hint
        binding.statusTextView.text = state.loading
        binding.titleView.text = state.errorMessage
        binding.imageView.setImageResource(state.iconResource)
        binding.recoverPinView.configure {
            setInputCount(state.inputConfiguration.inputCount)
            setHintValues(state.inputConfiguration.hintValues)
            setSplitValue(state.inputConfiguration.splitValue)
            setInputType(state.inputConfiguration.inputType)
        }

        // Stops animations started for the previous state before the new state starts its own.
        animations.cancelAll()

        hideLoading()

        when (state.screenState) {
            ScreenState.Error -> showErrorState()
            ScreenState.RequestHint -> showRequestHintState()
            ScreenState.Success -> showSuccessState()
            ScreenState.Processing -> showProcessingState()
            ScreenState.NoHint -> showNoHintState()
            // First load passes only the toolbar and the shimmer placeholder to
            // setVisibilityExcept.
            ScreenState.FirstLoading ->
                getControlViews().setVisibilityExcept(
                    binding.toolbar,
                    binding.shimmer.root,
                )
        }
    }

    /**
     * Same retry snackbar as finishFlow but with the generic error text; retry again resends the
     * current input.
     */
    override fun showPinError() {
        val customer = arguments?.getString(ARG_CUSTOMER).orEmpty()
        val paymentType = PaymentType.fromOrdinal(arguments?.getInt(ARG_PAYMENT_TYPE) ?: 0)
        snackbar = Snackbar.make(
            binding.root,
            literals["schwarzpay_component_snackbar_wentwrongerrortext"],
            Snackbar.LENGTH_INDEFINITE
        )
            .setBackgroundTint(themeManager.getTextColor(requireContext()))
            .setAction(literals["schwarzpay_component_snackbar_wentwrongerrorretry"]) {
                presenter.onInputUpdated(binding.recoverPinView.text, customer, paymentType)
            }
            .apply {
                view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                    .setTextColor(ContextCompat.getColor(context, R.color.snackbar_text))
                setActionTextColor(ContextCompat.getColor(requireContext(), R.color.snackbar_text))
                show()
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach and before onCreateView, so the injected fields are ready by
        // the time views are built.
        context
            .getPaymentsComponent()
            .rememberPinComponentFactory()
            .create(this)
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated here, not from the layout id passed to the constructor; the root
        // is not attached because the fragment manager adds it.
        _binding = PaymentsSdkFragmentRecoverPinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Animations are cancelled while the binding still exists; the binding is dropped last so
        // the old views can be collected.
        animations.cancelAll()
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val sysBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root by the system bar insets and returns the insets unconsumed so child
            // views still receive them.
            v.setPadding(sysBarsInsets.left, sysBarsInsets.top, sysBarsInsets.right, sysBarsInsets.bottom)
            insets
        }
        setupViews()

        // Requested after the listeners are set, so the first state the presenter delivers reaches
        // fully wired views.
        presenter.loadAdditionalInfo()
    }

    companion object {
        private const val ARG_CUSTOMER = "arg_customer"
        private const val ARG_PAYMENT_TYPE = "arg_payment_type"

        fun newInstance(customer: String, paymentType: PaymentType): RememberPinFragment {
            return RememberPinFragment()
                .apply { arguments = bundleOf(ARG_CUSTOMER to customer, ARG_PAYMENT_TYPE to paymentType.ordinal) }
        }
    }
}
