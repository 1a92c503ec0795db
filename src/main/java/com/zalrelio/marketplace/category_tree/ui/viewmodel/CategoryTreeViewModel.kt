/*
 * Drives a category-tree screen: a collector started at construction copies the repository's
 * category stream into state, while dispatchEvent turns UI events into state changes, analytics
 * calls and one-shot effects. An Init event sets the title and search-bar visibility, then asks
 * the repository to fetch, and the results reach state only through that collector. A category
 * click looks up the item in the current state and emits either a deeper tree redirect or a
 * search-result redirect. The effect flow has no replay or buffer, so an effect emitted while
 * nothing collects is lost.
 */
package com.zalrelio.marketplace.category_tree.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.analytics.Screen
import com.zalrelio.marketplace.category_tree.data.CategoryTreeRepository
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CategoryTreeViewModel @Inject constructor(
    private val repository: CategoryTreeRepository,
    private val analytics: Analytics
) : ViewModel() {

    private val _state: MutableStateFlow<CategoryTreeState> = MutableStateFlow(CategoryTreeState())
    val state: StateFlow<CategoryTreeState> get() = _state

    private val _effect: MutableSharedFlow<CategoryTreeEffect> = MutableSharedFlow()
    val effect: SharedFlow<CategoryTreeEffect> get() = _effect

    /**
     * Set to false only after the first fetch completes, so later Init events skip fetching; a
     * second Init that arrives before then launches another fetch.
     */
    private var shouldRefreshOnStart: Boolean = true

    init {
        viewModelScope.launch {
            repository.category
                .collect {
                    // Content replaces the categories and clears loading, Error only clears
                    // loading and keeps whatever categories were already held, and any other state
                    // marks the screen as loading.
                    when (it) {
                        is RepositoryState.Content -> {
                            _state.value = _state.value.copy(
                                categories = it.content,
                                loading = false
                            )
                        }
                        is RepositoryState.Error -> {
                            _state.value = _state.value.copy(loading = false)
                        }
                        else -> {
                            _state.value = _state.value.copy(loading = true)
                        }
                    }
                }
        }
    }

    fun dispatchEvent(event: CategoryTreeEvent) {
        when (event) {
            // The analytics event is recorded before the redirect effect is emitted.
            CategoryTreeEvent.OnSearchClicked -> viewModelScope.launch {
                analytics.trackAbEvent(Analytics.AbEvent.CLICKED_ON_SEARCHBAR)
                _effect.emit(CategoryTreeEffect.RedirectToSearch)
            }
            is CategoryTreeEvent.OnCategoryClicked -> handleCategoryClicked(event)
            is CategoryTreeEvent.Init -> {
                trackScreen(event)
                // A null id means the root list, so the search bar is shown; a missing title
                // becomes empty.
                _state.value = _state.value.copy(
                    displaySearchBar = event.id == null,
                    title = event.title ?: "",
                    rootCategoryName = event.rootCategoryName
                )
                loadCategories(event.id)
            }
        }
    }

    private fun handleCategoryClicked(event: CategoryTreeEvent.OnCategoryClicked) {
        // A click whose id is not among the current categories is dropped with no effect.
        val category = _state.value.categories.firstOrNull {
            event.categoryId == it.id
        } ?: return

        // From the root there is no stored root name, so the clicked category becomes the root for
        // the deeper screen, while deeper screens pass on the root name they received.
        val rootCategoryName = _state.value.rootCategoryName ?: category.name

        viewModelScope.launch {
            _effect.emit(
                when (category.hasChildren) {
                    true -> CategoryTreeEffect.RedirectToCategoryTree(
                        categoryId = category.id,
                        categoryTitle = category.title,
                        categoryName = category.name,
                        rootCategoryName = rootCategoryName
                    )
                    // A category without children opens search results keyed by its title.
                    false -> CategoryTreeEffect.RedirectToSearchResult(category.title)
                }
            )
        }
    }

    private fun loadCategories(categoryId: String?) {
        if (shouldRefreshOnStart) {
            viewModelScope.launch {
                // A null id falls back to DEFAULT_ID, so Init with id null fetches category "1".
                repository.fetchCategories(categoryId ?: DEFAULT_ID)
                shouldRefreshOnStart = false
            }
        }
    }

    private fun trackScreen(event: CategoryTreeEvent.Init) {
        // Screens with a null id or DEFAULT_ID count as the root. Otherwise both names are needed:
        // name "Shoes" with root "Shoes" tracks MainCategory, differing names track SubCategory,
        // and a missing name tracks nothing.
        if (event.id == null || event.id == DEFAULT_ID) {
            analytics.trackScreen(Screen.RootCategory)
        } else if (event.name != null && event.rootCategoryName != null) {
            if (event.name == event.rootCategoryName) {
                analytics.trackScreen(Screen.MainCategory(event.rootCategoryName))
            } else {
                analytics.trackScreen(Screen.SubCategory(event.name, event.rootCategoryName))
            }
        }
    }

    companion object {
        /**
         * Serves both as the fetch fallback and as the marker for the root screen in analytics.
         */
        const val DEFAULT_ID = "1"
    }
}
