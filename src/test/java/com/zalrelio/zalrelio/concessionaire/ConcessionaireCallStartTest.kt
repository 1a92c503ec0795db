package com.zalrelio.zalrelio.concessionaire

import android.content.Intent
import android.provider.Settings
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.concessionaire.ConcessionaireStart.concessionaireDetail
import com.zalrelio.zalrelio.storefinder.detail.StorePage.homeStorePage
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.views
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A concessionaire called from the start (testsupport/AppStart, StorePage): the home store's page lists its bakery,
 * whose detail shows a call button for its phone number; the button opens the dialer with that number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConcessionaireCallStartTest {

    @Test
    fun aConcessionairesCallButtonDialsItsNumber() = AppStart().use { start ->
        start.network.putStore("DE0001", start.network.stores.getValue("DE0001") + ("concessionaires" to listOf(
            mapOf("contractName" to "Corner Bakery", "contractNumber" to "C-7", "phoneNumber" to "071321234",
                "category" to mapOf("id" to "sap-1", "name" to "Bakery", "stepId" to "50")))))
        Settings.Global.putFloat(start.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val page = start.homeStorePage(start.toMain()) as FragmentActivity
        val detail = start.concessionaireDetail(page, "Corner Bakery")

        val label = page.getString(R.string.concessionaire_detail_call)
        var call: Button? = null
        start.waitFor("the detail's call button") {
            call = views(detail.requireView()).filterIsInstance<Button>().firstOrNull { it.text.toString() == label }
            call?.isShown == true
        }
        start.save(page, "concessionaire-call")
        call!!.performClick()
        val dialer = start.next(page)
        assertEquals(Intent.ACTION_DIAL, dialer.action)
        assertEquals("tel:071321234", dialer.data.toString())
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
