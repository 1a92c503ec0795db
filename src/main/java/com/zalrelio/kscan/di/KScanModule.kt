/*
 * Supplies the network configuration and build info that shared code injects, by calling the
 * matching provider. Neither method is scoped, so each injection builds a fresh value.
 */
package com.zalrelio.kscan.di

import com.zalrelio.kscan.provider.BuildInfoProvider
import com.zalrelio.kscan.provider.NetworkConfigProvider
import com.elviren.selfscan.shared.configuration.BuildInfo
import com.elviren.selfscan.shared.configuration.NetworkConfiguration
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
class KScanModule {

    @Provides
    @JvmSuppressWildcards
    fun provideNetworkConfig(networkConfigProvider: NetworkConfigProvider): NetworkConfiguration {
        // Calling invoke here means the endpoint is chosen again at each injection.
        return networkConfigProvider()
    }

    @Provides
    @JvmSuppressWildcards
    fun provideBuildInfo(buildInfoProvider: BuildInfoProvider): BuildInfo {
        return buildInfoProvider()
    }
}
