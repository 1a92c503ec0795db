package com.zalrelio.common.cbl.persistence.store

import com.zalrelio.common.cbl.persistence.store.domain.GetHomeStoreInfoFlowUseCase
import com.zalrelio.common.cbl.persistence.store.domain.HomeStoreRepository

class StoreDomainModule {
    /**
     * The use case is built fresh on every call; only the repository is shared.
     */
    fun provideGetHomeStoreInfoFlowUseCase(homeStoreRepository: HomeStoreRepository) = GetHomeStoreInfoFlowUseCase(homeStoreRepository)
}
