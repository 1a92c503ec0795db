/*
 * Lists offer IDs as product cards, followed by exactly one disclaimer footer. addData replaces
 * the ID list. setOfferMeta stores the category and cycle type and looks up the cycle entity from
 * the cache; the footer and the item clicks use both. Each card loads its offer asynchronously by
 * ID, and a result is dropped if the holder or list has moved on by then. setOfferMeta must run
 * before the footer binds, or the footer stays unfilled.
 */
package com.zalrelio.zalrelio.offer.category.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zalrelio.common.cache.OfferCycleCache
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListAnalyticsUtil
import com.zalrelio.common.model.offer.Offer
import com.zalrelio.common.model.offer.OfferCycleEntity
import com.zalrelio.zalrelio.login.LoginHelper
import com.zalrelio.zalrelio.offer.detail.fragments.OfferDetailPagerFragment
import com.zalrelio.zalrelio.offer.main.views.OfferDisclaimerView
import com.zalrelio.zalrelio.offer.main.views.OfferDisclaimerView_
import com.zalrelio.migration.toAssetProduct
import com.zalrelio.ui.offerbase.SL2ItemsUpdateListener
import com.zalrelio.ui.offerbase.views.cards.ProductItemCardView
import com.zalrelio.ui.util.OfferActionData
import com.zalrelio.ui.util.OfferActionListenersData
import com.zalrelio.ui.view.ViewWrapper
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.renderer.RendererAdapter
import java.util.Locale

class OfferCategoryAdapter(
   private val context: Context?,
   private val viewManager: ViewManager,
   private val loginHelper: LoginHelper,
    private val offerDataCache: OfferCycleCache,
    actionListenersData: OfferActionListenersData
) :
    RendererAdapter<View>() {

    private var mCategory: String? = null
    private var mOfferCycleData: OfferCycleEntity? = null
    private var mOfferCycleType: String? = null
    /**
     * Offer IDs in display order; each one is resolved through Offer.getAsync when its card binds.
     */
    private val mOfferData = mutableListOf<String>()
    /**
     * Written only through setOfferChangeParams; outside code can read it but not set it.
     */
    var offerKlNr: String? = null
        private set
    var offerPosition = 0
        private set
    private val sl2ItemsUpdateListener: SL2ItemsUpdateListener?

    override fun getItemCount() = mOfferData.size + 1

    /**
     * itemCount is always one more than the number of IDs. With 3 IDs, itemCount is 4: positions 0
     * to 2 (up to itemCount - 2) use the ID's hash as a stable ID, and position 3, the footer,
     * gets 1L.
     */
    override fun getItemId(position: Int) =
        if (position <= itemCount - 2) mOfferData[position].hashCode().toLong() else 1L

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewWrapper<View> {
        // Type 3 is the footer. Without a context both views use the parent's context.
        return if (viewType == 3) {
            ViewWrapper(OfferDisclaimerView_.build(context ?: viewGroup.context))
        } else ViewWrapper(ProductItemCardView(context ?: viewGroup.context))
    }

    // 3: disclaimer footer, 2: offer item
    override fun getItemViewType(position: Int) =
        if (position == itemCount - 1) 3 else 2

    /**
     * Cards stay unbound when context is null, because the async lookup needs it.
     */
    @SuppressLint("DefaultLocale")
    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
        if (position == itemCount - 1) {
            //Disclaimer Text
            setDisclaimerText(holder)
        } else {

            val view = holder.view as ProductItemCardView
            context?.let { ctx ->
                val offerId = mOfferData[position]
                // The callback can arrive after the holder was recycled. If the holder now sits at
                // another position, or addData put a different ID at this position, the stale
                // result is ignored.
                Offer.getAsync(ctx, offerId) { offerData ->
                    if (holder.absoluteAdapterPosition != position || mOfferData.getOrNull(position) != offerId) {
                        return@getAsync
                    }
                    // The click reads absoluteAdapterPosition at click time and passes the live ID
                    // list, so the detail pager opens at the card's current index.
                    view.bind(
                        offerData?.toAssetProduct(),
                        listener = {
                            viewManager.showOnTop(
                                OfferDetailPagerFragment.newInstance(
                                    holder.absoluteAdapterPosition,
                                    mOfferData,
                                    mCategory,
                                    mOfferCycleData?.cycleType?.lowercase(Locale.getDefault())
                                ), true
                            )
                        },
                        pageType = ShoppingListAnalyticsUtil.PageType.PRODUCT_LISTING.pageType,
                        offerCycleType = mOfferCycleType,
                        categoryName = mCategory,
                        offerActionData = OfferActionData(sl2ItemsUpdateListener, position = position)
                    ) {
                        // Passed as the trailing lambda; it starts login for a logged-out user.
                        loginHelper.startLoginFlow()
                    }
                }
            }
        }
    }

    /**
     * When no cycle entity is known, bind is skipped and the view is left as it was.
     */
    private fun setDisclaimerText(holder: ViewWrapper<View>) {
        val view = holder.view as OfferDisclaimerView
        mOfferCycleData?.let {
            view.bind(it, true)
        }
    }

    /**
     * A null list is treated as empty, leaving only the footer. The full refresh also makes
     * pending loads for old IDs fail the check in onBindViewHolder.
     */
    fun addData(offers: List<String>?) {
        mOfferData.clear()
        mOfferData.addAll(offers ?: listOf())
        notifyDataSetChanged()
    }

    fun setOfferChangeParams(kLnR: String?, pos: Int) {
        offerKlNr = kLnR
        offerPosition = pos
    }

    /**
     * Does not notify the adapter, so the new values only show on the next bind. A null type also
     * clears the cached cycle entity.
     */
    fun setOfferMeta(offerCycleType: String?, category: String?) {
        this.mCategory = category
        mOfferCycleData = offerCycleType?.let { offerDataCache.getOfferCycleDataByType(it) }
        mOfferCycleType = offerCycleType

    }

    /**
     * The listener is captured once here and passed into every card's OfferActionData.
     */
    init {
        this.sl2ItemsUpdateListener = actionListenersData.sL2ItemsUpdateListener
    }
}
