package com.zalrelio.zalrelio.shoppinglist

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.preference.PreferenceManager
import com.zalrelio.common.account.UserInfo
import com.zalrelio.common.account.UserInfoEntity
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.common.sync.SyncManager_
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.shoppinglist.dbfetcher.AllShoppingListsV2CblFetcher_
import com.zalrelio.shoppinglist.dbfetcher.ShoppingListAllItemsV2CblFetcher_
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.shoppinglist.main.activities.ShoppingListMainActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.description
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import com.zalrelio.zalrelio.testsupport.ComposeScreen.type
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import stubserver.handlers.ListsHandler

/** What the lists' *StartTest classes share on the way in from the start (testsupport/AppStart). */
object ShoppingListStart {

    /** The profile tab's "Shopping list" entry: the screens' host, then the list screen. */
    fun AppStart.openList(main: MainActivity): ShoppingListMainActivity {
        main.findViewById<View>(R.id.profile_root).performClick()
        settle()
        waitFor("the profile screen") { main.navHost().navController.currentDestination?.id == R.id.profileFragmentV2 }
        node(main, "the profile's shopping list entry") { it.tag() == "SHOPPING_LIST" }.click()
        val legacy = open<HomeLegacyNavigationActivity>(next(main))
        val list = open<ShoppingListMainActivity>(next(legacy))
        // the list screen asks for an in-app review 1 s after it shows; let it, before the list changes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return list
    }

    /**
     * The primary button of the confirmation a lists screen on [list] asks for (its InfoDialog, in the screens' fragment
     * manager), once it shows. Not any window's primary button: the app's other screens stay open behind the list and
     * may show a dialog of their own, whose button a test would then tap instead.
     */
    fun AppStart.confirmation(list: ShoppingListMainActivity, what: String): View {
        var confirm: View? = null
        waitFor(what) {
            confirm = list.supportFragmentManager.fragments.filterIsInstance<InfoDialog>()
                .firstNotNullOfOrNull { it.dialog?.findViewById<View>(R.id.button_primary) }?.takeIf { it.isShown }
            confirm != null
        }
        return confirm!!
    }

    /**
     * The home store's current offer cycle with a main category, Dairy, that holds an offer (Butter): the list then
     * knows its categories, so it sorts by them and shows its done items.
     */
    fun AppStart.dairyCategory() {
        val today = LocalDate.now()
        network.putCycle("DE0001", "current", mapOf("dateFrom" to today.minusDays(1).toString(),
            "dateTo" to today.plusDays(5).toString()))
        network.putCategory("DE0001", "current", "Dairy", mapOf("main" to true, "colorCode" to "#1976D2"))
        network.putOffer("DE0001", "current", "Dairy", mapOf("offerId" to "o-2", "klNr" to "K2", "title" to "Butter",
            "price" to 2.49, "formattedPrice" to "2.49", "storeId" to "DE0001", "cycleType" to "current"))
    }

    /**
     * Anna, signed in on the started app, types Milk and Bread into her list, opened from the profile (see [milk]);
     * Bread is typed once the back end holds the list and the app keeps it as the current one (the screen reads the
     * synced list's items anew with the next item typed). The list screen and the list's id. [main]: the main screen
     * the app started to, when the test goes on there too.
     */
    fun AppStart.milkAndBread(backEnd: ListsHandler, main: MainActivity? = null): Pair<ShoppingListMainActivity, String> {
        val (list, listId) = milk(backEnd, main)
        fun addField() = node(list, "the add-item row") { it.config.getOrNull(SemanticsActions.SetText) != null }
        addField().type("Bread")
        node(list, "Bread on the list") { it.text() == "Bread" }
        return list to listId
    }

    /**
     * Anna, signed in on the started app, types Milk into her list, opened from the profile: the first item makes the
     * list, which the app syncs at once. Returns once [backEnd] holds the list, the app keeps it as the current one
     * and Milk is stored on it: the list screen and the list's id.
     */
    fun AppStart.milk(backEnd: ListsHandler, main: MainActivity? = null): Pair<ShoppingListMainActivity, String> {
        android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = main ?: toMain()
        CrmSignIn.start(app, started = true)
        val list = openList(main)
        node(list, "the add-item row") { it.config.getOrNull(SemanticsActions.SetText) != null }.type("Milk")
        node(list, "Milk on the list") { it.text() == "Milk" }
        var listId = ""
        waitFor("the list at the back end, current in the app, Milk stored on it") {
            listId = backEnd.shoppingLists.values.flatMap { it.keys }.singleOrNull().orEmpty()
            listId.isNotEmpty() && SettingsPersister_.getInstance_(app).currentShoppingListIdV2 == listId &&
                runBlocking { ShoppingListAllItemsV2CblFetcher_.getInstance_(app).execute(listId) }.any { it.title == "Milk" }
        }
        return list to listId
    }

    /**
     * Ben's list "Party" with Cake, which Anna (her list [annasList]) joined through his invitation (the share test's
     * way), at [backEnd] and on her phone once the app's list sync has run: its id. The app syncs the lists every
     * minute (SyncManager's pass, once the last list sync is a minute old); this runs that pass now, as a home store
     * change does.
     */
    fun AppStart.partyFromBen(backEnd: ListsHandler, annasList: String): String {
        val anna = backEnd.shoppingLists.filterValues { annasList in it }.keys.single()
        return synced(backEnd.putSharedList("Ben", anna, "Party", listOf("Cake")), "Ben's list on Anna's phone")
    }

    /**
     * Anna's list "Party" with Cake (her list [annasList] is her first), which Ben joined through her invitation, at
     * [backEnd] and on her phone once the app's list sync has run, as in [partyFromBen]: its id. The back end names
     * its owner as her account names her, Anna Berg: her names stored as the app stores the identity provider's user
     * info (the app tells the owner by that name).
     */
    fun AppStart.partyWithBen(backEnd: ListsHandler, annasList: String): String {
        UserInfoEntity.create(UserInfo.DOCUMENT_ID).builder().setUserId("user-1").setFirstName("Anna").setLastName("Berg").exit().save()
        val anna = backEnd.shoppingLists.filterValues { annasList in it }.keys.single()
        val party = backEnd.putSharedList(anna, "Ben", "Party", listOf("Cake"), ownerName = "Anna Berg", memberName = "Ben")
        return synced(party, "Anna's shared list on her phone")
    }

    private fun AppStart.synced(listId: String, what: String): String {
        SyncManager_.getInstance_(app).forceSync()
        waitFor(what) { runBlocking { AllShoppingListsV2CblFetcher_.getInstance_(app).execute() }.any { it.id == listId } }
        return listId
    }

    /**
     * The redesigned lists overview from the list screen [list]: the remote flag `oe_shopping_list_redesign` turns on
     * while the app runs, and the overview (the list menu's "Manage lists") reads it as it opens.
     */
    fun AppStart.redesignedOverview(list: ShoppingListMainActivity) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean(RemoteConfigKeys.SHOPPING_LIST_REDESIGN.value, true).commit()
        overview(list)
    }

    /** The lists overview from the list screen [list]: the list menu's "Manage lists". */
    fun AppStart.overview(list: ShoppingListMainActivity) {
        node(list, "the list's menu") { it.description() == "dotmenu" }.click()
        node(list, "the menu's manage entry") { it.text() == list.getString(R.string.title_manage_sl) }.click()
    }

    /** A finger's swipe along a row at height [y], from the screen's right to its left, as the overview's rows take it. */
    fun AppStart.swipeLeft(activity: Activity, y: Float) {
        val root = activity.window.decorView
        val from = root.width * 0.9f
        val to = root.width * 0.1f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            settle()
        }
        send(MotionEvent.ACTION_DOWN, from)
        for (step in 1..10) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16))
            send(MotionEvent.ACTION_MOVE, from - step * (from - to) / 10)
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(16))
        send(MotionEvent.ACTION_UP, to)
    }

    /** A finger's tap on [node] (the redesigned overview's cards take taps as pointer gestures, not as clicks). */
    fun AppStart.tap(activity: Activity, node: SemanticsNode) {
        val at = node.boundsInWindow.center
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y, 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
            settle()
            ShadowSystemClock.advanceBy(Duration.ofMillis(50))
        }
    }
}
