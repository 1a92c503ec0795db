/*
 * Holds a continue callback and an optional stop callback, which does nothing by default.
 */
package com.zalrelio.mpay.ui.registration.dialog

class ContinueClickListener(val clickListener: () -> Unit, val stopClickListener: () -> Unit = {}) {

    fun onContinueClick() {
        clickListener.invoke()
    }

    fun onStopClick() {
        stopClickListener.invoke()
    }
}
