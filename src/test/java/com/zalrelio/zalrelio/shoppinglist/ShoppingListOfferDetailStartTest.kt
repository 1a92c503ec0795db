/*
 * Drives the app from a stubbed start to an offer's detail page, with the lists stub as back end
 * and one offer cycle with one offer put on the stub network. The steps run in a fixed order, and
 * each is gated by a poll: the back end and the settings store must agree on a single list id, the
 * local store must hold the added offer, and the fragment tree must hold a resumed detail with the
 * texts on screen. The list id captured in the first poll is the key for the later store read. Two
 * private helpers walk the fragment tree and the view tree so these polls can reach nested
 * fragments and visible texts.
 */
package com.zalrelio.zalrelio.shoppinglist

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.crm.CrmStart.texts
import com.zalrelio.shoppinglist.dbfetcher.ShoppingListAllItemsV2CblFetcher_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.openList
import com.zalrelio.zalrelio.offer.fragments.ProductDetailFragment
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.all
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import com.zalrelio.zalrelio.testsupport.ComposeScreen.type
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.ListsHandler

/**
 * An offer's detail from the shopping list, from the start: Anna (signed in) has her list (an item typed, synced) and
 * puts the offers tab's Butter on it with the card's add-to-list button; on the list (opened from the profile) a tap on
 * Butter's row opens the offer's detail page over the list, with Butter's title and price.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShoppingListOfferDetailStartTest {

    @Test
    fun anOfferRowOnTheListOpensTheOffersDetail() = AppStart().use { start ->
        val backEnd = ListsHandler().register()
        // The cycle runs from the day before the run to five days after it, so its range holds the
        // day the test runs, whatever that day is.
        val today = LocalDate.now()
        start.network.putCycle("DE0001", "current", mapOf("dateFrom" to today.minusDays(1).toString(),
            "dateTo" to today.plusDays(5).toString()))
        // The offer has the same store and cycle type as the cycle; its klNr K2 is what the store
        // check matches on, and its title and formatted price are what the detail poll looks for.
        start.network.putOffer("DE0001", "current", "Dairy", mapOf("offerId" to "o-2", "klNr" to "K2", "title" to "Butter",
            "price" to 2.49, "formattedPrice" to "2.49", "storeId" to "DE0001", "cycleType" to "current"))
        // Animator duration scale 0 makes value animations end at once, so the polls below are not
        // held up by them.
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        CrmSignIn.start(start.app, started = true)

        val first = start.openList(main)
        // The add-item row is the node with a SetText action, not a node found by text or tag;
        // typing Milk into it makes the list.
        start.node(first, "the add-item row") { it.config.getOrNull(SemanticsActions.SetText) != null }.type("Milk")
        // Filled inside the poll below, so it holds the id the poll settled on when the poll
        // returns.
        var listId = ""
        start.waitFor("the list at the back end, current in the app") {
            // singleOrNull over every user's lists yields "" unless exactly one list exists: with
            // none, or with two, the poll goes round again.
            listId = backEnd.shoppingLists.values.flatMap { it.keys }.singleOrNull().orEmpty()
            // Both sides must agree: the list has reached the back end and the app has made that
            // same id its current list.
            listId.isNotEmpty() && SettingsPersister_.getInstance_(start.app).currentShoppingListIdV2 == listId
        }
        main.findViewById<View>(R.id.offer_root).performClick()
        start.settle()
        var button: View? = null
        // A row on the offers tab may exist before its button is wired, so the card counts as
        // ready only once its button has a click listener.
        start.waitFor("the Butter card's add-to-list button, ready") {
            val list = main.findViewById<RecyclerView?>(R.id.offer_recycler_view)
            // Only the recycler's attached children are scanned, so Butter's card must be among
            // the rows laid out on screen.
            val butter = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { "Butter" in texts(it) } }
            button = butter?.findViewById(R.id.shopping_list_add_button)
            button?.hasOnClickListeners() == true
        }
        // The poll returns only after button is set, so the assertion holds here.
        button!!.performClick()
        start.waitFor("Butter stored on the user's list") {
            // The add is checked in the local store by reading every item of listId and matching
            // klNr K2, not against the back end.
            runBlocking { ShoppingListAllItemsV2CblFetcher_.getInstance_(start.app).execute(listId) }.any { it.klNr == "K2" }
        }

        val list = start.openList(main)
        // The row is the SLItemBox node with a Butter text somewhere below it.
        start.node(list, "Butter's row") { it.tag() == "SLItemBox" && it.all().any { n -> n.text() == "Butter" } }.click()
        var detail: Fragment? = null
        start.waitFor("the offer's detail with Butter and its price") {
            // The detail can sit in a child fragment manager, so the whole tree is searched; it
            // must be resumed, and the last match in the walk is taken.
            detail = list.supportFragmentManager.all().lastOrNull { it is ProductDetailFragment && it.isResumed }
            // The list is empty while the detail or its view is null, so the check below fails and
            // the poll repeats.
            val shown = detail?.view?.let { shownTexts(it) }.orEmpty()
            // the title on the screen (not only laid out), the price in the detail's column
            shown.any { it.text.toString() == "Butter" && it.getGlobalVisibleRect(Rect()) } && shown.any { "2.49" in it.text }
        }
        start.save(list, "shopping-list-offer-detail")
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /**
     * Depth first, each fragment comes before its children: A holding B, then C, gives [A, B, C].
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    private fun shownTexts(view: View): List<TextView> = when {
        // A hidden view prunes its whole subtree.
        !view.isShown -> emptyList()
        // Any TextView subclass counts, buttons included.
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
