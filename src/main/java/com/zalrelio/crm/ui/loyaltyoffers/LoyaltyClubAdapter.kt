/*
 * Shows loyalty club offers as a list of product cards, optionally followed by one disclaimer text
 * row. Callers pass product ID strings to changeData, which keeps only the IDs whose CblProduct
 * lookup exists and reports isValid(). Each bind looks the product up again by its ID. The row
 * count and the view type of the last row both depend on whether loyaltyDisclaimerList is
 * non-null. setContext must run before any card is created, and setOfferActionListeners supplies
 * the callbacks that bound cards use for opening details and updating the shopping list.
 */
package com.zalrelio.crm.ui.loyaltyoffers

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListAnalyticsUtil
import com.zalrelio.common.model.CblProduct
import com.zalrelio.common.model.CblProductEntity
import com.zalrelio.common.model.Product
import com.zalrelio.crm.R
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager
import com.zalrelio.crm.facade.CRMFacade
import com.zalrelio.migration.toAssetProduct
import com.zalrelio.ui.offerbase.SL2ItemsUpdateListener
import com.zalrelio.ui.offerbase.views.cards.ProductItemCardView
import com.zalrelio.ui.util.OfferActionData
import com.zalrelio.ui.util.OfferActionListenersData
import com.zalrelio.ui.view.ViewWrapper
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.util.TypefaceGenerator

class LoyaltyClubAdapter(
    val viewManager: ViewManager,
    val loyaltyInformationManager: LoyaltyInformationManager,
    val typefaceGenerator: TypefaceGenerator,
    val crmFacade: CRMFacade
) : RecyclerView.Adapter<ViewWrapper<View>>() {

    companion object {
        const val ITEM_VIEW = 1
        const val DISCLAIMER = 2
    }

    /**
     * Receives taps on a product card; while it is null, taps do nothing.
     */
    private var loyaltyClubDetailOpener: LoyaltyClubDetailOpener? = null

    /**
     * Used only to build product card views; reading it before setContext has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private var sl2ItemsUpdateListener: SL2ItemsUpdateListener? = null
    /**
     * Product IDs in display order, so each index equals the adapter position; when a disclaimer
     * is shown, its row sits one past the end of this list.
     */
    private val data: MutableList<String> = mutableListOf()

    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
        // Example: three IDs and a non-null disclaimer give itemCount 4, so position 3 shows the
        // disclaimer text and positions 0 to 2 show products.
        if ((position == itemCount - 1) && (getItemViewType(position) == DISCLAIMER)) {
            holder.view.let { (it as TextView).text = loyaltyInformationManager.loyaltyDisclaimerList }
        } else if (getProduct(data[position]) != null) {
            getProduct(data[position]).let { product ->
                (holder as ProductItemViewHolder).bindItem(
                    crmFacade,
                    product,
                    { loyaltyClubDetailOpener?.onOpenLoyaltyClubDetail(position, data, "club", "", product?.klNr.orEmpty()) },
                    OfferActionListenersData(sl2ItemsUpdateListener),
                    position
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewWrapper<View> {
        return if (viewType == DISCLAIMER){
            ViewWrapper(getDisclaimerTextView(parent))
        } else {
            // Cards are built from the stored context rather than parent.context, so setContext is
            // a precondition for showing any product row.
            ProductItemViewHolder(ProductItemCardView(context))
        }
    }

    private fun getDisclaimerTextView(parent: ViewGroup) : TextView {
        val textView = TextView(parent.context)
        val layoutParams = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }

        val padding = parent.resources.getDimensionPixelOffset(R.dimen.loyalty_disclaimer_categories_padding)
        textView.setPadding(padding, padding, padding, padding)
        textView.layoutParams = layoutParams
        textView.gravity = Gravity.CENTER
        textView.typeface = typefaceGenerator.zalrelioRegular
        textView.textSize = 12f

        return textView
    }

    private fun getProduct(data: String): CblProductEntity? {
        return CblProduct.get(data)
    }

    /**
     * Returns a new list of the input IDs whose product exists and is valid, in input order.
     * Iterating over a copy leaves the caller's list untouched.
     */
    private fun getSortedOffersByExpiredDate(data: List<String>): List<String> {
        val tempList: MutableList<String> = arrayListOf()
        ArrayList(data).forEach { productId ->
            val product = getProduct(productId)
            product?.let {
                if (product.isValid()){
                    tempList.add(productId)
                }
            }
        }
        return tempList
    }

    fun changeData(data: List<String>) {
        // An empty list is ignored, so the previous rows stay on screen instead of being cleared.
        if (data.isNotEmpty()) {
            this.data.clear()
            this.data.addAll(getSortedOffersByExpiredDate(data))
            notifyDataSetChanged()
        }
    }

    /**
     * One extra row is reserved for the disclaimer whenever loyaltyDisclaimerList is non-null;
     * when it is null, the count is just data.size.
     */
    override fun getItemCount() =
        loyaltyInformationManager.loyaltyDisclaimerList?.let { data.size + 1 } ?: data.size

    // The last row is the disclaimer only when a disclaimer is shown
    override fun getItemViewType(position: Int) =
        if (position == (itemCount - 1) && loyaltyInformationManager.loyaltyDisclaimerList != null) {
            DISCLAIMER
        } else {
            ITEM_VIEW
        }

    fun setContext(context: Context) {
        this.context = context
    }

    fun setOfferActionListeners(
        sL2UpdateListener: SL2ItemsUpdateListener?,
        clubDetailOpener: LoyaltyClubDetailOpener?
    ) {
        this.sl2ItemsUpdateListener = sL2UpdateListener
        this.loyaltyClubDetailOpener = clubDetailOpener
    }

    class ProductItemViewHolder(itemView: View) : ViewWrapper<View>(itemView) {
        /**
         * Converts the product to the asset model and tags it with the loyalty offers page type.
         * It also gives the card the shopping list listener with this position, plus a callback
         * that starts the CRM login flow.
         */
        fun bindItem(
            crmFacade: CRMFacade,
            entity: Product?,
            listener: () -> Unit,
            offerActionListenersData: OfferActionListenersData,
            pos: Int
        ) {
            (itemView as ProductItemCardView).bind(
                entity?.toAssetProduct(),
                listener,
                ShoppingListAnalyticsUtil.PageType.LOYALTY_OFFERS.pageType,
                null,
                null,
                OfferActionData(
                    offerActionListenersData.sL2ItemsUpdateListener,
                    pos
                )
            ) { crmFacade.startLoginFlow() }
        }
    }

    /**
     * Implemented by the host to open the detail view for a tapped offer card.
     */
    interface LoyaltyClubDetailOpener {
        fun onOpenLoyaltyClubDetail(pos: Int, data: List<String>, category: String, cycleType: String, klNr: String)
    }
}
