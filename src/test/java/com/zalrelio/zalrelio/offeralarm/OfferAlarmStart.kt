package com.zalrelio.zalrelio.offeralarm

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.mss.ServicesStart.openProfile
import com.zalrelio.mss.ServicesStart.tapProfileItem
import com.zalrelio.offeralarm.network.OfferAlarmRepository_
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import kotlinx.coroutines.runBlocking
import stubserver.handlers.ListsHandler

/** The offer alarm screen's tests' way in and what they read of the screen and of the back end. */
object OfferAlarmStart {

    /**
     * Signed in with alarms set at [backEnd] for the offers [alarms] (article number to title), as an offer's alarm
     * button sets them (see OfferAlarmStartTest): the main screen.
     */
    fun AppStart.signedInWithAlarms(backEnd: ListsHandler, vararg alarms: Pair<String, String>): MainActivity {
        // the home's teasers may animate for ever (the daily surprise): animations end at once, as with animations off
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = toMain()
        CrmSignIn.start(app, started = true)
        runBlocking { OfferAlarmRepository_.getInstance_(app).apply { alarms.forEach { (klNr, title) -> createAlarm(klNr, title) } } }
        return main
    }

    /** The profile's offer alarm entry opened: the alarm screen. */
    fun AppStart.offerAlarms(main: MainActivity): Activity {
        openProfile(main)
        tapProfileItem(main, "OFFER_ALARM")
        return open(next(main))
    }

    /** The titles of the alarms [backEnd] keeps, sorted. */
    fun stored(backEnd: ListsHandler) = backEnd.alarms.values.flatMap { it.values }.map { it["title"].asString }.sorted()

    /** The rows of the alarm screen's list. */
    fun rows(alarms: Activity): List<View> {
        val list = alarms.findViewById<RecyclerView?>(R.id.recycler_view_offer_alarm) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The titles the alarm screen lists, sorted. */
    fun titles(alarms: Activity): List<String> =
        rows(alarms).mapNotNull { it.findViewById<TextView>(R.id.offer_alarm_item_text)?.text?.toString() }.sorted()
}
