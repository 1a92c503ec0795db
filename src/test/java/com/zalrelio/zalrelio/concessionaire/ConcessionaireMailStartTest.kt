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
 * A concessionaire written to from the start (testsupport/AppStart, StorePage): the home store's bakery has an e-mail
 * address, so its detail shows the e-mail button, which opens the mail app with that address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConcessionaireMailStartTest {

    @Test
    fun aConcessionairesEmailButtonWritesToItsAddress() = AppStart().use { start ->
        val (page, detail) = start.bakeryDetail(mapOf("emailAddress" to "bakery@example.com"))
        start.button(detail, page.getString(R.string.concessionaire_detail_email)).performClick()
        val mail = start.next(page)
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("message/rfc822", mail.type)
        assertEquals(listOf("bakery@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
