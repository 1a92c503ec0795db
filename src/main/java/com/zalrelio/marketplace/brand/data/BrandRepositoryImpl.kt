/*
 * Holds the brand list as a StateFlow of RepositoryState that starts as Loading, which getBrands
 * exposes read-only and fetchBrands overwrites; nothing loads until fetchBrands is called.
 */
package com.zalrelio.marketplace.brand.data

import com.zalrelio.marketplace.brand.domain.Brand
import com.zalrelio.marketplace.brand.domain.BrandRepository
import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class BrandRepositoryImpl(
    private val marketplaceApi: MarketplaceApi,
    private val brandMapper: BrandMapper
) : BrandRepository {

    private val _brands = MutableStateFlow<RepositoryState<List<Brand>>>(
        RepositoryState.Loading()
    )
    private val brands: Flow<RepositoryState<List<Brand>>> = _brands

    override fun getBrands(): Flow<RepositoryState<List<Brand>>> = brands

    override suspend fun fetchBrands() {
        // A failure in the API call or in the mapper both end as Error, which carries the current
        // state's contentOrNull next to the error; emitting a value equal to the current one does
        // not re-notify StateFlow collectors.
        runCatching {
            marketplaceApi.getBrands()
        }.mapCatching { brandsResponse ->
            brandMapper.toBrandsDto(brandsResponse)
        }.onSuccess { brandList ->
            _brands.emit(RepositoryState.Content(brandList))
        }.onFailure { error ->
            _brands.emit(RepositoryState.Error(_brands.value.contentOrNull, error))
        }
    }
}
