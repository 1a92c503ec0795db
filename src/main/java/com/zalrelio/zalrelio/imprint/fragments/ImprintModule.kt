/*
 * Hilt module in the singleton component that tells Dagger how to build an ILabelsRepository from
 * the application context, the IO dispatcher and the data API.
 */
package com.zalrelio.zalrelio.imprint.fragments

import android.content.Context
import com.zalrelio.network.api.services.KlDataApi
import com.zalrelio.util.flow.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ImprintModule {

    /**
     * There is no scope annotation, so each injection gets a new LabelsRepositoryImpl.
     */
    @Provides
    fun provideLabelsRepository(
            @ApplicationContext context: Context,
            @IoDispatcher ioDispatcher: CoroutineDispatcher,
            klDataApi: KlDataApi
    ): ILabelsRepository {
        return LabelsRepositoryImpl(context, ioDispatcher, klDataApi)
    }
}
