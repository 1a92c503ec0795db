/*
 * Shows a dismissible dialog whose message is HTML text taken from its navigation arguments, which
 * the navArgs delegate reads lazily into MarketplaceInfoDialogArgs. onCreateView inflates the
 * binding, sets the window background and minimum width from those arguments, and returns the root
 * layout.
 */
package com.zalrelio.marketplace.ui.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.MarketplaceDialogInfoBinding
import com.zalrelio.marketplace.util.setTextFromHTML
import com.zalrelio.ui.util.dpToPx

class MarketplaceInfoDialog : DialogFragment() {

    private val dialogArgs by navArgs<MarketplaceInfoDialogArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        val binding = MarketplaceDialogInfoBinding.inflate(inflater)
        // The dialog can be absent when the fragment is not shown as a dialog, and the null checks
        // then skip the background.
        if (dialogArgs.roundedType) dialog?.window?.setBackgroundDrawableResource(R.drawable.mp_rounded_dialog)
        binding.dialogLayout.minWidth = dialogArgs.minWidth.dpToPx()
        binding.info.setTextFromHTML(dialogArgs.info)
        binding.button.setOnClickListener { dismiss() }
        return binding.root
    }
}
