/*
 * Exposes the bestsellers repository's category list unchanged, read afresh on each invocation.
 */
package com.zalrelio.marketplace.home.usecase

import com.zalrelio.marketplace.home.model.BestsellersRepository

class GetCategoryRecommendationsUseCase(
    private val bestsellersRepository: BestsellersRepository
) {
    operator fun invoke() = bestsellersRepository.bestsellerCategories
}
