/*
 * Inflates a suggestion row's binding without attaching it to the parent. bind runs a caller's
 * block with that binding as its receiver, so the adapter can fill in the row.
 */
package com.zalrelio.zalrelio.shoppinglist.main.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrelio.zalrelio.databinding.ShoppingListInputSuggestionItemBinding
import com.zalrelio.ui.baserecyclerview.BaseViewHolder

internal class ShoppingListInputSuggestionViewHolder(
    parent: ViewGroup
) : BaseViewHolder<InputSuggestionItem>(
    ShoppingListInputSuggestionItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) {
    override fun bind(block: ViewBinding.() -> Unit) {
        block(binding)
    }
}
