/*
 * Feeds a RecyclerView with TaxItemView rows. Position 0 is always a header, and each following
 * position shows one TransactionTax, so the item count is one more than the number of taxes.
 */
package com.zalrelio.crm.ui.shoppinghistory.detail

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.crm.business.shoppinghistory.model.TransactionTax
import com.zalrelio.ui.view.ViewWrapper

@StabilityInferred(parameters = 0)
class TaxAdapter :
    RecyclerView.Adapter<ViewWrapper<View>>() {
    private val items = ArrayList<TransactionTax>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewWrapper<View> =
        ViewWrapper(TaxItemView(parent.context))

    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
        // Position n shows items[n - 1]; with two taxes, positions 1 and 2 show items 0 and 1.
        if (position == 0) (holder.view as? TaxItemView)?.bindHeader() else
        (holder.view as? TaxItemView)?.bind(tax = items[position - 1])
    }

    /**
     * An empty tax list still yields a count of 1, so the header alone is shown.
     */
    override fun getItemCount() = items.size + 1


    fun changeData(data: List<TransactionTax>) {
        // The list is replaced in full and every row is redrawn, including the header.
        items.clear()
        items.addAll(data)

        notifyDataSetChanged()
    }
}
