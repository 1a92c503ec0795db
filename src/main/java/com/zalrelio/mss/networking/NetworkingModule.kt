/*
 * Hilt module in the singleton component that assembles MSSRepository by hand. It obtains the rest
 * caller and API factory from their getInstance_ functions with the application context, builds
 * the KLMSSAPI client and MSSService from them, and pairs the service with a new GsonBuilder.
 */
package com.zalrelio.mss.networking

import android.content.Context
import com.google.gson.GsonBuilder
import com.zalrelio.network.rest.CoroutineRestCaller
import com.zalrelio.network.rest.CoroutineRestCaller_
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestApiFactory_
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class NetworkingModule() {

    fun provideGsonBuilder(): GsonBuilder {
        return GsonBuilder()
    }

    fun provideKLMSSAPI(
        restAPIFactory: RestApiFactory
    ): KLMSSAPI =
        restAPIFactory.createClientApi(KLMSSAPI::class.java)

    fun provideMssService(
        coroutineRestCaller: CoroutineRestCaller,
        mssAPI: KLMSSAPI
    ): MSSService =
        MSSService(
            coroutineRestCaller,
            mssAPI
        )

    @Provides
    fun provideMSSRepository(@ApplicationContext context: Context): MSSRepository =
        MSSRepository(
            provideMssService(CoroutineRestCaller_.getInstance_(context), provideKLMSSAPI(RestApiFactory_.getInstance_(context))),
            provideGsonBuilder()
        )
}
