/*
 * Shows three registration dialogs: a generic error whose dismissal is reported through a fragment
 * result listener, a profile-deleted confirmation, and a one-attempt-left warning. The last two
 * take their fragment manager from the injected view manager and do nothing when it returns null.
 * The error dialog instead uses the given fragment's activity and does nothing when the fragment
 * has no context or activity.
 */
package com.zalrelio.mpay.ui.registration.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener

import com.zalrelio.mpay.R
import com.zalrelio.mpay.ui.dialogs.MPaySuccessfulProfileDeleteDialog
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.uicore.navigation.ViewManager

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class MPayRegistrationErrorDialogHelper {

    @Bean
    protected lateinit var viewManager: ViewManager

    fun showGenericErrorDialog(fragment: Fragment, resultListener: FragmentResultListener) {
        fragment.context?.let {
            val title = it.getString(R.string.mpay_registration_error_pop_up_title)
            val message = it.getString(R.string.mpay_registration_error_pop_up_message)
            val dialog = InfoDialog.createErrorDialog(
                title,
                message,
                it.getString(R.string.ok),
                true
            )

            val dialogFragmentManager = fragment.activity?.supportFragmentManager
            // Registered under the "Dialog Dismissed" key with the fragment as lifecycle owner,
            // and before the dialog is shown, so the listener is in place before any result can
            // arrive.
            dialogFragmentManager?.setFragmentResultListener(
                "Dialog Dismissed",
                fragment,
                resultListener
            )
            dialogFragmentManager?.let {
                dialog.safeShow(it, dialog.tag)
            }
        }
    }

    fun showProfileDeletedDialog(onClickAction: (() -> Unit)) {
        viewManager.getContextDependentFragmentManager()?.let {
            val dialog = MPaySuccessfulProfileDeleteDialog(onClickAction)
            dialog.show(
                it,
                MPaySuccessfulProfileDeleteDialog.TAG
            )
        }
    }

    fun showWarningOneAttemptLeft(fragment: Fragment, dismissAction: () -> Unit) {
        viewManager.getContextDependentFragmentManager()?.let {
            // dismissAction is wrapped in the dialog's nested listener, so it runs when the
            // primary button is tapped, just before the dialog dismisses.
            val dialog = MPayOneAttemptLeftDialog(MPayOneAttemptLeftDialog.ContinueClickListener { dismissAction.invoke() })
            dialog.show(
                it,
                MPayOneAttemptLeftDialog.TAG
            )
        }
    }
}
