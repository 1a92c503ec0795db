/*
 * Contract for brand data: getBrands observes the state, fetchBrands triggers a load.
 */
package com.zalrelio.marketplace.brand.domain

import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.Flow

interface BrandRepository {
    fun getBrands(): Flow<RepositoryState<List<Brand>>>
    suspend fun fetchBrands()
}
