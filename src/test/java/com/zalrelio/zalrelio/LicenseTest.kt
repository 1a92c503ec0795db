package com.zalrelio.zalrelio

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * The licences screen (LicenseActivity_, which the legal info list starts): the libraries' licence list shows in its
 * frame, once however often the screen comes back.
 */
@RunWith(RobolectricTestRunner::class)
class LicenseTest {

    @Test
    fun theLicencesScreenShowsTheLibraryListOnce() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        val screen = Robolectric.buildActivity(LicenseActivity_::class.java, LicenseActivity_.intent(app).get()).setup()
        screen.pause().resume()
        val fragments = screen.get().supportFragmentManager.fragments
        assertTrue(fragments.toString(), fragments.single() is LibsSupportFragment)
        assertEquals(R.id.content_frame_licences, fragments.single().id)
        // the list loads in the background: the screen goes, so that its late items reach no later test's looper
        screen.pause().stop().destroy()
    }
}
