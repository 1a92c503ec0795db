package com.zalrelio.marketplace.search.data

class SearchResultsDataModule {

    fun provideSearchRequestMapper(): SearchRequestMapper {
        // Hands out the shared object instead of constructing a new mapper.
        return SearchRequestMapper
    }
}
