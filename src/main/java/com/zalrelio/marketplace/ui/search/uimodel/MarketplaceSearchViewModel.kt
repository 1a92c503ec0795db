/*
 * Holds the state of a product search screen and runs the searches for it. Setting searchTerm
 * starts a search through searchProducts, which reads the current offset, sort position, filter
 * requests and isFilterChanged at that moment. The filter methods only change the applied
 * selections and reset paging; they do not start a search themselves. Paging and sort changes
 * re-send the current term to start a new search, and getFilters loads the filter options for the
 * current term.
 */
package com.zalrelio.marketplace.ui.search.uimodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.zalrelio.marketplace.model.ProductSearch
import com.zalrelio.marketplace.model.toProductSearchResult
import com.zalrelio.marketplace.network.dto.FilterGroup
import com.zalrelio.marketplace.network.dto.FiltersRequest
import com.zalrelio.marketplace.network.dto.SearchProductOfferList
import com.zalrelio.marketplace.network.worker.SearchRepository
import com.zalrelio.marketplace.network.worker.SearchRepositoryImpl
import com.zalrelio.marketplace.persistence.StoredSearchTermPersister
import com.zalrelio.marketplace.ui.search.filter.uimodel.FilterSelection
import com.zalrelio.marketplace.ui.search.filter.uimodel.FilterValue
import com.zalrelio.marketplace.ui.search.filter.uimodel.append
import com.zalrelio.marketplace.ui.search.filter.uimodel.filterIsNotEmpty
import com.zalrelio.marketplace.ui.search.filter.uimodel.remove
import com.zalrelio.marketplace.ui.search.filter.uimodel.replace
import com.zalrelio.marketplace.util.update
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MarketplaceSearchViewModel(
    private val searchRepository: SearchRepository,
    private val app: Application
) : AndroidViewModel(app) {

    /**
     * Returns null when no Application is given; otherwise it builds the view model with a
     * repository created from that Application.
     */
    class Factory(val app: Application?) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T? {
            return app?.run {
                MarketplaceSearchViewModel(
                    SearchRepositoryImpl(app),
                    app
                ) as? T
            }
        }
    }

    /**
     * Paging position passed to the repository; setLimit adds to it, and every filter or sort
     * change resets it to 0.
     */
    var offset = 0
    private var sortPos: Int? = null
    private var filterRequestDTOs: List<FiltersRequest>? = null
    val filterEntries = MutableLiveData<List<FilterGroup>>()
    val appliedFilters = MediatorLiveData<List<FilterSelection>>()
    val searchTerm = MutableLiveData<String?>()
    val amountOfProductsFound = MutableLiveData(0)
    /**
     * True until a search succeeds; each filter, sort or reset call sets it again so the next
     * request can treat the filters as new.
     */
    var isFilterChanged = true
    val searchProducts: LiveData<ProductSearchUiState>

    private val _appliedFiltersInternal = MutableLiveData<List<FilterSelection>>()
    private val appliedFiltersInternal: LiveData<List<FilterSelection>>
        get() = _appliedFiltersInternal

    val storedSearchTerms: List<String> get() = storedSearchTermPersister.getStoredSearchTerms()

    private val storedSearchTermPersister = StoredSearchTermPersister()

    init {
        removeAllFilters()

        // filterRequestDTOs is rebuilt from the internal selections only while appliedFilters has
        // an active observer, because a MediatorLiveData listens to its sources only while it is
        // active.
        appliedFilters.addSource(appliedFiltersInternal) {
            appliedFilters.value = it
            filterRequestDTOs = appliedFiltersInternal.value?.map { filterSelection ->
                FiltersRequest(filterSelection.key, filterSelection.values)
            }
        }
        // Each new term value replaces the previous search LiveData; a null or blank term gives
        // Empty without calling the repository.
        searchProducts = searchTerm.switchMap { st ->
            when {
                st.isNullOrBlank() -> MutableLiveData(ProductSearchUiState.Empty())
                else ->
                    liveData<ProductSearchUiState>(
                        viewModelScope.coroutineContext + Dispatchers.IO
                    ) {
                        emit(ProductSearchUiState.Loading)
                        val offerList =
                            searchRepository.getSearchProducts(
                                filterRequestDTOs, offset,
                                st, sortPos, isFilterChanged
                            )
                        // A null result gives Error and leaves isFilterChanged unchanged, so a
                        // retry still marks the filters as changed.
                        if (offerList != null) {
                            isFilterChanged = false
                            // postValue is used because this block runs on the IO dispatcher.
                            amountOfProductsFound.postValue(offerList.total)
                            emit(
                                ProductSearchUiState.Success(
                                    toProductSearch(offerList, st)
                                )
                            )
                        } else {
                            emit(ProductSearchUiState.Error())
                        }
                    }
            }
        }

    }

    /**
     * Does nothing when there is no search term, and filterEntries keeps its old value when the
     * response or its filters are null.
     */
    fun getFilters() = viewModelScope.launch {
        searchTerm.value?.let { searchTerm ->
            searchRepository.getFilters(filterRequestDTOs, searchTerm)
        }?.filters?.let { filterEntries.value = it }
    }

    /**
     * Builds the list in a fixed order: a products header with the total, a correction header only
     * when the response term is non-empty and differs from the request ignoring case, then the
     * products and an optional loading footer.
     */
    private fun toProductSearch(
        searchProductOfferList: SearchProductOfferList,
        requestSearchTerm: String
    ): List<ProductSearch> {
        val productSearchList = mutableListOf<ProductSearch>()

        productSearchList += ProductSearch.ProductsHeader(searchProductOfferList.total)
        searchProductOfferList.searchQuery.searchTerm?.takeIf {
            it.isNotEmpty() && !it.equals(requestSearchTerm, ignoreCase = true)
        }?.let { responseSearchTerm ->
            productSearchList += ProductSearch.Header(
                providedSearchTerm = requestSearchTerm,
                correctedSearchTerm = responseSearchTerm
            )
        }
        if (searchProductOfferList.products.isNotEmpty()) {
            productSearchList += searchProductOfferList.products.map {
                it.toProductSearchResult(
                    app
                )
            }
            // Adds the footer while more products remain beyond the threshold: with total 50 and
            // 30 products, 50 - 10 = 40 > 30 adds it; with total 35, 25 > 30 does not.
            if (
                searchProductOfferList.total - PAGING_RELOAD_THRESHOLD >
                searchProductOfferList.products.size
            ) {
                productSearchList += ProductSearch.FooterLoading
            }
        }

        return productSearchList.toList()
    }

    /**
     * Advances the offset, for example from 20 to 40 with limit 20, then re-sends the unchanged
     * term so the switchMap runs a new search at the new offset.
     */
    fun setLimit(limit: Int) {
        offset += limit
        searchTerm.update { searchTerm.value }

    }

    /**
     * If the key is already selected, the value is appended to that selection; otherwise a new
     * selection with just this value is added.
     */
    fun addFilter(key: String, value: String, label: String) {
        val filterValue = FilterValue(value, label)
        _appliedFiltersInternal.update {
            find { it.key == key }?.run {
                this@update.replace(append(filterValue))
            } ?: this + FilterSelection(
                key,
                listOf(filterValue)
            )
        }
        offset = 0
        isFilterChanged = true
    }

    /**
     * Removing the last value of a key drops that key's selection; an unknown key leaves the list
     * unchanged.
     */
    fun removeFilter(key: String, value: String) {
        _appliedFiltersInternal.update {
            find { it.key == key }?.let { filter ->
                this.replace(filter.remove(value)).filterIsNotEmpty()
            } ?: this
        }
        offset = 0
        isFilterChanged = true
    }

    /**
     * Replaces any existing selection for the key with a single value.
     */
    fun applyFilter(key: String, value: String, label: String) {
        val filterValue = FilterValue(value, label)
        _appliedFiltersInternal.update {
            filterNot { it.key == key } + FilterSelection(key, listOf(filterValue))
        }
        offset = 0
        isFilterChanged = true
    }

    /**
     * Also resets the sort position to 0.
     */
    fun removeAllFilters() {
        _appliedFiltersInternal.value = emptyList()
        sortPos = 0
        offset = 0
        isFilterChanged = true
    }

    /**
     * Re-sends the current term so a new search picks up the new sort position.
     */
    fun setSortPosition(sortPosition: Int) {
        sortPos = sortPosition
        searchTerm.update { searchTerm.value }
        offset = 0
        isFilterChanged = true
    }

    fun addSearchTerm(searchTerm: String) {
        this.storedSearchTermPersister.persist(searchTerm)
    }


    fun clearStoredSearchTerms() {
        this.storedSearchTermPersister.clearSearchTerms()
    }

}

/**
 * Number of products that must remain beyond the loaded ones for the loading footer to be shown.
 */
const val PAGING_RELOAD_THRESHOLD = 10
