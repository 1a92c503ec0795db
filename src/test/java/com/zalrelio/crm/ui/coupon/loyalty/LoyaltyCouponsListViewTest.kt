package com.zalrelio.crm.ui.coupon.loyalty

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.crm.R
import com.zalrelio.crm.ui.coupon.redesign.EmptyScreenState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/** The coupons list reports its visible coupons to the callback of its latest bind only. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyCouponsListViewTest {

    @Test
    fun aRebindReplacesTheVisibilityCallbackInsteadOfAddingOne() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // The list's adapter reads its disclaimer from the database.
        CouchbaseLite.init(context)
        CrystalConfig.configure(CrystalConnector(context))
        val view = LoyaltyCouponsListView_.build(context)
        val emptyState = EmptyScreenState(android.R.string.ok, android.R.string.ok, android.R.drawable.ic_menu_info_details)
        val reports = mutableListOf<String>()
        view.bind(emptyList(), null, emptyState) { reports += "first" }
        view.bind(emptyList(), null, emptyState) { reports += "second" }

        // A scroll that comes to rest reports the visible coupons.
        val list = view.findViewById<RecyclerView>(R.id.coupons_list)
        list.smoothScrollBy(0, 100)
        list.stopScroll()

        assertEquals(listOf("second"), reports)
    }
}
