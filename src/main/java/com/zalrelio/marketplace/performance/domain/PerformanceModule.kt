/*
 * Hilt module that exposes the mapper object and a PerformanceRepository backed by
 * PerformanceRepositoryImpl. Neither provider is scoped, so each injection of the repository gets
 * a new instance with its own record of stopped traces.
 */
package com.zalrelio.marketplace.performance.domain

import com.zalrelio.common.performance.FirebasePerformanceManager
import com.zalrelio.marketplace.performance.data.PerformanceMapper
import com.zalrelio.marketplace.performance.data.PerformanceRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class PerformanceModule {

    @Provides
    fun providePerformanceMapper(): PerformanceMapper = PerformanceMapper

    @Provides
    fun providePerformanceRepository(
        firebasePerformanceManager: FirebasePerformanceManager
    ): PerformanceRepository = PerformanceRepositoryImpl(
        firebasePerformanceManager = firebasePerformanceManager
    )
}
