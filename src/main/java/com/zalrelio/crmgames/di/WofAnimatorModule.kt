/*
 * Hilt module in the singleton component that provides a WofAnimator. It builds the animator from
 * the application context through WofAnimator_.getInstance_.
 */
package com.zalrelio.crmgames.di

import android.content.Context
import com.zalrelio.crmgames.ui.util.WofAnimator
import com.zalrelio.crmgames.ui.util.WofAnimator_
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
public class WofAnimatorModule {

    @Provides
    fun provideWofAnimator(@ApplicationContext context: Context): WofAnimator {
        // The provider has no scope annotation, so Hilt calls getInstance_ on every injection.
        // Whether callers share one animator depends on that method.
        return WofAnimator_.getInstance_(context)
    }
}
