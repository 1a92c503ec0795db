/*
 * Thin data layer for crates: it passes the country and store ids straight to the crate API and
 * returns its network models unchanged.
 */
package com.elviren.selfscan.shared.crate.data

import androidx.annotation.RestrictTo
import com.elviren.selfscan.shared.core.network.di.InternalBinding
import com.elviren.selfscan.shared.core.network.model.crate.Crate
import com.elviren.selfscan.shared.core.network.retrofit.api.CrateApi
import javax.inject.Inject

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CrateRepository @Inject constructor(
    @InternalBinding private val crateApi: CrateApi,
) {

    /**
     * Failures from the API call are not caught here; GetCratesUseCase turns them into an empty
     * list.
     */
    suspend fun getCrates(
        countryId: String,
        storeId: String,
    ): List<Crate> = crateApi.getEmptyCrates(
        countryId = countryId,
        storeId = storeId,
    )
}
