/*
 * Shows a horizontal strip of offer teasers with a "show all" link and an empty-state view, built
 * on a data-bound layout. AndroidAnnotations injects the beans, and init then inflates the layout.
 * bind(dto, listener) creates the adapter and calls bind(dto), which attaches the adapter to the
 * RecyclerView and wires the click handler. updateData then feeds keys to the adapter, picks the
 * list or the empty view, and resizes the list. Every adapter call is null-safe, so updateData
 * before bind(dto, listener) only stores the flags and sets the height.
 */
package com.zalrelio.zalrelio.homescreen.offers.offerteaser.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.auth.LoginNotificationProvider
import com.zalrelio.common.model.CblProduct
import com.zalrelio.crm.facade.CRMFacade
import com.zalrelio.crm.ui.loyaltyoffers.LoyaltyClubCategoryFragment
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.databinding.LayoutHomeOffersBinding
import com.zalrelio.zalrelio.homescreen.offers.adapter.OfferTeaserAdapter
import com.zalrelio.zalrelio.homescreen.offers.events.OfferTeaserCallback
import com.zalrelio.zalrelio.login.LoginHelper
import com.zalrelio.ui.offerbase.SL2ItemsUpdateListener
import com.zalrelio.ui.offerbase.views.details.base.BindableView
import com.zalrelio.ui.util.setHeight
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.navigation.ViewManager

import zalrelio.com.accountkit.oauth.OAuthManager

import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
class OffersTeaser
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), BindableView<Any> {
        // Injected beans are lateinit, so reading one before injection finishes throws instead of
        // returning null.
        @Bean
        lateinit var loadingAnimation: KLLoadingAnimation

        @Bean
        lateinit var storeDataCache: StoreDataCache

        @Bean
        lateinit var viewManager: ViewManager

        @Bean
        lateinit var bottomNavigationHandler: BottomNavigationHandler

        @Bean
        protected lateinit var authController: OAuthManager

        @Bean
        protected lateinit var loginHelper: LoginHelper

        @Bean
        protected lateinit var loginNotificationProvider: LoginNotificationProvider

        // Read lazily inside the click, scroll and adapter lambdas, so a listener set after bind
        // is still used, and a null listener just skips the callbacks.
        private var clickListener: OfferTeaserCallback? = null
        // Null until init inflates the layout; every access is null-safe.
        private var binding: LayoutHomeOffersBinding? = null
        // Created only by bind(dto, listener); bind(dto) on its own leaves the RecyclerView with
        // whatever adapter this field holds.
        private var adapter: OfferTeaserAdapter? = null
        // Read when "show all" is clicked, not when bind runs, so the latest updateData value
        // decides where the click navigates.
        private var isLoyalty = false
        private var isDoublePrice = false
        private var lifecycleOwner: LifecycleOwner? = null

        override fun bind(dto: Any?) {
            // The item decoration and scroll listener are added to the RecyclerView only once,
            // so repeated calls do not stack offsets or scroll callbacks.
            setUpRecyclerView()
            // Uses the loyalty flag stored by the last updateData, or false if updateData has not
            // run yet.
            adapter?.setIsLoyalty(isLoyalty)
            binding?.tvShowAll?.setOnClickListener {
                clickListener?.onOfferTeaserClick()
                // Loyalty opens the club category screen on top; any other case switches to the
                // offers tab through the bottom navigation.
                if (isLoyalty) {
                    viewManager.showOnTop(LoyaltyClubCategoryFragment.newInstance())
                } else {
                    bottomNavigationHandler.goToOfferRootStart()
                }
            }
        }

        // Builds a new adapter on every call. Its click lambda forwards to the current
        // clickListener.
        fun bind(dto: Any?, listener: SL2ItemsUpdateListener?) {
            adapter =
                OfferTeaserAdapter(
                    loginHelper,
                    viewManager,
                    CRMFacade,
                    bottomNavigationHandler,
                    { clickListener?.onOfferTeaserClick() },
                    listener
                )
            bind(dto)
        }

        // Converts the dimension from pixels as a float to an Int by truncation, so 231.7 px
        // becomes 231. Double-price cards get their own taller dimension.
        private fun setUpAdapterHeightForDoublePrice(doublePrice: Boolean) {
            if (doublePrice) {
                context?.resources
                    ?.getDimension(R.dimen.product_item_card_height_shadow_offset_double_price)
                    ?.let { height -> binding?.offersArea?.setHeight(height.toInt()) }
            } else {
                context?.resources
                    ?.getDimension(R.dimen.product_item_card_height_shadow_offset)
                    ?.let { height -> binding?.offersArea?.setHeight(height.toInt()) }
            }
        }

        private fun setUpRecyclerView() {
            // A new layout manager is made and assigned on each call, while the adapter is
            // reassigned from the field.
            val linearLayoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding?.let {
                it.offersArea?.apply {
                    this@apply.adapter = this@OffersTeaser.adapter
                    this@apply.layoutManager = linearLayoutManager
                    setHasFixedSize(true)
                    setItemViewCacheSize(8)
                    // Decoration count is the guard for both the decoration and the scroll
                    // listener, because both are added inside this block.
                    if (itemDecorationCount == 0) {
                    addItemDecoration(
                        object : RecyclerView.ItemDecoration() {
                            override fun getItemOffsets(
                                outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State
                            ) {
                                super.getItemOffsets(outRect, view, parent, state)
                                // Both dimensions are read again for every item offset request.
                                val space =
                                    this@OffersTeaser.resources.getDimensionPixelSize(R.dimen.offer_spacing)
                                val marginStart =
                                    this@OffersTeaser.resources.getDimensionPixelSize(R.dimen.teasers_horizontal_margin)
                                // Null when the RecyclerView has no adapter, so no item gets the
                                // end margin.
                                val lastItemPosition =
                                    parent.adapter?.let { it.itemCount.minus(1) }

                                val childPosition = parent.getChildAdapterPosition(view)
                                outRect.apply {
                                    // With space = 16 px, top is 8 and bottom is 4. The first item
                                    // gets marginStart on its left and the last item gets
                                    // marginStart on its right; every other item gets space on its
                                    // right only. A single item gets marginStart on both sides.
                                    outRect.top = space / 2
                                    outRect.bottom = space / 4
                                    outRect.left = if (childPosition == 0) marginStart else 0
                                    outRect.right =
                                        if (lastItemPosition != null &&
                                            childPosition ==
                                            lastItemPosition
                                        ) {
                                            marginStart
                                        } else {
                                            space
                                        }
                                }
                            }
                        }
                    )
                    addOnScrollListener(
                        object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(
                                recyclerView: RecyclerView,
                                newState: Int
                            ) {
                                super.onScrollStateChanged(recyclerView, newState)
                                // Only the start of a user drag is reported; settling and idle
                                // states are ignored.
                                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) clickListener?.onOfferTeaserScroll()
                            }
                        }
                    )
                    }
                }
            }
        }

        @AfterInject
        fun init() {
            // The null check keeps a repeated call from inflating a second layout into this view;
            // inflate attaches the result to this ConstraintLayout.
            if (binding == null) {
                val layoutInflater = LayoutInflater.from(context)
                binding = LayoutHomeOffersBinding.inflate(layoutInflater, this, true)
            }
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            // Releases data-binding links when the view leaves the window.
            binding?.unbind()
        }

        fun setListener(listener: OfferTeaserCallback?) {
            clickListener = listener
        }

        fun updateData(
            offerData: List<String>,
            availableOffers: Int,
            isLoyalty: Boolean,
            isDoublePrice: Boolean,
            owner: LifecycleOwner
        ) {
            lifecycleOwner = owner
            adapter?.setIsLoyalty(isLoyalty)
            adapter?.setIsDoublePrice(isDoublePrice)
            // Loyalty keys are kept only if CblProduct resolves them to a valid product. With
            // fewer than two adapter items after setData, the empty view is shown. For example, 3
            // keys with 2 invalid leave 1 item, so the empty view shows.
            if (isLoyalty) {
                val filteredData =
                    offerData.filter { key ->
                        val product = CblProduct.get(key)
                        product != null && product.isValid()
                    }
                adapter?.setData(filteredData, availableOffers)
                handleViewVisibility(
                    (adapter?.itemCount ?: 0) < 2
                )
            } else {
                // Non-loyalty data is passed unfiltered, and the list stays visible even when it
                // is empty.
                adapter?.setData(offerData, availableOffers)
                handleViewVisibility(false)
            }
            // Flags are stored after the adapter update, for the next "show all" click and bind
            // call.
            this.isLoyalty = isLoyalty
            this.isDoublePrice = isDoublePrice
            setUpAdapterHeightForDoublePrice(isDoublePrice)
        }

        // The list and the empty view are always toggled opposite to each other, so exactly one of
        // them is visible.
        fun handleViewVisibility(isResultEmpty: Boolean) {
            if (isResultEmpty) {
                binding?.offersArea?.visibility = GONE
                binding?.offerEmptyView?.visibility = VISIBLE
            } else {
                binding?.offersArea?.visibility = VISIBLE
                binding?.offerEmptyView?.visibility = GONE
            }
        }
    }
