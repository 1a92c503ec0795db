/*
 * Confirms a delete action in a warning dialog with a title and an optional message. Cancel only
 * closes the dialog, while Delete runs the listener and then closes. The title, message and
 * listener live in constructor fields, which is why onCreate closes a recreated instance.
 */
package com.zalrelio.mpay.ui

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
    private val listener: MPayDeleteDialogSecondaryButtonClick? = null
) :
    KLDialog() {

    companion object {
        val TAG: String = MPayDeleteDialog::class.java.simpleName
    }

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

        binding.imageIcon.setImageDrawable(context?.let {
            AppCompatResources.getDrawable(
                it,
                R.drawable.ic_warning
            )
        })

        binding.textTitle.text = title
        // A null message hides the message view rather than showing an empty line.
        message?.let {
            binding.textMessage.text = it
        } ?: binding.textMessage.gone()

        //primary
        with(binding.buttonPrimary) {
            text = getString(R.string.cancel)
            visible()
            setOnClickListener { dismiss() }
        }

        //secondary
        val bold = Typeface.defaultFromStyle(Typeface.BOLD)
        with(binding.buttonSecondary) {
            visible()
            text = getString(R.string.delete)
            // Clearing the background and using a bold face makes Delete look different from the
            // primary button.
            background = null
            typeface = bold
            // The listener runs before dismiss, so the callback fires while the dialog is still
            // shown.
            setOnClickListener {
                listener?.onClick()
                dismiss()
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
