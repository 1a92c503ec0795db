/*
 * Binds the header that states how many products were found. Its text depends only on total. A
 * zero or negative total gives an empty string. A total from 1 up to PRODUCT_COUNT gives a
 * formatted count. A higher total gives a fixed "more" string that shows no number.
 */
package com.zalrelio.marketplace.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.ViewHolderProductSearchProductsHeaderBinding
import com.zalrelio.marketplace.model.ProductSearch
import com.zalrelio.marketplace.ui.search.adapter.ProductSearchViewHolder

class ProductSearchProductsHeaderViewHolder(
    private val binding: ViewHolderProductSearchProductsHeaderBinding
) : ProductSearchViewHolder<ViewHolderProductSearchProductsHeaderBinding,
        ProductSearch.ProductsHeader>(
    binding
) {
    override fun bind(data: ProductSearch.ProductsHeader):
            ViewHolderProductSearchProductsHeaderBinding {
        binding.apply {
            searchResultAmount.text =
                when {
                    // For example, 250 shows the count 250, and 1000 still shows its count because
                    // the check is strictly greater. 1001 switches to the "more" text.
                    data.total > 0 -> {
                        if (data.total > PRODUCT_COUNT) {
                            root.resources.getString(
                                R.string.mp_search_products_available_more
                            )
                        } else {
                            root.resources.getString(
                                R.string.mp_search_products_available,
                                data.total
                            )
                        }

                    }
                    else -> ""
                }
        }

        return binding
    }

    companion object {
        fun from(parent: ViewGroup): ProductSearchProductsHeaderViewHolder {
            val inflater = LayoutInflater.from(parent.context)

            // attachToParent is false because the RecyclerView adds the item view to the parent
            // itself.
            val binding = ViewHolderProductSearchProductsHeaderBinding.inflate(
                inflater,
                parent,
                false
            )

            return ProductSearchProductsHeaderViewHolder(binding)
        }
    }
}
