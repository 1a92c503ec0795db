/*
 * Walks the app from its main screen to a store's concessionaires and rates one, against stub
 * back-end data. The home store is seeded with two concessionaires and animations are set to end
 * at once. The profile's store-finder item, a Compose node, is clicked through its semantics
 * action to open the store page. Both rows must show in order, and the bakery's detail must show
 * its description and keywords. The happy face submitted in the rating dialog must reach the
 * handler as a single rating for that store. Each step waits until the views it needs are there.
 */
package com.zalrelio.zalrelio.concessionaire

import android.app.Activity
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.nodes
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.crm.CrmStart.texts
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.concessionaire.ConcessionaireStart.concessionaireDetail
import com.zalrelio.zalrelio.concessionaire.views.ConcessionaireRatingDialog
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.MoreHandler

/**
 * A store's concessionaires from the start (testsupport/AppStart): the profile's store entry opens the home store's
 * page, which lists the store's concessionaires; a tap on one opens its detail with its name and description; its
 * rating (the happy face) reaches the back end for that store and concessionaire.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConcessionairesStartTest {

    @Test
    fun theHomeStoresPageListsItsConcessionairesAndOneOpensItsDetailWhereItIsRated() = AppStart().use { start ->
        val backEnd = MoreHandler().register()
        // Only the bakery carries an intreno and an object number, which the rating must send
        // along with its contract number. The flower shop is there so the list holds two rows.
        start.network.putStore("DE0001", mapOf("name" to "Neckarsulm Rathausstrasse", "city" to "Neckarsulm",
            "zipcode" to "74172", "street" to "Rathausstrasse 1", "country" to "DE", "latitude" to 49.19,
            "longitude" to 9.22, "searchKeywords" to "neckarsulm rathausstrasse",
            "concessionaires" to listOf(
                mapOf("contractName" to "Corner Bakery", "contractNumber" to "C-7", "intreno" to "I-3", "objectNumber" to "O-9",
                    "description" to "Fresh bread from six in the morning", "phoneNumber" to "07132 1234",
                    "emailAddress" to "bakery@example.com", "keywords" to listOf("Bread", "Cake"),
                    "category" to mapOf("id" to "sap-1", "name" to "Bakery", "stepId" to "50")),
                mapOf("contractName" to "Flower Corner", "contractNumber" to "C-8",
                    "description" to "Bouquets to order", "category" to mapOf("id" to "sap-2", "name" to "Flowers", "stepId" to "70")))))
        // the home's teasers may animate for ever (the daily surprise): animations end at once, as with animations off
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        // The profile entry is clicked, then settle lets the navigation run before the wait checks
        // the destination.
        main.findViewById<View>(R.id.profile_root).performClick()
        start.settle()
        start.waitFor("the profile screen") { main.navHost().navController.currentDestination?.id == R.id.profileFragmentV2 }
        // Of the nodes showing the store-search text, the one tagged STORE_FINDER is taken. Its
        // click action may sit on the node itself or on one of its children, so the first of these
        // that has an OnClick is invoked.
        start.nodes(main.shown()!!, main.getString(R.string.zalrelio_store_search)).first { node ->
            node.config.getOrNull(SemanticsProperties.TestTag) == "STORE_FINDER"
        }.let { item -> (listOf(item) + item.children).first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // next(main) gives the intent the click started, as in the contact tests where its action
        // is read; open turns it into the store page's activity.
        val storePage = start.open<Activity>(start.next(main)) as FragmentActivity

        var rows: List<View> = emptyList()
        start.waitFor("the store's concessionaires") {
            val list = storePage.findViewById<RecyclerView?>(R.id.rv_concessionaires)
            rows = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.orEmpty()
            // The wait ends only at exactly two rows; any other count keeps it waiting.
            rows.size == 2
        }
        start.save(storePage, "concessionaires")
        // Row order follows the seeded list: the bakery first, the flower shop second.
        assertEquals(listOf(true, true), listOf("Corner Bakery" in texts(rows[0]), "Flower Corner" in texts(rows[1])))

        val detail = start.concessionaireDetail(storePage, "Corner Bakery")
        val shown = texts(detail.requireView())
        start.save(storePage, "concessionaire-detail")
        // The keywords Bread and Cake must show joined as "Bread, Cake". On failure, the shown
        // texts are the assertion's message.
        assertEquals(shown.toString(), true, "Fresh bread from six in the morning" in shown && "Bread, Cake" in shown)

        // the rating: the happy face sent for the bakery of the home store
        detail.requireView().findViewById<View>(R.id.btn_rate_concessionaire).performClick()
        var rating: View? = null
        start.waitFor("the rating dialog") {
            // The rating dialog is looked up among the detail's child fragments, not the
            // activity's.
            rating = detail.childFragmentManager.fragments.filterIsInstance<ConcessionaireRatingDialog>().firstOrNull()?.view
            rating != null
        }
        rating!!.findViewById<View>(R.id.img_positiv).performClick()
        rating!!.findViewById<View>(R.id.btn_submit).performClick()
        start.waitFor("the rating at the back end") { backEnd.ratings["DE0001"].orEmpty().isNotEmpty() }
        // The happy face arrives as a rating of 3.0, together with the bakery's contract number,
        // intreno and object number.
        assertEquals(listOf(3.0, "C-7", "I-3", "O-9"), backEnd.ratings.getValue("DE0001").single().let {
            listOf(it["rating"], it["contractNumber"], it["intreno"], it["objectNumber"]) })
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
