/*
 * Hilt module exposing the search request mapper to the application-wide graph.
 */
package com.zalrelio.marketplace.search.data
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class SearchResultsDataModule {

    @Provides
    fun provideSearchRequestMapper(): SearchRequestMapper {
        // Returns the shared object; nothing is constructed.
        return SearchRequestMapper
    }
}
