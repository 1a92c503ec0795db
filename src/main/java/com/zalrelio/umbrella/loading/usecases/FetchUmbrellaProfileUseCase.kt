/*
 * Starts a profile fetch on the data repository and returns that call's result unchanged.
 */
package com.zalrelio.umbrella.loading.usecases

import com.zalrelio.umbrella.loading.repositories.UmbrellaDataRepository
import javax.inject.Inject

class FetchUmbrellaProfileUseCase @Inject constructor(
    private val umbrellaDataRepository: UmbrellaDataRepository
) {
    operator fun invoke() = umbrellaDataRepository.fetch()
}
