/*
 * Shows the sheet built with true on a bare FragmentActivity, recreates the activity, and checks
 * the sheet that the fragment manager restores. Remove must stay visible and add-to-wishlist gone,
 * so the wishlist choice survives recreation.
 */
package com.zalrelio.marketplace.ui.widget

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zalrelio.marketplace.databinding.FragmentMarketplaceCartOptionsBottomSheetBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The options sheet the wishlist opens for an item: it offers only the remove option.
 */
@RunWith(RobolectricTestRunner::class)
class MarketplaceOptionsBottomSheetTest {

    @Test
    fun aWishlistSheetStillOffersOnlyRemoveAfterARotation() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        MarketplaceOptionsBottomSheet(true).show(controller.get().supportFragmentManager, "options")
        // Puts the sheet into the manager right away, so recreate saves it with the activity's
        // state.
        controller.get().supportFragmentManager.executePendingTransactions()

        controller.recreate()
        // Looked up by tag after recreation, so this is the restored fragment, not the one created
        // above.
        val sheet = controller.get().supportFragmentManager.findFragmentByTag("options")!!
        val options = FragmentMarketplaceCartOptionsBottomSheetBinding.bind(sheet.requireView())

        assertEquals(View.VISIBLE, options.remove.visibility)
        assertEquals(View.GONE, options.addToWishlist.visibility)
    }
}
