package com.zalrelio.common.cbl.persistence.store.domain

import kotlinx.coroutines.flow.o0

class GetHomeStoreInfoFlowUseCase(
    private val homeStoreRepository: HomeStoreRepository
) {
    /**
     * Passes the repository's stream through unchanged.
     */
    operator fun invoke(): o0<HomeStoreInfo> {
        return homeStoreRepository.getHomeStoreInfo()
    }
}
