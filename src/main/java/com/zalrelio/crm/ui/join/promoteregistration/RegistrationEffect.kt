/*
 * Four registration outcomes with no payload, each a singleton data object with a readable
 * toString.
 */
package com.zalrelio.crm.ui.join.promoteregistration

sealed class RegistrationEffect {
    data object SkipRegistration : RegistrationEffect()
    data object LoggedIn : RegistrationEffect()
    data object LoggedInWithoutLoyalty : RegistrationEffect()
    data object CancelRegistration : RegistrationEffect()
}
