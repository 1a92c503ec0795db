/*
 * Closed set of two object events: show the coachmark or show onboarding.
 */
package com.zalrelio.zalrelio.homescreen.intro

sealed class ShowIntroEvent {
    data object ShowCoachmarkEvent : ShowIntroEvent()

    data object ShowOnboardingEvent : ShowIntroEvent()
}
