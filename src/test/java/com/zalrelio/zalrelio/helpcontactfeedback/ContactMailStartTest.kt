/*
 * Starts the app through AppStart and opens the contact page, seeded with a service e-mail and a
 * hotline, then taps the mail icon. The intent this tap starts must be a send intent of type
 * message/rfc822 whose recipients are exactly the service e-mail. The app must have thrown
 * nothing.
 */
package com.zalrelio.zalrelio.helpcontactfeedback

import android.content.Intent
import android.view.View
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
 * The customer service written to from the start (testsupport/AppStart, ContactStart): the store's help's contact
 * page's e-mail opens the mail app with the country's service address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ContactMailStartTest {

    @Test
    fun theContactPagesEmailWritesToTheCustomerService() = AppStart().use { start ->
        val (main, contact) = start.contactPage(mapOf("serviceEmail" to "service@at.example",
            "serviceHotline" to mapOf("hotlineFormatted" to "0800 200 300", "hotlineLink" to "0800200300")))
        contact.findViewById<View>(R.id.ic_mail).performClick()
        val mail = start.next(main)
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("message/rfc822", mail.type)
        // getStringArrayExtra gives null when the extra is missing, which the !! turns into a
        // failure. The list must hold that one address and no other.
        assertEquals(listOf("service@at.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
