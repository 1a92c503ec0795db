/*
 * Holds the latest category load state for collectors, and lets callers load categories for an id.
 */
package com.zalrelio.marketplace.category_tree.data

import com.zalrelio.marketplace.category_tree.model.CategoryTree
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.StateFlow

interface CategoryTreeRepository {

    val category: StateFlow<RepositoryState<List<CategoryTree>>>

    suspend fun fetchCategories(id: String)
}
