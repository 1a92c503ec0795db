package com.zalrelio.marketplace.search.domain

import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase
import com.zalrelio.marketplace.search.usecase.GetSearchURLUseCase

class SearchDomainModule {
    /**
     * Builds a new use case on each call; nothing is cached.
     */
    fun provideGetSearchURLUseCase(getBaseWebUrlUseCase: GetBaseWebUrlUseCase) =
        GetSearchURLUseCase(getBaseWebUrlUseCase)
}
