/*
 * Hilt module in the singleton component that gives injection sites the user-location provider,
 * taken from UserLocationProvider_.getInstance_ with the application context.
 */
package com.zalrelio.common.location

import android.content.Context
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class LocationProviderModule {

    /**
     * The process-wide provider of the user's location.
     */
    @Provides
    fun provideUserLocationProvider(@ApplicationContext context: Context): UserLocationProvider = UserLocationProvider_.getInstance_(context)
}
