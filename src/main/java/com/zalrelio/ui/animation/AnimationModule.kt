/*
 * Supplies KlLoadingAnimation to Hilt's singleton component by passing the application context to
 * KlLoadingAnimation_.getInstance_.
 */
package com.zalrelio.ui.animation

import android.content.Context
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class AnimationModule {
    @Provides
    fun provideKlLoadingAnimation(@ApplicationContext context: Context): KlLoadingAnimation =
        KlLoadingAnimation_.getInstance_(
            context
        )
}
