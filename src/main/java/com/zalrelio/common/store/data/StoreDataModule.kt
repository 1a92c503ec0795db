/*
 * Hilt module that supplies StoreRepository across the singleton component.
 */
package com.zalrelio.common.store.data

import com.zalrelio.common.store.domain.StoreRepository
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

@Module
@InstallIn(SingletonComponent::class)
class StoreDataModule {

  /**
   * Unscoped provider: each injection calls getInstance(), so whether instances are shared depends
   * on that method.
   */
  @Provides
  fun provideHomeStoreRepository(): StoreRepository {
    return StoreRepositoryImpl.getInstance()
  }
}
