/*
 * Feeds a RecyclerView of offer-category tiles from a list of category items, optionally followed
 * by one trailing show-more tile. setData replaces the list and the two flags, then redraws
 * everything. getItemCount and getItemViewType read those flags to pick one of four tile types per
 * position, and onCreateViewHolder builds the matching tile view. onBindViewHolder casts the item
 * at that position and hands it, a click callback and the fixed config value to the tile; the
 * three callbacks run only when a bound tile is clicked.
 */
package com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.items.CategoryHeaderTile
import com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.items.CategoryHeaderTile_
import com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.items.LoyaltyStoreTile
import com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.items.LoyaltyStoreTile_
import com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.items.OfferCategoryTile
import com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.items.OfferCategoryTile_
import com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.items.ShowMoreTile
import com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.items.ShowMoreTile_
import com.zalrelio.ui.view.ViewWrapper

/**
 * config is passed unchanged to every tile, so a tile sees the same value on each bind; the tiles
 * compare it only against OFFER_CATEGORY_LIST_CONFIG.
 */
class OfferCategoryTeaserAdapter(
    private val onShowMoreClick: () -> Unit,
    private val onCategoryClick: (String?, String?, String?) -> Unit,
    private val onLoyaltyClick: () -> Unit,
    private val config: Int
) : RecyclerView.Adapter<ViewWrapper<View>>() {
    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder, plus the two
     * config values handed to the tiles.
     */
    companion object {
        const val SHOW_MORE_TILE = 3
        const val OFFER_CATEGORY_TILE = 2
        const val LOYALTY_STORE_TILE = 1
        const val OFFER_CATEGORY_HEADER_TILE = 0
        const val OFFER_CATEGORY_LIST_CONFIG = 5
        const val OFFER_CATEGORY_TEASER_CONFIG = 4
    }

    private val data = mutableListOf<OfferCategoryTeaser.BaseCategoryItem>()
    private var displayShowMore = true
    private var isLoyalty = false

    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
        val holderView = holder.view
        when (holderView) {
            is ShowMoreTile -> {
                if (displayShowMore) {
                    holderView.bind(
                        { onShowMoreClick() },
                        config
                    )
                }
            }
            is LoyaltyStoreTile -> {
                // getItemViewType picks this type only for an OfferCategoryItem at this position,
                // so a failed cast just skips binding.
                val loyaltyItem = data[position] as? OfferCategoryTeaser.OfferCategoryItem
                if (loyaltyItem != null) {
                    holderView.bind({ onLoyaltyClick() }, loyaltyItem, config)
                }
            }
            is OfferCategoryTile -> {
                // Positions at or past data.size have no item. With empty data and
                // displayShowMore, the single slot lands here, because SHOW_MORE_TILE is returned
                // only for non-empty data, and it is left unbound.
                if (data.size <= position) return
                val categoryItem = data[position] as? OfferCategoryTeaser.OfferCategoryItem
                if (categoryItem != null && data.isNotEmpty()) {
                    holderView.bind(
                        { onCategoryClick.invoke(categoryItem.categoryName, categoryItem.categoryId, categoryItem.associatedCycleType) },
                        categoryItem,
                        config
                    )
                }
            }
            is CategoryHeaderTile -> {
                if (data.size <= position) return
                // A null startDate is bound as an empty period string.
                val header = data[position] as? OfferCategoryTeaser.OfferCategoryItemHeader
                if (header != null) {
                    holderView.bind(
                        header.startDate ?: ""
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewWrapper<View> {
        val view: View
        when (viewType) {
            OFFER_CATEGORY_HEADER_TILE -> {
                view = CategoryHeaderTile_.build(parent.context)
            }
            LOYALTY_STORE_TILE -> {
                view = LoyaltyStoreTile_.build(parent.context)
            }
            SHOW_MORE_TILE -> {
                view = ShowMoreTile_.build(parent.context)
            }
            else -> {
                // The else branch also covers OFFER_CATEGORY_TILE and any unknown view type.
                view = OfferCategoryTile_.build(parent.context)
            }
        }

        return ViewWrapper(view)
    }

    override fun getItemCount(): Int {
        // Example: 4 items with displayShowMore gives 5 positions, and index 4 is the show-more
        // slot.
        return if (displayShowMore) data.size + 1 else data.size
    }

    override fun getItemViewType(position: Int): Int {
        // Checks run in order: show-more slot first, then loyalty tiles, then headers, with a
        // plain category tile as the fallback, including for positions past the data.
        if (data.isNotEmpty() && position == data.size && displayShowMore) {
            return SHOW_MORE_TILE
        }
        if (isLoyalty) {
            // getOrNull keeps a position past the data from throwing, and the cast yields null for
            // headers, so they fall through.
            val dto = data.getOrNull(position) as? OfferCategoryTeaser.OfferCategoryItem
            if (dto?.offerImage is OfferCategoryTeaser.ImagePreview.LoyaltyPreview) {
                return LOYALTY_STORE_TILE
            }
        }
        return if (data.isNotEmpty() && data.size > position && data[position] is OfferCategoryTeaser.OfferCategoryItemHeader) {
            OFFER_CATEGORY_HEADER_TILE
        } else {
            OFFER_CATEGORY_TILE
        }
    }

    /**
     * The adapter keeps its own list filled from newData, so later changes to the caller's list
     * are not seen. notifyDataSetChanged rebinds every position because no diff is computed.
     */
    fun setData(newData: List<OfferCategoryTeaser.BaseCategoryItem>, isLoyalty: Boolean, displayShowMore: Boolean) {
        this.data.clear()
        this.data.addAll(newData)
        this.isLoyalty = isLoyalty
        this.displayShowMore = displayShowMore
        notifyDataSetChanged()
    }
}
