/*
 * Base for every order-confirmation row holder: it wraps a view binding's root and requires a bind
 * method for one section subtype.
 */
package com.zalrelio.marketplace.checkout.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationSection

abstract class OrderConfirmationViewHolder<T : ViewBinding, U : OrderConfirmationSection>(
    binding: T,
) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(section: U)
}
