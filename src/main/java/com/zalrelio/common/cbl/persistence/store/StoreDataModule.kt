package com.zalrelio.common.cbl.persistence.store

import android.content.Context
import com.zalrelio.common.cbl.persistence.store.data.HomeStoreRepositoryImpl
import com.zalrelio.common.cbl.persistence.store.domain.HomeStoreRepository
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class StoreDataModule {

    /**
     * The app-wide manager of home store changes (the AndroidAnnotations singleton).
     */
    @Provides
    fun provideHomeStoreChangeManager(@ApplicationContext context: Context): HomeStoreChangeManager = HomeStoreChangeManager_.getInstance_(context)

    /**
     * A repository of the home store's info, on the application scope.
     */
    @Provides
    fun provideHomeStoreRepository(@ApplicationContext context: Context): HomeStoreRepository = HomeStoreRepositoryImpl()
}
