package com.zalrelio.zalrelio.concessionaire

import android.content.Intent
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.concessionaire.ConcessionaireStart.bakeryDetail
import com.zalrelio.zalrelio.concessionaire.ConcessionaireStart.button
import com.zalrelio.zalrelio.testsupport.AppStart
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
        val (page, detail) = start.bakeryDetail(mapOf("phoneNumber" to "071321234"))
        val call = start.button(detail, page.getString(R.string.concessionaire_detail_call))
        start.save(page, "concessionaire-call")
        call.performClick()
        val dialer = start.next(page)
        assertEquals(Intent.ACTION_DIAL, dialer.action)
        assertEquals("tel:071321234", dialer.data.toString())
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
