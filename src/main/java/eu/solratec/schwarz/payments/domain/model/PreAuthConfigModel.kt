/*
 * Holds a PreAuth amount as an exact BigDecimal, together with its currency string.
 */
package eu.solratec.schwarz.payments.domain.model

import java.math.BigDecimal

data class PreAuthConfigModel(
    val amount: BigDecimal,
    val currency: String
)
