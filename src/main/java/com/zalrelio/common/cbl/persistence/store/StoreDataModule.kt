package com.zalrelio.common.cbl.persistence.store

import android.content.Context
import com.zalrelio.common.cbl.persistence.store.data.HomeStoreRepositoryImpl
import com.zalrelio.common.cbl.persistence.store.domain.HomeStoreRepository

class StoreDataModule {

    /**
     * The app-wide manager of home store changes (the AndroidAnnotations singleton).
     */
    fun provideHomeStoreChangeManager(context: Context): HomeStoreChangeManager = HomeStoreChangeManager_.getInstance_(context)

    /**
     * A repository of the home store's info, on the application scope.
     */
    fun provideHomeStoreRepository(context: Context): HomeStoreRepository = HomeStoreRepositoryImpl()
}
