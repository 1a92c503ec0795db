/*
 * Shows a horizontal list of offer ids as product cards, followed by one trailing "show more"
 * tile. setData fills the id list, and getItemViewType, getItemId and onCreateViewHolder all treat
 * position data.size as the tile's slot. onBindViewHolder loads each card's entity asynchronously
 * by id and wires its click to a detail screen. The isLoyalty and isDoublePrice flags are shared
 * with binding and view creation. Neither flag setter notifies the adapter, so set them before
 * setData.
 */
package com.zalrelio.zalrelio.homescreen.offers.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListAnalyticsUtil
import com.zalrelio.common.model.CblProduct
import com.zalrelio.common.model.offer.Offer
import com.zalrelio.crm.facade.CRMFacade
import com.zalrelio.crm.ui.loyaltyoffers.LoyaltyClubCategoryFragment
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.login.LoginHelper
import com.zalrelio.zalrelio.offer.detail.fragments.OfferDetailPagerFragment
import com.zalrelio.migration.toAssetProduct
import com.zalrelio.ui.offerbase.SL2ItemsUpdateListener
import com.zalrelio.ui.offerbase.views.cards.OfferShowMoreTileView
import com.zalrelio.ui.offerbase.views.cards.OfferShowMoreTileView_
import com.zalrelio.ui.offerbase.views.cards.ProductItemCardView
import com.zalrelio.ui.util.OfferActionData
import com.zalrelio.uicore.adapter.ViewWrapper
import com.zalrelio.uicore.navigation.ViewManager

class OfferTeaserAdapter(
    private val loginHelper: LoginHelper,
    private val viewManager: ViewManager,
    private val crmFacade: CRMFacade,
    private val bottomNavigationHandler: BottomNavigationHandler,
    private val onItemClick: () -> Unit,
    private var sL2ItemsUpdateListener: SL2ItemsUpdateListener?
) : RecyclerView.Adapter<ViewWrapper<View>>() {

    companion object {
        /**
         * Product cards use this value, and the show-more tile uses this value plus 4.
         * onCreateViewHolder and getItemViewType must agree on that pairing.
         */
        const val ITEM_VIEW_TYPE = 0
    }

    /**
     * Offer ids in display order. Each id is used to look up its entity and serves as the source
     * of stable item ids.
     */
    private val data = arrayListOf<String>()
    private var isDoublePrice: Boolean = false
    /**
     * Count shown on the show-more tile. It is set through setData and is independent of
     * data.size.
     */
    private var availableOffers: Int = 0
    private var isLoyalty = false

    init {
        // Stable ids come from getItemId, which hashes each offer id. Equal ids therefore give
        // equal item ids.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
        val view = holder.view
        // The show-more position equals data.size, so indexing throws there. The empty string
        // marks "no offer" and skips both lookup branches.
        val offerId = try {
            data[position]
        } catch (e: IndexOutOfBoundsException) {
            ""
        }
        when (view) {
            is OfferShowMoreTileView -> {
                val showMoreOnClick = View.OnClickListener {
                    // In loyalty mode "show more" opens the loyalty club category screen.
                    // Otherwise it jumps to the start of the offers tab.
                    if (isLoyalty) {
                        viewManager.showOnTop(LoyaltyClubCategoryFragment.newInstance())
                    } else {
                        bottomNavigationHandler.goToOfferRootStart()
                    }
                }
                view.bind(availableOffers, view.context.resources.getString(R.string.show_more_products), showMoreOnClick, true, isDoublePrice)
            }
            is ProductItemCardView -> {
                // Loyalty items are looked up as CblProduct and converted via an offer entity. The
                // detail fragment is built from the adapter position and the whole id list.
                if (isLoyalty && offerId.isNotEmpty()) {
                    CblProduct.getAsync(view.context, offerId) { productEntity ->
                        val fragment = crmFacade.getOfferDetailFragment(position, data, "club", "")

                        val product = productEntity?.toOfferEntity()?.toAssetProduct()

                        view.bind(product, {
                            onItemClick()
                            viewManager.showOnTop(fragment)
                        }, ShoppingListAnalyticsUtil.PageType.HOME.pageType, null, null, OfferActionData(sL2ItemsUpdateListener, position), { loginHelper.startLoginFlow() })
                    }
                } else if (offerId.isNotEmpty()) {
                    // Non-loyalty items are looked up as Offer. The detail pager opens at the id's
                    // index in the current list.
                    Offer.getAsync(view.context, offerId) { offerEntity ->
                        view.bind(offerEntity?.toAssetProduct(), {
                            onItemClick()
                            viewManager.showOnTop(OfferDetailPagerFragment.newInstance(data.indexOf(offerId), data,"",null))
                        }, ShoppingListAnalyticsUtil.PageType.HOME.pageType, null, null, OfferActionData(sL2ItemsUpdateListener, position), { loginHelper.startLoginFlow() })
                    }
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewWrapper<View> {
        // Type 4 builds the show-more tile and every other type builds a product card. Both
        // receive the same fixed card size.
        val viewWrapper: ViewWrapper<View> = if (viewType == ITEM_VIEW_TYPE + 4) {
            ViewWrapper(OfferShowMoreTileView_.build(parent.context))
        } else {
            ViewWrapper(ProductItemCardView(parent.context))
        }

        viewWrapper.view.run {
            val params: RecyclerView.LayoutParams
            // Height depends on isDoublePrice at creation time only, and width is the same in both
            // cases. Holders created before setIsDoublePrice keep their old height.
            if (isDoublePrice) {
                val dimensionPixelSizeHeight = parent.context.resources.getDimension(R.dimen.product_item_card_height_double_price).toInt()
                val dimensionPixelSizeWidth = parent.context.resources.getDimension(R.dimen.product_item_card_width).toInt()

                params = RecyclerView.LayoutParams(dimensionPixelSizeWidth, dimensionPixelSizeHeight)
            } else {
                val dimensionPixelSizeHeight = parent.context.resources.getDimension(R.dimen.product_item_card_height).toInt()
                val dimensionPixelSizeWidth = parent.context.resources.getDimension(R.dimen.product_item_card_width).toInt()
                params = RecyclerView.LayoutParams(dimensionPixelSizeWidth, dimensionPixelSizeHeight)
            }
            layoutParams = params
        }
        return viewWrapper
    }


    override fun getItemCount(): Int {
        // There is one extra slot for the show-more tile. With 3 ids the count is 4, and position
        // 3 is the tile.
        return data.count() + 1
    }

    override fun getItemId(position: Int): Long {
        // The tile always gets id 1L, including when the list is empty and it is the only item.
        return if (data.isEmpty()) 1L
        else {
            // Positions before the last map to data entries. For example, with 3 ids, positions 0
            // to 2 hash their ids and position 3 returns 1L.
            if (position < itemCount - 1)
                data[position].hashCode().toLong()
            else 1L
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The last position holds the "show more" tile
        val isShowMoreTile = position == data.size
        return if (isShowMoreTile) {
            ITEM_VIEW_TYPE + 4
        } else {
            ITEM_VIEW_TYPE
        }
    }

    /**
     * Replaces the whole list and tile count, then triggers a full rebind, which also applies the
     * current flag values.
     */
    fun setData(newData: List<String>, countAvailableOffers: Int) {
        data.clear()
        data.addAll(newData)
        availableOffers = countAvailableOffers
        this.notifyDataSetChanged()
    }

    fun setIsDoublePrice(isDoublePrice: Boolean) {
        this.isDoublePrice = isDoublePrice
    }


    /**
     * Read only when binding, so a change affects rows as they are next bound.
     */
    fun setIsLoyalty(isLoyalty: Boolean) {
        this.isLoyalty = isLoyalty
    }
}
