/*
 * Binds LoadingObserver for Hilt in the singleton component by delegating to
 * LoadingObserver_.getInstance_ with the application context, so Hilt-injected classes receive the
 * AndroidAnnotations bean.
 */
package com.zalrelio.crm.infrastructure.di

import android.content.Context
import com.zalrelio.crm.infrastructure.ui.LoadingObserver
import com.zalrelio.crm.infrastructure.ui.LoadingObserver_
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class LoadingObserverModule {

    @Provides
    fun provideLoadingObserver(@ApplicationContext context: Context): LoadingObserver {
        return LoadingObserver_.getInstance_(context)
    }
}
