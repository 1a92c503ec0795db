/*
 * Shows a screen where the user edits a zip code for express delivery. It reports screen views,
 * link taps, the find-out button and closing to a view model as events, and carries out navigation
 * the view model sends back as effects. Effects are collected from onCreate only while the
 * fragment is at least STARTED, and all view setup happens in onViewCreated. Both ways of closing
 * go through navigateBack, which reports the zip code currently typed before popping the back
 * stack.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentExpressDeliveryBinding
import com.zalrelio.marketplace.ui.pdp.uimodel.ExpressDeliveryEffect
import com.zalrelio.marketplace.ui.pdp.uimodel.ExpressDeliveryViewEvent
import com.zalrelio.marketplace.ui.pdp.uimodel.ExpressDeliveryViewModel
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.ui.util.viewBinding
import com.zalrelio.util.appendLink
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ExpressDeliveryFragment :
    Hilt_ExpressDeliveryFragment(R.layout.fragment_express_delivery) {

    private val binding by viewBinding(FragmentExpressDeliveryBinding::bind)
    private val viewModel by viewModels<ExpressDeliveryViewModel>()
    private val params by navArgs<ExpressDeliveryFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate rather than onViewCreated, so one collector serves the fragment
        // instead of a new one being added each time the view is recreated.
        observeEffects()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNavigationListener()
        // Tracks the entry screen with the zip code from the navigation arguments, not the one the
        // user may type later.
        viewModel.dispatchEvent(
            ExpressDeliveryViewEvent.OnTrackScreen(
                params.productId,
                ZIP_CODE_SCREEN,
                params.zipCode,
            ),
        )
        with(binding) {
            zipCode.setText(params.zipCode)
            // Without LinkMovementMethod the clickable spans added by appendLink would not react
            // to taps, and the SPANNABLE buffer type keeps those spans on the text.
            expressShippingDesc.movementMethod = LinkMovementMethod.getInstance()
            expressShippingDesc.setText(
                createContentText(),
                TextView.BufferType.SPANNABLE,
            )
            findOutButton.setOnClickListener {
                // Sends the text currently in the field and then closes; navigateBack reports that
                // same text again in OnScreenClose.
                viewModel.dispatchEvent(ExpressDeliveryViewEvent.OnClickFindOut(zipCode.text.toString()))
                navigateBack()
            }
        }
    }

    /**
     * Builds the text as first part, consent link, second part, more link; the consent link
     * dispatches OnClickConsentLink directly, while the second link goes through
     * onMoreLinkClicked.
     */
    private fun createContentText(): SpannableStringBuilder {
        return SpannableStringBuilder()
            .append(getString(R.string.mp_express_delivery_content_first_part))
            .appendLink(getString(R.string.mp_express_delivery_content_first_link)) {
                viewModel.dispatchEvent(ExpressDeliveryViewEvent.OnClickConsentLink)
            }
            .append(getString(R.string.mp_express_delivery_content_second_part))
            .appendLink(getString(R.string.mp_express_delivery_content_second_link)) {
                onMoreLinkClicked()
            }
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect {
                    // Only Navigate and NavigateToDialog are acted on; any other effect is
                    // dropped.
                    when (it) {
                        is ExpressDeliveryEffect.Navigate -> navigate(it)
                        is ExpressDeliveryEffect.NavigateToDialog -> consentDialog(it)
                        else -> Unit
                    }
                }
            }
        }
    }

    private fun setNavigationListener() {
        binding.pdpExpressShippingToolbar.setNavigationOnClickListener {
            navigateBack()
        }
    }

    /**
     * The event reads the zip code field before popBackStack runs, so the text reported is what
     * was on screen when the user closed.
     */
    private fun navigateBack() {
        viewModel.dispatchEvent(
            ExpressDeliveryViewEvent.OnScreenClose(
                binding.zipCode.text.toString(),
            ),
        )
        findNavController().popBackStack()
    }

    /**
     * Uses the zip code from the arguments, not the edited field, unlike the close and find-out
     * events.
     */
    private fun onMoreLinkClicked() {
        viewModel.dispatchEvent(
            ExpressDeliveryViewEvent.OnMoreLinkClicked(
                params.productId,
                params.zipCode,
            ),
        )
    }

    private fun navigate(effect: ExpressDeliveryEffect.Navigate) {
        findNavController().safeNavigate(effect.navDirections, this)
    }

    /**
     * Each NavigateToDialog effect records one overlay screen view before the dialog is opened.
     */
    private fun consentDialog(dialog: ExpressDeliveryEffect.NavigateToDialog) {
        viewModel.dispatchEvent(
            ExpressDeliveryViewEvent.OnTrackScreen(
                params.productId,
                ZIP_CODE_OVERLAY_SCREEN,
                params.zipCode,
            ),
        )
        findNavController().safeNavigate(dialog.navDirections, this)
    }

    /**
     * Screen names for OnTrackScreen: the first for this screen on view creation, the second for
     * the dialog opened by consentDialog.
     */
    companion object {
        private const val ZIP_CODE_SCREEN = "enter_zip_code"
        private const val ZIP_CODE_OVERLAY_SCREEN = "zip_code_privacy_overlay"
    }
}
