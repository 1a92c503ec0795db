/*
 * Holds a user's credit cards; the list may be null rather than empty.
 */
package com.zalrelio.mpay.ui.model

data class MPayUserCreditCardsInfo(
    val cards: List<MPayCreditCard>?,
)
