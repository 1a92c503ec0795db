package com.zalrelio.crm.ui.customercard.qr.usecases

/**
 * None and NoInternet belong to no provider, and each other case names PrivaTra or MPay.
 */
sealed class SetPaymentStatusResult {
    data object None : SetPaymentStatusResult()
    data object NoInternet : SetPaymentStatusResult()
    data object PrivaTraRegister : SetPaymentStatusResult()
    data object PrivaTraDeactivated : SetPaymentStatusResult()
    data object MPayDeActivated : SetPaymentStatusResult()
    data object MPayNotificationNotEnabled : SetPaymentStatusResult()
    data object MPayActivated : SetPaymentStatusResult()
}
