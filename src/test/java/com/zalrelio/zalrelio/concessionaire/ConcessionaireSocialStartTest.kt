/*
 * Checks that each of the bakery detail's two social icons starts a view intent for one of the
 * seeded links. Icons are found by being shown and clickable rather than by id, and each click is
 * paired with the next activity the page starts.
 */
package com.zalrelio.zalrelio.concessionaire

import android.content.Intent
import android.widget.ImageView
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.concessionaire.ConcessionaireStart.bakeryDetail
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
 * A concessionaire's social links from the start (testsupport/AppStart, StorePage): the home store's bakery has an
 * Instagram and a Facebook link, so its detail shows both icons; each opens its link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConcessionaireSocialStartTest {

    @Test
    fun aConcessionairesSocialIconsOpenItsLinks() = AppStart().use { start ->
        val links = mapOf("instagram" to "https://social.example/bakery-pictures", "facebook" to "https://social.example/bakery-page")
        val (page, detail) = start.bakeryDetail(mapOf("links" to links))
        var icons: List<ImageView> = emptyList()
        start.waitFor("the detail's social icons") {
            // Any visible ImageView with a click listener counts, so a third such image in the
            // detail would keep this wait from ending.
            icons = views(detail.requireView()).filterIsInstance<ImageView>().filter { it.isShown && it.hasOnClickListeners() }
            icons.size == 2
        }
        start.save(page, "concessionaire-social")
        // Each click is read back at once with next, so the intents line up with the icons in
        // order.
        val opened = icons.map { icon -> icon.performClick(); start.next(page) }
        assertEquals(listOf(Intent.ACTION_VIEW, Intent.ACTION_VIEW), opened.map { it.action })
        // Compared as sets: the icons' order does not matter, but two icons opening the same link
        // would give a set of one and fail.
        assertEquals(links.values.toSet(), opened.map { it.data.toString() }.toSet())
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
