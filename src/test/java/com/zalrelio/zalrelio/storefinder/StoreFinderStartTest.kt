/*
 * Drives from the main screen through the profile tab to the home store's page and on into the
 * store finder. It checks that the stored home store id moves from DE0001 to DE0002 once Heilbronn
 * is picked. Each step hands on through the start: next gives the intent an activity started, open
 * turns that intent into a running activity, and waitFor polls until its condition holds.
 */
package com.zalrelio.zalrelio.storefinder

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.crm.CrmStart.nodes
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.storefinder.main.activities.StoreFinderActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The store finder from the start (testsupport/AppStart): the profile tab's store entry opens the home store's page,
 * whose "change store" button opens the store finder; the store searched there becomes the home store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StoreFinderStartTest {

    @Test
    fun theProfilesStoreEntryShowsTheHomeStoreWhoseChangeButtonPicksAnotherInTheStoreFinder() = AppStart().use { start ->
        val main = start.toMain()
        // The baseline after the start, so that the check at the end shows a change rather than a
        // value that was already there.
        assertEquals("DE0001", SettingsPersister_.getInstance_(start.app).homeStoreId)
        main.findViewById<View>(R.id.profile_root).performClick()
        start.settle()
        // The profile screen is the primary navigation fragment of this host once its destination
        // is profileFragmentV2, which the wait below ensures.
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        start.waitFor("the profile screen") { host.navController.currentDestination?.id == R.id.profileFragmentV2 }
        val profile = host.childFragmentManager.primaryNavigationFragment!!
        // The store entry is the Compose node with the store search text and the STORE_FINDER tag;
        // its click action may sit on the node itself or on one of its direct children, so the
        // first of those carrying OnClick has its action invoked directly.
        start.nodes(profile, main.getString(R.string.zalrelio_store_search)).first { node ->
            node.config.getOrNull(SemanticsProperties.TestTag) == "STORE_FINDER"
        }.let { item -> (listOf(item) + item.children).first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        val storePage = start.open<Activity>(start.next(main))
        val change = main.getString(R.string.change_store)
        // The button reads the change-store text only on the home store's page, which marks the
        // page as loaded.
        start.waitFor("the home store's page") {
            storePage.findViewById<TextView>(R.id.btn_set_home_store)?.text?.toString() == change
        }
        start.save(storePage, "store-home")
        storePage.findViewById<View>(R.id.btn_set_home_store).performClick()
        // Settling lets the click's started activity be recorded before next reads it.
        start.settle()

        val storeFinder = start.open<StoreFinderActivity>(start.next(storePage))
        start.pickStore(storeFinder, "Heilbronn")
        // Polled rather than asserted at once, so the wait covers a setting that is not yet
        // written when pickStore returns.
        start.waitFor("the new home store") { SettingsPersister_.getInstance_(start.app).homeStoreId == "DE0002" }
        start.save(storeFinder, "store-finder-picked")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
