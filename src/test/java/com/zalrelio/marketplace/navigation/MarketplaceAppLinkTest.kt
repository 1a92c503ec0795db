/*
 * Calls the link use case directly with parsed Uri values through one helper, casts each result to
 * the expected direction type and reads its navigation arguments bundle; a null result means the
 * link opens nothing. The helper's defaults stand for a bottom-bar entry with no home fallback, so
 * each test states only what differs. The Robolectric runner supplies the Android Uri and Bundle
 * classes these calls work with.
 */
package com.zalrelio.marketplace.navigation

import android.net.Uri
import com.zalrelio.common.marketplace.MarketplaceDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.search.ui.SearchWebViewType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The marketplace's app links (the app's link handling hands them to GetMpNavDirectionByIntentUseCaseImpl): a
 * product link opens the product page with the digits of its last segment, offer and seller; a search link and a
 * category path open the results; the bare marketplace host opens its home; anything else opens nothing unless
 * home is asked for.
 */
@RunWith(RobolectricTestRunner::class)
class MarketplaceAppLinkTest {

    /**
     * Referenced without a constructor call, so it is an object; each open() goes through its
     * invoke operator, and no instance has to be built or reset between tests.
     */
    private val useCase = GetMpNavDirectionByIntentUseCaseImpl

    private fun open(link: String, entryPoint: MarketplaceEntryPoint = MarketplaceEntryPoint.BottomBar, homeOnFail: Boolean = false) =
        useCase(Uri.parse(link), entryPoint, homeOnFail)

    @Test
    fun productLinkOpensTheProductPage() {
        // The last segment "garden-lamp-12ab3" is expected to yield productId "123" (its digits 1,
        // 2, 3 in order), while id_unit becomes offerId and sid becomes sellerId.
        val pdp = open("https://www.marketplace-de.example/product/garden-lamp-12ab3?id_unit=o-5&sid=s-2", MarketplaceEntryPoint.CouponCenter)
            as MarketplaceDirections.PDP
        assertEquals(R.id.actionLaunchProductDetails, pdp.navDirections.actionId)
        with(pdp.navDirections.arguments) {
            assertEquals("123", getString("productId"))
            assertEquals("o-5", getString("offerId"))
            assertEquals("s-2", getString("sellerId"))
            assertTrue(getBoolean("shouldGoBackToCouponCenter"))
        }
        // The default BottomBar entry leaves shouldGoBackToCouponCenter false, and a segment that
        // is only digits ("7") is enough for a product page.
        val fromBar = open("https://www.marketplace-de.example/product/7") as MarketplaceDirections.PDP
        assertFalse(fromBar.navDirections.arguments.getBoolean("shouldGoBackToCouponCenter"))
        // A last segment with no digits at all gives null rather than a product page.
        assertNull(open("https://www.marketplace-de.example/product/lamp"))
    }

    @Test
    fun searchAndCategoryLinksOpenTheResults() {
        val search = open("https://www.marketplace-de.example/s?search_value=lamp") as MarketplaceDirections.SEARCH
        assertEquals(SearchWebViewType.SearchResult("lamp"), search.navDirections.arguments.getParcelable<SearchWebViewType>("searchWebViewType"))
        // An empty search_value is treated like no search: no direction at all.
        assertNull(open("https://www.marketplace-de.example/s?search_value="))

        // The whole path without its leading slash becomes the category; another country's host
        // works the same, and the XtraBenefits entry also sets the coupon-center flag.
        val category = open("https://www.marketplace-cz.example/garden/lamps/c", MarketplaceEntryPoint.XtraBenefits) as MarketplaceDirections.SEARCH
        with(category.navDirections.arguments) {
            assertEquals(SearchWebViewType.Category("garden/lamps/c"), getParcelable<SearchWebViewType>("searchWebViewType"))
            assertTrue(getBoolean("shouldGoBackToCouponCenter"))
        }
    }

    @Test
    fun marketplaceHostOpensHomeAndOtherLinksNothing() {
        assertEquals(MarketplaceDirections.HOME(MarketplaceEntryPoint.BottomBar), open("https://www.marketplace-cz.example/"))
        assertNull(open("https://shop.example/about"))
        // With homeOnFail set, an unmatched link falls back to home, carrying the entry point that
        // was passed in.
        assertEquals(MarketplaceDirections.HOME(MarketplaceEntryPoint.PDP), open("https://shop.example/about", MarketplaceEntryPoint.PDP, homeOnFail = true))
    }
}
