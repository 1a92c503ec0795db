/*
 * Shows a consent screen whose title, text, buttons and loading state come from ConsentViewModel's
 * state flow, and turns clicks, back presses and error-dialog retries into ConsentEvents for that
 * view model. One-shot effects from the view model open the error dialog, navigate, or end the
 * host activity. Accepting sets an OK result carrying the directions argument before finishing,
 * unless that argument equals the CONSENT ordinal. Both flows are collected only while the
 * fragment is at least STARTED, and the view model is initialised each time the view is created.
 */
package com.zalrelio.marketplace.consent.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.consent.ui.viewmodel.ConsentEffect
import com.zalrelio.marketplace.consent.ui.viewmodel.ConsentEvent
import com.zalrelio.marketplace.consent.ui.viewmodel.ConsentViewModel
import com.zalrelio.marketplace.databinding.FragmentConsentBinding
import com.zalrelio.marketplace.util.getNavigationResult
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.ui.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ConsentFragment : Hilt_ConsentFragment(R.layout.fragment_consent) {

    /**
     * Supplies consentType, consentTriggerFrom and directions, all read from the navigation
     * arguments.
     */
    val args: ConsentFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentConsentBinding::bind)
    private val viewModel: ConsentViewModel by viewModels()

    /**
     * Emissions whose consentData is null leave the views untouched, so the loading flag is only
     * applied once consent data exists.
     */
    private fun observeState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    state.consentData?.let { consentData ->
                        with(binding) {
                            title.text = consentData.title
                            consentButtons.mainButton.setBtnText(consentData.textMainButton)
                            consentButtons.cancelButton.text = consentData.textCancelButton
                            // Spannable text keeps link spans clickable together with the
                            // LinkMovementMethod set in onViewCreated.
                            content.setText(consentData.content, TextView.BufferType.SPANNABLE)
                            consentButtons.container.visibility =
                                if (consentData.shouldDisplayButtons) View.VISIBLE else View.GONE
                            backButton.visibility = if (consentData.shouldDisplayBackButton) View.VISIBLE else View.GONE
                            consentButtons.mainButton.setLoading(state.isLoading)
                        }
                    }
                }
            }
        }
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        ConsentEffect.OnConsentGiven -> {
                            // True when directions differs from the CONSENT ordinal; if they are
                            // equal, no activity result is set and the activity just finishes.
                            val navigationAfterConsent = args.directions != MarketplaceMoreDirections.CONSENT.ordinal
                            viewModel.dispatchEvent(ConsentEvent.OnAcceptConsent(navigationAfterConsent = navigationAfterConsent))
                            // The result has to be set before finish() so that it reaches the
                            // caller.
                            if (navigationAfterConsent) navigateToProfile()
                            requireActivity().finish()
                        }
                        ConsentEffect.OnError -> showErrorDialog()
                        is ConsentEffect.Navigate -> navigate(effect)
                    }
                }
            }
        }
    }

    /**
     * Reports the same navigation flag as acceptance but sets no activity result before finishing.
     */
    private fun onCancelConsent() {
        val navigationAfterConsent = args.directions != MarketplaceMoreDirections.CONSENT.ordinal
        viewModel.dispatchEvent(ConsentEvent.OnCancelConsent(navigationAfterConsent = navigationAfterConsent))
        requireActivity().finish()
    }

    /**
     * The dialog's retry answer comes back through the "onRetry" navigation result observed in
     * onViewCreated.
     */
    private fun showErrorDialog() {
        findNavController().safeNavigate(
            ConsentFragmentDirections.actionLaunchErrorDialog(
                imageRes = R.drawable.ic_error_main,
                titleRes = R.string.mp_error_dialog_title,
                textRes = R.string.mp_error_dialog_message,
                buttonTextRes = R.string.mp_error_dialog_button,
                requestCode = true,
                showMoreButton = true
            ),
            this
        )
    }

    /**
     * Only sets the activity result; leaving the screen is done by the finish() call that follows
     * it.
     */
    private fun navigateToProfile() {
        val resultIntent = Intent().apply {
            putExtra("more_directions", args.directions)
        }
        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started here, but repeatOnLifecycle waits for STARTED, which comes after onViewCreated,
        // so the binding is available by the time states are handled.
        observeState()
        observeEffects()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the view is rebuilt after returning from a
        // popped destination.
        viewModel.dispatchEvent(ConsentEvent.Init(args.consentType))

        binding.content.movementMethod = LinkMovementMethod.getInstance()
        binding.consentButtons.mainButton.setOnClickListener { viewModel.dispatchEvent(ConsentEvent.OnMainButtonClicked) }
        binding.consentButtons.cancelButton.setOnClickListener { onCancelConsent() }
        binding.backButton.setOnClickListener { onCancelConsent() }
        viewModel.dispatchEvent(ConsentEvent.TrackEvent(args.consentTriggerFrom))
        // Cancel the consent when there is nothing left to pop in this flow
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            val isNavigated = findNavController().popBackStack()
            if (!isNavigated) {
                onCancelConsent()
            }
        }

        // A true retry result repeats the main-button action that failed; a false result does
        // nothing.
        getNavigationResult<Boolean>("onRetry")?.observe(viewLifecycleOwner) { onRetry ->
            if (onRetry) {
                viewModel.dispatchEvent(ConsentEvent.OnMainButtonClicked)
            }
        }
    }

    /**
     * Forwards the view model's directions through safeNavigate, passing this fragment along with
     * them.
     */
    private fun navigate(navigate: ConsentEffect.Navigate) {
        findNavController().safeNavigate(navigate.navDirections, this)
    }
}
