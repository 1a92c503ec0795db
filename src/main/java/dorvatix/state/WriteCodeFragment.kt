/*
 * Shows a screen where the user types a code and submits it, forwarding each user step to a
 * presenter as a WriteCodeAction and drawing whatever LoadState the presenter renders back.
 * onAttach builds the presenter and the literals provider, which onViewCreated then needs to label
 * the views and send LoadAction. Typing clears any shown error, and submitting or pressing Done
 * hides the keyboard and passes the raw text on. Back presses are ignored while the loading view
 * is visible. Error text arrives either as a literal key shown under the field or as ready text
 * shown in a snackbar.
 */
package dorvatix.state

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
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import dagger.internal.Preconditions
import eu.solratec.schwarz.emobility.FragmentNavigator
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import dorvatix.binding.WriteCodeBinding
import dorvatix.common.FragmentViewBindingProperty
import dorvatix.common.showSnackbar
import dorvatix.di.DispatcherProvider
import dorvatix.di.getEmobilityComponent
import dorvatix.theme2.ThemeResolver
import dorvatix.tracking.NullSafeTrackEventUseCase

internal class WriteCodeFragment: Fragment(R.layout.s), WriteCodeView {

    /**
     * Built by binding the fragment's view with WriteCodeBinding::bind.
     */
    private val binding by FragmentViewBindingProperty(this, WriteCodeBinding::bind)

    /**
     * Holds resolvedAttrRes, which clearErrorState overwrites on each call before reading its
     * resourceId.
     */
    private val themeResolver: ThemeResolver = ThemeResolver.create()

    /**
     * Set in onAttach together with presenter; both are lateinit, so any use before onAttach
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var literals: SchwarzEmobLiteralsProvider

    private lateinit var presenter: WriteCodePresenter

    /**
     * Registered in onViewCreated against viewLifecycleOwner. On a back press outside loading, it
     * disables itself before sending BackAction, so later presses skip it and go to other
     * callbacks.
     */
    private val backPressedCallback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            //only handle navigation back if it's not loading
            if (!binding.loadingView.isVisible) {
                this.isEnabled = false
                presenter.handle(WriteCodeAction.BackAction)
            }
        }
    }

    private fun setupListeners() {
        val viewBinding = binding
        requireActivity().apply {
            // Added after backPressedCallback, and the dispatcher asks the most recently added
            // enabled callback first. This one pops the parent back stack unless the loading view
            // is visible.
            onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                if (!viewBinding.loadingView.isVisible) {
                    parentFragmentManager.popBackStack()
                }
            }
        }
        viewBinding.apply {
            toolbar.setNavigationOnClickListener {
                onBackNavigationClick(it)
            }
            submitButton.setOnClickListener {
                onSubmitClick(it)
            }
            codeInput.addTextChangedListener(textWatcher)
            codeInput.setOnEditorActionListener(editorActionListener)
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Runs on every edit, so an error from a previous submit disappears as soon as the user
        // changes the code.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            this@WriteCodeFragment.clearErrorState()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private val editorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            binding.submitButton.performClick()
            // Returning false leaves the event unconsumed, as in every other case below.
            return@OnEditorActionListener false
        }

        return@OnEditorActionListener false
    }

    private fun onSubmitClick(view: View) {
        // Hides the soft keyboard using whichever view of the activity has focus; if none has
        // focus, this step is skipped.
        val currentFocus: View? = activity?.currentFocus
        if (currentFocus != null) {
            ContextCompat.getSystemService(currentFocus.context, InputMethodManager::class.java)
                ?.hideSoftInputFromWindow(
                    currentFocus.windowToken,
                    0
                )
        }

        // Clearing the error before sending means the next result is drawn on a clean field.
        clearErrorState()
        binding.codeInput.clearFocus()

        // The text is passed untrimmed; the blank check and trimming happen in the presenter.
        presenter.handle(
            action = WriteCodeAction.OnClickSubmitButton(
                binding.codeInput.text.toString()
            )
        )
    }

    private fun onBackNavigationClick(view: View) {
        parentFragmentManager.popBackStack()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The presenter is built here by hand from the app component, so it exists before
        // onViewCreated sends LoadAction. It gets this fragment as its view, lifecycleScope as the
        // scope its coroutines run in, and a navigator wrapping this fragment.
        val app = requireContext().getEmobilityComponent().getApp()
        Preconditions.checkNotNull(this)
        val component = app.component
        this.presenter =
            WriteCodePresenterImpl(
                this,
                component.createRetrofitDataSource(),
                component.literalsProvider,
                DispatcherProvider.provideDispatcher(),
                Preconditions.checkNotNullFromProvides(lifecycleScope),
                Preconditions.checkNotNullFromProvides(FragmentNavigator(this)),
                EventTracker(NullSafeTrackEventUseCase(component.trackEventUseCase))
            )
        this@WriteCodeFragment.literals = component.literalsProvider
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        setupListeners()

        // Labels come from literal keys rather than string resources, so literals must already
        // have been set by onAttach.
        binding.apply {
            toolbar.title = literals.get("emobility_writecode_title")
            label.text = literals.get("emobility_writecode_labelcode")
            codeInput.hint = literals.get("emobility_writecode_placeholdercode")
            submitButton.text = literals.get("emobility_writecode_positivebutton")
        }

        // Sent last, after the listeners and labels are in place, so the first render sees a fully
        // set-up view.
        presenter.handle(WriteCodeAction.LoadAction)
    }

    /**
     * Restores the normal label colour and removes the field's error. The colour comes from
     * resolving theme attribute R.attr.k, following references, into the shared resolvedAttrRes
     * and then reading its resourceId.
     */
    private fun clearErrorState() {
        binding.apply {
            requireContext().theme.resolveAttribute(
                R.attr.k,
                themeResolver.resolvedAttrRes,
                true
            )
            label.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    themeResolver.resolvedAttrRes.resourceId
                )
            )
            codeLayout.error = null
            codeLayout.isErrorEnabled = false
        }
    }

    override fun render(state: LoadState) {
        when (state) {
            LoadState.LoadingState -> {
                binding.apply {
                    loadingView.isVisible = false
                    clearErrorState()
                }
            }

            LoadState.IdleState -> {
                binding.apply {
                    loadingView.isVisible = true
                }
            }

            is LoadState.ErrorState -> {
                // ErrorState carries a literal key. It is looked up here and shown under the
                // field, with the label switched to the theme's secondary colour.
                val (literal) = state
                binding.apply {
                    loadingView.isVisible = false
                    label.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            themeResolver.getSecondaryAttrResId(requireContext())
                        )
                    )
                    codeLayout.error = literals.get(literal)
                }
            }

            is LoadState.NetworkErrorState -> {
                // This state's message is already resolved text, so it goes straight into a
                // snackbar with background R.color.f and the secondary theme colour for the text.
                val (message) = state
                binding.apply {
                    loadingView.isVisible = false
                    root.showSnackbar(
                        text = message,
                        backgroundColor = R.color.f,
                        textColor = themeResolver.getSecondaryAttrResId(
                            requireContext()
                        )
                    )
                }
            }
        }
    }

    companion object {
    }
}
