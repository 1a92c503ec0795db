/*
 * Groups three display strings: a title, a message and a primary button label.
 */
package com.zalrelio.marketplace.recommendation.domain

data class OnStrikeoutPriceClickInfo(
    val titleText: String,
    val messageText: String,
    val primaryButtonText: String
)
