package com.zalrelio.crm.ui.customercard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalrelio.crm.CrmStart.openCustomerCard
import com.zalrelio.crm.CrmStart.printReceiptSwitch
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The print-receipt switch's failed save, from the start: a loyalty customer opens her card (as in
 * PrintReceiptSwitchStartTest), the back end no longer knows her, so the patch of her switching print-receipt on is
 * refused (404); the card (LoyaltyStateCollector on the customer's update state) puts the switch back off and, the
 * device online, shows the generic error message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PrintReceiptSwitchFailedStartTest {

    private fun messages(view: View): List<String> = when {
        view.id == R.id.snackbar_message -> listOf((view as TextView).text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { messages(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aRefusedSavePutsTheSwitchBackWithTheErrorMessage() = AppStart().use { start ->
        val backEnd = start.signedIn()
        val main = start.toMain()
        start.openCustomerCard(main)

        val switch = start.printReceiptSwitch(main)
        backEnd.customers.remove("user-1")
        switch.performClick()
        val error = main.getString(R.string.uicore_generic_error)
        start.waitFor("the error message") { ComposeScreen.windows().any { error in messages(it) } }
        assertEquals(false, switch.isChecked)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
