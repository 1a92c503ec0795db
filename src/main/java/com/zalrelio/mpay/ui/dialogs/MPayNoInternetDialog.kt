/*
 * Shows a single-button warning that there is no internet connection, with a fixed header and a
 * message chosen by string resource id. Pressing OK runs the caller's action and then closes the
 * dialog.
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

/**
 * Both constructor values have defaults and are not kept in arguments, so a dialog recreated by
 * the system falls back to the default message and an empty action.
 */
class MPayNoInternetDialog(
    private val message: Int = R.string.mpay_no_internet_message,
    private val onClickAction: () -> Unit = {},
) : KLDialog() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        val binding = InfoDialogBinding.inflate(inflater)

        setupDialog()

        binding.imageIcon.setImageDrawable(
            context?.let { ctx -> AppCompatResources.getDrawable(ctx, R.drawable.ic_warning_big) }
        )
        binding.textTitle.text = getString(R.string.mpay_no_internet_header)
        binding.textMessage.text = getString(this.message)
        binding.buttonPrimary.text = getString(R.string.ok)
        binding.buttonPrimary.visibility = View.VISIBLE
        // The shared layout has a second button, and hiding it leaves only OK.
        binding.buttonSecondary.visibility = View.GONE

        binding.buttonPrimary.setOnClickListener {
            onClickAction()
            dismiss()
        }

        return binding.root
    }

    companion object {
        val TAG: String = MPayNoInternetDialog::class.java.simpleName
    }
}
