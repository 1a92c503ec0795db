/*
 * Loads the bestsellers repository's next page; usable wherever a suspending no-argument function
 * is expected.
 */
package com.zalrelio.marketplace.home.usecase

import com.zalrelio.marketplace.home.model.BestsellersRepository

class FetchNextCategoryRecommendationsUseCase(
    private val bestsellersRepository: BestsellersRepository
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        bestsellersRepository.getNextPage()
    }
}
