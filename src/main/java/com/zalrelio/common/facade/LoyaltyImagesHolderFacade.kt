/*
 * Clears every stored loyalty image; it suspends, so call it from a coroutine.
 */
package com.zalrelio.common.facade

interface LoyaltyImagesHolderFacade {
    suspend fun removeAllLoyaltyImages()
}
