/*
 * Shows a confirmation dialog for a delete action: a warning icon, a title, an optional message, a
 * confirm button that runs the given listener and closes, and a cancel button that only closes.
 * The texts and the action come through the constructor rather than fragment arguments, which is
 * why onCreate closes the dialog when no listener is present. The layout is the shared info dialog
 * binding from the UI library, and its second button is reused as a bold, background-free cancel
 * action.
 */
package com.zalrelio.mpay.ui.dialogs

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources

import com.zalrelio.mpay.R
import com.zalrelio.ui.databinding.InfoDialogBinding
import com.zalrelio.ui.dialog.KLDialog
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.visible

class MPayDeleteDialog(
    private val title: String = "",
    private val message: String? = null,
    private val listener: MPayDeleteDialogPrimaryButtonClick? = null,
) : KLDialog() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore), the dialog has lost its texts and
        // its action, so it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        val binding = InfoDialogBinding.inflate(inflater)

        setupDialog()

        binding.imageIcon.setImageDrawable(
            context?.let { AppCompatResources.getDrawable(it, R.drawable.ic_warning_big) }
        )
        binding.textTitle.text = title

        // A null message hides the message view, but an empty string still shows an empty text.
        if (this.message != null) {
            binding.textMessage.text = message
        } else {
            binding.textMessage.gone()
        }

        binding.buttonPrimary.apply {
            text = getString(R.string.mpay_confirm_delete_primary_button)
            visible()

            setOnClickListener {
                // The listener runs before dismiss, so its action happens while the dialog is
                // still attached.
                listener?.onClick()
                dismiss()
            }
        }

        val boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.buttonSecondary.apply {
            visible()
            text = getString(R.string.cancel)
            // Clearing the background makes the secondary button look like plain bold text beside
            // the primary one.
            background = null
            setTypeface(boldTypeface)

            setOnClickListener {
                dismiss()
            }
        }

        return binding.root
    }

    companion object {
        val TAG: String = MPayDeleteDialog::class.java.simpleName
    }
}
