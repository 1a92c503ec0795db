package com.zalrelio.uicore.snackbar

/** Told what became of a snackbar with an action. */
interface SnackBarCallback {
    fun onActionPressed()
    fun onDismissed()
}
