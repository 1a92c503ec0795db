/*
 * Builds a warning dialog that uses the API-error string for both its title and its message, with
 * an OK button. The dialog is shown only when the view manager exists and supplies a
 * context-dependent fragment manager; otherwise nothing appears.
 */
package com.zalrelio.umbrella.loading

import android.content.Context
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.umbrella.R
import com.zalrelio.crm.R as CrmR

fun showErrorDialog(
    context: Context,
    viewManager: ViewManager?,
) {
    val dialog = InfoDialog.createWarningDialog(
        context.getString(R.string.umbrella_api_error),
        context.getString(R.string.umbrella_api_error),
        context.getString(CrmR.string.ok),
        false,
    )
    viewManager?.contextDependentFragmentManager?.let { fragmentManager ->
        dialog.show(fragmentManager, dialog.tag)
    }
}
