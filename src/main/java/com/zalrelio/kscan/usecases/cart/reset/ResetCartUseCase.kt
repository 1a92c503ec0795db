/*
 * Puts the app back into a fresh-trip state, as the ResetKScanDZUseCaseI implementation. It
 * re-arms the shopping-trip-started event and the preparation overlay, then clears data through
 * ResetDataUseCase.
 */
package com.zalrelio.kscan.usecases.cart.reset

import com.zalrelio.common.kscandz.ResetKScanDZUseCaseI
import com.zalrelio.kscan.usecases.cart.SetShouldSendShoppingTripStartedEventUseCase
import com.zalrelio.kscan.usecases.cart.preparation.SetShouldShowPreparationOverlayUseCase
import com.elviren.selfscan.shared.external.domain.ResetDataUseCase
import javax.inject.Inject

class ResetCartUseCase @Inject constructor(
    private val resetDataUseCase: ResetDataUseCase,
    private val setShouldSendShoppingTripStartedEvent: SetShouldSendShoppingTripStartedEventUseCase,
    private val setLocationCheckNeeded: SetShouldShowPreparationOverlayUseCase,
) : ResetKScanDZUseCaseI {
    override suspend operator fun invoke() {
        setShouldSendShoppingTripStartedEvent(true)
        // The dependency named setLocationCheckNeeded is the preparation-overlay setter, so this
        // call turns the overlay back on.
        setLocationCheckNeeded(true)
        resetDataUseCase()
    }
}
