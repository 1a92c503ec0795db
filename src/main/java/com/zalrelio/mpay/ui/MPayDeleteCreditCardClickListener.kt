/*
 * Holds a callback that the delete dialog runs on confirm.
 */
package com.zalrelio.mpay.ui

class MPayDeleteCreditCardClickListener(
    val clickListener : () -> Unit
) {
    fun onContinueClick() {
        clickListener.invoke()
    }
}
