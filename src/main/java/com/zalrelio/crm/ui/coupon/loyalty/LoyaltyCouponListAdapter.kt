/*
 * Backs a RecyclerView with a mixed list of coupons. Each Coupon row shows as a CouponView and
 * each PartnerCoupon row as a PartnerCouponView, and one disclaimer row is added after them when
 * at least one Coupon is present. setData replaces the items and the click listener, then asks for
 * a full redraw. The view type is worked out from the position alone, and any position past the
 * stored items is the disclaimer. AndroidAnnotations injects the bean's context, and that context
 * builds every row view.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.common.model.coupon.GenericCoupon
import com.zalrelio.crm.R
import com.zalrelio.crm.model.coupon.PartnerCoupon
import com.zalrelio.crm.model.info.LoyaltyCouponsDisclaimerEntity
import com.zalrelio.crm.ui.partnerbenefit.partnercoupon.PartnerCouponView
import com.zalrelio.crm.ui.partnerbenefit.partnercoupon.PartnerCouponView_
import com.zalrelio.crm.ui.views.CouponsDisclaimerView
import com.zalrelio.crm.ui.views.CouponsDisclaimerView_
import com.zalrelio.ui.view.ViewWrapper

import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class LoyaltyCouponListAdapter : RecyclerView.Adapter<ViewWrapper<View>>() {

    /**
     * AndroidAnnotations injects this root context. Rows are built with it and the marketplace
     * disclaimer string is read from it, so it must be set before any view is created.
     */
    @RootContext
    protected open lateinit var context: Context
    /**
     * Returns a snapshot copy, so callers cannot change the adapter's list through it.
     */
    open val data: List<GenericCoupon>
        get() = couponItems.toList()
    private val couponItems: MutableList<GenericCoupon> = mutableListOf()
    /**
     * Read once when the adapter is built, and used whenever any coupon targets something other
     * than the marketplace.
     */
    private val couponsDisclaimer = LoyaltyCouponsDisclaimerEntity.create("loyaltyCouponsDisclaimer").couponsDisclaimer
    /**
     * Stays null until setData supplies a listener, and is passed to every CouponView bind.
     */
    private var clickListener: ((Coupon, Boolean, View.OnClickListener, Int) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        return when {
            // Only the extra last row reaches this case. For example, with 3 items the count is 4
            // and position 3 is the disclaimer.
            position >= couponItems.size -> DISCLAIMER
            couponItems[position] is Coupon -> COUPON_ITEM
            couponItems[position] is PartnerCoupon -> PARTNER_BENEFIT_ITEM
            else -> throw RuntimeException("unsupported coupon type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewWrapper<View> {
        return when (viewType) {
            COUPON_ITEM -> ViewWrapper(CouponView_.build(context))
            DISCLAIMER -> ViewWrapper(CouponsDisclaimerView_.build(context))
            PARTNER_BENEFIT_ITEM -> ViewWrapper(PartnerCouponView_.build(context))
            else -> throw RuntimeException("unsupported coupon type")
        }
    }

    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
        when (getItemViewType(position)) {
            COUPON_ITEM -> {
                // Looks up the adapter position in the full item list, which the view types
                // are computed from.
                val coupon = couponItems[position] as? Coupon
                (holder.view as CouponView).bind(
                    coupon, position, clickListener
                )
            }
            DISCLAIMER -> {
                // Only plain coupons decide which disclaimer text is shown, and partner coupons
                // are ignored.
                val coupons = couponItems.mapNotNull { it as? Coupon }
                // The marketplace disclaimer is shown only when no coupon targets anything but the marketplace
                (holder.view as CouponsDisclaimerView).bind(
                    if (coupons.any { it.targetType != Coupon.TargetType.MARKETPLACE })
                        couponsDisclaimer
                    else
                        context.getString(R.string.marketplace_coupons_disclaimer)
                )
            }
            PARTNER_BENEFIT_ITEM -> {
                // The view type already showed that this element is a PartnerCoupon, so the cast
                // in the bind call matches it.
                val partnerCoupon = couponItems[position]
                if (partnerCoupon != null) {
                    (holder.view as PartnerCouponView).bind(
                        couponItems[position] as PartnerCoupon,
                        position
                    )
                }
            }
        }
    }

    open fun setData(data: List<GenericCoupon>, listener: ((Coupon, Boolean, View.OnClickListener, Int) -> Unit)?) {
        // The listener is stored before the redraw, so rebound coupon rows get the new one.
        this.clickListener = listener
        // The same mutable list is emptied and refilled rather than replaced with a new one.
        couponItems.clear()
        couponItems.addAll(data)
        // A full refresh also covers the disclaimer row appearing or disappearing.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (hasDisclaimer()) couponItems.size + 1 else couponItems.size
    }

    open fun hasDisclaimer(): Boolean {
        // A list made only of partner coupons has no disclaimer, and an empty list has zero rows.
        return couponItems.any { it is Coupon }
    }

    companion object {
        /**
         * These view type ids come from getItemViewType and are matched in onCreateViewHolder and
         * onBindViewHolder.
         */
        const val COUPON_ITEM = 1
        const val DISCLAIMER = 2
        const val PARTNER_BENEFIT_ITEM = 3
    }

}
