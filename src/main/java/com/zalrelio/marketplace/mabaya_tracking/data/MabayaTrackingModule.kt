/*
 * Hilt module in the singleton component. It hands out the repository from
 * MabayaTrackingRepositoryImpl's own lazy singleton and supplies the TrackingDataMapper object
 * itself.
 */
package com.zalrelio.marketplace.mabaya_tracking.data

import com.zalrelio.marketplace.mabaya_tracking.domain.MabayaTrackingRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class MabayaTrackingModule {
    /**
     * No scope annotation is needed for a shared repository, because getInstance returns the same
     * instance on every call.
     */
    @Provides
    fun provideMabayaTrackingRepository(): MabayaTrackingRepository {
        return MabayaTrackingRepositoryImpl.getInstance()
    }

    @Provides
    fun provideTrackingDataMapper(): TrackingDataMapper {
        return TrackingDataMapper
    }
}
