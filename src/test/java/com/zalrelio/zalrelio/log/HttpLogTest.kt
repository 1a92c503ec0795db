package com.zalrelio.zalrelio.log

import android.app.Application
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.common.CoreConfig_
import com.zalrelio.uicore.navigation.ViewManager_
import com.zalrelio.zalrelio.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import zalrelio.com.business.rest.KlDataAPI
import zalrelio.com.business.rest.RestAPIFactory_

/**
 * The debug menu's log screen (LogFragment_, shown on top as the more menu's debug entry shows it): its HTTP-Log tab
 * lists the requests the app's REST client made (its log interceptor) and what came back.
 */
@RunWith(RobolectricTestRunner::class)
class HttpLogTest {

    @Test
    fun theLogScreenListsTheAppsRequests() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        StubServer.start()
        try {
            CoreConfig_.getInstance_(app).apply {
                serviceBaseUrl = StubServer.baseUrl()
                flavour = "dev"
            }
            RestAPIFactory_.getInstance(app).get(KlDataAPI::class.java).getEan("de", "4000000000017").execute()
        } finally {
            StubServer.stop()
            // the factory keeps its built APIs (with this server's address) for the JVM: later classes build their own
            RestAPIFactory_::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        }.setup().get()
        val viewManager = ViewManager_.getInstance_(activity)
        viewManager.init(activity, activity.supportFragmentManager, android.R.id.content, null)
        viewManager.showOnTop(LogFragment_.builder().build())
        ShadowLooper.idleMainLooper()

        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        // each row as the list binds it
        @Suppress("UNCHECKED_CAST") val adapter = recycler.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val rows = (0 until adapter.itemCount).map { row ->
            (adapter.createViewHolder(recycler, 0).also { adapter.bindViewHolder(it, row) }.itemView as TextView).text.toString()
        }
        assertTrue(rows.toString(), rows.any { "request" in it && "/data/api/v1/ean/de/4000000000017" in it })
        assertTrue(rows.toString(), rows.any { "response" in it && "/data/api/v1/ean/de/4000000000017" in it })
    }
}
