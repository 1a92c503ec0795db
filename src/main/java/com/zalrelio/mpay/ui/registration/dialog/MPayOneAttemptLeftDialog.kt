/*
 * Builds a one-button warning dialog on the shared info layout, telling the user that one attempt
 * is left. The primary button runs the listener's continue callback and then dismisses the dialog.
 * The secondary button is hidden, so that is the only button path.
 */
package com.zalrelio.mpay.ui.registration.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources

import com.zalrelio.mpay.R
import com.zalrelio.ui.databinding.InfoDialogBinding
import com.zalrelio.ui.dialog.KLDialog

class MPayOneAttemptLeftDialog(private val listener: ContinueClickListener) : KLDialog() {

    companion object {
        val TAG: String = MPayOneAttemptLeftDialog::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        val binding = InfoDialogBinding.inflate(inflater)
        setupDialog()
        // With no context yet, null is set and no icon shows.
        binding.imageIcon.setImageDrawable(context?.let { AppCompatResources.getDrawable(it, R.drawable.ic_warning_big) })
        binding.textTitle.text = getString(R.string.mpay_pin_validation_one_attempt_left_header)
        binding.textMessage.text = getString(R.string.mpay_pin_validation_one_attempt_left_message)
        binding.buttonPrimary.text = getString(R.string.mpay_pin_validation_one_attempt_left_button)
        binding.buttonPrimary.visibility = View.VISIBLE
        binding.buttonSecondary.visibility = View.GONE
        binding.buttonPrimary.setOnClickListener {
            listener.onContinueClick()
            dismiss()
        }
        return binding.root
    }

    /**
     * The helper builds the dialog with this nested type, which holds only a continue callback and
     * has no stop callback.
     */
    class ContinueClickListener(val clickListener: () -> Unit) {

        fun onContinueClick() {
            clickListener.invoke()
        }
    }

}
