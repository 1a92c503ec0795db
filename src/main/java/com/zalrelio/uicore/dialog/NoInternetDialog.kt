/*
 * Shows a fixed no-internet warning dialog: the primary button opens the system wireless settings,
 * and the third button only closes it. The binding is inflated in onCreateView, filled with the
 * icon and texts in onViewCreated, and cleared in onDestroyView. Every dismissal, by either button
 * or any other way, posts an empty result under requestKey when one is given, so a listener on
 * that key learns that the dialog closed but not how.
 */
package com.zalrelio.uicore.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrelio.ui.dialog.KLDialog
import com.zalrelio.uicore.R
import com.zalrelio.uicore.databinding.InfoDialogBinding
import com.zalrelio.uicore.navigation.ViewManager
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

@EFragment
open class NoInternetDialog : KLDialog() {

    // MARK: Properties
    @FragmentArg
    var requestKey: String? = null

    @Bean
    protected lateinit var viewManager: ViewManager

    // MARK: DialogFragment LifeCycle
    protected var binding: InfoDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = InfoDialogBinding.inflate(inflater, container, false)
        // Taps outside the window will not close the dialog; this call leaves the back key
        // unaffected.
        dialog?.setCanceledOnTouchOutside(false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The empty Bundle is sent before super.onDismiss; without a requestKey, or when the
        // fragment manager is null, no result is posted.
        requestKey?.let { viewManager.contextDependentFragmentManager?.setFragmentResult(it, Bundle()) }
        super.onDismiss(dialog)
    }

    /**
     * Opens the system wireless settings.
     */
    private fun openConnectionSettings() {
        try {
            // If no activity handles this action, startActivity throws; the exception is logged
            // here and the dialog is still dismissed by the caller.
            val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
            context?.startActivity(intent)
        } catch (ex: Exception) {
            Log.d(NoInternetDialog::class.java.simpleName, ex.toString() + ".message")
        }
    }

    // MARK: DialogFragment LifeCycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            // Update the image accordingly
            it.imageIcon?.setImageResource(R.drawable.ic_warning_big)
        }

        // The context is read once; if it is null, the title, message and button keep the texts
        // from the layout.
        val context = this.context
        if (context != null) {
            binding?.let {
                // Provide texts to the elements
                it.textTitle?.text = context.getString(R.string.no_internet_dialog_title)
                it.textMessage?.text = context.getString(R.string.no_internet_dialog_message)

                // Setting up the button
                it.buttonPrimary?.text = context.getString(R.string.no_internet_dialog_button)
            }
        }

        // Add the click listener
        binding?.buttonPrimary?.setOnClickListener {
            // Settings are opened first, then the dismissal triggers onDismiss and its result.
            openConnectionSettings()
            safeDismiss()
        }

        // Make the third button visible
        binding?.buttonThird?.visibility = View.VISIBLE
        // Closes without opening settings, yet still posts the same empty result through
        // onDismiss.
        binding?.buttonThird?.setOnClickListener {
            safeDismiss()
        }

    }

}
