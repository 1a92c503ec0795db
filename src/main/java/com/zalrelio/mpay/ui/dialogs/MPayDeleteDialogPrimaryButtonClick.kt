/*
 * Wraps a lambda so MPayDeleteDialog can run it when the user confirms.
 */
package com.zalrelio.mpay.ui.dialogs

class MPayDeleteDialogPrimaryButtonClick(val clickListener: () -> Unit) {
    fun onClick() {
        clickListener.invoke()
    }
}
