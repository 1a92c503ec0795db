package com.zalrelio.marketplace.mabaya_tracking.data

import com.zalrelio.marketplace.mabaya_tracking.domain.MabayaTrackingRepository

class MabayaTrackingModule {
    /**
     * Returns the shared process-wide repository instead of a new one on each call.
     */
    fun provideMabayaTrackingRepository(): MabayaTrackingRepository {
        return MabayaTrackingRepositoryImpl.getInstance()
    }

    /**
     * The mapper is an object, so the same instance is returned every time.
     */
    fun provideTrackingDataMapper(): TrackingDataMapper {
        return TrackingDataMapper
    }
}
