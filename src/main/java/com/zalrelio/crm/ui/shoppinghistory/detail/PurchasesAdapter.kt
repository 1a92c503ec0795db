/*
 * Feeds a RecyclerView with PurchaseItemView rows, one per TransactionPosition in items.
 * changeData replaces the whole list and redraws every row.
 */
package com.zalrelio.crm.ui.shoppinghistory.detail

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.crm.business.shoppinghistory.model.TransactionPosition
import com.zalrelio.ui.view.ViewWrapper

@StabilityInferred(parameters = 0)
class PurchasesAdapter :
    RecyclerView.Adapter<ViewWrapper<View>>() {
    private val items = ArrayList<TransactionPosition>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewWrapper<View> =
        ViewWrapper(PurchaseItemView(parent.context))

    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
        // The safe cast makes a holder with any other view type skip binding instead of crashing.
        val view = holder.view as? PurchaseItemView
        view?.bind(product = items[position])
        // Only the row at the final position gets its separator line hidden.
        if (position == items.size - 1) {
            view?.hideLine()
        }
    }

    override fun getItemCount() = items.size

    fun changeData(data: List<TransactionPosition>) {
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not alter what is shown until changeData is called again.
        items.clear()
        items.addAll(data)

        notifyDataSetChanged()
    }
}
