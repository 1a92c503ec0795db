/*
 * Immutable snapshot of the help-and-contact screen state, holding only the FAQ URL.
 */
package com.zalrelio.zalrelio.helpcontactfeedback.viewmodel

data class HelpAndContactState(
    val mpFaqUrl: String,
)
