/*
 * Hands out the repository's profile StateFlow, so callers can observe profile changes or read the
 * current state through value, as the entry-destination use case does.
 */
package com.zalrelio.umbrella.loading.usecases

import com.zalrelio.umbrella.entities.UmbrellaProfileState
import com.zalrelio.umbrella.loading.repositories.UmbrellaDataRepository
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

class GetUmbrellaProfileUpdatesUseCase @Inject constructor(
    private val umbrellaDataRepository: UmbrellaDataRepository
) {
    operator fun invoke(): StateFlow<RepositoryState<UmbrellaProfileState>> =
        umbrellaDataRepository.getProfileFlow()
}
