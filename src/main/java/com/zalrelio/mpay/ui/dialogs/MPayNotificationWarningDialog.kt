/*
 * Shows a warning dialog on the shared info dialog layout, with a continue button and a cancel
 * button that both report to an optional ContinueClickListener. The listener can be passed to the
 * constructor or replaced later through setActionListener. It must be set before a button is
 * tapped for that tap to reach it.
 */
package com.zalrelio.mpay.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrelio.mpay.R
import com.zalrelio.ui.dialog.KLDialog
import com.zalrelio.uicore.databinding.InfoDialogBinding

class MPayNotificationWarningDialog(private var listener: ContinueClickListener? = null) : KLDialog() {
    companion object {
        val TAG: String = MPayNotificationWarningDialog::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val dialogBinding = InfoDialogBinding.inflate(inflater)

        setupDialog()

        dialogBinding.imageIcon.setImageResource(R.drawable.ic_warning_big)
        dialogBinding.textTitle.text = getString(R.string.customer_card_notification_dialog_header)
        dialogBinding.textMessage.text = getString(R.string.customer_card_notification_dialog_message)
        dialogBinding.buttonPrimary.text = getString(R.string.customer_card_notification_dialog_button_continue)
        // Notifies the listener before dismissing; with no listener set, the tap only closes the
        // dialog.
        dialogBinding.buttonPrimary.setOnClickListener {
            listener?.onContinueClick()
            dismiss()
        }
        dialogBinding.buttonThird.text = getString(R.string.customer_card_notification_dialog_button_cancel)
        // The third button is shown here so it can act as cancel; the layout's second button is
        // not touched.
        dialogBinding.buttonThird.visibility = View.VISIBLE
        dialogBinding.buttonThird.setOnClickListener {
            listener?.onCancelClick()
            dismiss()
        }
        return dialogBinding.root
    }

    fun setActionListener(listener: ContinueClickListener) {
        this.listener = listener
    }

    /**
     * Wraps two lambdas as the continue and cancel callbacks that the dialog invokes.
     */
    class ContinueClickListener(val continueClickAction: () -> Unit, val cancelClickAction: () -> Unit) {
        fun onContinueClick() {
            continueClickAction()
        }

        fun onCancelClick() {
            cancelClickAction()
        }
    }
}
