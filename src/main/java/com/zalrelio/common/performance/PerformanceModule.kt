package com.zalrelio.common.performance

import android.content.Context

class PerformanceModule {

    fun provideFirebasePerformanceManager(context: Context): FirebasePerformanceManager {
        // Obtains the manager through FirebasePerformanceManager_.getInstance_ instead of calling
        // its constructor.
        return FirebasePerformanceManager_.getInstance_(context)
    }
}
