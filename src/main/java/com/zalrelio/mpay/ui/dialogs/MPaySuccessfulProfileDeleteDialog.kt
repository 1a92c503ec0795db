/*
 * Shows a success dialog on the shared info dialog layout with a message and a single OK button.
 * Tapping OK dismisses the dialog and then runs the onClickAction passed to the constructor.
 */
package com.zalrelio.mpay.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.zalrelio.mpay.R
import com.zalrelio.ui.databinding.InfoDialogBinding
import com.zalrelio.ui.dialog.KLDialog

class MPaySuccessfulProfileDeleteDialog(val onClickAction: () -> Unit) : KLDialog() {
    companion object {
        val TAG: String = MPaySuccessfulProfileDeleteDialog::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): LinearLayout {
        val dialogBinding = InfoDialogBinding.inflate(inflater)

        setupDialog()

        // If the fragment has no context, null is passed, so the icon is cleared instead of
        // loaded.
        dialogBinding.imageIcon.setImageDrawable(
            context?.let {
                AppCompatResources.getDrawable(it, R.drawable.ic_success_big)
            },
        )
        dialogBinding.textMessage.text = getString(R.string.mpay_pin_validation_profile_deleted_message)
        dialogBinding.buttonPrimary.text = getString(R.string.ok)
        dialogBinding.buttonPrimary.visibility = View.VISIBLE
        // Dismiss is called first, so the action runs after the dialog has begun closing.
        dialogBinding.buttonPrimary.setOnClickListener {
            dismiss()
            onClickAction()
        }
        return dialogBinding.root
    }
}
