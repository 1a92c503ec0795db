/*
 * Provides KLLoadingAnimation through Hilt in the singleton component, built from the application
 * context.
 */
package com.zalrelio.uicore.loading

import android.content.Context
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class LoadingModule {

    @Provides
    fun provideKLLoadingAnimation(@ApplicationContext context: Context): KLLoadingAnimation {
        // A new instance is requested from the generated factory each time Hilt resolves this
        // binding.
        return KLLoadingAnimation_.getInstance_(context)
    }
}
