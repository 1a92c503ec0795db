/*
 * Hilt bindings for search data in the singleton component: the two mapper objects, the suggestion
 * repository and the trending-terms repository. The suggestion repository is built from the
 * network API, the suggestion mapper, the IO dispatcher and a stored-term entity created here. The
 * trending repository takes the request mapper, the API and an injected coroutine scope.
 */
package com.zalrelio.marketplace.search.data

import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.marketplace.persistence.dto.StoredSearchTermEntity
import com.zalrelio.marketplace.search.domain.SuggestionRepository
import com.zalrelio.marketplace.search.ui.adapter.suggestions.SuggestionUiMapper
import com.zalrelio.util.flow.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class SearchDataModule {

    @Provides
    fun provideSuggestionDtoMapper(): SuggestionDtoMapper = SuggestionDtoMapper

    @Provides
    @Singleton
    fun provideSuggestionRepository(marketplaceApi: MarketplaceApi, suggestionDtoMapper: SuggestionDtoMapper, @IoDispatcher ioDispatcher: CoroutineDispatcher): SuggestionRepository {
        // The entity is created once for the singleton repository, so every consumer shares the
        // same stored term list.
        return SuggestionRepositoryImpl(marketplaceApi, StoredSearchTermEntity.create("mp_search_terms"), suggestionDtoMapper, ioDispatcher)
    }

    @Provides
    fun provideSuggestionUiMapper(): SuggestionUiMapper = SuggestionUiMapper

    @Provides
    @Singleton
    fun provideTrendingSearchTermsRepository(searchRequestMapper: SearchRequestMapper, marketplaceApi: MarketplaceApi, coroutineScope: CoroutineScope): TrendingSearchTermsRepository {
        return TrendingSearchTermsRepositoryImpl(searchRequestMapper, marketplaceApi, coroutineScope)
    }
}
