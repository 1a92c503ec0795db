/*
 * Puts the LocaleHelper object into Hilt's app-wide component, so every injection point gets that
 * same object.
 */
package com.zalrelio.zalrelio.di.core_util

import com.zalrelio.util.LocaleHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class UtilsModule {

    @Provides
    @Singleton
    fun provideLocaleHelper(): LocaleHelper {
        // Returns the Kotlin object itself, so nothing new is constructed.
        return LocaleHelper
    }
}
