/*
 * Exercises ProfileView and LogoutView_ inside a bare Robolectric AppCompatActivity. setUp
 * initialises Couchbase Lite and both persistence configurations, and sets a version name and code
 * on CoreConfig_ that the version line reads back. Each test sets a view as the content, feeds it
 * items through configPrimaryAreas or buildSubSecondaryArea, and lays the window out at a fixed
 * size. Only then have the RecyclerViews created the rows whose texts, icons and clicks are
 * checked.
 */
package com.zalrelio.profile

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.profile.custom.LogoutView_
import com.zalrelio.profile.data.MainItem
import com.zalrelio.profile.data.MainItemSection
import com.zalrelio.profile.data.SubItem
import com.zalrelio.profile.profile.ProfileView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * The profile menu (ProfileView): the main items in their sections (account, store, app settings,
 * each sorted by its ordinal), the sub items, the app version, and the debug menu behind five quick
 * taps on the version.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileMenuTest {

    private lateinit var app: Application
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        // The version line expected by the first test joins these two values, e.g. "App version
        // 5.1.0 51".
        CoreConfig_.getInstance_(app).apply {
            appVersionName = "5.1.0"
            appVersionCode = 51
        }
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The app's theme is a Material one; the badge of the main items' icons requires it.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    }

    /**
     * Idling first runs any posted adapter updates. Without the measure and layout pass that
     * follows, the RecyclerViews attach no rows and childCount stays 0. A height of 6000 leaves
     * room for every row, so none is left unbound below the screen.
     */
    private fun layOut() {
        shadowOf(Looper.getMainLooper()).idle()
        activity.window.decorView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        activity.window.decorView.layout(0, 0, 1080, 6000)
    }

    /**
     * Returns each attached row's section header title, or its item text when the row has no
     * header, in screen order.
     */
    private fun texts(list: RecyclerView) = (0 until list.childCount).map { i ->
        val row = list.getChildAt(i)
        (row.findViewById<TextView>(R.id.section_header_title) ?: row.findViewById(R.id.text)).text.toString()
    }

    @Test
    fun `the menu shows the main items by section, the sub items and the version, and a tap runs the item's action`() {
        val tapped = mutableListOf<String>()
        val view = ProfileView(activity)
        activity.setContentView(view)
        // Items are given out of order: the ordinal 2 item comes before the ordinal 1 item of the
        // same section, and the expected list shows login (ordinal 1) ahead of profile (ordinal
        // 2).
        view.configPrimaryAreas(listOf(
            MainItem(R.drawable.mss_item_decorator, R.string.edit_profile_subtitle, { tapped += "profile" },
                mainItemSection = MainItemSection.MY_ACCOUNT, ordinal = 2),
            MainItem(R.drawable.mss_item_decorator, R.string.login_subtitle, { tapped += "login" },
                mainItemSection = MainItemSection.MY_ACCOUNT, ordinal = 1),
            MainItem(R.drawable.mss_item_decorator, R.string.more_oax_app_version, { tapped += "version" },
                mainItemSection = MainItemSection.APP_SETTINGS, ordinal = 1),
            SubItem(R.string.profile_my_account, 4711, clickListener = { tapped += "sub" }),
        ))
        layOut()

        val main = view.findViewById<RecyclerView>(R.id.more_main_recycler_view)
        val sub = view.findViewById<RecyclerView>(R.id.more_sub_recycler_view)
        // Section headers appear between the items, and the "My store" header appears even though
        // no item is in that section; one header is filtered out so the check does not depend on
        // it.
        assertEquals(listOf("My account", "Sign in to see your account", "Edit your profile", "My store", "App settings", "App version"),
            texts(main).filter { it != "Online marketplace" })
        assertEquals(listOf("My account"), texts(sub))
        assertEquals("App version 5.1.0 51", view.findViewById<TextView>(R.id.version_code).text.toString())
        // Row 2 is the profile item, after the header and the login row, so the click records
        // "profile"; the sub list's only row records "sub".
        main.getChildAt(2).findViewById<View>(R.id.root_layout).performClick()
        sub.getChildAt(0).findViewById<View>(R.id.root_layout).performClick()
        assertEquals(listOf("profile", "sub"), tapped)
    }

    @Test
    fun `a row built again without its end icon shows none`() {
        val view = ProfileView(activity)
        activity.setContentView(view)
        val main = view.findViewById<RecyclerView>(R.id.more_main_recycler_view)
        // Each call replaces the list with one item, so the second build rebinds the row without
        // an end icon and checks that the earlier icon is cleared.
        fun build(endIconId: Int?) = view.configPrimaryAreas(listOf(
            MainItem(R.drawable.mss_item_decorator, R.string.login_subtitle, endIconId = endIconId,
                mainItemSection = MainItemSection.MY_ACCOUNT, ordinal = 1)))
        // Only icons that are both visible and hold a drawable are counted.
        fun endIcons() = (0 until main.childCount).mapNotNull { main.getChildAt(it).findViewById<ImageView>(R.id.end_icon_image_view) }
            .count { it.visibility == View.VISIBLE && it.drawable != null }

        build(R.drawable.mss_item_decorator)
        layOut()
        assertEquals(1, endIcons())
        build(null)
        layOut()
        assertEquals(0, endIcons())
    }

    @Test
    fun `the logout button taken off the screen and shown again runs the listener set then`() {
        var tapped = 0
        val logout = LogoutView_.build(activity)
        // Replacing the content and setting the same logout view again detaches and reattaches it
        // before the listener is set; one click must call that listener exactly once.
        activity.setContentView(logout)
        activity.setContentView(View(activity))
        activity.setContentView(logout)
        logout.setLogoutClickListener { tapped++ }
        logout.findViewById<View>(R.id.logout_button).performClick()
        assertEquals(1, tapped)
    }

    @Test
    fun `five quick taps on the version open the debug menu`() {
        var opened = 0
        val view = ProfileView(activity)
        activity.setContentView(view)
        // No sub items are given; the callback counts how often the debug menu is opened.
        view.buildSubSecondaryArea(emptyList()) { opened++ }
        val version = view.findViewById<TextView>(R.id.version_code)

        // Back-to-back clicks count as quick taps: four open nothing, and the fifth opens the menu
        // exactly once.
        repeat(4) { version.performClick() }
        assertEquals(0, opened)
        version.performClick()
        assertEquals(1, opened)
    }
}
