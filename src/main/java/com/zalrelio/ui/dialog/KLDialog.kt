/*
 * Base for the app's dialog fragments. It applies a shared style, centers the window on a rounded
 * background and sets cancel flags that subclasses can override, and it adds dismiss and show
 * helpers that avoid fragment-state exceptions.
 */
package com.zalrelio.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalrelio.ui.R

abstract class KLDialog : DialogFragment() {

    /**
     * Subclasses override this to block back and cancel; the default allows them.
     */
    protected open fun isCancelableByUser(): Boolean {
        return true
    }

    protected open fun isCancelableOnTouchOutside(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate because the style must be in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.KLDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        setupDialog()

        return view
    }

    fun safeDismiss() {
        if (isAdded) {
            // Does nothing when not attached, and dismissing with state loss avoids an exception
            // after state has been saved.
            dismissAllowingStateLoss()
        }
    }

    fun safeShow(fragmentManager: FragmentManager?, tag: String?) {
        // Skips showing when no manager is given or its state is already saved. Any
        // IllegalStateException from show is recorded to Crashlytics instead of crashing.
        if (fragmentManager != null && !fragmentManager.isStateSaved) {
            try {
                show(fragmentManager, tag)
            } catch (illegalStateException: IllegalStateException) {
                FirebaseCrashlytics.getInstance().recordException(illegalStateException)
            }
        }
    }

    /**
     * Reads the cancel rules through the overridable methods, so subclasses change behavior
     * without touching this.
     */
    protected fun setupDialog() {
        val window = dialog?.window
        window?.setBackgroundDrawableResource(R.drawable.rounded_dialog_background)
        window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(isCancelableOnTouchOutside())
        dialog?.setCancelable(isCancelableByUser())
    }

    companion object {
        private val TAG = KLDialog::class.java.simpleName
    }

}
