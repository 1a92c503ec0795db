/*
 * Provides PrivacyToolsManager in the singleton component by calling
 * PrivacyToolsManager_.getInstance_ with the application context.
 */
package com.zalrelio.zalrelio.consentbanner

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class ConsentBannerModule {

    @Provides
    fun providePrivacyToolsManager(@ApplicationContext context: Context): PrivacyToolsManager =
        PrivacyToolsManager_.getInstance_(context)
}
