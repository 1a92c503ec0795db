/*
 * Wraps the callback that MPayDeleteDialog runs when Delete is tapped.
 */
package com.zalrelio.mpay.ui

class MPayDeleteDialogSecondaryButtonClick(val clickListener: () -> Unit) {
    fun onClick() = clickListener.invoke()
}
