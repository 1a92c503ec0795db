/*
 * Defines the two payment actions, each a singleton object with no data.
 */
package com.zalrelio.mss.ui.checkout

sealed class PaymentAction {
    data object ChangeCard : PaymentAction()
    data object ShowPayment : PaymentAction()
}
