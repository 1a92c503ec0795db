/*
 * Only side effect the view handles for the profile-blocked screen: finishing the activity.
 */
package eu.solratec.schwarz.payments.presentation.security.profileblocked.viewmodel

import eu.solratec.schwarz.payments.presentation.base.ViewContractMarker

sealed class ProfileBlockedSideEffect : ViewContractMarker {
    data object FinishActivity : ProfileBlockedSideEffect()
}
