/*
 * Holds a required payment QR string with a credit limit and a currency, each of which may be null
 * on its own.
 */
package eu.solratec.schwarz.payments.domain.model

import java.math.BigDecimal

data class QrModel(
    val paymentQR: String,
    val creditLimit: BigDecimal?,
    val currency: String?
)
