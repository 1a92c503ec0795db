package com.zalrelio.marketplace

import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.zalrelio.marketplace.seller.ui.MarketplaceSellerInfoDetailFragment
import com.zalrelio.marketplace.seller.ui.MarketplaceSellerInfoDetailFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The marketplace's data binding mapper: the seller's info page (the graph's marketplaceSellerInfoDetailFragment,
 * opened from the seller detail) inflates its layout through it and shows the title it was opened with.
 */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {

    @Test
    fun theSellerInfoPageOpensWithItsTitle() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = MarketplaceSellerInfoDetailFragment().apply {
            arguments = MarketplaceSellerInfoDetailFragmentArgs("Returns", "<p>30 days</p>").toBundle()
        }

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Returns", page.requireView().findViewById<Toolbar>(R.id.top_app_bar).title)
    }
}
