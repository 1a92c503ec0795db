/*
 * Shows an error dialog whose icon, title, message, primary label and button visibility all come
 * from navigation arguments, and closes it by popping the back stack. Only the primary button also
 * passes a result back: it writes the onRetry argument into the previous back-stack entry's saved
 * state under ON_RETRY, so the screen below can read it after the pop.
 */
package com.zalrelio.marketplace.ui.util

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrelio.marketplace.databinding.MpInfoDialogBinding
import com.zalrelio.ui.util.dpToPx

internal class MarketplaceErrorDialog : DialogFragment() {
    /**
     * Read lazily from the fragment's arguments by navArgs, so it is first touched in
     * onCreateView, and a missing required key throws there.
     */
    private val args: MarketplaceErrorDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        val binding = MpInfoDialogBinding.inflate(inflater)

        binding.dialogLayout.minWidth = 343.dpToPx()
        // Without an attached context the icon is set to null instead of failing.
        binding.imageIcon.setImageDrawable(context?.let { AppCompatResources.getDrawable(it, args.icon) })
        binding.textTitle.text = getString(args.title)
        binding.textMessage.text = getString(args.message)
        binding.buttonPrimary.text = getString(args.primaryButton)
        binding.buttonSecondary.visibility = if (args.hasCancelButton) View.VISIBLE else View.GONE
        binding.buttonSecondary.setTypeface(null, Typeface.BOLD)
        binding.closeBtn.visibility = if (args.closeButtonVisibility) View.VISIBLE else View.GONE

        binding.buttonPrimary.setOnClickListener {
            // This must run before popBackStack, because after the pop previousBackStackEntry no
            // longer points at the caller's entry. With no previous entry the result is silently
            // dropped.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(ON_RETRY, args.onRetry)
            findNavController().popBackStack()
        }

        binding.buttonSecondary.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.closeBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return binding.root
    }

    companion object {
        /**
         * Key under which the primary button stores onRetry, so a screen reading the result must
         * use the same key.
         */
        const val ON_RETRY = "onRetry"
    }
}
