/*
 * Verifies the marketplace coupon teaser on a MaterialComponents-themed activity. After bind, the
 * view's id must be mp_coupons_teaser. Its TextViews, collected recursively, must include the
 * title, the subtitle, the count and the available label. A second test drives CouponsCardMapper
 * directly with a count of zero and expects empty badge and label texts while isLoyalty is true.
 */
package com.zalrelio.uicore.coupon_teaser

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zalrelio.common.model.coupon.MPCouponTeaserData
import com.zalrelio.uicore.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The marketplace coupons teaser: title and subtitle from its data, the coupon count as badge and label. */
@RunWith(RobolectricTestRunner::class)
class MPCouponTeaserTest {

    /**
     * The theme is set on the activity before setup() runs onCreate, so views inflated later
     * resolve Material attributes.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }.setup().get()

    /**
     * Walks the view tree depth-first and returns every TextView's text in child order; other leaf
     * views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theTeaserShowsTheMarketplaceCouponsAndTheirCount() {
        val teaser = MPCouponTeaser_.build(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(teaser) })

        // Only the count of 3 is checked by value; all three flags are passed as true.
        teaser.bind(MPCouponTeaserData(3, true, true, true), View.OnClickListener { })

        assertEquals(R.id.mp_coupons_teaser, teaser.id)
        val shown = texts(teaser)
        assertTrue(shown.toString(), shown.containsAll(listOf(activity.getString(R.string.mp_coupons_entry_point_active_title),
            activity.getString(R.string.mp_coupons_teaser_subtitle), "3",
            activity.getString(R.string.loyalty_coupons_entry_point_text_available))))
    }

    @Test
    fun withoutCouponsBadgeAndLabelAreEmpty() {
        val mapper = CouponsCardMapper_.getInstance_(activity)
        mapper.setData(MPCouponTeaserData(0, true, true, true))
        assertEquals("", mapper.badgeText.value)
        assertEquals("", mapper.labelText.value)
        assertEquals(true, mapper.isLoyalty.value)
    }
}
