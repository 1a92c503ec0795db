package com.zalrelio.zalrelio.profile

import android.content.Context

class ProfileModule {

    fun provideMoreRepository(
        context: Context
    ): ProfileRepository = ProfileRepository_.getInstance_(context)

    fun provideMoreNavigationHandler(
        context: Context
    ): ProfileNavigationHandler = ProfileNavigationHandler_.getInstance_(context)
}
