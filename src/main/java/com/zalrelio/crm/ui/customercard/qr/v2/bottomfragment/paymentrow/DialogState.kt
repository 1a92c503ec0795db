/*
 * Closed set of payment row dialogs: MPay error, no internet, timeout and notification warning.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.paymentrow

sealed class DialogState {
    data object MPayErrorDialog : DialogState()
    data object MPayNoInternet : DialogState()
    data object MPayTimedOutDialog : DialogState()
    data object MPayNotificationWarningDialog : DialogState()
}
