/*
 * Chooses the brand stream by home store country.
 */
package com.zalrelio.marketplace.brand.domain

import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GetBrandsUseCase(
    private val brandRepository: BrandRepository,
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase
) : () -> Flow<RepositoryState<List<Brand>>> {

    override operator fun invoke(): Flow<RepositoryState<List<Brand>>> {
        // The country is read once per invoke; only Germany gets the repository flow, and every
        // other country gets a single Content with an empty list, never Loading or Error.
        return if (getHomeStoreCountryCodeUseCase() == CountryCode.GERMANY) {
            brandRepository.getBrands()
        } else {
            flowOf(RepositoryState.Content(emptyList()))
        }
    }
}
