/*
 * Builds a confirmation dialog for deleting a credit card on the shared info-dialog layout,
 * showing a warning icon, a title and a message. The primary button reads Cancel and only
 * dismisses. The secondary button reads Delete, runs the listener's onContinueClick and then
 * dismisses.
 */
package com.zalrelio.mpay.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import com.zalrelio.mpay.R
import com.zalrelio.ui.databinding.InfoDialogBinding
import com.zalrelio.ui.dialog.KLDialog

class MPayDeleteCreditCardDialog(
    private val listener: MPayDeleteCreditCardClickListener
) : KLDialog() {

    companion object {
        val TAG: String = MPayDeleteCreditCardDialog::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        val binding: InfoDialogBinding = InfoDialogBinding.inflate(inflater)
        setupDialog()

        // If the dialog has no context, the icon is set to null rather than failing.
        binding.imageIcon.setImageDrawable(context?.let { AppCompatResources.getDrawable(it, R.drawable.ic_warning) })
        binding.textTitle.text = getString(R.string.mpay_delete_dialog_header)
        binding.textMessage.text = getString(R.string.mpay_delete_dialog_sub_header)

        binding.buttonPrimary.text = getString(R.string.cancel)
        binding.buttonPrimary.isVisible = true
        binding.buttonSecondary.isVisible = true
        binding.buttonPrimary.setOnClickListener {
            dismiss()
        }

        binding.buttonSecondary.text = getString(R.string.delete)
        // With its background cleared and a bold default typeface, Delete is drawn without the
        // button background.
        binding.buttonSecondary.background = null
        val typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.buttonSecondary.typeface = typeface
        binding.buttonSecondary.setOnClickListener {
            // The callback runs before dismiss is called, and Cancel never reaches it.
            listener.onContinueClick()
            dismiss()
        }

        // The LinearLayout return type relies on the binding's root being a LinearLayout.
        return binding.root
    }
}
