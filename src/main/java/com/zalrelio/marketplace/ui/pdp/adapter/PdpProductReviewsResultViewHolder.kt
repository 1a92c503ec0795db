/*
 * Binds a single review result into the reviews layout through data binding. `from` inflates that
 * layout unattached so the RecyclerView can add it.
 */
package com.zalrelio.marketplace.ui.pdp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrelio.marketplace.databinding.ViewHolderPdpReviewsBinding
import com.zalrelio.marketplace.model.ProductReviews

class PdpProductReviewsResultViewHolder (
    private val binding: ViewHolderPdpReviewsBinding
) : ProductReviewsViewHolder<ViewHolderPdpReviewsBinding, ProductReviews.Result>(binding) {

    override fun bind(data: ProductReviews.Result): ViewHolderPdpReviewsBinding {
        // Sets the layout's `reviews` variable to this one result item and returns the binding.
        binding.reviews = data
        return binding
    }

    companion object {
        fun from(parent: ViewGroup): PdpProductReviewsResultViewHolder {
            val binding = ViewHolderPdpReviewsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PdpProductReviewsResultViewHolder(binding)
        }
    }
}
