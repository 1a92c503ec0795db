/*
 * Outcomes of the e-mobility eligibility check: start, re-authenticate, or invalid credentials.
 */
package com.zalrelio.echarge.usecase

sealed class EMobilityEffect {
    data object StartEmobility : EMobilityEffect()
    data object ReAuthEmobility : EMobilityEffect()
    data object InvalidCredentialsEmobility : EMobilityEffect()
}
