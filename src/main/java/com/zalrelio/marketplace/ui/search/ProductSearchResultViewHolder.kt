/*
 * Binds one product result card. It sets the layout's product variable and loads either the adult
 * banner drawable or the product image with Glide. A tap on the card opens the product details
 * screen. The energy label gets the product's labels, data sheet URL and root view.
 */
package com.zalrelio.marketplace.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.ViewHolderProductSearchResultBinding
import com.zalrelio.marketplace.model.ProductSearch
import com.zalrelio.marketplace.ui.energy.setDataAndNavigateToLaunchGalleryOnClicked
import com.zalrelio.marketplace.ui.search.adapter.ProductSearchViewHolder

class ProductSearchResultViewHolder(
    private val binding: ViewHolderProductSearchResultBinding
) : ProductSearchViewHolder<ViewHolderProductSearchResultBinding, ProductSearch.Result>(binding) {
    override fun bind(data: ProductSearch.Result): ViewHolderProductSearchResultBinding {
        binding.apply {
            searchProduct = data

            // Tying the request to the view lets Glide swap out any earlier load on a recycled
            // view. When the banner flag is set, the product URL is never requested.
            Glide.with(binding.productImage)
                .load(
                    if (data.showAdultImageBanner) R.drawable.adult_banner_search
                    else data.productImageUrl
                )
                .into(binding.productImage)

            searchResultCardView.setOnClickListener {
                // A null productId is passed as an empty string, so the navigation still runs.
                val action = NavGraphDirections.actionLaunchProductDetails(data.productId ?: "")
                // The controller is found by walking up from this row's view, so the row must sit
                // inside a navigation host.
                Navigation.findNavController(root).navigate(action)

            }

            energyLabel.setDataAndNavigateToLaunchGalleryOnClicked(data.labels, data.productDataSheetUrl, root)

        }

        return binding
    }

    companion object {
        fun from(parent: ViewGroup): ProductSearchResultViewHolder {
            val inflater = LayoutInflater.from(parent.context)

            val binding = ViewHolderProductSearchResultBinding.inflate(inflater, parent, false)

            return ProductSearchResultViewHolder(binding)
        }
    }
}
