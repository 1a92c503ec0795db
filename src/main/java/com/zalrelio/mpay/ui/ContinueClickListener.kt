/*
 * Wraps a callback for dialogs to run when the user continues.
 */
package com.zalrelio.mpay.ui

class ContinueClickListener(val clickListener: () -> Unit) {
    fun onContinueClick() = clickListener.invoke()
}
