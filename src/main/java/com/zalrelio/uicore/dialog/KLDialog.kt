package com.zalrelio.uicore.dialog

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalrelio.uicore.R

/**
 * Base Dialog
 */
abstract class KLDialog : DialogFragment() {

    companion object {
        private val TAG = KLDialog::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for style and theme to apply.
        setStyle(STYLE_NO_TITLE, R.style.KLDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The dialog may not exist yet at this point, so the null-safe calls in setupDialog can do
        // nothing here.
        setupDialog()
        return view
    }

    /**
     * Use over classic [DialogFragment.dismiss]; dismisses only if the fragment is added, allowing state loss
     */
    fun safeDismiss() {
        // A fragment not attached to a manager is skipped so dismiss does not throw; allowing
        // state loss lets it close after state was saved.
        if (this.isAdded) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Use over [DialogFragment.show] to prevent [IllegalStateException]
     */
    fun safeShow(manager: FragmentManager?, tag: String?) {
        // Showing after state save throws IllegalStateException, so the request is dropped
        // silently instead.
        if (manager == null || manager.isStateSaved) {
            return
        }

        try {
            show(manager, tag)
        } catch (ex: IllegalStateException) {
            Log.e(TAG, "Failed to show Dialog", ex)
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }


    /**
     * Override if Dialog should be cancable by User
     * Default = true
     */
    protected open fun isCancelableByUser(): Boolean {
        return true
    }

    /**
     * Override if Dialog should be cancable when User touches outside of Dialog
     * Default = false
     */
    protected open fun isCancelableOnTouchOutside(): Boolean {
        return false
    }

    /**
     * Very basic dialog setup
     */
    protected fun setupDialog() {
        // Every call is null-safe because the dialog and its window may not exist yet.
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.drawable.rounded_dialog_background)
            setGravity(Gravity.CENTER)
        }

        dialog?.setCanceledOnTouchOutside(isCancelableOnTouchOutside())
        // Cancelable false also blocks the back key; outside-touch cancelling takes effect only
        // while the dialog is cancelable.
        dialog?.setCancelable(isCancelableByUser())
    }
}
