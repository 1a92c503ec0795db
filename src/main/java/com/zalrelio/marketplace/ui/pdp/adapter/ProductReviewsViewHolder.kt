/*
 * Base class for review list holders, typed by view binding and ProductReviews subtype.
 */
package com.zalrelio.marketplace.ui.pdp.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zalrelio.marketplace.ui.pdp.reviews.domain.ProductReviews

abstract class ProductReviewsViewHolder<T: ViewBinding, U: ProductReviews>(
    binding: T
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * bind returns the binding it filled, so callers can go on working with its views.
     */
    abstract fun bind(data: U): T
}
