/*
 * Names the two bottom-navigation tabs that onBackPress can return to.
 */
package com.zalrelio.umbrella.onboarding

enum class UmbrellaEntryPoint {
    HOME,
    PROFILE,
}
