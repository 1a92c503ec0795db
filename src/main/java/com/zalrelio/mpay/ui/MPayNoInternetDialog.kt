/*
 * Tells the user there is no internet connection, using a fixed title, message and a single OK
 * button. OK runs the optional continue callback and then closes the dialog. Unlike the delete
 * dialog, a recreated instance stays open. Its listener is then null, so OK only closes it.
 */
package com.zalrelio.mpay.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources

import com.zalrelio.mpay.R
import com.zalrelio.ui.databinding.InfoDialogBinding
import com.zalrelio.ui.dialog.KLDialog

class MPayNoInternetDialog(private val listener: ContinueClickListener? = null) :
    KLDialog() {

    companion object {
        val TAG: String = MPayNoInternetDialog::class.java.simpleName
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

        binding.textTitle.text = getString(R.string.mpay_no_internet_header)
        binding.textMessage.text = getString(R.string.mpay_no_internet_message)

        binding.buttonPrimary.text = getString(R.string.ok)
        binding.buttonPrimary.visibility = View.VISIBLE
        // Hiding the secondary button leaves OK as the only action.
        binding.buttonSecondary.visibility = View.GONE

        // The callback runs before dismiss. With no listener, the click just closes the dialog.
        binding.buttonPrimary.setOnClickListener {
            listener?.onContinueClick()
            dismiss()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
