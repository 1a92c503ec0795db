/*
 * Makes deleting the Umbrella profile a callable use case; invoking it returns the repository's
 * flow of profile states, which callers collect to follow the outcome.
 */
package com.zalrelio.umbrella.loading.usecases

import com.zalrelio.umbrella.entities.UmbrellaProfileState
import com.zalrelio.umbrella.loading.repositories.UmbrellaDataRepository
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DeleteUmbrellaProfileUseCase @Inject constructor(
    private val umbrellaDataRepository: UmbrellaDataRepository
) {
    operator fun invoke(): Flow<RepositoryState<UmbrellaProfileState>> =
        umbrellaDataRepository.delete()
}
