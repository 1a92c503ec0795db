/*
 * Deletes the saved basket id and then clears the in-memory basket, which emits null and shows the
 * crate reminder.
 */
package com.zalrelio.mss.usecases

import androidx.compose.runtime.internal.StabilityInferred
import com.zalrelio.common.facade.MSSDeleteBasketFacade
import com.zalrelio.mss.data.MSSPersistenceManager
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class DeleteBasketUseCase @Inject constructor(
    private val mssPersistenceManager: MSSPersistenceManager,
    private val basketProvider: BasketProvider,
) : MSSDeleteBasketFacade {
    override operator fun invoke() {
        // The stored id goes first, so no later add-to-basket call can reuse it.
        mssPersistenceManager.deleteBasketId()
        basketProvider.deleteBasket()
    }
}
