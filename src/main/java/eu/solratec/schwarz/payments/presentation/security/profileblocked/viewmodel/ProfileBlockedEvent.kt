/*
 * Events sent to the presenter of the profile-blocked screen: a selected placeholder type, which
 * may be null, and a close click.
 */
package eu.solratec.schwarz.payments.presentation.security.profileblocked.viewmodel

import eu.solratec.schwarz.payments.presentation.base.PresenterContractMarker
import eu.solratec.schwarz.payments.presentation.security.profileblocked.PlaceHolderEnum

sealed class ProfileBlockedEvent : PresenterContractMarker {
    class PlaceholderTypeSelected(val placeholderType: PlaceHolderEnum?) : ProfileBlockedEvent()

    data object OnCloseClicked : ProfileBlockedEvent()
}
