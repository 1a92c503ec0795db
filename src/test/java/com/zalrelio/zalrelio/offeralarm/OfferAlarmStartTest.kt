/*
 * Follows an offer alarm from the offer detail to the profile list. OfferStart puts Butter on
 * offer, animations are switched off, the user is signed in and the Butter detail is opened.
 * Tapping the alarm button must create a back-end alarm whose identification has klNr K2 and whose
 * title is Butter. The test then opens the profile tab and clicks the Compose node tagged
 * OFFER_ALARM. It checks that the manifest resolves the resulting intent, starts that activity
 * itself and waits for the list to show Butter.
 */
package com.zalrelio.zalrelio.offeralarm

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.offer.OfferStart.butterOnOffer
import com.zalrelio.zalrelio.offer.OfferStart.offerDetail
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.ListsHandler

/**
 * The offer alarm from the start (testsupport/AppStart): signed in, the offer detail's alarm button sets an alarm for
 * the offer at the back end, and the profile's offer alarm entry lists it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OfferAlarmStartTest {

    @Test
    fun anAlarmSetOnAnOffersDetailIsListedInTheProfilesOfferAlarms() = AppStart().use { start ->
        val backEnd = ListsHandler().register()
        start.butterOnOffer()
        // the home's teasers may animate for ever (the daily surprise): animations end at once, as with animations off
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        // Sign-in happens after the main screen is up and before the detail is opened.
        CrmSignIn.start(start.app, started = true)

        start.offerDetail(main, "Butter")
        var alarm: View? = null
        // The button must be both shown and clickable, not merely present in the view tree, before
        // it is tapped.
        start.waitFor("the detail's alarm button, ready") {
            alarm = main.findViewById<View?>(R.id.btn_offer_alarm)
            alarm?.isShown == true && alarm?.isClickable == true
        }
        alarm!!.performClick()
        start.waitFor("the alarm at the back end") {
            // The alarm is found by the klNr K2 inside its identification object; its title is
            // checked separately below.
            backEnd.alarms.values.flatMap { it.values }.any { it.getAsJsonObject("identification")?.get("klNr")?.asString == "K2" }
        }
        assertEquals(listOf("Butter"), backEnd.alarms.values.flatMap { it.values }.map { it["title"].asString })
        start.save(main, "offer-alarm-set")

        main.findViewById<View>(R.id.profile_root).performClick()
        start.settle()
        // The profile tab's navigation must settle on the profile destination before its Compose
        // entry is searched for.
        start.waitFor("the profile screen") { main.navHost().navController.currentDestination?.id == R.id.profileFragmentV2 }
        start.node(main, "the offer alarm entry") { it.tag() == "OFFER_ALARM" }.click()
        // The intent the entry produced is taken here and started by the test through open.
        val intent = start.next(main)
        // on a device an activity the manifest does not name can't be started
        assertNotNull("the manifest names ${intent.component?.className}", main.packageManager.resolveActivity(intent, 0))
        val alarms = start.open<Activity>(intent)
        var titles: List<String> = emptyList()
        start.waitFor("the alarm listed") {
            val list = alarms.findViewById<RecyclerView?>(R.id.recycler_view_offer_alarm)
            // Only rows the RecyclerView has laid out are its children, so titles are read from
            // bound rows; rows without the item text view are skipped.
            titles = list?.let { l -> (0 until l.childCount).mapNotNull { l.getChildAt(it).findViewById<TextView>(R.id.offer_alarm_item_text)?.text?.toString() } }.orEmpty()
            titles.isNotEmpty()
        }
        start.save(alarms, "offer-alarms")
        assertEquals(listOf("Butter"), titles)
        // The app must not have thrown anything along the way, even if the screens looked right.
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
