/*
 * Implements the warning-dialog facade by showing four dialogs: no internet, notification warning,
 * QR time-out and a generic profile error. Each method first gets a fragment manager from a
 * ViewManager and returns silently when there is none, so a call made without a current screen
 * shows nothing. The variants that take a fragment check the ViewManager but attach the dialog to
 * that fragment's child fragment manager. The no-internet and time-out dialogs go through
 * safeShow, while the notification and profile error dialogs use show.
 */
package com.zalrelio.mpay.ui.dialogs

import android.content.Context
import android.content.Intent
import android.provider.Settings

import androidx.fragment.app.Fragment

import com.zalrelio.common.facade.mpay.MPayWarningDialogFacade
import com.zalrelio.mpay.R
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.ui.dialog.InfoDialog_
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.navigation.ViewManager_

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class MPayDialogDisplayer : MPayWarningDialogFacade {
    @Bean
    protected lateinit var viewManager: ViewManager

    override fun showMPayNoInternetDialog(onClickAction: () -> Unit) {
        val fragmentManager = viewManager.getContextDependentFragmentManager() ?: return
        MPayNoInternetDialog(R.string.mpay_pay_toggle_no_internet_message, onClickAction).safeShow(
            fragmentManager,
            MPayNoInternetDialog.TAG
        )
    }

    override fun showMPayNoInternetDialog(fragment: Fragment, onClickAction: () -> Unit) {
        // The returned manager only acts as a gate here; the dialog is attached to the fragment's
        // child manager.
        viewManager.getContextDependentFragmentManager() ?: return
        MPayNoInternetDialog(R.string.mpay_pay_toggle_no_internet_message, onClickAction).safeShow(
            fragment.childFragmentManager,
            MPayNoInternetDialog.TAG
        )
    }

    private fun openNotificationSettings(context: Context) {
        // Opens the system notification settings page for this app, identified by its package
        // name.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)

        context.startActivity(intent)
    }

    override fun showNotificationWarningDialog(
        fragment: Fragment,
        cancelClickAction: () -> Unit
    ) {
        viewManager.getContextDependentFragmentManager() ?: return
        // The continue action opens notification settings only while the fragment still has a
        // context; cancel runs the caller's action.
        MPayNotificationWarningDialog(MPayNotificationWarningDialog.ContinueClickListener({
            fragment.context?.let { openNotificationSettings(it) }
        }, cancelClickAction)).show(
            fragment.childFragmentManager,
            MPayNotificationWarningDialog.TAG
        )
    }

    fun showProfileErrorDialog(context: Context) {
        // Uses the ViewManager instance for the passed context, not the injected field.
        val fragmentManager =
            ViewManager_.getInstance_(context).getContextDependentFragmentManager() ?: return

        InfoDialog.createWarningDialog(
            context.getString(R.string.mpay_generic_error_title),
            context.getString(R.string.mpay_generic_error_message),
            context.getString(R.string.ok)
        ).also { infoDialog ->
            infoDialog.show(fragmentManager, infoDialog.tag)
        }
    }

    override fun showQRTimedOutDialog(fragment: Fragment) {
        // Nothing is shown when the fragment has no context, because every text is read through
        // it.
        fragment.context?.let { context ->
            val infoDialog = InfoDialog_.builder()
                .iconId(com.zalrelio.ui.R.drawable.ic_warning_big)
                .isLoading(false)
                .title(context.getString(R.string.mpay_timed_out_dialog_title))
                .message(context.getString(R.string.mpay_timed_out_dialog_message))
                .buttonText(context.getString(R.string.ok))
                .build()

            viewManager.getContextDependentFragmentManager()?.let {
                infoDialog.safeShow(it, infoDialog.tag)
            }
        }
    }
}
