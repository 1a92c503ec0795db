/*
 * Maps each payment or card-change outcome to an integer code, numbered consecutively from 1000 to
 * 1008.
 */
package com.zalrelio.common.facade.payment

enum class PaymentActionsCodesEnum(val code: Int) {
    PAYMENT_SUCCESS_CARD(1000),
    PAYMENT_CONNECTION_ERROR(1001),
    PAYMENT_USER_CANCELED(1002),
    PAYMENT_OTHER(1003),
    CHANGE_CARD_SUCCESS(1004),
    CHANGE_CARD_CONNECTION_ERROR(1005),
    CHANGE_CARD_USER_CANCELED(1006),
    CHANGE_CARD_OTHER(1007),
    CREDIT_CARD_EXPIRED(1008)
}
