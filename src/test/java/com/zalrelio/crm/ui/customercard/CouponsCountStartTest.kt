package com.zalrelio.crm.ui.customercard

import android.view.View
import android.widget.TextView
import com.zalrelio.crm.CrmStart.openCustomerCard
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The customer card's coupons count from the start: a loyalty customer with three coupons, one of them activated,
 * opens her card, whose coupons row (the older bottom part, CustomerCardBottomFragment) reads "activated/all".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CouponsCountStartTest {

    @Test
    fun theCardsCouponsRowCountsTheActivatedCoupons() = AppStart().use { start ->
        val backEnd = start.signedIn()
        listOf("G100", "G200", "G300").forEach { backEnd.putCoupon("user-1", it, loyaltyPoints = 20) }
        backEnd.coupons["user-1"]!!["G200"]!!["status"] = 1
        val main = start.toMain()
        start.openCustomerCard(main)

        val label = main.findViewById<View>(R.id.coupons_row).findViewById<TextView>(R.id.label)
        start.waitFor("the coupons row's count") { label.text.toString() == main.resources.getQuantityString(R.plurals.k_card_coupons_label, 1, "1/3") }
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
