/*
 * Loads categories through the marketplace API and publishes each stage in one state flow. Each
 * fetch first sets Loading, then sets Content with the mapped list or Error with the caught
 * throwable. Collectors read the read-only view of that flow.
 */
package com.zalrelio.marketplace.category_tree.data

import com.zalrelio.marketplace.category_tree.model.CategoryTree
import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.util.flow.RepositoryFlow
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CategoryTreeRepositoryImpl(
    private val marketplaceApi: MarketplaceApi,
    private val categoryTreeMapper: CategoryTreeMapper
) : CategoryTreeRepository {

    /**
     * Exposes the mutable flow as read-only, so only this class can change the state.
     */
    override val category: StateFlow<RepositoryState<List<CategoryTree>>>
        get() = _category
    private val _category: MutableStateFlow<RepositoryState<List<CategoryTree>>> = RepositoryFlow()

    override suspend fun fetchCategories(id: String) {
        _category.value = RepositoryState.Loading()
        // runCatching catches exceptions from the network call, and mapCatching catches exceptions
        // from mapping, so both failures end in the Error branch.
        runCatching {
            marketplaceApi.getCategories(id)
        }.mapCatching {
            categoryTreeMapper.toCategoryTree(it)
        }.onSuccess {
            // An empty or null response still ends here, as Content with an empty list.
            _category.value = RepositoryState.Content(it)
        }.onFailure {
            _category.value = RepositoryState.Error(null, it)
        }
    }
}
