package com.zalrelio.marketplace.performance.domain

import com.zalrelio.common.performance.FirebasePerformanceManager
import com.zalrelio.marketplace.performance.data.PerformanceMapper
import com.zalrelio.marketplace.performance.data.PerformanceRepositoryImpl

class PerformanceModule {

    /**
     * Returns the single PerformanceMapper object rather than a new instance.
     */
    fun providePerformanceMapper(): PerformanceMapper = PerformanceMapper

    /**
     * Each call builds a new repository with its own empty list of stopped names.
     */
    fun providePerformanceRepository(
        firebasePerformanceManager: FirebasePerformanceManager
    ): PerformanceRepository = PerformanceRepositoryImpl(
        firebasePerformanceManager = firebasePerformanceManager
    )
}
