/*
 * Registers two navigation-direction use cases in Hilt's application-wide graph, one shared object
 * and one wrapping the remote config repository.
 */
package com.zalrelio.marketplace.remote_config.domain
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class RemoteConfigDomainModule {
    @Provides
    fun provideGetSearchViewNavDirectionsUseCase(): GetSearchViewNavDirectionsUseCase =
        GetSearchViewNavDirectionsUseCase

    /**
     * Unscoped: every injection builds a new instance.
     */
    @Provides
    fun provideGetPdpNavDirectionsUseCase(remoteConfigRepository: RemoteConfigRepository): GetPdpNavDirectionsUseCase =
        GetPdpNavDirectionsUseCase(remoteConfigRepository)
}
