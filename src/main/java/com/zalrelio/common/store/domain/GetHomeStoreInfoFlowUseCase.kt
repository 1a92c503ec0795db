/*
 * Returns the repository's storeInfo StateFlow unchanged; its value may be null.
 */
package com.zalrelio.common.store.domain

import kotlinx.coroutines.flow.StateFlow

class GetHomeStoreInfoFlowUseCase(
    private val storeRepository: StoreRepository,
) {
    operator fun invoke(): StateFlow<StoreInfo?> = storeRepository.storeInfo
}
