/*
 * Lets Hilt inject ProfileNavigationHelper app-wide; the binding's type is inferred from the
 * returned object.
 */
package com.zalrelio.common.profile

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

@Module
@InstallIn(SingletonComponent::class)
class ProfileModule {
    @Provides
    fun provideProfileNavigationHelper() = ProfileNavigationHelper
}
