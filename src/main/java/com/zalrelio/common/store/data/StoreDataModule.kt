package com.zalrelio.common.store.data

import com.zalrelio.common.store.domain.StoreRepository

class StoreDataModule {

  /**
   * Always returns the shared singleton, never a fresh repository.
   */
  fun provideHomeStoreRepository(): StoreRepository {
    return StoreRepositoryImpl.getInstance()
  }
}
