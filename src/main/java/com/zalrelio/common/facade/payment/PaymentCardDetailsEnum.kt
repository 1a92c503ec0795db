/*
 * Names four card detail keys, matching the fields of a successful PaymentResult.
 */
package com.zalrelio.common.facade.payment

enum class PaymentCardDetailsEnum {
    CARD_QR_CODE, CARD_NUMBER, CARD_BRAND, CARD_IS_TO_EXPIRE
}
