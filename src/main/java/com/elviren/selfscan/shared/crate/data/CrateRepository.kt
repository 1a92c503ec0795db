package com.elviren.selfscan.shared.crate.data

import androidx.annotation.RestrictTo
import com.elviren.selfscan.shared.core.network.di.InternalBinding
import com.elviren.selfscan.shared.core.network.model.crate.Crate
import com.elviren.selfscan.shared.core.network.retrofit.api.CrateApi

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CrateRepository(
    @InternalBinding private val crateApi: CrateApi,
) {

    /**
     * Thin pass-through with no error handling; network failures propagate to the caller, here
     * GetCratesUseCase.
     */
    suspend fun getCrates(
        countryId: String,
        storeId: String,
    ): List<Crate> = crateApi.getEmptyCrates(
        countryId = countryId,
        storeId = storeId,
    )
}
