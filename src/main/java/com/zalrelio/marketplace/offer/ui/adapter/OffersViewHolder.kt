/*
 * Binds one offer row and routes its clicks to OffersInteraction. bind fills the text fields, then
 * setupSeller and setupCondition configure the seller link and the optional condition label. Every
 * click lambda closes over the item and position given to that bind call, so a recycled holder
 * reports the offer it was last bound to.
 */
package com.zalrelio.marketplace.offer.ui.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.databinding.ViewHolderMarketplaceOffersBinding
import com.zalrelio.marketplace.offer.ui.OfferListItem
import com.zalrelio.marketplace.util.setTextFromHTML
import com.zalrelio.ui.util.initColor

internal class OffersViewHolder(
    private val offersInteraction: OffersInteraction,
    private val binding: ViewHolderMarketplaceOffersBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(offersInteraction: OffersInteraction, parent: ViewGroup): OffersViewHolder {
            return OffersViewHolder(
                offersInteraction,
                ViewHolderMarketplaceOffersBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    private fun setupCondition(item: OfferListItem.OfferItem) {
        binding.condition.apply {
            // The condition view is hidden when the offer has no condition item and shown
            // otherwise, so a recycled row does not keep a previous offer's condition visible.
            condition.isVisible = item.conditionItem != null

            item.conditionItem?.let { conditionItem ->
                condition.setTextFromHTML(conditionItem.condition)
                condition.setOnClickListener {
                    // When the condition has no note of its own, the callback receives defaultNote
                    // instead.
                    offersInteraction.onConditionClicked(conditionItem.note ?: conditionItem.defaultNote)
                }
            }
        }
    }

    private fun setupSeller(item: OfferListItem.OfferItem) {
        binding.sellerDetails.text = item.sellerDetails

        // OR-ing in the underline flag keeps the existing paint flags, and repeating it on each
        // rebind changes nothing further.
        binding.sellerDetails.paintFlags = binding.sellerDetails.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.sellerDetails.setOnClickListener {
            offersInteraction.onSellerClicked(item.sellerId, item.productId)
        }
    }

    fun bind(offerItem: OfferListItem.OfferItem, position: Int) {
        binding.labelFbkBanner.isVisible = offerItem.isOfferFbkTypeBadgeShown
        binding.labelFbkBanner.text = offerItem.offerFbkTypeBadge
        binding.price.text = offerItem.price
        binding.deliveryCost.text = offerItem.deliveryCost

        setupSeller(offerItem)

        binding.date.initColor(offerItem.dateTextColor)
        binding.date.text = offerItem.date
        binding.date.initColor(
            offerItem.dateTextColor
        )

        // The position reported here is the one passed to bind, not read again when the button is
        // clicked.
        binding.checkoutButton.setOnClickListener {
            offersInteraction.onAddToCart(offerItem.id, position)
        }

        binding.offerContainer.setOnClickListener {
            offersInteraction.onOfferSelected(offerItem.id, position)
        }

        setupCondition(offerItem)
    }
}
