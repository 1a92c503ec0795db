/*
 * Screen model for the profile-blocked screen, wrapping the ProfileBlockedData it displays.
 */
package eu.solratec.schwarz.payments.presentation.security.profileblocked.viewmodel

import eu.solratec.schwarz.payments.presentation.base.ModelContractMarker
import eu.solratec.schwarz.payments.presentation.security.profileblocked.data.ProfileBlockedData

data class ProfileBlockedState(val data: ProfileBlockedData) : ModelContractMarker
