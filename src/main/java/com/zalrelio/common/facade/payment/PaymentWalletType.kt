/*
 * Selects which wallet getPaymentWallet shows; that parameter is nullable.
 */
package com.zalrelio.common.facade.payment

enum class PaymentWalletType {
    ZALRELIO_PAY_WALLET,
    EMOBILITY_WALLET
}
