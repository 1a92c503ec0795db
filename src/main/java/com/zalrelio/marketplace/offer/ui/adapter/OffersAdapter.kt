/*
 * Feeds a RecyclerView a mixed list of offer rows and a tax-information row. Each item's
 * itemViewType picks the holder kind in onCreateViewHolder, onBindViewHolder fills only offer
 * rows, and OffersItemsComparator lets ListAdapter diff a new list against the current one.
 */
package com.zalrelio.marketplace.offer.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.offer.ui.OfferListItem

internal class OffersAdapter(
    private val offersInteraction: OffersInteraction
) : ListAdapter<OfferListItem, RecyclerView.ViewHolder>(OffersItemsComparator) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Offer rows are cast to OffersViewHolder, which holds only if OfferItem reports view type
        // 0; the tax row has nothing to bind.
        when (val item = getItem(position)) {
            is OfferListItem.OfferItem -> (holder as OffersViewHolder).bind(item, position)
            OfferListItem.TaxInfoItem -> Unit
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only view type 0 yields an offer holder; every other value, such as 1, yields the
        // tax-information holder.
        return when (viewType) {
            0 -> {
                OffersViewHolder.create(offersInteraction, parent)
            }

            else -> {
                OfferTaxInfoViewHolder.create(parent)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemViewType
    }

    internal object OffersItemsComparator : DiffUtil.ItemCallback<OfferListItem>() {
        override fun areItemsTheSame(oldItem: OfferListItem, newItem: OfferListItem): Boolean {
            // The tax row is the same item across lists, while offers match by id;
            // areContentsTheSame then uses equals to decide whether to rebind.
            return (oldItem is OfferListItem.TaxInfoItem && newItem is OfferListItem.TaxInfoItem) ||
                (
                    oldItem is OfferListItem.OfferItem && newItem is OfferListItem.OfferItem &&
                        oldItem.id == newItem.id
                    )
        }

        override fun areContentsTheSame(oldItem: OfferListItem, newItem: OfferListItem): Boolean {
            return oldItem == newItem
        }
    }
}
