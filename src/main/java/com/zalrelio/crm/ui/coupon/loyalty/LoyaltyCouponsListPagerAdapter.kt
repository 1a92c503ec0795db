/*
 * Drives a two-page RecyclerView of loyalty coupons: page 0 binds every coupon, and page 1 binds
 * only those whose isActivated check passes for the root Activity. setCoupons replaces the shared
 * list and rebinds both pages, and the activated list is rebuilt on each page 1 bind.
 * Pull-to-refresh calls refreshListener, then clears the spinner after 300 ms.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.crm.R
import com.zalrelio.crm.model.GenericCoupon
import com.zalrelio.crm.ui.coupon.LoyaltyCouponClickListener
import com.zalrelio.ui.view.ViewWrapper
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class LoyaltyCouponsListPagerAdapter : RecyclerView.Adapter<ViewWrapper<LoyaltyCouponsListView>>() {

    /**
     * Shared source for both pages; since this list is only mutated in place, getAllCoupons
     * returns a live view of it.
     */
    private val coupons = mutableListOf<GenericCoupon>()
    /**
     * Filled only while page 1 binds, so getActivatedCoupons is empty or stale until that bind
     * runs after setCoupons.
     */
    private val activatedCouponsList = mutableListOf<GenericCoupon>()
    var clickListener: LoyaltyCouponClickListener? = null
    var refreshListener: (() -> Unit)? = null

    @RootContext
    protected lateinit var context: Activity


    /**
     * A null argument is treated as an empty list, leaving both pages in their empty states.
     */
    open fun setCoupons(coupons: List<GenericCoupon>?) {
        this.coupons.clear()
        if (coupons != null) {
            this.coupons.addAll(coupons)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewWrapper<LoyaltyCouponsListView>, i: Int) {
        // Page 0 shows all coupons, the other page only the activated ones
        when (i) {
            0 ->
                holder.view.bind(
                    coupons,
                    clickListener,
                    R.string.empty_state_all_coupons,
                    R.string.coupons_teaser_empty_state_subtitle,
                    R.drawable.ic_available_coupon_empty_state,
                    false,
                )

            else -> {
                // Clearing first stops repeated binds from duplicating entries.
                activatedCouponsList.clear()
                coupons
                    .toList()
                    .forEach {
                        if (it.isActivated(
                                context = context,
                            )
                        ) {
                            activatedCouponsList.add(it)
                        }
                    }
                holder.view.bind(
                    activatedCouponsList,
                    clickListener,
                    R.string.empty_state_activated_coupons,
                    R.string.coupons_teaser_empty_state_subtitle,
                    null,
                    true,
                )
            }

        }
    }

    fun getAllCoupons(): List<GenericCoupon> {
        return coupons
    }

    fun getActivatedCoupons(): List<GenericCoupon> {
        return activatedCouponsList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewWrapper<LoyaltyCouponsListView> {
        val view = LoyaltyCouponsListView_.build(context)

        view.setOnRefreshListener {
            refreshListener?.invoke()

            // The spinner stops after a fixed 300 ms whether or not the refresh work has finished.
            view.postDelayed({
                view.setRefreshing(false)
            }, 300)
        }

        return ViewWrapper(view)
    }

    override fun getItemCount(): Int {
        return 2
    }
}
