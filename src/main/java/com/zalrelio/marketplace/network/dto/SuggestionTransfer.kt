/*
 * Gson shape of one raw suggestion, before its title becomes a SpannableString.
 */
package com.zalrelio.marketplace.network.dto

data class SuggestionTransfer(
    var title: String,
    val type: String,
    val value: String
)
