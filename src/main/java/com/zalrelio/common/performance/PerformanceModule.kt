/*
 * Bridges Hilt to the AndroidAnnotations-generated FirebasePerformanceManager_: the singleton
 * component gets the manager from getInstance_ using the application context rather than an
 * activity context.
 */
package com.zalrelio.common.performance

import android.content.Context
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class PerformanceModule {

    @Provides
    fun provideFirebasePerformanceManager(@ApplicationContext context: Context): FirebasePerformanceManager {
        // This binding has no scope, so each injection calls getInstance_; any sharing of the
        // instance comes from that generated factory.
        return FirebasePerformanceManager_.getInstance_(context)
    }
}
