package com.zalrelio.xtra.presentation.ui.coupon.components.progress

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.schwarz.crystalapi.PersistenceConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper
import com.zalrelio.zalrelio.testsupport.ComposeScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The revenue bar of an Xtra coupon fills with the revenue reached towards its target. */
@RunWith(RobolectricTestRunner::class)
class MinimalRevenueProgressTest {

    @Test
    fun aFifthOfTheTargetReachedFillsAFifthOfTheBar() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The amounts are formatted for the home store's country, which the settings store holds.
        PersistenceConfig.configure(Couchbase2ConnectorWrapper(activity.application))
        activity.setContent { MinimalRevenueProgress(targetRevenue = 100, actualRevenue = 20, currencyRevenue = "EUR") }
        shadowOf(Looper.getMainLooper()).idle()

        val bar = ComposeScreen.nodes(activity).firstNotNullOf { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) }
        assertEquals(0.2f, bar.current, 0.001f)
    }
}
