/*
 * A closed set of four onboarding targets, each object carrying a compile-time string constant; a
 * when over OnboardTargets can be exhaustive.
 */
package com.zalrelio.crm.ui.onboarding

sealed class OnboardTargets {
    object COUPONS: OnboardTargets() {
        const val target = "coupons"
    }
    object MARKETPLACE: OnboardTargets() {
        const val target = "marketplace"
    }
    object DAILYSURPRISES: OnboardTargets() {
        const val target = "daily_surprises"
    }
    object WOFGAME: OnboardTargets() {
        const val target = "wof_game"
    }
}
