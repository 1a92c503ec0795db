package com.zalrelio.uicore.snackbar

import android.app.Dialog
import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalrelio.uicore.R
import com.zalrelio.uicore.util.AppStoreNavigator
import org.androidannotations.annotations.EBean

@EBean
open class SupportVersionDialogBuilder {
    /**
     * Creates a dialog asking to update the current version for forced update
     *
     * @param context Context that provides the resources
     * @return A dialog to finish the current action
     */
    open fun createUpdateForceDialog(context: Context): Dialog {
        val builder = MaterialAlertDialogBuilder(context)
        builder.setTitle(context.resources.getString(R.string.title_force_update))
        builder.setMessage(context.resources.getString(R.string.message_force_update))
        // Context must be able to start the store navigation when the button is pressed.
        builder.setPositiveButton(R.string.update) { dialog, which -> AppStoreNavigator.navigateToAppStore(context) }
        // Neither back nor an outside touch closes this dialog, so the update button is the only
        // action offered.
        return builder.create().apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    /**
     * Creates a dialog recommending to update the current version
     *
     * @param context Context that provides the resources
     * @return A dialog that can be dismissed
     */
    open fun createUpdateHintDialog(context: Context): Dialog {
        val builder = MaterialAlertDialogBuilder(context)
        builder.setTitle(context.resources.getString(R.string.title_hint_update))
        builder.setMessage(context.resources.getString(R.string.message_hint_update))
        builder.setPositiveButton(R.string.update) { dialog, which -> AppStoreNavigator.navigateToAppStore(context) }
        // Unlike the forced dialog, this one can also be cancelled by back or an outside touch.
        builder.setNegativeButton(R.string.cancel) { dialog, which -> dialog.dismiss() }
        return builder.create()
    }
}
