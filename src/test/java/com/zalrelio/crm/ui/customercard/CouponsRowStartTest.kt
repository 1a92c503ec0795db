package com.zalrelio.crm.ui.customercard

import android.view.View
import com.zalrelio.crm.CrmStart.openCustomerCard
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.ui.coupon.loyalty.CouponsListActivity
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
 * The customer card's coupons row from the start: a loyalty customer of a store with loyalty coupons opens her card,
 * whose bottom part (CustomerCardBottomFragment, the older one while the remote flag K_CARD_V2 is off) has the coupons
 * row, which opens the coupons list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CouponsRowStartTest {

    @Test
    fun theCardsCouponsRowOpensTheCouponsList() = AppStart().use { start ->
        start.signedIn()
        val main = start.toMain()
        start.openCustomerCard(main)

        start.waitFor("the coupons row") { main.findViewById<View>(R.id.coupons_row)?.isShown == true }
        main.findViewById<View>(R.id.coupons_row).performClick()
        assertEquals(CouponsListActivity::class.java.name, start.next(main).component?.className)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
