/*
 * Forwards an id to the repository's suspending refresh, so it must be called from a coroutine.
 */
package com.zalrelio.marketplace.offer.domain

class UpdateOffersUseCase(
    private val offersRepository: OffersRepository
) {

    suspend operator fun invoke(id: String) = offersRepository.updateOffers(id)
}
