/*
 * Shows the consent as a vertical stack of views built in code and drives it from
 * ConsentViewModel. Taps become events sent to the view model. Its state fills the views, and its
 * one-shot effects trigger navigation, a toast or the final result. Accept waits for the
 * OnConsentGiven effect before finishing, while cancel finishes at once after reporting its event.
 */
package com.zalrelio.marketplace.consent.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.consent.ui.viewmodel.ConsentEffect
import com.zalrelio.marketplace.consent.ui.viewmodel.ConsentEvent
import com.zalrelio.marketplace.consent.ui.viewmodel.ConsentViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The marketplace consent as MarketplaceNavigationImpl shows it: the terms, the company transition or the data
 * transfer, with accept and cancel. The choice goes back as the fragment result "consent_dialog" under "action"; opened
 * as the graph's dialog destination (the product page), it goes to the entry under it, whose saved state that page reads.
 */
@AndroidEntryPoint
class MarketplaceConsentDialog : Hilt_MarketplaceConsentDialog() {

    /**
     * Created lazily on first access, through the default factory that the Hilt base class
     * supplies.
     */
    private val viewModel: ConsentViewModel by viewModels()

    /**
     * Read from the arguments on each access; missing arguments or a missing key give an empty
     * string.
     */
    private val consentLocation: String
        get() = arguments?.getString(CONSENT_LOCATION_KEY).orEmpty()

    /**
     * Set in onCreateView. show only runs from collectors started in onViewCreated, which comes
     * after the views exist.
     */
    private lateinit var title: TextView
    private lateinit var content: TextView
    private lateinit var mainButton: Button
    private lateinit var cancelButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        title = TextView(context)
        // LinkMovementMethod makes the links in the spannable content clickable.
        content = TextView(context).apply { movementMethod = LinkMovementMethod.getInstance() }
        mainButton = Button(context).apply { setOnClickListener { viewModel.dispatchEvent(ConsentEvent.OnAcceptConsent(consentLocation)) } }
        cancelButton = Button(context).apply { setOnClickListener { onCancel() } }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(content)
            addView(mainButton)
            addView(cancelButton)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes when it restarts.
            // Each flow gets its own child launch because collect suspends and would otherwise
            // block the other flow.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // States without consentData are skipped, so the views keep their last content.
                launch { viewModel.state.collect { state -> state.consentData?.let { show(it, state.isLoading) } } }
                launch { viewModel.effects.collect(::onEffect) }
            }
        }
        // Missing arguments default the flag to false. In the tracking event below, the same
        // location string serves as both trigger and location.
        viewModel.dispatchEvent(ConsentEvent.Init(isDataTransfer = arguments?.getBoolean(DATA_TRANSFER_KEY) ?: false))
        viewModel.dispatchEvent(ConsentEvent.TrackShowConsent(consentTriggerFrom = consentLocation, consentLocation = consentLocation))
    }

    private fun show(data: com.zalrelio.marketplace.consent.ui.viewmodel.ConsentData, isLoading: Boolean) {
        title.text = data.title
        content.setText(data.content, TextView.BufferType.SPANNABLE)
        mainButton.text = data.textMainButton
        cancelButton.text = data.textCancelButton
        // Only accept is disabled while loading; cancel stays usable.
        mainButton.isEnabled = !isLoading
        val buttons = if (data.shouldDisplayButtons) View.VISIBLE else View.GONE
        mainButton.visibility = buttons
        cancelButton.visibility = buttons
    }

    private fun onEffect(effect: ConsentEffect) {
        when (effect) {
            ConsentEffect.OnConsentGiven -> finishWith(ACCEPT)
            ConsentEffect.OnError ->
                Toast.makeText(requireContext(), R.string.mp_error_dialog_message, Toast.LENGTH_LONG).show()
            // Shown as a child dialog under a fixed tag in this fragment's child manager.
            ConsentEffect.NavigateToMarketplaceDataTransferTermsDialog ->
                MarketplaceDataTransferTermsDialog().show(childFragmentManager, DATA_TRANSFER_TERMS_TAG)
            is ConsentEffect.NavigateToMoreWebView ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(effect.url)))
            is ConsentEffect.Navigate -> Unit
        }
    }

    private fun onCancel() {
        viewModel.dispatchEvent(ConsentEvent.OnCancelConsent(consentLocation))
        finishWith(CANCEL)
    }

    /**
     * Takes the navigation route only when the parent is a NavHostFragment whose current
     * destination is this dialog and a previous entry exists; there it stores the ConsentAction
     * enum. Because set returns Unit, the fragment-result fallback, which carries the plain
     * string, runs only when that chain yields null. valueOf requires action to name a
     * ConsentAction constant.
     */
    private fun finishWith(action: String) {
        (parentFragment as? NavHostFragment)?.navController?.takeIf { it.currentDestination?.id == R.id.marketplaceConsentDialog }
            ?.previousBackStackEntry?.savedStateHandle?.set(RESULT_ACTION_KEY, ConsentAction.valueOf(action))
            ?: setFragmentResult(CONSENT_RESULT_KEY, bundleOf(RESULT_ACTION_KEY to action))
        // Dismisses even after the state has been saved, where dismiss() would throw
        // IllegalStateException.
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * These argument keys are the ones the caller must use when building this dialog's
         * arguments.
         */
        private const val CONSENT_LOCATION_KEY = "consentLocation"
        private const val DATA_TRANSFER_KEY = "isDataTransfer"
        private const val DATA_TRANSFER_TERMS_TAG = "MarketplaceDataTransferTermsDialogTag"
        private const val CONSENT_RESULT_KEY = "consent_dialog"
        private const val RESULT_ACTION_KEY = "action"
        private const val CANCEL = "CANCEL"
        private const val ACCEPT = "ACCEPT"
    }
}
