/*
 * Tells Hilt how to build, for the singleton component, the user agent builder from the
 * application context and the headers use case from the injected flavor use case; both methods are
 * unscoped, so each injection gets a new instance.
 */
package com.zalrelio.marketplace.web

import android.content.Context
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class WebModule {

    @Provides
    fun provideUserAgentBuilder(@ApplicationContext context: Context): UserAgentBuilder =
        UserAgentBuilder(BuildVersionProvider(), PackageInfoProvider(context), ApplicationInfoProvider(context))

    @Provides
    fun provideGetWebViewHeadersUseCase(flavorUseCase: GetBuildFlavorUseCase): GetWebViewHeadersUseCase =
        GetWebViewHeadersUseCase(flavorUseCase)
}
