/*
 * Callable suspend use case that asks the repository to fetch brands.
 */
package com.zalrelio.marketplace.brand.domain

class FetchBrandsUseCase(
    private val brandRepository: BrandRepository
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        brandRepository.fetchBrands()
    }
}
