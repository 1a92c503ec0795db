/*
 * Feeds a RecyclerView with basket items. setData diffs the incoming list against the held one,
 * dispatches the changes, and then replaces the held list's contents. Each row is a new
 * MSSBasketItemView built from the stored context and bound with its item, the click callback and
 * the crossed-out price flag.
 */
package com.zalrelio.mss.ui.basket

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.zalrelio.mss.networking.model.gson.SelfScanningItem
import com.zalrelio.mss.ui.basket.views.MSSBasketItemView
import com.zalrelio.mss.ui.basket.views.MSSBasketItemView_
import com.zalrelio.ui.view.ViewWrapper
import com.zalrelio.uicore.renderer.RendererAdapter

class MSSBasketAdapter : RendererAdapter<View>() {


    var onItemClick: ((MSSBasketItemClickEvent) -> Unit)? = null
    var context: Context? = null

    var basketItems: MutableList<SelfScanningItem> = mutableListOf()
    var isItemCrossedOutPriceEnabled: Boolean? = null

    override fun getItemCount(): Int {
        return basketItems.size
    }
    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
        (holder.view as MSSBasketItemView).bind(basketItems[position], onItemClick, isItemCrossedOutPriceEnabled)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewWrapper<View> {
        return ViewWrapper(MSSBasketItemView_.build(context))
    }

    /**
     * Give back the index of an item in the list, using the
     * SelfScanningItem ID as search condition
     *
     * @param id ID to find by
     *
     * @return Index of found item, or -1 if there is none
     */
    fun getIndexForId(id: String): Int {
        // A linear scan that returns the first match, so with duplicate ids the earlier row is
        // found.
        for ((i, item) in basketItems.withIndex()) {
            if (item.id == id)
                return i
        }
        return -1
    }


    fun setData(context: Context, basketItems: List<SelfScanningItem>) {
        // The context must be stored before any row is created, because onCreateViewHolder builds
        // its views from it.
        this.context = context
        val highlightDiffUtils = DiffUtil.calculateDiff(MSSBasketDiffUtils(this.basketItems, basketItems))
        highlightDiffUtils.dispatchUpdatesTo(this)
        // The diff callback holds this same list object, so the list may be cleared only after
        // calculateDiff has finished reading it.
        this.basketItems.clear()
        this.basketItems.addAll(basketItems)
    }

    inner class MSSBasketDiffUtils(private val oldItems: List<SelfScanningItem>,
                                   private val newItems: List<SelfScanningItem>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        /**
         * Rows are matched by id. Within a match, a change that the item's equals detects makes
         * the row rebind.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldItems[oldItemPosition].id == newItems[newItemPosition].id

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldItems[oldItemPosition] == newItems[newItemPosition]

    }

}
