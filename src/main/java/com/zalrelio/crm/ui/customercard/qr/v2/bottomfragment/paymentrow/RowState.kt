/*
 * Payment row states that share a switchState; PrivaTra and MPay also carry a
 * screenshot-and-recording permission, MPay adds its status, and Disabled fixes the switch off.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.paymentrow

sealed class RowState(open val switchState: Boolean) {
    data class PrivaTra(
        override val switchState: Boolean,
        val allowScreenShotsAndRecording: Boolean,
        ) : RowState(switchState)
    data class MPay(
        override val switchState: Boolean,
        val allowScreenShotsAndRecording: Boolean,
        val status: MPayStatus
    ) : RowState(switchState)
    data object Disabled : RowState(false)
}
