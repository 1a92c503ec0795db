/*
 * Feeds repackCoupons two coupons joined by |, with fields in the order listed in the comment
 * below, and an empty burnpoint on both. The second coupon also has no loyalty points. The test
 * expects the gcn values kept, an empty burnpointCoupon for each, and loyaltyPoints 100 and 0.
 */
package zalrelio.com.business.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsUtilsTest {

    @Test
    fun couponsWithoutABurnpointAreStillRepacked() {
        // gcn>name>position>category>brand>facevalue>facevalueType>status>gtin>loyaltyPoints>burnpoint
        val coupons = AnalyticsUtils.repackCoupons(
            "G1>Coffee>1>drinks>Brand A>50>percent>active>4001>100>|G2>Tea>2>drinks>Brand B>20>euro>active>4002>>")

        assertEquals(listOf("G1", "G2"), coupons.map { it["gcn"] })
        assertEquals(listOf("", ""), coupons.map { it["burnpointCoupon"] })
        assertEquals(listOf(100, 0), coupons.map { it["loyaltyPoints"] })
    }
}
