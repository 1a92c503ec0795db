/*
 * Stateless helpers that turn payment domain values into the strings the trackers send: card
 * status lists, payment type names, origin names and configuration states.
 */
package eu.solratec.schwarz.payments.presentation.tracking

import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.ConfigurationStatus
import eu.solratec.schwarz.payments.domain.model.PaymentMethods
import eu.solratec.schwarz.payments.domain.model.PaymentType

/**
 * sortedBy on !isDefault puts default cards first, because false sorts before true, and keeps the
 * rest in their order; joinToString separates entries with ", ". Example: a valid non-default card
 * followed by an expired default card gives "expiredCard, validCard", and an empty list gives an
 * empty string.
 */
internal fun formatCardList(cardList: List<CardModel>): String =
    cardList.sortedBy { !it.isDefault }.joinToString { cardStatus(it.isExpired, it.isAboutToExpire) }

/**
 * Expired takes precedence, so a card flagged both expired and about to expire reports
 * expiredCard.
 */
internal fun cardStatus(isExpired: Boolean, isAboutToExpire: Boolean) =
    if (isExpired) "expiredCard" else if (isAboutToExpire) "aboutToExpireCard" else "validCard"

/**
 * SEPA entries always pass false for about to expire, so they can only report expiredCard or
 * validCard.
 */
internal fun formatPaymentMethods(paymentType: PaymentType, paymentMethods: PaymentMethods): String {
    return if (paymentType == PaymentType.Card)
        paymentMethods.cards.sortedBy { !it.isDefault }.joinToString { cardStatus(it.isExpired, it.isAboutToExpire) }
    else paymentMethods.sepas.sortedBy { !it.isDefault }.joinToString { cardStatus(it.isExpired, false) }
}

internal fun PaymentType.paymentTypeName() = when (this) {
    PaymentType.Card -> "card"
    PaymentType.Iban -> "SEPA"
}

/**
 * Any value not listed gets the prefix added directly, so "foo" becomes othersfoo.
 */
internal fun String.originName() =
    when (this) {
        "wallet" -> "walletApp"
        "contentplus" -> "contentPlus"
        "store" -> "inStore"
        "clickandcollect" -> "clickAndCollect"
        "emobility" -> "emobility"
        else -> "others$this"
    }

internal fun ConfigurationStatus.configurationStatus(hasPaymentMethods: Boolean): String =
    when (this) {
        ConfigurationStatus.NOT_CONFIGURED -> "notConfigured"
        ConfigurationStatus.CONFIGURED -> if (hasPaymentMethods) "configured" else "noCardsAvailable"
        ConfigurationStatus.BLOCKED -> "blocked"
    }
