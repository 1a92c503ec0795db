/*
 * Shows a category tree screen as a fragment that sends its navigation arguments to the view model
 * as an Init event and turns category and search clicks into further events. It renders the view
 * model's state flow into the loading view, the list, the search bar's visibility and the toolbar
 * title. One-shot effects become navigation: to another copy of this same screen, to search
 * results, or to the search screen. Both flows are collected only while the fragment is at least
 * STARTED.
 */
package com.zalrelio.marketplace.category_tree.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.category_tree.ui.adapter.CategoryTreeAdapter
import com.zalrelio.marketplace.category_tree.ui.viewmodel.CategoryTreeEffect
import com.zalrelio.marketplace.category_tree.ui.viewmodel.CategoryTreeEvent
import com.zalrelio.marketplace.category_tree.ui.viewmodel.CategoryTreeViewModel
import com.zalrelio.marketplace.databinding.FragmentCategoryTreeBinding
import com.zalrelio.marketplace.search.ui.SearchWebViewType
import com.zalrelio.marketplace.util.DividerDecorationItem
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.marketplace.util.setupView
import com.zalrelio.ui.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class CategoryTreeFragment : Hilt_CategoryTreeFragment(R.layout.fragment_category_tree) {

    private val binding: FragmentCategoryTreeBinding by viewBinding(FragmentCategoryTreeBinding::bind)
    private val viewModel: CategoryTreeViewModel by viewModels()

    private val args by navArgs<CategoryTreeFragmentArgs>()
    /**
     * Assigned in initAdapter during onViewCreated and read by the state collector; collection
     * only runs from STARTED, which comes after onViewCreated, so the adapter is set before the
     * first state arrives.
     */
    private lateinit var adapter: CategoryTreeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched once per fragment instance on the fragment's lifecycleScope; repeatOnLifecycle
        // cancels collection on STOP and restarts it on each return to STARTED, so the latest
        // state is rendered again.
        observeState()
        observeEffects()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initNavigation()
        initAdapter()
        // Dispatched on every view creation, including when the view is rebuilt after returning
        // from the back stack; if the nav args object is null, all four fields are sent as null.
        viewModel.dispatchEvent(
            CategoryTreeEvent.Init(
                id = args.args?.categoryId,
                name = args.args?.categoryName,
                title = args.args?.categoryTitle,
                rootCategoryName = args.args?.rootCategoryName
            )
        )
    }

    private fun initAdapter() {
        // Only the clicked item's id goes to the view model, which decides through an effect where
        // to navigate.
        adapter = CategoryTreeAdapter(CategoryTreeAdapter.CategoryTreeComparator) { item ->
            viewModel.dispatchEvent(CategoryTreeEvent.OnCategoryClicked(item.id))
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerDecorationItem(requireContext()))
    }

    private fun initNavigation() {
        binding.topAppBar.setNavigationOnClickListener {
            // Pops one entry, which is one tree level when this screen was opened by the
            // self-action below.
            findNavController().popBackStack()
        }
        val searchView = binding.searchView
        searchView.setupView()
        searchView.setOnClickListener {
            viewModel.dispatchEvent(CategoryTreeEvent.OnSearchClicked)
        }
    }

    private fun observeState() {
        val viewModelFlow = viewModel.state

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModelFlow.collect {
                    binding.loadingView.isVisible = it.loading
                    adapter.submitList(it.toType)
                    binding.searchView.isVisible = it.displaySearchBar
                    binding.topAppBar.title = it.title
                }
            }
        }
    }

    private fun observeEffects() {
        val viewModelFlow = viewModel.effect

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModelFlow.collect {
                    // RedirectToSearch carries no data and is matched by equality, while the other
                    // two are matched by type to read their fields.
                    when (it) {
                        is CategoryTreeEffect.RedirectToCategoryTree -> findNavController().safeNavigate(
                            CategoryTreeFragmentDirections.actionCategoryTreeFragmentToCategoryTreeFragment(
                                CategoryTreeNavArgs(
                                    categoryId = it.categoryId,
                                    categoryName = it.categoryName,
                                    categoryTitle = it.categoryTitle,
                                    rootCategoryName = it.rootCategoryName
                                )
                            ),
                            context
                        )

                        is CategoryTreeEffect.RedirectToSearchResult -> findNavController()
                            .safeNavigate(
                                NavGraphDirections.actionLaunchSearchResults(
                                    SearchWebViewType.SearchResult(searchTerm = it.searchTerm)
                                ),
                                context
                            )

                        // Opens the search screen with no arguments, unlike the search-results
                        // route above, which carries the search term.
                        CategoryTreeEffect.RedirectToSearch -> findNavController().safeNavigate(
                            CategoryTreeFragmentDirections.actionCategoryTreeFragmentToSearchFragment(),
                            context
                        )
                    }
                }
            }
        }
    }
}
