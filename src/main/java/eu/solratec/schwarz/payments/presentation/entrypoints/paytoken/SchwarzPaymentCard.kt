/*
 * Immutable card data with value equality: id, number, alias, brand and an expiring-soon flag.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import eu.solratec.schwarz.payments.domain.model.CardBrand

data class SchwarzPaymentCard(
    val id: String,
    val number: String,
    val alias: String,
    val cardBrand: CardBrand,
    val isAboutToExpire: Boolean
)
