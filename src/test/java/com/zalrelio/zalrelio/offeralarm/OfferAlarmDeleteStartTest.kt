package com.zalrelio.zalrelio.offeralarm

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.offeralarm.network.OfferAlarmRepository_
import com.zalrelio.uicore.toolbar.RightIconView
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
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
 * Deleting the offer alarms from the start (testsupport/AppStart): signed in with two alarms set on offers before (as an
 * offer's alarm button sets them, see OfferAlarmStartTest), the profile's offer alarm entry lists them; the toolbar's
 * trash asks, and its "delete" removes them at the back end and leaves the list empty.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OfferAlarmDeleteStartTest {

    @Test
    fun theOfferAlarmsTrashDeletesTheAlarmsAtTheBackEnd() = AppStart().use { start ->
        val backEnd = ListsHandler().register()
        // the home's teasers may animate for ever (the daily surprise): animations end at once, as with animations off
        Settings.Global.putFloat(start.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        CrmSignIn.start(start.app, started = true)
        runBlocking {
            OfferAlarmRepository_.getInstance_(start.app).apply { createAlarm("K1", "milk"); createAlarm("K2", "butter") }
        }
        assertEquals(listOf("butter", "milk"), stored(backEnd))

        main.findViewById<View>(R.id.profile_root).performClick()
        start.settle()
        start.waitFor("the profile screen") { main.navHost().navController.currentDestination?.id == R.id.profileFragmentV2 }
        start.node(main, "the offer alarm entry") { it.tag() == "OFFER_ALARM" }.click()
        val alarms = start.open<Activity>(start.next(main))
        start.waitFor("the two alarms listed") { titles(alarms) == listOf("Butter", "Milk") }

        start.save(alarms, "offer-alarms-listed")
        var trash: View? = null
        start.waitFor("the toolbar's trash") { trash = alarms.window.decorView.find { it is RightIconView && it.isShown }; trash != null }
        trash!!.performClick()
        var delete: View? = null
        start.waitFor("the question whether to delete them all") {
            delete = ComposeScreen.windows().firstNotNullOfOrNull { it.findViewById<View?>(R.id.btn_delete)?.takeIf(View::isShown) }
            delete != null
        }
        delete!!.performClick()
        start.waitFor("the alarms deleted at the back end") { stored(backEnd).isEmpty() }
        start.waitFor("the empty list") { alarms.findViewById<View>(R.id.offer_alarm_empty_view).isShown && titles(alarms).isEmpty() }
        start.save(alarms, "offer-alarms-deleted")
        assertEquals(emptyList<String>(), start.appThrown())
    }

    private fun stored(backEnd: ListsHandler) = backEnd.alarms.values.flatMap { it.values }.map { it["title"].asString }.sorted()

    private fun titles(alarms: Activity): List<String> {
        val list = alarms.findViewById<RecyclerView?>(R.id.recycler_view_offer_alarm) ?: return emptyList()
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.offer_alarm_item_text)?.text?.toString() }
            .sorted()
    }

    private fun View.find(match: (View) -> Boolean): View? = if (match(this)) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(match) } }
}
