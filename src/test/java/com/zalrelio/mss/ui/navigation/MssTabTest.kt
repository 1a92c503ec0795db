/*
 * Checks, under Robolectric, two things MSSRootModule supplies for its tab: the startup fragment
 * when no loyalty customer exists, and a badge configurator that shows the basket amount saved
 * through MSSPersistenceManager. Each test builds a new MSSRootModule after setUp has initialised
 * Couchbase Lite and both persistence configurations.
 */
package com.zalrelio.mss.ui.navigation

import android.app.Application
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.crm.ui.join.promoteregistration.RegistrationSplashFragment
import com.zalrelio.mss.data.MSSPersistenceManager_
import com.zalrelio.ui.layout.BadgeIconLayout
import com.zalrelio.zalrelio.view.root.usecase.MSSRootModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig

/**
 * The self-scanning tab of the bottom bar (MSSRootModule): its start screen without a loyalty
 * customer and its badge, the number of items in the day's basket.
 */
@RunWith(RobolectricTestRunner::class)
class MssTabTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // Couchbase Lite is initialised with the application before either connector is built, and
        // each of the two persistence configurations gets its own connector over that same
        // context.
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
    }

    @Test
    fun `without a loyalty customer the tab opens the loyalty registration for self-scanning`() {
        val fragment = MSSRootModule().createStartupFragment(app)

        assertTrue(fragment is RegistrationSplashFragment)
        // The safe call turns a fragment without arguments into null, which fails the comparison
        // instead of throwing.
        assertEquals("called_from_mss", (fragment as Fragment).arguments?.getString("opened_from"))
    }

    @Test
    fun `the tab's badge counts the items of the day's basket and hides for an empty one`() {
        val persistence = MSSPersistenceManager_.getInstance_(app)
        val badge = BadgeIconLayout(app)

        persistence.saveBasketTotalAmount(3)
        // configure runs again after every save because the badge is checked against the amount
        // stored when configure is called: 3 shows as the text "3" and is visible, while 0 hides
        // the badge.
        MSSRootModule().badgeConfigurator.configure(app, badge)
        assertEquals("3", badge.getBadgeCount())
        assertEquals(View.VISIBLE, badge.getBadgeVisibility())

        persistence.saveBasketTotalAmount(0)
        MSSRootModule().badgeConfigurator.configure(app, badge)
        assertEquals(View.GONE, badge.getBadgeVisibility())
    }
}
