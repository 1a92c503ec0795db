/*
 * Binds the search header row. It sets the layout's header variable and fills the alternative-term
 * line from the search term and the alternate term. from() inflates the row unattached, so the
 * RecyclerView can attach it itself.
 */
package com.zalrelio.marketplace.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.ViewHolderProductSearchHeaderBinding
import com.zalrelio.marketplace.model.ProductSearch
import com.zalrelio.marketplace.ui.search.adapter.ProductSearchViewHolder

class ProductSearchHeaderViewHolder(
    private val binding: ViewHolderProductSearchHeaderBinding
) : ProductSearchViewHolder<ViewHolderProductSearchHeaderBinding, ProductSearch.Header>(binding) {

    override fun bind(data: ProductSearch.Header): ViewHolderProductSearchHeaderBinding {
        binding.apply {
            header = data

            // The format string takes two arguments in this order: the term as searched, then the
            // alternate term.
            searchResultAlternativeTerm.text =
                root.resources.getString(
                    R.string.mp_search_alternative_result,
                    data.searchTerm,
                    data.alternateSearchTerm
                )
        }

        return binding
    }

    companion object {
        fun from(parent: ViewGroup): ProductSearchHeaderViewHolder {
            val inflater = LayoutInflater.from(parent.context)

            val binding = ViewHolderProductSearchHeaderBinding.inflate(inflater, parent, false)

            return ProductSearchHeaderViewHolder(binding)
        }
    }
}
