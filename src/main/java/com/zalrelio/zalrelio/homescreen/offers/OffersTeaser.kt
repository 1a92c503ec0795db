/*
 * Shows a horizontal, scrollable row of offer teasers with a "show all" link, as an
 * AndroidAnnotations view group whose injected beans feed a lazily built adapter. init inflates
 * the layout binding after injection. bind sets up the RecyclerView and the show-all click.
 * updateData pushes offer ids into the adapter, keeps only valid products for loyalty offers,
 * switches between the list and the empty view and resizes the list. The isLoyalty flag is stored
 * by updateData and read later by bind and the show-all click, so a bind before any updateData
 * sees false.
 */
package com.zalrelio.zalrelio.homescreen.offers

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.model.CblProduct
import com.zalrelio.crm.facade.CRMFacade
import com.zalrelio.crm.ui.loyaltyoffers.LoyaltyClubCategoryFragment_
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.databinding.LayoutHomeOffersBinding
import com.zalrelio.zalrelio.homescreen.offers.adapter.OfferTeaserAdapter
import com.zalrelio.zalrelio.homescreen.offers.events.OfferTeaserCallback
import com.zalrelio.ui.offerbase.details.views.base.BindableView
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.util.setHeight

import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class OffersTeaser @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BindableView<Any> {
    private var binding: LayoutHomeOffersBinding? = null
    private var isLoyalty: Boolean = false
    private var isDoublePrice: Boolean = false

    @Bean
    lateinit var loadingAnimation: KLLoadingAnimation

    @Bean
    lateinit var storeDataCache: StoreDataCache

    @Bean
    lateinit var viewManager: ViewManager

    @Bean
    lateinit var crmFacade: CRMFacade

    @Bean
    lateinit var bottomNavigationHandler: BottomNavigationHandler

    private var clickListener: OfferTeaserCallback? = null

    /**
     * Created on first access, which must come after bean injection because the constructor reads
     * the lateinit beans. The item-click lambda reads clickListener when a click happens, so
     * setListener may be called after the adapter exists.
     */
    private val adapter: OfferTeaserAdapter by lazy {
        OfferTeaserAdapter(
            viewManager,
            crmFacade,
            bottomNavigationHandler
        ) {
            clickListener?.onOfferTeaserClick()
        }
    }

    /**
     * Sets the list height from one of two card-height dimensions. getDimension returns a float
     * that toInt truncates. A null context, binding or list skips the resize silently.
     */
    private fun setUpAdapterHeightForDoublePrice(isDoublePrice: Boolean) {
        if (isDoublePrice) {
            context?.resources?.getDimension(R.dimen.product_item_card_height_shadow_offset_double_price)
                ?.toInt()?.let { height ->
                    binding?.offersArea?.setHeight(height)
                }
        } else {
            context?.resources?.getDimension(R.dimen.product_item_card_height_shadow_offset)
                ?.toInt()?.let { height ->
                    binding?.offersArea?.setHeight(height)
                }
        }
    }

    private fun setUpRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding?.offersArea?.apply {
            adapter = this@OffersTeaser.adapter
            layoutManager = linearLayoutManager

            setHasFixedSize(true)
            // Keeps up to 8 off-screen item views so scrolling back does not rebind them.
            setItemViewCacheSize(8)
            if (itemDecorationCount == 0) addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)

                    val horizontalPadding = this@OffersTeaser.resources.getDimensionPixelSize(R.dimen.offer_spacing)
                    val extraMargin =
                        this@OffersTeaser.resources.getDimensionPixelSize(R.dimen.teasers_horizontal_margin)
                    // Index of the last item, or null when the list has no adapter, in which case
                    // no item gets the trailing margin.
                    val adapterItemCount = parent.adapter?.let { it.itemCount - 1 }
                    // Can be RecyclerView.NO_POSITION (-1) for a view being removed; that matches
                    // neither end, so it gets 0 on the left and horizontalPadding on the right.
                    val itemPosition = parent.getChildAdapterPosition(view)
                    // Integer division, so an offer_spacing of 10 px gives 5 px on top and 2 px
                    // below.
                    outRect.top = horizontalPadding / 2
                    outRect.bottom = horizontalPadding / 4
                    // With 3 items: position 0 gets extraMargin on the left, position 1 gets 0
                    // left and horizontalPadding right, and position 2 gets extraMargin on the
                    // right. The gap between cards is therefore horizontalPadding. A single item
                    // is both first and last and gets extraMargin on both sides.
                    outRect.left = if (itemPosition == 0) {
                        extraMargin
                    } else {
                        0
                    }
                    outRect.right = if (adapterItemCount != null && itemPosition == adapterItemCount) {
                        extraMargin
                    } else {
                        horizontalPadding
                    }
                }
            })
        }
    }

    override fun bind(firstModel: Any?) {
        // The item decoration is only added when none is present, so calling bind more than once
        // keeps the same offsets.
        setUpRecyclerView()
        adapter.setIsLoyalty(isLoyalty)

        // The callback runs before navigation. isLoyalty is read at click time, so the latest
        // updateData decides where the link goes: the loyalty category screen on top, or the start
        // of the offers tab.
        binding?.tvShowAll?.setOnClickListener {
            clickListener?.onOfferTeaserClick()
            if (isLoyalty) {
                viewManager.showOnTop(LoyaltyClubCategoryFragment_.builder().build())
            } else {
                bottomNavigationHandler.goToOfferRootStart()
            }
        }
    }

    /**
     * Exactly one of the list and the empty view is visible afterwards.
     */
    fun handleViewVisibility(isEmpty: Boolean) {
        if (isEmpty) {
            binding?.offersArea?.visibility = View.GONE
            binding?.offerEmptyView?.visibility = View.VISIBLE
        } else {
            binding?.offersArea?.visibility = View.VISIBLE
            binding?.offerEmptyView?.visibility = View.GONE
        }
    }

    @AfterInject
    fun init() {
        // Stops a second inflation if init runs again; attachToRoot true adds the inflated layout
        // as this view's children.
        if (binding == null) {
            binding = LayoutHomeOffersBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The binding field is not cleared here, so a later init call will not inflate a new
        // layout.
        binding?.unbind()
    }

    fun setListener(callback: OfferTeaserCallback?) {
        clickListener = callback
    }

    /**
     * Reads and writes the list's View scrollX, and returns 0 when there is no binding.
     */
    var scrollPosition: Int
        get() = binding?.offersArea?.scrollX ?: 0
        set(scrollPosition) {
            binding?.offersArea?.scrollX = scrollPosition
        }

    fun updateData(offerData: List<String>, scrollPosition: Int, isLoyalty: Boolean, isDoublePrice: Boolean) {
        adapter.setIsLoyalty(isLoyalty)
        adapter.setIsDoublePrice(isDoublePrice)
        // Loyalty ids are kept only when CblProduct.get finds a product that isValid reports
        // valid, and their order is preserved. The empty view then shows whenever the adapter
        // reports fewer than 2 items, so a single valid offer also shows the empty view. The
        // non-loyalty path always shows the list, even for an empty offerData.
        if (isLoyalty) {
            val activatedCardOffers = arrayListOf<String>()
            offerData.forEach {
                val offerProduct = CblProduct.get(it)
                if (offerProduct != null) {
                    if (offerProduct.isValid()){
                        activatedCardOffers.add(it)
                    }
                }
            }
            adapter.setData(activatedCardOffers, scrollPosition)
            // handle visibility of the offers view
            handleViewVisibility(adapter.itemCount < 2)
        } else {
            adapter.setData(offerData, scrollPosition)
            // handle visibility of the offers view
            handleViewVisibility(false)
        }
        // Stored after the adapter update; bind and the show-all click read these values later.
        this.isLoyalty = isLoyalty
        this.isDoublePrice = isDoublePrice
        setUpAdapterHeightForDoublePrice(isDoublePrice)
    }

    companion object {
        const val OFFER_TEASER_TAG: String = "Offers Teaser"
        const val ZALRELIO_CARD_OFFER_TEASER_TAG: String = "Zalrelio Card Offers Teaser"
    }
}
