/*
 * Sealed set of intro effects whose only member asks for navigation home.
 */
package com.zalrelio.zalrelio.homescreen.intro

sealed interface XtraIntroEffect {
    data object NavigateToHome : XtraIntroEffect
}
