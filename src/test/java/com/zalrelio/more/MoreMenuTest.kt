/*
 * Builds the more menu inside a plain AppCompatActivity and checks what it shows for the items
 * passed to config: main and sub rows in their recycler views, custom views in their container,
 * the version text, and which of the two account headers is visible. setUp prepares the document
 * store, both persistence configs, the version in the core config and the sign-in config before
 * any view is built. show is the common path: build, set as content, config, idle the main looper,
 * then measure and lay out at a fixed size so rows exist to inspect.
 */
package com.zalrelio.more

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.more.custom.CustomItem
import com.zalrelio.more.features.MoreModuleFeaturesManager_
import com.zalrelio.more.main.MainItem
import com.zalrelio.more.main.MainMoreView_
import com.zalrelio.more.sub.SubItem
import com.zalrelio.more.sub.SubMoreView_
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zalrelio.com.accountkit.DefaultAuthConfig
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * The more menu as the more screen builds it (MoreView_ in its layout, then config with the
 * screen's items): main rows, sub rows and custom views in their sections, the app version, and
 * the account header chosen by the loyalty-in-Cidaas flag.
 */
@RunWith(RobolectricTestRunner::class)
class MoreMenuTest {

    /**
     * Set once in setUp; the feature flag test reaches the features manager singleton through it.
     */
    private lateinit var app: Application
    /**
     * Built once per test; each show replaces its content view with a new menu.
     */
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        // Both persistence APIs are configured, one per imported PersistenceConfig.
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        CoreConfig_.getInstance_(app).apply {
            // The first test expects "5.1.0 51": name and code joined by a space.
            appVersionName = "5.1.0"
            appVersionCode = 51
        }
        // The app configures its sign-in at start; the account header asks the account store for the user's token.
        DefaultAuthConfig.getInstance(app).apply {
            authUrl = "accounts.test"
            clientId = "accounts.test.type"
            tokenUrl = "tokens"
        }
        // setup() takes the activity through create, start and resume, so content views attach to
        // a live window.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    private fun show(items: List<MoreItem>): MoreView {
        val more = MoreView_.build(activity)
        activity.setContentView(more)
        more.config(items)
        // Runs work that config posted to the main looper before the layout pass.
        shadowOf(Looper.getMainLooper()).idle()
        // An exact 1080 × 4000 measure and layout gives the recycler views room for every row;
        // without a layout pass, getChildAt(0) would return null.
        activity.window.decorView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        activity.window.decorView.layout(0, 0, 1080, 4000)
        return more
    }

    @Test
    fun `the menu shows its main, sub and custom entries, and a tap runs the entry's action`() {
        // Records which entry's action ran, and in what order, so the last assertion checks both
        // taps.
        val tapped = mutableListOf<String>()
        val custom = TextView(activity).apply { text = "Custom entry" }
        val more = show(listOf(
            MainItem(R.drawable.mss_item_decorator, R.string.login_subtitle, { tapped += "main" }, 4711, null),
            SubItem(R.string.edit_profile_subtitle, 4712, { tapped += "sub" }),
            CustomItem(custom),
        ))

        // Both sections use the same recycler_view id, so each one is found inside its own section
        // view first.
        val rows = more.findViewById<View>(R.id.main_module).findViewById<RecyclerView>(R.id.recycler_view)
        val subRows = more.findViewById<View>(R.id.sub_module).findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(1, rows.adapter!!.itemCount)
        assertEquals("Sign in to see your account", rows.getChildAt(0).findViewById<TextView>(R.id.text).text.toString())
        assertEquals("Edit your profile", subRows.getChildAt(0).findViewById<TextView>(R.id.text).text.toString())
        assertEquals(custom, more.findViewById<android.view.ViewGroup>(R.id.custom_view).getChildAt(0))
        // The version text set from the core config values in setUp.
        assertEquals("5.1.0 51", more.findViewById<TextView>(R.id.text_versioncode).text.toString())
        // The click goes to each row's root_layout, the view the entry's action is expected on.
        rows.getChildAt(0).findViewById<View>(R.id.root_layout).performClick()
        subRows.getChildAt(0).findViewById<View>(R.id.root_layout).performClick()
        assertEquals(listOf("main", "sub"), tapped)
    }

    @Test
    fun `the menu taken off the screen and shown again shows the entries it is given then`() {
        val more = show(listOf(
            MainItem(R.drawable.mss_item_decorator, R.string.login_subtitle, {}, 4711, null),
            SubItem(R.string.edit_profile_subtitle, 4712, {}),
        ))
        // Swapping the content detaches the menu from the window and the next line reattaches it.
        // A second config with swapped strings must then show the new items, not rows left over
        // from the first config.
        activity.setContentView(View(activity))
        activity.setContentView(more)
        more.config(listOf(
            MainItem(R.drawable.mss_item_decorator, R.string.edit_profile_subtitle, {}, 4711, null),
            SubItem(R.string.login_subtitle, 4712, {}),
        ))
        // The steps from show are repeated here because show would build a new menu instead of
        // reusing this one.
        shadowOf(Looper.getMainLooper()).idle()
        activity.window.decorView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        activity.window.decorView.layout(0, 0, 1080, 4000)

        val rows = more.findViewById<View>(R.id.main_module).findViewById<RecyclerView>(R.id.recycler_view)
        val subRows = more.findViewById<View>(R.id.sub_module).findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals("Edit your profile", rows.getChildAt(0).findViewById<TextView>(R.id.text).text.toString())
        assertEquals("Sign in to see your account", subRows.getChildAt(0).findViewById<TextView>(R.id.text).text.toString())
    }

    @Test
    fun `a menu row taken off the screen and reused shows the item it is bound to then`() {
        // The rows are built directly, attached once and then detached before bind is called.
        val main = MainMoreView_.build(activity)
        val sub = SubMoreView_.build(activity)
        activity.setContentView(LinearLayout(activity).apply { addView(main); addView(sub) })
        activity.setContentView(View(activity))
        main.bind(R.drawable.mss_item_decorator, R.string.edit_profile_subtitle, null, null)
        sub.bind(R.string.login_subtitle, null)
        // The text is read right after bind, with no idle or layout, so bind has to set it at
        // once, even on a detached row.
        assertEquals("Edit your profile", main.findViewById<TextView>(R.id.text).text.toString())
        assertEquals("Sign in to see your account", sub.findViewById<TextView>(R.id.text).text.toString())
    }

    @Test
    fun `the loyalty-in-Cidaas flag picks the account header`() {
        // A process-wide singleton: its resolver is swapped before each show, and show builds a
        // new menu each time, so each menu sees the flag set just before it.
        val features = MoreModuleFeaturesManager_.getInstance_(app)
        features.loyaltyInCidaasFeatureFlagResolver = { false }
        // No items are needed, because only the headers are checked.
        val legacy = show(emptyList())
        assertEquals(View.VISIBLE, legacy.findViewById<View>(R.id.account_header_view_legacy).visibility)
        assertEquals(View.GONE, legacy.findViewById<View>(R.id.account_header_view).visibility)

        features.loyaltyInCidaasFeatureFlagResolver = { true }
        val cidaas = show(emptyList())
        assertEquals(View.GONE, cidaas.findViewById<View>(R.id.account_header_view_legacy).visibility)
        assertEquals(View.VISIBLE, cidaas.findViewById<View>(R.id.account_header_view).visibility)
    }
}
