/*
 * Holds the texts describing a selected payment option: its titles and points explanations.
 */
package com.zalrelio.contentpartnership.ui.utils

data class PaymentSelectionDescriptionState(
    val initialTitle: String,
    val explanatoryTitle: String,
    val atLeastExplanation: String,
    val fewerThanExplanations: List<String> = emptyList()
)
