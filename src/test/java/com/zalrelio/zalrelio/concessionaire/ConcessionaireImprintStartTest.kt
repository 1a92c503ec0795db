/*
 * Opens the bakery's imprint from its detail and checks its visible texts. bakeryDetail seeds the
 * bakery with only an imprint map, service finds the detail's entry by its localized label, and
 * the imprint fragment is then looked up by type among the page's fragments.
 */
package com.zalrelio.zalrelio.concessionaire

import android.view.View
import android.widget.TextView
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.concessionaire.ConcessionaireStart.bakeryDetail
import com.zalrelio.zalrelio.concessionaire.ConcessionaireStart.service
import com.zalrelio.zalrelio.concessionaire.fragments.ConcessionaireImprintFragment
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
 * A concessionaire's imprint from the start (testsupport/AppStart, StorePage): the home store's bakery has an imprint,
 * so its detail offers it among its services; a tap opens the imprint page with the bakery's name, address, contact
 * and register data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConcessionaireImprintStartTest {

    @Test
    fun aConcessionairesImprintOpensFromItsDetail() = AppStart().use { start ->
        val (page, detail) = start.bakeryDetail(mapOf("imprint" to mapOf("name" to "Corner Bakery Ltd",
            "street" to "Mill Lane 2", "zipCode" to "74172", "city" to "Neckarsulm",
            "corporateEmail" to "office@bakery.example", "taxId" to "DE123456789")))
        start.service(detail, page.getString(R.string.concessionaire_detail_service_imprint)).performClick()
        var imprint: View? = null
        start.waitFor("the bakery's imprint") {
            // waitFor reruns this block until it returns true, so imprint keeps the view from the
            // last try; on earlier tries the fragment may be absent or not yet shown.
            imprint = page.supportFragmentManager.fragments.filterIsInstance<ConcessionaireImprintFragment>().firstOrNull()?.view
            imprint?.isShown == true
        }
        start.save(page, "concessionaire-imprint")
        // Only visible TextViews count, gathered from the whole view tree under the imprint.
        val shown = views(imprint!!).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
        // Zip code and city, separate fields in the input, are expected joined in one text; on
        // failure the message lists every shown text.
        assertEquals(shown.toString(), true, listOf("Corner Bakery Ltd", "Mill Lane 2", "74172 Neckarsulm",
            "office@bakery.example", "DE123456789").all { it in shown })
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
