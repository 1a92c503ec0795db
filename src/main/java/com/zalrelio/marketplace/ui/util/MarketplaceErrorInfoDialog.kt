/*
 * Shows an error dialog with an icon, a title, a message and, when retry is set, two buttons.
 * Whatever closes it, onDismiss calls exactly one of the two callbacks. The primary button sets
 * shouldRetry before dismissing, so onDismiss picks onRetryClicked. The secondary button and every
 * other kind of dismissal leave the flag false and lead to onCancelClicked.
 */
package com.zalrelio.marketplace.ui.util

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.zalrelio.marketplace.R
import com.zalrelio.ui.databinding.InfoDialogBinding
import com.zalrelio.ui.dialog.KLDialog

class MarketplaceErrorInfoDialog(
    private val title: Int,
    private val message: Int,
    private val button: Int,
    private val retry: Boolean = false,
    private val onCancelClicked: () -> Unit = {},
    private val onRetryClicked: () -> Unit = {}
) : KLDialog() {
    // Read only in onDismiss, so it must be set before dismiss() is called.
    private var shouldRetry = false

    companion object {
        val TAG: String = MarketplaceErrorInfoDialog::class.java.simpleName
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (shouldRetry) {
            onRetryClicked()
        } else {
            onCancelClicked()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        val binding = InfoDialogBinding.inflate(inflater)
        setupDialog()
        binding.imageIcon.setImageDrawable(context?.let { AppCompatResources.getDrawable(it, R.drawable.ic_error) })
        binding.textTitle.text = getString(title)
        binding.textMessage.text = getString(message)
        binding.buttonPrimary.text = getString(button)
        // Without retry both buttons are hidden, so the dialog can only close in some other way
        // and always ends in onCancelClicked.
        binding.buttonPrimary.visibility = if (retry) View.VISIBLE else View.GONE
        binding.buttonSecondary.visibility = if (retry) View.VISIBLE else View.GONE
        binding.buttonSecondary.setTypeface(null, Typeface.BOLD)
        binding.buttonPrimary.setOnClickListener {
            shouldRetry = true
            dismiss()
        }
        binding.buttonSecondary.setOnClickListener { dismiss() }
        return binding.root
    }
}
