/*
 * Shows partner coupons in a RecyclerView with a single row type, built as PartnerCouponView rows.
 * setData replaces the held list with a filtered copy of the input and then redraws every row.
 * onCreateViewHolder builds each row from the injected context, and onBindViewHolder hands the
 * coupon and its position to that row.
 */
package com.zalrelio.crm.ui.partnerbenefit.partnercoupon

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.crm.business.partnerbenefits.networking.model.PartnerCoupon
import com.zalrelio.ui.view.ViewWrapper
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class PartnerBenefitsListAdapter :
    RecyclerView.Adapter<ViewWrapper<View>>() {

    /**
     * Injected by AndroidAnnotations, so it must be set before onCreateViewHolder runs.
     */
    @RootContext
    protected lateinit var context: Context

    private val partnerCoupons: MutableList<PartnerCoupon> = ArrayList()

    // Keeps only the coupons that have both a redemption start and end date
    private fun sortCoupons(partnerCoupons: List<PartnerCoupon>?): List<PartnerCoupon> {
        // Copies into a new list so that removeAll never changes the caller's list; a null input
        // gives an empty list.
        val sortedList: MutableList<PartnerCoupon> = ArrayList()
        partnerCoupons?.let { sortedList.addAll(it) }
        sortedList.removeAll { partnerCoupon ->
            partnerCoupon.partnerCouponRedemptionStartDate == null
                || partnerCoupon.partnerCouponRedemptionEndDate == null
        }
        return sortedList
    }

    fun setData(partnerCoupons: List<PartnerCoupon>?) {
        // A null input keeps the current coupons, yet notifyDataSetChanged still runs.
        partnerCoupons?.let { theCoupons ->
            this.partnerCoupons.clear()
            val sortedList = sortCoupons(theCoupons)
            this.partnerCoupons.addAll(sortedList)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
        val partnerCoupon: PartnerCoupon = partnerCoupons[position]
        partnerCoupon.let {
            (holder.view as PartnerCouponView).bind(partnerCoupon, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewWrapper<View> {
        return ViewWrapper(PartnerCouponView_.build(context))
    }

    override fun getItemCount(): Int = if (partnerCoupons.isEmpty()) 0 else partnerCoupons.size
    override fun getItemViewType(position: Int): Int {
        // Every position reports the same type.
        return PARTNER_COUPON
    }

    companion object {
        const val PARTNER_COUPON = 1
    }
}
