/*
 * Runs the save-the-paper dialog end to end on the app started through AppStart. The stub back end
 * signs in a loyalty customer, and the test then sets her digitalReceipt flag on the back end. It
 * opens card management from the profile so the app fetches her again, and waits until the
 * customer manager reports digital receipts. Only then does it return home, where the dialog must
 * appear; the dialog's button must start the shopping history, and the app must have recorded no
 * exceptions.
 */
package com.zalrelio.crm.ui.marketingdialog

import android.app.Activity
import android.view.View
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.nodes
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.CrmStart.tap
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.crm.ui.shoppinghistory.ShoppingHistoryActivity
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The save-the-paper dialog from the start (testsupport/AppStart): a signed-in loyalty customer of a German store
 * takes digital receipts from now on; once the app has fetched her again (her card management does), the home she
 * comes back to shows the dialog, whose button opens her shopping history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SavePaperDialogStartTest {

    @Test
    fun theHomesSavePaperDialogOpensTheShoppingHistory() = AppStart().use { start ->
        val backEnd = start.signedIn()
        val main = start.toMain()
        val customer = LoyaltyCustomerManager_.getInstance_(start.app)
        // The flag is set only after the first fetch has made her active, so the app can learn of
        // digital receipts only from the later fetch that card management makes.
        start.waitFor("the loyalty customer") { customer.isLoyaltyCustomerActive() }
        backEnd.customers["user-1"]!!["digitalReceipt"] = true

        main.findViewById<View>(R.id.profile_root).performClick()
        // The primary navigation fragment looked up below belongs to the profile only once the nav
        // controller has reached the profile destination.
        start.waitFor("the profile screen") { main.navHost().navController.currentDestination?.id == R.id.profileFragmentV2 }
        val cardManagement = main.getString(R.string.card_management)
        start.nodes(main.navHost().childFragmentManager.primaryNavigationFragment!!, cardManagement).tap(cardManagement)
        // The card management tap starts an activity, which is opened here; waiting on
        // digitalReceiptStatus, not on that screen, is what shows the app has fetched her again.
        val settings = start.open<Activity>(start.next(main))
        start.waitFor("her digital receipts") { customer.digitalReceiptStatus == true }
        // Finishing the settings screen and tapping the home tab brings her back to the home,
        // where the dialog is expected.
        settings.finish()
        main.findViewById<View>(R.id.home_nav_graph).performClick()

        val header = main.getString(R.string.save_paper_marketing_dialog_header)
        try {
            start.node(main, "the save-the-paper dialog") { it.text() == header }
        } finally {
            // The screen is saved in a finally block, so a picture is stored even when the dialog
            // is not found.
            start.save(main, "save-paper-dialog")
        }
        start.tap(main, main.getString(R.string.save_paper_marketing_dialog_cta_btn_text))
        // The button is checked by the class of the intent it starts, without launching the
        // shopping history.
        assertEquals(ShoppingHistoryActivity::class.java.name, start.next(main).component?.className)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
