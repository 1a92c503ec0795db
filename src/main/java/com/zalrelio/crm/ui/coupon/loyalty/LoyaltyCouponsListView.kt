/*
 * Shows a vertical list of loyalty coupons, or a Compose empty screen when there are none, inside
 * a view that fills its parent. The layout is inflated at construction, and the RecyclerView is
 * wired in the @AfterViews hook. Each scroll saves the first visible position and its pixel offset
 * in the position keeper, and bind reads them back to restore the scroll. Scrolls also feed the
 * loyalty button renderer's shrink/extend listener. Each finger lift logs an analytics event
 * chosen by the kind of the first coupon in the adapter.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.common.model.coupon.GenericCoupon
import com.zalrelio.crm.databinding.LoyaltyCouponsListLayoutBinding
import com.zalrelio.crm.model.coupon.PartnerCoupon
import com.zalrelio.crm.ui.coupon.helper.CouponsPositionKeeper
import com.zalrelio.crm.ui.coupon.redesign.EmptyScreenState
import com.zalrelio.ui.compose.view.GenericEmptyScreen
import com.zalrelio.ui.util.addOnVisibleItemsChangedListener
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import zalrelio.com.analytics.analytics.AnalyticsEventController
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class LoyaltyCouponsListView(context: Context) : FrameLayout(context) {

    @Bean
    protected lateinit var adapter: LoyaltyCouponListAdapter

    @Bean
    protected lateinit var analyticsEventController: AnalyticsEventController

    /**
     * Holds the scroll position and offset between binds; it is written on every scroll and read
     * by every non-empty bind.
     */
    @Bean
    lateinit var couponPositionKeeper: CouponsPositionKeeper

    @Bean
    protected lateinit var featuresManager: FeaturesManager

    @Bean
    protected lateinit var loyaltyButtonRenderer: LoyaltyButtonRenderer

    private lateinit var binding: LoyaltyCouponsListLayoutBinding
    private lateinit var linearLayoutManager: LinearLayoutManager
    // The onChanged of the latest bind, which the list's one visibility listener reports to.
    private var onVisibleItemsChanged: ((List<Int>) -> Unit)? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Attaches the inflated layout to this frame right away, so binding's views exist before
        // the hook runs.
        binding = LoyaltyCouponsListLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @AfterViews
    protected fun init() {
        setRecyclerView()
    }

    /**
     * The offset is the first child's top, minus its top padding, plus its top margin. For
     * example, top -40, padding 0 and margin 8 give -32. scrollToPositionWithOffset in bind takes
     * this value back.
     */
    private fun saveCouponPosition() {
        couponPositionKeeper.position = linearLayoutManager.findFirstVisibleItemPosition()
        val scrolledItem: View = binding.couponsList.getChildAt(0)
        couponPositionKeeper.offset = scrolledItem.top - scrolledItem.paddingTop +
                ((scrolledItem
                    .layoutParams as? MarginLayoutParams)
                    ?.topMargin ?: 0)
    }

    private fun setRecyclerView() {
        binding.couponsList.adapter = adapter
        binding.couponsList.setHasFixedSize(true)
        linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.couponsList.layoutManager = linearLayoutManager
        binding.couponsList.addItemDecoration(
            LoyaltyRecyclerViewItemDecorator(
                adapter,
                context,
                shouldShowTopMargin = false
            )
        )
        // Saves the position on every scroll event, so the keeper always matches the latest
        // scroll.
        binding.couponsList.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                saveCouponPosition()
                // Passes the scroll deltas and -1 for the last two arguments. If no listener is
                // set, the safe call skips it.
                loyaltyButtonRenderer.shrinkExtendKCardButtonListener?.onShrinkExtendKCardButton(
                    dx,
                    dy,
                    -1,
                    -1
                )
            }
        })
        // Returns false so the RecyclerView still receives the touch and scrolls as usual. Only
        // ACTION_UP leads to tracking.
        binding.couponsList.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Uses the first coupon in the adapter's data, not the touched one. If the data is
                // empty, this is null and nothing is logged.
                val coupon = adapter.data.firstOrNull()
                addAbCouponsScrollEvent(coupon)
            }
            false
        }
    }

    /**
     * Logs at most one event. A Coupon is logged by its target type (stationary or marketplace),
     * and a PartnerCoupon is logged on its own. Any other type or target logs nothing.
     */
    private fun addAbCouponsScrollEvent(coupon: GenericCoupon?) {
        if (coupon != null) {
            when {
                coupon is Coupon &&
                        (coupon).targetType == Coupon.TargetType.STATIONARY -> analyticsEventController.trackEvent("swiped_coupons_stat_abtest")

                coupon is Coupon &&
                        (coupon).targetType == Coupon.TargetType.MARKETPLACE -> analyticsEventController.trackEvent("swiped_coupons_mp_abtest")

                coupon is PartnerCoupon -> analyticsEventController.trackEvent("swiped_coupons_partner_abtest")
            }
        }
    }

    fun bind(
        coupons: List<GenericCoupon>,
        clickListener: ((Coupon, Boolean, OnClickListener, Int) -> Unit)?,
        emptyScreenState: EmptyScreenState,
        onChanged: (List<Int>) -> Unit
    ) {
        val emptyScreen = coupons.isEmpty()
        // An empty list changes only what is shown. The adapter keeps the data from the last
        // non-empty bind.
        if (emptyScreen) {
            binding.emptyStateLayout.setContent {
                GenericEmptyScreen(
                    Modifier
                        .background(Color.White),
                    imageRes = emptyScreenState.image,
                    titleRes = emptyScreenState.emptyStateTitle,
                    textRes = emptyScreenState.emptyStateSubtitle,
                )
            }

            binding.couponsList.visibility = View.GONE
            binding.emptyStateLayout.visibility = View.VISIBLE
        } else {
            adapter.setData(coupons, clickListener)
            binding.couponsList.visibility = View.VISIBLE
            // Restores the last saved scroll after the new data is set, so rebinding does not send
            // the list back to the top.
            linearLayoutManager.scrollToPositionWithOffset(
                couponPositionKeeper.position,
                couponPositionKeeper.offset
            )
            binding.emptyStateLayout.visibility = View.GONE
        }
        // The listener is added on the first bind only; later binds just replace the callback.
        val isFirstBind = onVisibleItemsChanged == null
        onVisibleItemsChanged = onChanged
        if (isFirstBind) {
            // Passes 50 as desiredPercentage. The lambda reads the field when it is called, so it
            // always reaches the onChanged of the latest bind.
            binding
                .couponsList
                .addOnVisibleItemsChangedListener(
                    desiredPercentage = 50,
                    onChanged = { onVisibleItemsChanged?.invoke(it) }
                )
        }
    }
}
