/*
 * Optional text pieces shared by intro pages, each defaulting to null: a button label and split
 * terms, privacy and raffle phrases.
 */
package com.zalrelio.zalrelio.homescreen.intro

data class SharedTranslations(
    val button: String? = null,
    val termsAndConditionsStart: String? = null,
    val termsAndConditionsTerms: String? = null,
    val termsAndConditionsMid: String? = null,
    val termsAndConditionsPrivacy: String? = null,
    val raffleEnd: String? = null,
    val raffleTerms: String? = null,
    val raffleStart: String? = null,
)
