/*
 * A screen where the user types a code and submits it. onAttach builds a WriteCodePresenter from
 * the wallet component's data source, literals, IO dispatcher, fragment lifecycleScope, navigator
 * and tracker. The view forwards screen-shown, submit and back events as WriteCodeAction values to
 * presenter.onAction. The presenter reports back through render with a WriteCodeState. While the
 * loading view is visible, it acts as a busy flag, so back presses are ignored. An error state
 * colours the label and sets field error text, and typing or submitting clears it again.
 */
package dorvatix.writecode

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import eu.solratec.schwarz.emobility.ColorIds
import eu.solratec.schwarz.emobility.FragmentNavigator2
import eu.solratec.schwarz.emobility.LayoutIds2
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import dorvatix.di.DispatcherProvider
import dorvatix.di.getEmobilityComponent
import dorvatix.common.FragmentViewBindingProperty
import dorvatix.state.showSnackbar
import dorvatix.theme2.ThemeResolver
import dorvatix.events.EventForwarder
import dorvatix.ui2.WriteCodeBinding

internal class WriteCodeFragment : Fragment(LayoutIds2.schwarz_emob_fragment_write_code), Payload2 {

    private val bindingDelegate = FragmentViewBindingProperty(this, WriteCodeBinding::bind)
    private val binding: WriteCodeBinding by bindingDelegate

    private lateinit var presenter: WriteCodePresenter

    private val colorResolver =
        ThemeResolver.getInstance()

    private lateinit var literals: SchwarzEmobLiteralsProvider

    /**
     * Ignores back while loading. Otherwise it disables itself before forwarding BackPressed, so
     * it sends that action at most once.
     */
    private val backCallback = object : OnBackPressedCallback(enabled = true) {
        override fun handleOnBackPressed() {
            with(binding) {
                if (loadingView.visibility != View.VISIBLE) {
                    isEnabled = false
                    presenter.onAction(WriteCodeAction.BackPressed)
                }
            }
        }
    }

    /**
     * Submits on either a hardware Enter key or the IME Done action. Returning false leaves the
     * event unconsumed, so default editor handling still runs.
     */
    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, event ->
        if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE)
            binding.submitButton.performClick()
        false
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Any edit to the code clears a previously shown error.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            resetErrorState()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        val scrmOnlineEmobilitySdkComponent =
            requireContext().getEmobilityComponent()
        val settingsHolder = scrmOnlineEmobilitySdkComponent.wallet
        val sdkComponent = settingsHolder.component
        val eMobilityRepository =
            sdkComponent.createRetrofitDataSource()
        val literalsProvider = sdkComponent.literalsProvider
        val ioDispatcher = DispatcherProvider.provideDispatcher()
        // The presenter gets the fragment's lifecycleScope, not the view's, so its coroutines can
        // outlive a destroyed view until the fragment itself is destroyed.
        val scope = lifecycleScope
        val navigator = FragmentNavigator2(this)
        val tracker =
            WriteCodeTracking(EventForwarder(sdkComponent.trackEventUseCase))
        presenter = WriteCodePresenter(
            view = this,
            chargePointsDataSource = eMobilityRepository,
            literalsProvider = literalsProvider,
            ioDispatcher = ioDispatcher,
            mainScope = scope,
            navigator = navigator,
            tracker = tracker
        )
        literals = sdkComponent.literalsProvider
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the callback is removed automatically when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        bindListeners()
        with(binding) {
            toolbar.title = literals.get("emobility_writecode_title")
            labelView.text = literals.get("emobility_writecode_labelcode")
            codeInput.hint = literals.get("emobility_writecode_placeholdercode")
            submitButton.text = literals.get("emobility_writecode_positivebutton")
        }
        // Sent after listeners are bound, and again each time the view is recreated, for example
        // on return from the back stack.
        presenter.onAction(WriteCodeAction.ScreenShown)
    }


    /**
     * Loading only shows the spinner. The three other states hide it first.
     */
    override fun render(state: WriteCodeState) {
        when (state) {
            WriteCodeState.LoadingState -> handleLoadingState()
            WriteCodeState.SuccessState -> handleSuccessState()
            is WriteCodeState.Error -> handleErrorState(state.errorMessageKey)
            is WriteCodeState.NetworkError -> handleNetworkErrorState(state.msg)
        }
    }

    /**
     * The message is shown verbatim in a snackbar with the theme's error colour, and the field's
     * error state is left unchanged.
     */
    private fun handleNetworkErrorState(errorMessage: String) {
        with(binding) {
            loadingView.visibility = View.GONE
            root.showSnackbar(
                errorMessage, ColorIds.snackbar_text,
                colorResolver.getErrorColor(requireContext())
            )
        }
    }

    private fun handleSuccessState() {
        binding.loadingView.visibility = View.GONE
        resetErrorState()
    }

    /**
     * The key is resolved through the literals provider, so the presenter supplies a key rather
     * than display text.
     */
    private fun handleErrorState(errorMessageKey: String) {
        with(binding) {
            loadingView.visibility = View.GONE
            labelView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    colorResolver.getErrorColor(requireContext())
                )
            )
            codeLayout.error = literals.get(errorMessageKey)
        }
    }

    private fun handleLoadingState() {
        binding.loadingView.visibility = View.VISIBLE
    }


    private fun bindListeners() {
        with(binding) {
            // Registered after backCallback, so it takes priority; like backCallback it ignores
            // back while the loading view is showing, otherwise it pops the back stack directly.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                if (loadingView.visibility != View.VISIBLE) parentFragmentManager.popBackStack()
            }
            // Unlike back presses, toolbar navigation pops the back stack even while loading.
            toolbar.setNavigationOnClickListener {
                parentFragmentManager.popBackStack()
            }
            submitButton.setOnClickListener {
                // Hides the soft keyboard of whichever view currently has focus; nothing happens
                // if no view has focus.
                activity?.currentFocus?.let { view ->
                    ContextCompat.getSystemService(view.context, InputMethodManager::class.java)?.hideSoftInputFromWindow(
                        view.windowToken, 0
                    )
                }
                resetErrorState()
                codeInput.clearFocus()
                // The raw text is sent untrimmed, so empty input or surrounding spaces reach the
                // presenter as typed.
                presenter.onAction(WriteCodeAction.OnClickSubmitButton(codeInput.text.toString()))
            }
            codeInput.addTextChangedListener(textWatcher)
            codeInput.setOnEditorActionListener(editorActionListener)
        }
    }

    /**
     * Restores the normal label colour and removes the field error; it is called on every
     * keystroke, on submit and on success.
     */
    private fun resetErrorState() {
        with(binding) {
            labelView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    colorResolver.getTextColor(requireContext())
                )
            )
            codeLayout.error = null
            // Clearing the error text alone does not turn error display off, so it is disabled
            // explicitly as well.
            codeLayout.isErrorEnabled = false
        }
    }

    companion object
}
