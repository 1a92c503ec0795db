/*
 * Names each payment option and pairs it with the lowercase string in value; DEBIT, FINANZ and
 * KLARNA carry strings unlike their constant names.
 */
package com.zalrelio.marketplace.checkout.network.dto

enum class PaymentType(val value: String) {

    ADYEN_CREDIT_CARD("adyen_credit_card"),
    ADYEN_ONLINE_BANKING("adyen_online_banking"),
    CASH_IN_ADVANCE("cash_in_advance"),
    DEBIT("klarna_direct_debit"),
    FINANZ("consors_finanz"),
    KLARNA("klarna_sofortueberweisung"),
    KLARNA_CREDIT("klarna_credit"),
    KLARNA_INVOICE("klarna_invoice"),
    PAYPAL("paypal"),
    UNZER_CREDIT_CARD("unzer_credit_card")
}
