/*
 * Immutable value pairing a number and alias with a nullable credit limit and currency.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import java.math.BigDecimal

data class SchwarzPaymentSepa (
    val number: String,
    val alias: String,
    val creditLimit: BigDecimal?,
    val currency: String?,
)
