package com.zalrelio.zalrelio.offer

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.texts
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.openList
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.type
import java.time.LocalDate
import stubserver.handlers.ListsHandler

/**
 * What the offer *StartTest classes share on the way from the start: the home store's running cycle with the offer
 * Butter, the offers tab's way to an offer's detail, the signed-in user's list made and synced.
 */
object OfferStart {

    /** The home store DE0001's running cycle with the offer Butter (article K2, 2.49). */
    fun AppStart.butterOnOffer() {
        val today = LocalDate.now()
        network.putCycle("DE0001", "current", mapOf("dateFrom" to today.minusDays(1).toString(),
            "dateTo" to today.plusDays(5).toString()))
        network.putOffer("DE0001", "current", "Dairy", mapOf("offerId" to "o-2", "klNr" to "K2", "title" to "Butter",
            "price" to 2.49, "formattedPrice" to "2.49", "storeId" to "DE0001", "cycleType" to "current"))
    }

    /** The offers tab, the card of the offer [title] tapped: the offer's detail (its pager). */
    fun AppStart.offerDetail(main: MainActivity, title: String): Fragment {
        main.findViewById<View>(R.id.offer_root).performClick()
        settle()
        var card: View? = null
        waitFor("the offers list's $title row") {
            val list = main.findViewById<RecyclerView?>(R.id.offer_recycler_view)
            card = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { title in texts(it) } }
            card != null
        }
        card!!.findViewById<View>(R.id.product_item_card).performClick()
        waitFor("the offer's detail") { main.navHost().navController.currentDestination?.id == R.id.offerDetailPagerFragment }
        return main.navHost().childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * The signed-in user's list made (an item, Milk, typed on the list the profile opens) and synced to [backEnd],
     * which gives it its id, current in the app: that id.
     */
    fun AppStart.syncedList(backEnd: ListsHandler, main: MainActivity): String {
        val first = openList(main)
        node(first, "the add-item row") { it.config.getOrNull(SemanticsActions.SetText) != null }.type("Milk")
        var listId = ""
        waitFor("the list at the back end, current in the app") {
            listId = backEnd.shoppingLists.values.flatMap { it.keys }.singleOrNull().orEmpty()
            listId.isNotEmpty() && SettingsPersister_.getInstance_(app).currentShoppingListIdV2 == listId
        }
        return listId
    }
}
