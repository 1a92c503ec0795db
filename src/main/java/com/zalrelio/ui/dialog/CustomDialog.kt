/*
 * Builds and shows a Material alert that warns the local list will be deleted on logout, and
 * reports only a confirmation to the caller.
 */
package com.zalrelio.ui.dialog

import android.content.Context

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalrelio.ui.R

fun showLogoutWarningDialog(context: Context, listener: OnClickListener) {
    MaterialAlertDialogBuilder(context)
        .setMessage(R.string.localListWillDeleted)
        .setPositiveButton(android.R.string.ok) { dialog, _ ->
            listener.onDismiss()
            dialog.dismiss()
        }
        .setNegativeButton(android.R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }
        .setOnCancelListener { dialog ->
            dialog.dismiss()
        }
        .setCancelable(true)
        .create()
        .show()
}
