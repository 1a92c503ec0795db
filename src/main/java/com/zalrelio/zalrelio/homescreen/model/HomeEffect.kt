package com.zalrelio.zalrelio.homescreen.model

/**
 * Sealed, so a when over effects is exhaustive without an else branch.
 */
sealed interface HomeEffect{
    data object NavigateToXtraOnboarding : HomeEffect

    /** Whether the PrivaTra retention flow starts (the view model's retention check). */
    data class RetentionFlow(val shouldInit: Boolean) : HomeEffect
}
