/*
 * Holds a credit limit and a currency, and either one may be null.
 */
package eu.solratec.schwarz.payments.domain.model

import java.math.BigDecimal

data class SepaPaymentLimitModel(val creditLimit: BigDecimal?, val currency: String?)
