/*
 * Binds the network singletons into the application-wide Hilt component. Each provider hands the
 * application context to a static getInstance_ or getInstance factory. No provider carries a scope
 * annotation, so Hilt runs it on every injection, and any sharing comes from what those factories
 * return.
 */
package com.zalrelio.network.rest

import android.content.Context
import com.zalrelio.network.api.base.ApiHolder
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.network.api.services.KlDataApi
import com.zalrelio.network.versioning.VersionVerifier
import com.zalrelio.network.versioning.VersionVerifier_
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * InstallIn SingletonComponent makes these bindings visible to every Hilt component below the
 * application.
 */
@Module
@InstallIn(SingletonComponent::class)
class RestModule {

    @Provides
    fun provideCoroutineRestCaller(@ApplicationContext context: Context): CoroutineRestCaller =
        CoroutineRestCaller_.getInstance_(context)

    @Provides
    fun provideApiHolder(@ApplicationContext context: Context): ApiHolder = ApiHolder_.getInstance_(context)

    @Provides
    fun provideVersionVerifier(@ApplicationContext context: Context): VersionVerifier = VersionVerifier_.getInstance_(context)

    @Provides
    fun provideRestApiFactory(@ApplicationContext context: Context): RestApiFactory =
        RestApiFactory_.getInstance_(context)

    /**
     * The data API client the screens inject; the same cached client KlDataApi.getInstance hands out.
     */
    @Provides
    fun provideKlDataApi(@ApplicationContext context: Context): KlDataApi = KlDataApi.getInstance(context)
}
