/*
 * Switches the fragment's mpay switch on when run.
 */
package com.zalrelio.crm.ui.customercard.qr

internal class PaymentSwitchChecker (private val fragment: CustomerCardBottomFragment) {
    fun run() {
        fragment.viewBinding.mpaySwitch.isChecked = true
    }
}
