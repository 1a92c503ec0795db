/*
 * Loads the empty crates for the current shopping trip. It reads the country and store ids from
 * the trip config, fetches network crates through the repository and maps each one into the crate
 * model. Any failure inside the try is logged and becomes an empty list.
 */
package com.elviren.selfscan.shared.crate.domain

import androidx.annotation.RestrictTo
import com.elviren.selfscan.shared.configuration.domain.ShoppingTripConfigProvider
import com.elviren.selfscan.shared.crate.data.CrateRepository
import com.elviren.selfscan.shared.crate.model.Crate
import timber.log.Timber
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

@RestrictTo(RestrictTo.Scope.LIBRARY)
class GetCratesUseCase @Inject constructor(
    private val shoppingTripConfigProvider: ShoppingTripConfigProvider,
    private val crateRepository: CrateRepository,
    private val crateMapper: CrateMapper,
) {

    suspend operator fun invoke(): List<Crate> {
        // This line sits outside the try, so a failure while reading the config reaches the caller
        // instead of becoming an empty list.
        val config = shoppingTripConfigProvider.getShoppingTripConfig()
        return try {
            crateRepository.getCrates(countryId = config.countryId, storeId = config.storeId).map { crate ->
                crateMapper.map(crate)
            }
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the coroutine still stops, instead of being swallowed as
            // an empty result.
            if (throwable is CancellationException) throw throwable
            Timber.e(throwable, "Could not get crates from backend.")
            emptyList()
        }
    }
}
