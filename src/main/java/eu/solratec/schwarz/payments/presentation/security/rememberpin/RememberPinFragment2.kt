/*
 * Shows a PIN-entry screen and turns each state the presenter sends into visible views, colours
 * and animations. onAttach injects the fields through a Dagger subcomponent, so presenter,
 * animations and literals are ready before onViewCreated wires the listeners and asks the
 * presenter to load. Every input update goes to presenter.validatePin with the customer and
 * payment type read from the fragment arguments. The presenter calls back through the
 * RememberPinCoordinator methods, and the two error snackbars retry validation with whatever the
 * input holds. The binding exists only between onCreateView and onDestroyView.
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import eu.solratec.schwarz.payments.ColorResources
import eu.solratec.schwarz.payments.Drawables
import eu.solratec.schwarz.payments.LayoutRes2
import eu.solratec.schwarz.payments.databinding.CodeInputScreenBinding
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.hideKeyboard
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.setVisibilityExcept
import eu.solratec.schwarz.payments.theme.ThemeManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class RememberPinFragment2 : Fragment(LayoutRes2.REMEMBER_PIN_SCREEN), RememberPinCoordinator {
    /**
     * Injected in onAttach; cancelled on view destruction and before each state change so no stale
     * shake or fade keeps running.
     */
    @Inject lateinit var animations: PinDotsAnimator
    @Inject lateinit var presenter: RememberPinPresenter
    @Inject lateinit var literals: LocalizedStrings

    private var viewBinding: CodeInputScreenBinding? = null
    /**
     * Throws IllegalStateException if touched before onCreateView or after onDestroyView, so any
     * callback that uses it must run while the view exists.
     */
    private val binding get() = checkNotNull(viewBinding)

    /**
     * Held so showStart can dismiss an indefinite snackbar when the next state arrives; otherwise
     * it would stay on screen.
     */
    private var currentSnackbar: Snackbar? = null
    private val theme: ThemeManager = ThemeManager.getInstance()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must come before super.onCreate paths use the fields; create2 binds this
        // fragment into the graph and attach, a one-argument method on a Dagger subcomponent,
        // fills the @Inject fields.
        context.getPaymentsComponent()
            .rememberPinComponentFactory()
            .create2(this@RememberPinFragment2)
            .attach(this@RememberPinFragment2)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = CodeInputScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Runs before viewBinding is cleared, so animations are stopped while their target views
        // still exist.
        animations.cancelAll()
        super.onDestroyView()
        viewBinding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        presenter.loadAdditionalInfo()
    }

    override fun navigateToView(state: RememberPinState) {
        // Texts, icon and input configuration are applied on every state before visibility is
        // chosen, so a later helper can still override them, as showNoHintState does with the
        // icon.
        binding.apply {
            title.text = state.title
            hint.text = state.hint
            statusTextView.text = state.loading
            errorTextView.text = state.errorMessage
            iconImageView.setImageResource(state.iconResource)
            recoverPinView.configure {
                inputCount(
                    state.inputConfiguration.inputCount,
                )
                hintValues(
                    state.inputConfiguration.hintValues,
                )
                splitValue(
                    state.inputConfiguration.splitValue,
                )
                inputType(
                    state.inputConfiguration.inputType,
                )
            }
        }
        animations.cancelAll()
        // Dismisses a retry snackbar left from navigateBack or finish before showing the new
        // state.
        showStart()
        when (state.screenState) {
            RememberPinState2.FirstLoading -> {
                // Only the toolbar and shimmer placeholder are passed as exceptions here, so the
                // loading skeleton stands alone while the real content waits.
                collectViews().setVisibilityExcept(
                    binding.toolbar,
                    binding.shimmerPlaceholder.root,
                )
            }

            RememberPinState2.RequestHint -> {
                showRequestHintState()
            }

            RememberPinState2.Error -> {
                showErrorState()
            }

            RememberPinState2.Success -> {
                showSuccessState()
            }

            RememberPinState2.Processing -> {
                showProcessingState()
            }

            RememberPinState2.NoHint -> {
                showNoHintState()
            }

            else -> {} // No specific UI updates needed for other states
        }
    }

    override fun showStart() {
        currentSnackbar?.dismiss()
        currentSnackbar = null
    }

    override fun navigateToResult(manyAttemptsDialog: ManyAttemptsDialog) {
        AlertDialog.Builder(requireContext())
            .setTitle(manyAttemptsDialog.title)
            .setMessage(manyAttemptsDialog.message)
            .setPositiveButton(manyAttemptsDialog.buttonText, null) // Null listener closes the dialog without operation
            .show()
    }
    override fun navigateBack() {
        // A missing customer argument becomes an empty string; a missing bundle gives index 0, and
        // getInt also returns 0 for a missing key.
        val customer = arguments?.getString("arg_customer").orEmpty()
        val paymentType = PaymentType.fromIndex(arguments?.getInt("arg_payment_type") ?: 0)

        // LENGTH_INDEFINITE keeps the message up until the user retries or showStart dismisses it.
        val snackbar = Snackbar
            .make(
                binding.root,
                literals["schwarzpay_component_snackbar_interneterrortext"],
                Snackbar.LENGTH_INDEFINITE,
            ).setBackgroundTint(theme.getTextColor(requireContext()))
            .setAction(literals["schwarzpay_component_snackbar_wentwrongerrorretry"]) {
                // Retries with the input's current text, not the value that first failed.
                presenter.validatePin(
                    pin = binding.recoverPinView.getText(),
                    customer = customer,
                    paymentType = paymentType,
                )
            }
        // R is the Material library's R, so snackbar_text is the text view inside Material's own
        // snackbar layout.
        val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(snackbar.context, ColorResources.TEXT_COLOR_ACCENT))
        snackbar.setActionTextColor(ContextCompat.getColor(requireContext(), ColorResources.TEXT_COLOR_ACCENT))
        snackbar.show()
        currentSnackbar = snackbar
    }

    /**
     * Same retry snackbar as navigateBack, differing only in the message key.
     */
    override fun finish() {
        val customer = arguments?.getString("arg_customer").orEmpty()
        val paymentType = PaymentType.fromIndex(arguments?.getInt("arg_payment_type") ?: 0)

        val snackbar = Snackbar
            .make(
                binding.root,
                literals["schwarzpay_component_snackbar_wentwrongerrortext"],
                Snackbar.LENGTH_INDEFINITE,
            ).setBackgroundTint(theme.getTextColor(requireContext()))
            .setAction(literals["schwarzpay_component_snackbar_wentwrongerrorretry"]) {
                presenter.validatePin(
                    pin = binding.recoverPinView.getText(),
                    customer = customer,
                    paymentType = paymentType,
                )
            }
        val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(snackbar.context, ColorResources.TEXT_COLOR_ACCENT))
        snackbar.setActionTextColor(ContextCompat.getColor(requireContext(), ColorResources.TEXT_COLOR_ACCENT))
        snackbar.show()
        currentSnackbar = snackbar
    }

    private fun setupListeners() {
        // Read once per view; the lambdas below capture these values, so a later change to
        // arguments is not seen until the view is recreated.
        val customer = arguments?.getString("arg_customer").orEmpty()
        val paymentType = PaymentType.fromIndex(arguments?.getInt("arg_payment_type") ?: 0)

        binding.apply {
            twofaButton.text = literals["schwarzpay_intromobilecode_sendbutton"]
            twofaButton.setOnClickListener {
                presenter.navigateToPayment(customer, paymentType)
            }
            toolbar.setNavigationOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            // Each input update is sent for validation; the presenter, not this fragment, decides
            // whether the input is complete.
            recoverPinView.setOnInputUpdated { updatedInput ->
                presenter.validatePin(
                    pin = updatedInput,
                    customer = customer,
                    paymentType = paymentType,
                )
            }
        }
    }

    private fun showErrorState() {
        // Adds the error text to the content views; the title is not in collectViews, so listing
        // it here has no effect on its visibility.
        collectViews().setVisibilityExcept(
            binding.toolbar,
            binding.iconImageView,
            binding.title,
            binding.hint,
            binding.recoverPinView,
            binding.errorTextView,
        )
        binding.iconImageView.setColorFilter(theme.getErrorColor(requireContext()))
        // setTint takes a colour resource id, while the icon filter above takes a resolved colour.
        binding.recoverPinView.setTint(
            theme.getAccentColorResId(requireContext()),
        )
        hideKeyboard(binding.recoverPinView)
        // The input is cleared before the shake so the user starts a fresh entry.
        binding.recoverPinView.clear()
        animations.shakeViews(
            binding.recoverPinView,
            binding.iconImageView,
            binding.errorTextView,
            binding.title,
            binding.hint,
        ) {
            // Focus returns only after the shake ends, so the keyboard doesn't pop up
            // mid-animation.
            binding.recoverPinView.focusInput()
        }
    }

    private fun showRequestHintState() {
        // Same layout as the error state without the error text, and the input keeps focus so
        // typing can start at once.
        collectViews().setVisibilityExcept(
            binding.toolbar,
            binding.iconImageView,
            binding.title,
            binding.hint,
            binding.recoverPinView,
        )
        // The error colour resource id is resolved here through ContextCompat, unlike
        // showErrorState, which uses the colour the theme returns directly.
        binding.iconImageView.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                theme.getErrorColorResId(requireContext()),
            ),
        )
        binding.recoverPinView.setTint(
            theme.getAccentColorResId(requireContext()),
        )
        binding.recoverPinView.focusInput()
    }

    private fun showNoHintState() {
        // The PIN input is left out and the button that triggers navigateToPayment is shown
        // instead.
        collectViews().setVisibilityExcept(
            binding.toolbar,
            binding.iconImageView,
            binding.title,
            binding.hint,
            binding.twofaButton,
        )
        // Replaces the icon navigateToView just set from state.iconResource.
        binding.iconImageView.setImageResource(Drawables.NO_HINT_ICON)
    }

    private fun showSuccessState() {
        collectViews().setVisibilityExcept(
            binding.toolbar,
            binding.iconImageView,
            binding.title,
            binding.hint,
            binding.recoverPinView,
        )
        // Border colour on both icon and input marks the accepted PIN; the keyboard is hidden and
        // focus is not restored.
        binding.iconImageView.setColorFilter(theme.getBorderColor(requireContext()))
        binding.recoverPinView.setTint(
            theme.getBorderColorResId(requireContext()),
        )
        hideKeyboard(binding.recoverPinView)
    }

    private fun showProcessingState() {
        // Shows both status lines, which then fade in via animateTextViewsIn.
        collectViews().setVisibilityExcept(
            binding.toolbar,
            binding.iconImageView,
            binding.title,
            binding.hint,
            binding.recoverPinView,
            binding.statusTextView,
            binding.statusAppendixTextView,
        )
        binding.iconImageView.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                theme.getErrorColorResId(requireContext()),
            ),
        )
        binding.recoverPinView.setTint(
            theme.getAccentColorResId(requireContext()),
        )
        hideKeyboard(binding.recoverPinView)

        animations.animateTextViewsIn(
            binding.statusTextView,
            binding.statusAppendixTextView,
        )
    }

    // All views whose visibility is switched per screen state
    private fun collectViews(): List<View> = with(binding) {
        listOf(
            recoverPinView,
            shimmerPlaceholder.root,
            iconImageView,
            statusTextView,
            statusAppendixTextView,
            errorTextView,
            hint,
            toolbar,
            twofaButton,
        )
    }

    /**
     * Subcomponent whose factory takes the concrete fragment as a bound instance and whose attach
     * method performs the injection.
     */
    @Subcomponent
    interface RememberPinAnimations {
        @Subcomponent.Factory
        interface Factory {
            fun create2(@BindsInstance fragment: RememberPinFragment2): RememberPinAnimations
        }
        fun attach(fragment: RememberPinFragment2)
    }

    @Module
    interface FragmentDependencies {
        @Module
        companion object {
            /**
             * Builds RememberPinView from its factory with the Fragment available in the graph.
             */
            @Provides
            fun provideViewModel(
                factory: RememberPinView.Factory,
                fragment: Fragment,
            ): RememberPinView = factory.create(fragment)

            /**
             * lifecycleScope is cancelled when the fragment is destroyed, so coroutines launched
             * in it stop with the screen.
             */
            @Provides
            fun provideLifecycleScope(fragment: RememberPinFragment2): CoroutineScope = fragment.lifecycleScope
        }
    }

    companion object {
        fun newInstance(
            customer: String,
            paymentType: PaymentType,
        ): RememberPinFragment2 = RememberPinFragment2().apply {
            // Stores the ordinal under arg_payment_type; the readers pass that integer to
            // PaymentType.fromIndex, so both sides must use the same keys.
            arguments = bundleOf(
                "arg_customer" to customer,
                "arg_payment_type" to paymentType.ordinal,
            )
        }
    }
}
