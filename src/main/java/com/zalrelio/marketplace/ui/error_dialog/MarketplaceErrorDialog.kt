/*
 * Shows an error dialog whose icon, title, message, primary label and optional buttons all come
 * from navigation arguments. On creation it fills the views from those arguments and sends the
 * view model a tracking event with the resolved message. The primary button stores the arguments'
 * retry value in the previous back-stack entry's saved state under ON_RETRY, then closes, so the
 * screen underneath can react. The secondary and close buttons only pop the dialog.
 */
package com.zalrelio.marketplace.ui.error_dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.MpInfoDialogBinding
import com.zalrelio.ui.util.dpToPx
import com.zalrelio.util.logging.RemoteLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MarketplaceErrorDialog : Hilt_MarketplaceErrorDialog() {
    private val args: MarketplaceErrorDialogArgs by navArgs()
    private val viewModel: ErrorDialogViewModel by viewModels()

    @Inject
    lateinit var remoteLogger: RemoteLogger

    override fun getTheme(): Int = R.style.RoundedCornersDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ConstraintLayout {
        val binding = MpInfoDialogBinding.inflate(inflater)

        // Despite its name, the value is used as the layout's minimum width: 343 dp converted to
        // pixels.
        val horizontalMargin = 343.dpToPx()
        binding.dialogLayout.minWidth = horizontalMargin

        // If the fragment has no context, the drawable is null and the icon is cleared.
        binding.imageIcon.setImageDrawable(context?.let { AppCompatResources.getDrawable(it, args.icon) })

        binding.textTitle.text = getString(args.title)
        binding.textMessage.text = getString(args.message)

        binding.buttonPrimary.text = getString(args.primaryButton)
        binding.buttonSecondary.isVisible = args.hasCancelButton
        binding.buttonSecondary.setTypeface(null, Typeface.BOLD)
        binding.closeBtn.isVisible = args.closeButtonVisibility

        // This is the same string shown in textMessage, resolved again for the tracking event.
        val errorMessage = getString(args.message)
        viewModel.dispatchEvent(ErrorDialogEvent.TrackDialog(args, errorMessage))

        binding.buttonPrimary.setOnClickListener {
            // Hand the retry target back to the previous screen, then close; any failure is only logged
            runCatching {
                // Must run before popBackStack, because once the dialog is popped the previous
                // entry no longer points at the screen that opened it. With no previous entry, the
                // safe calls skip the write but the pop still happens.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(ON_RETRY, args.onRetry)
                findNavController().popBackStack()
            }.onFailure(remoteLogger::logException)
        }
        binding.buttonSecondary.setOnClickListener { findNavController().popBackStack() }
        binding.closeBtn.setOnClickListener { findNavController().popBackStack() }

        return binding.root
    }

    companion object {
        /**
         * The receiving screen must read its saved state with this same key to get the retry
         * value.
         */
        const val ON_RETRY = "onRetry"
        const val SCREEN_LOGIN = "login"
        const val SCREEN_PDP = "pdp"
        const val SCREEN_CART = "cart"
        const val SCREEN_CONSENT = "consent"
        const val SCREEN_SEARCH_RESULTS = "search_results"
    }
}
