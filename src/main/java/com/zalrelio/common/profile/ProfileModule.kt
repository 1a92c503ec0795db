package com.zalrelio.common.profile

class ProfileModule {
    /**
     * Returns the singleton, so its pending direction is shared app-wide.
     */
    fun provideProfileNavigationHelper() = ProfileNavigationHelper
}
