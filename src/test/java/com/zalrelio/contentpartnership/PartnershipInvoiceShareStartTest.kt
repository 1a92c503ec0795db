package com.zalrelio.contentpartnership

import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import com.zalrelio.contentpartnership.PartnershipStart.openInvoice
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.util.zip.InflaterInputStream

/**
 * Sharing an invoice from the start (testsupport/AppStart): a signed-in loyalty customer with an active subscription,
 * paid once, opens the payment's invoice from the subscription management's payment history; the invoice's menu
 * ("more") offers "share invoice", which renders the invoice into a PDF (PdfGenerator; the document through
 * ShadowPdfDocument) and opens the share sheet with the file, which the app's file provider hands to the chosen app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowPdfDocument::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PartnershipInvoiceShareStartTest {

    @Test
    fun theInvoicesShareOpensTheShareSheetWithItsPdf() = AppStart().use { start ->
        val main = start.openInvoice()
        start.node(main, "the invoice's menu") { it.tag() == "more_icon" }.click()
        start.settle()
        start.save(main, "partnership-invoice-menu")
        start.tap(main, main.getString(R.string.disney_plus_share_invoice))
        var chooser: Intent? = null
        start.waitFor("the share sheet") {
            chooser = chooser ?: generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            chooser != null
        }
        @Suppress("DEPRECATION")
        val share = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("application/pdf", share.type)
        @Suppress("DEPRECATION")
        val pdf = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("${main.packageName}.provider", pdf.authority)
        // the app's file provider hands the chosen app the PDF that PdfGenerator wrote into the app's Downloads folder
        val file = main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.listFiles()!!.single { it.name.endsWith(".pdf") }
        assertEquals(FileProvider.getUriForFile(main, "${main.packageName}.provider", file), pdf)
        val bytes = file.readBytes()
        assertEquals("%PDF-", String(bytes, 0, 5))
        // its page is the invoice drawn (PdfGenerator draws the invoice's copy over a white page), not a blank one
        val text = String(bytes, Charsets.ISO_8859_1)
        val image = text.indexOf("stream\n", text.indexOf("/Subtype /Image")) + "stream\n".length
        val rgb = InflaterInputStream(bytes.inputStream(image, bytes.size - image)).readBytes()
        assertEquals(true, rgb.any { it != (-1).toByte() })
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
