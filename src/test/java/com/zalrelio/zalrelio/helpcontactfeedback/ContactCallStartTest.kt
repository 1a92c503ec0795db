/*
 * Starts the app through AppStart and opens the contact page, seeded with a service e-mail,
 * opening hours and a hotline, then taps the phone icon. The intent this tap starts must be a dial
 * intent whose tel URI uses the hotline link, not its formatted text. The app must have thrown
 * nothing.
 */
package com.zalrelio.zalrelio.helpcontactfeedback

import android.content.Intent
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.helpcontactfeedback.ContactStart.contactPage
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The customer service called from the start (testsupport/AppStart, ContactStart): the store's help's contact page's
 * phone opens the dialer with the country's hotline.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ContactCallStartTest {

    @Test
    fun theContactPagesPhoneDialsTheCustomerService() = AppStart().use { start ->
        val (main, contact) = start.contactPage(mapOf("serviceEmail" to "service@at.example",
            "openingHoursWorkdays" to "Mo-Fr 8-18",
            "serviceHotline" to mapOf("hotlineFormatted" to "0800 200 300", "hotlineLink" to "0800200300")))
        start.save(main, "contact-call")
        contact.findViewById<android.view.View>(R.id.ic_phone).performClick()
        val dialer = start.next(main)
        assertEquals(Intent.ACTION_DIAL, dialer.action)
        // The tel URI takes hotlineLink "0800200300", without the spaces of hotlineFormatted.
        assertEquals("tel:0800200300", dialer.data.toString())
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
