package com.zalrelio.crm.ui.customercard

import android.view.View
import com.zalrelio.crm.CrmStart.openCustomerCard
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.ui.shoppinghistory.ShoppingHistoryActivity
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
 * The customer card's digital receipts row from the start: a loyalty customer's card button opens her card, whose
 * bottom part (CustomerCardBottomFragment, the older one while the remote flag K_CARD_V2 is off) has the digital receipts row,
 * which opens the shopping history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DigitalReceiptsRowStartTest {

    @Test
    fun theCardsDigitalReceiptsRowOpensTheShoppingHistory() = AppStart().use { start ->
        start.signedIn()
        val main = start.toMain()
        start.openCustomerCard(main)

        start.waitFor("the digital receipts row") { main.findViewById<View>(R.id.receipts_row)?.isShown == true }
        main.findViewById<View>(R.id.receipts_row).performClick()
        assertEquals(ShoppingHistoryActivity::class.java.name, start.next(main).component?.className)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
