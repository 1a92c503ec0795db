package com.zalrelio.zalrelio.concessionaire

import android.content.Intent
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.concessionaire.ConcessionaireStart.bakeryDetail
import com.zalrelio.zalrelio.concessionaire.ConcessionaireStart.service
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A concessionaire's menu from the start (testsupport/AppStart, StorePage): the home store's bakery has a menu link,
 * so its detail offers the menu among its services; a tap lets her choose an app for the menu's PDF.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConcessionaireMenuStartTest {

    @Test
    fun aConcessionairesMenuOpensAsAPdf() = AppStart().use { start ->
        val (page, detail) = start.bakeryDetail(mapOf("links" to mapOf("menu" to "https://bakery.example/menu.pdf")))
        start.service(detail, page.getString(R.string.concessionaire_detail_service_menu)).performClick()
        val chooser = start.next(page)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val pdf = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("https://bakery.example/menu.pdf", "application/pdf"), listOf(pdf.data.toString(), pdf.type))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
