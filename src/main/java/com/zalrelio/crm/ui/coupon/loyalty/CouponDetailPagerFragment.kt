/*
 * Pages through the coupon detail screens passed as fragment arguments, one page per coupon. The
 * pager base builds each page through create, fills it in bind with the coupon at that index, and
 * takes the page count from endIndex. The selected page is tracked from both swipes and
 * programmatic changes, so pagingStartIndex prefers it over the position argument. The binding
 * exists only between onCreateView and onDestroyView, so getViewPager returns null outside that
 * span.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.zalrelio.crm.databinding.CrmPagingFragmentBinding
import com.zalrelio.crm.model.CouponEntity
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.pager.PagerFragment
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg
import java.util.ArrayList

@EFragment
open class CouponDetailPagerFragment : PagerFragment<CouponDetailFragment>(), BNoBottomBar {

    /**
     * Filled from the fragment arguments; read in bind and endIndex.
     */
    @FragmentArg
    protected var coupons: ArrayList<CouponEntity>? = null

    @FragmentArg
    protected var position: Int = 0

    private var binding: CrmPagingFragmentBinding? = null

    private var selectedIndex: Int? = null

    override fun getFragmentTag(): String {
        // Appending the position gives pagers opened at different coupons distinct tags.
        return CouponDetailFragment::class.java.name + position
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CrmPagingFragmentBinding.inflate(layoutInflater, null, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so no views are held after destruction; getViewPager then yields null.
        binding = null
    }

    override fun isAnimated(): Boolean {
        return false
    }

    override fun pageAttached(fragment: CouponDetailFragment?, position: Int) {
        // A swipe reports its page here; positionChanged only hears setCurrentPage.
        selectedIndex = position
    }

    override fun pageDetached(fragment: CouponDetailFragment?) {
        // no-op
    }

    override fun positionChanged(newPosition: Int) {
        selectedIndex = newPosition
    }

    override fun bind(fragment: CouponDetailFragment?, position: Int) {
        // Does nothing when no list was passed; a position at or past its size throws.
        coupons?.let {
            val couponId = it[position]
            fragment?.init(couponId, position)
        }
    }

    override fun create(): CouponDetailFragment {
        return CouponDetailFragment_.builder().build()
    }

    /**
     * Example: with no selection, lastIndex 0 and position 3 this gives 3; lastIndex 2 gives 2; a
     * selected index of 5 wins over both.
     */
    override fun pagingStartIndex(): Int {
        // The last selected page is used when known; otherwise a lastIndex of zero is read as
        // "not set", so the position argument is used.
        return selectedIndex ?: if (lastIndex == 0) position else lastIndex
    }

    override fun endIndex(): Int {
        // With no coupon list there are zero pages.
        return coupons?.size ?: 0
    }

    override fun getViewPager(): ViewPager2? {
        return binding?.viewpager
    }
}
