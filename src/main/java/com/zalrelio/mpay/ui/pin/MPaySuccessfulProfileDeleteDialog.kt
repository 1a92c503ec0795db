/*
 * Shows a dialog confirming that a profile was deleted. It inflates the shared info layout and
 * fills in a success icon, a message and a visible OK button. Tapping OK dismisses the dialog and
 * then runs the callback given to the constructor.
 */
package com.zalrelio.mpay.ui.pin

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
        savedInstanceState: Bundle?
    ): LinearLayout = InfoDialogBinding.inflate(inflater).also { viewBinding ->
        setupDialog()
        viewBinding.apply {
            // context is null when the fragment is detached, and in that case the icon is left
            // unset.
            imageIcon.setImageDrawable(context?.let { AppCompatResources.getDrawable(it, R.drawable.ic_success_big) })
            textMessage.text = getString(R.string.mpay_pin_validation_profile_deleted_message)
            with(buttonPrimary) {
                text = getString(R.string.ok)
                visibility = View.VISIBLE
            }
            // dismiss() is requested before onClickAction runs.
            buttonPrimary.setOnClickListener {
                dismiss()
                onClickAction()
            }
        }
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
