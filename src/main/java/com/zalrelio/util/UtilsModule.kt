/*
 * Hilt module for the singleton component; the providers are unscoped, so each injection builds a
 * new NetworkUtils and DateProvider, while ColorUtil and ConfigUtil are returned as they are.
 */
package com.zalrelio.util

import android.content.Context
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class UtilsModule {

    @Provides
    fun provideNetworkUtils(@ApplicationContext context: Context): NetworkUtils =
        NetworkUtils(context)

    @Provides
    fun provideColorUtil(): ColorUtil {
        return ColorUtil
    }

    @Provides
    fun provideDataProvider(): DateProvider {
        return DateProvider()
    }

    @Provides
    fun provideConfigUtil(): ConfigUtil {
        return ConfigUtil
    }

}
