/*
 * Hands callers the repository's home store flow unchanged, invoked like a function.
 */
package com.zalrelio.common.cbl.persistence.store.domain

import kotlinx.coroutines.flow.Flow

class GetHomeStoreInfoFlowUseCase(
    private val homeStoreRepository: HomeStoreRepository
) {
    operator fun invoke(): Flow<HomeStoreInfo?> {
        return homeStoreRepository.homeStoreInfo
    }
}
