package com.zalrelio.crm.business.smp.tracking

import android.content.Context

class SMPTrackingRepositoryModule {
    fun provideSmpTrackingRepository(context: Context): SMPTrackingRepository {
        // Use the generated factory: constructing SMPTrackingRepository directly leaves its
        // lateinit @Bean fields unset.
        return SMPTrackingRepository_.getInstance_(context)
    }
}
