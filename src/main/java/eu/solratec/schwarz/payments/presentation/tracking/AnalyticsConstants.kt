/*
 * Holds the shared analytics keys and values, plus helpers that turn domain state into tracking
 * strings. Card and SEPA summaries put default methods first and reduce each one to a status word.
 * Origins, payment types and profile statuses map to fixed labels.
 */
package eu.solratec.schwarz.payments.presentation.tracking

import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PaymentMethods
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.model.ProfileStatus

/**
 * sortedBy is stable and false sorts before true, so default cards come first and the rest keep
 * their input order; for example [valid, expired default] yields "expiredCard, validCard".
 */
internal fun summarizeCards(cardList: List<CardModel>): String {
    val sortedCards = cardList.sortedBy { !it.isDefault }
    return sortedCards.joinToString { cardStatus(it.isExpired, it.isAboutToExpire) }
}

/**
 * Expired wins over about to expire when both flags are set.
 */
internal fun cardStatus(isExpired: Boolean, isAboutToExpired: Boolean): String = when {
    isExpired -> "expiredCard"
    isAboutToExpired -> "aboutToExpireCard"
    else -> "validCard"
}

/**
 * Any type other than Card reads the sepas list; SEPA entries pass false for about to expire, so
 * they only report expired or valid.
 */
internal fun summarizePaymentMethods(paymentType: PaymentType, paymentMethods: PaymentMethods): String {
    return if (paymentType == PaymentType.Card) {
        val sortedCards = paymentMethods.cards.sortedBy { !it.isDefault }
        sortedCards.joinToString { cardStatus(it.isExpired, it.isAboutToExpire) }
    } else {
        val sortedSepas = paymentMethods.sepas.sortedBy { !it.isDefault }
        sortedSepas.joinToString { cardStatus(it.isExpired, false) }
    }
}

internal fun PaymentType.analyticsName(): String = when (this) {
    PaymentType.Card -> "card"
    PaymentType.Iban -> "SEPA"
}

/**
 * Matching is exact and case-sensitive, and an unmatched value is appended to "others", so "shop"
 * is sent as "othersshop".
 */
internal fun String.originName(): String = when (this) {
    WALLET -> "walletApp"
    CONTENT_PLUS -> "contentPlus"
    STORE -> "inStore"
    CLICK_AND_COLLECT -> "clickAndCollect"
    EMOBILITY -> "emobility"
    else -> "others$this"
}

/**
 * A configured profile without payment methods is reported as noCardsAvailable rather than
 * configured.
 */
internal fun ProfileStatus.trackingStatus(hasPaymentMethods: Boolean): String {
    return when (this) {
        ProfileStatus.NOT_CONFIGURED -> "notConfigured"
        ProfileStatus.CONFIGURED -> if (hasPaymentMethods) "configured" else "noCardsAvailable"
        ProfileStatus.BLOCKED -> "blocked"
    }
}

// Keys
internal const val EVENT_VIEW_ITEM = "view_item"
internal const val EVENT_TAP_ITEM = "tap_item"

internal const val PRODUCT_NAME = "productName"
internal const val SCREEN_NAME = "screenName"
internal const val ITEM_NAME = "itemName"
internal const val CONTENT_TYPE = "contentType"
internal const val ITEMS_QUANTITY = "itemsQuantity"
internal const val ORIGIN = "origin"

// Values
internal const val STORE_PRODUCT = "storecash"
internal const val GROUP_PRODUCT = "groupcash"

// Host app
private const val WALLET = "wallet"
private const val CONTENT_PLUS = "contentplus"
private const val STORE = "store"
private const val CLICK_AND_COLLECT = "clickandcollect"
private const val EMOBILITY = "emobility"

// Screen names
internal const val NO_PRODUCT_ADDRESS_VIEW = "storecash_nostorecashaddress_view"
internal const val ADDRESS_VIEW = "storecash_address_view"
internal const val ADDRESS_LIST_VIEW = "storecash_addresslist_view"

// Item names
internal const val ADD_ADDRESS_BUTTON = "storecash_nostorecashaddress_addbutton"
internal const val ADDRESS_LIST_NEGATIVE_BUTTON = "storecash_addresslist_negativebutton"
internal const val ADDRESS_LIST_POSITIVE_BUTTON = "storecash_addresslist_positivebutton"

// Content Types
internal const val GERMAN_ADDRESS = "germanaddress"
