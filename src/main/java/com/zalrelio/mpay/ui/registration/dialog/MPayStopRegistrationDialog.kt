/*
 * Builds the cancel-registration dialog on the shared info layout with two visible buttons. The
 * primary button runs the listener's stop callback and the secondary button its continue callback,
 * and each tap then dismisses the dialog. The class is tagged for analytics as the MPAY setup
 * cancellation page.
 */
package com.zalrelio.mpay.ui.registration.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources

import com.zalrelio.mpay.R
import com.zalrelio.ui.databinding.InfoDialogBinding
import com.zalrelio.ui.dialog.KLDialog

import zalrelio.com.analytics.analytics.annotation.TrackState

@TrackState(pageName = "", featureType = "Mobile Payment", pageType = "MPAY Setup Cancellation")
class MPayStopRegistrationDialog(private val listener: ContinueClickListener) : KLDialog() {

    companion object {
        val TAG: String = MPayStopRegistrationDialog::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        val binding = InfoDialogBinding.inflate(inflater)
        setupDialog()
        binding.imageIcon.setImageDrawable(context?.let { AppCompatResources.getDrawable(it, R.drawable.ic_warning_big) })
        binding.textTitle.text = getString(R.string.mpay_stop_registration_header)
        binding.textMessage.text = getString(R.string.mpay_stop_registration_message)
        binding.buttonPrimary.text = getString(R.string.payment_cancel_registration_continue)
        binding.buttonPrimary.visibility = View.VISIBLE
        binding.buttonSecondary.visibility = View.VISIBLE
        binding.buttonPrimary.setOnClickListener {
            // With the listener's default stop callback, this tap only closes the dialog.
            listener.stopClickListener()
            dismiss()
        }
        // Clearing the background and bolding the text gives the secondary button a text-only look
        // beside the primary button.
        binding.buttonSecondary.background = null
        val bold: Typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.buttonSecondary.typeface = bold
        binding.buttonSecondary.setOnClickListener {
            listener.onContinueClick()
            // dismissAllowingStateLoss still closes the dialog after the host's state has been
            // saved, where plain dismiss would throw.
            dismissAllowingStateLoss()
        }
        return binding.root
    }
}
