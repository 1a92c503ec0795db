/*
 * Hilt module in the singleton component that builds GetSearchURLUseCase from the injected
 * GetBaseWebUrlUseCase; with no scope annotation, each injection gets a new instance.
 */
package com.zalrelio.marketplace.search.domain

import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase
import com.zalrelio.marketplace.search.usecase.GetSearchURLUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class SearchDomainModule {
    @Provides
    fun provideGetSearchURLUseCase(getBaseWebUrlUseCase: GetBaseWebUrlUseCase) =
        GetSearchURLUseCase(getBaseWebUrlUseCase)
}
