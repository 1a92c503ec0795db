package com.zalrelio.zalrelio.concessionaire

import android.provider.Settings
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.crm.CrmStart.texts
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.concessionaire.ConcessionaireStart.concessionaireDetail
import com.zalrelio.zalrelio.concessionaire.fragments.ConcessionaireWebViewFragment
import com.zalrelio.zalrelio.storefinder.detail.StorePage.homeStorePage
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A concessionaire's website from the start (testsupport/AppStart, StorePage): the home store's page lists its bakery,
 * whose detail offers its website among its services; the website opens in the app's web page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConcessionaireWebsiteStartTest {

    @Test
    fun aConcessionairesWebsiteOpensFromItsDetail() = AppStart().use { start ->
        start.network.putStore("DE0001", start.network.stores.getValue("DE0001") + ("concessionaires" to listOf(
            mapOf("contractName" to "Corner Bakery", "contractNumber" to "C-7", "description" to "Fresh bread",
                "category" to mapOf("id" to "sap-1", "name" to "Bakery", "stepId" to "50"),
                "links" to mapOf("concessionaire" to "https://bakery.example/shop")))))
        Settings.Global.putFloat(start.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val page = start.homeStorePage(start.toMain()) as FragmentActivity
        val detail = start.concessionaireDetail(page, "Corner Bakery")

        val website = page.getString(R.string.concessionaire_detail_service_website)
        val services = detail.requireView().findViewById<RecyclerView>(R.id.rv_concessionaire_services)
        var row: View? = null
        start.waitFor("the detail's website service") {
            row = (0 until services.childCount).map { services.getChildAt(it) }.firstOrNull { website in texts(it) }
            row != null
        }
        start.save(page, "concessionaire-services")
        row!!.performClick()
        var web: WebView? = null
        start.waitFor("the bakery's website") {
            web = page.supportFragmentManager.fragments.filterIsInstance<ConcessionaireWebViewFragment>().firstOrNull()
                ?.view?.findViewById(R.id.concessionaire_service_webview)
            web?.let { shadowOf(it).lastLoadedUrl } != null
        }
        start.save(page, "concessionaire-website")
        assertEquals("https://bakery.example/shop", shadowOf(web!!).lastLoadedUrl)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
