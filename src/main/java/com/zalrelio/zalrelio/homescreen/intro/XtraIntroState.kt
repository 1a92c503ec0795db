/*
 * Holds the intro pages, currentPosition, terms, privacy and raffle URLs and the shared
 * translations; animateForward defaults to true.
 */
package com.zalrelio.zalrelio.homescreen.intro

data class XtraIntroState(
    val pages: List<IntroPage>,
    val currentPosition: Int,
    val termsAndConditionsUrl: String,
    val privacyPolicyUrl: String,
    val animateForward: Boolean = true,
    val sharedTranslations: SharedTranslations,
    val raffleUrl: String,
)
