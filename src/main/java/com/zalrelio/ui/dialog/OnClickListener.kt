package com.zalrelio.ui.dialog

/**
 * Told when the user confirmed a warning dialog.
 */
fun interface OnClickListener {
    fun onDismiss()
}
