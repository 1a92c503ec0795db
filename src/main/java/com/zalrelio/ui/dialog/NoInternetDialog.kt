/*
 * A fixed dialog reusing the info layout to report a lost connection. Its primary button opens
 * wireless settings and then dismisses, and the third button only dismisses. Each dismissal posts
 * an empty fragment result under requestKey through the context-dependent manager when a key was
 * given.
 */
package com.zalrelio.ui.dialog

import android.content.Intent
import android.content.DialogInterface
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalrelio.ui.R
import com.zalrelio.ui.databinding.InfoDialogBinding
import com.zalrelio.ui.navigation.ViewManager

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

@EFragment
open class NoInternetDialog : KLDialog() {

    private var _binding: InfoDialogBinding? = null
    private val binding get() = _binding

    @FragmentArg
    var requestKey: String? = null

    @Bean
    protected lateinit var viewManager: ViewManager

    /**
     * Starting the settings screen can throw, for example when no activity handles the intent; the
     * error is logged and the dialog still closes.
     */
    private fun openConnectionSettings() {
        try {
            context?.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        } catch (e: Exception) {
            Log.d(NoInternetDialog::class.java.simpleName, "${e.message}")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Called for the base window setup; its returned view is discarded in favor of the
        // inflated binding.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = InfoDialogBinding.inflate(inflater, null, false)
        dialog?.setCanceledOnTouchOutside(false)

        return binding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // No result is sent when requestKey is null, and there is no default key as in InfoDialog.
        requestKey?.let {
            viewManager.getContextDependentFragmentManager()
                ?.setFragmentResult(it, Bundle())
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            imageIcon.setImageResource(R.drawable.ic_warning_big)

            // Texts are set only when a context is available; otherwise the layout's text remains.
            context?.let {
                textTitle.text = it.getString(R.string.no_internet_dialog_title)
                textMessage.text = it.getString(R.string.no_internet_dialog_message)
                buttonPrimary.text = it.getString(R.string.no_internet_dialog_button)
            }

            buttonPrimary.setOnClickListener {
                openConnectionSettings()
                // Dismissing after launching settings still fires onDismiss, so the caller gets
                // the result either way.
                dismiss()
            }
            // The third button keeps its layout text and just closes the dialog.
            buttonThird.visibility = View.VISIBLE
            buttonThird.setOnClickListener { dismiss() }
        }
    }


}
