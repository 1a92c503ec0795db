package com.zalrelio.marketplace.remote_config.domain

class RemoteConfigDomainModule {
    /**
     * Returns the object itself, so every injection point shares one stateless instance.
     */
    fun provideGetSearchViewNavDirectionsUseCase(): GetSearchViewNavDirectionsUseCase =
        GetSearchViewNavDirectionsUseCase
}
