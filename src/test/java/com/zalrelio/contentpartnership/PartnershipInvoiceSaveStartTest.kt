package com.zalrelio.contentpartnership

import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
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
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Saving an invoice from the start (testsupport/AppStart): the invoice of a paid subscription (management, payment
 * history), its menu's "download invoice": PdfGenerator renders the invoice into a PDF (the document through
 * ShadowPdfDocument) and saves it into the public Downloads through the media store, and the app says where.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowPdfDocument::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PartnershipInvoiceSaveStartTest {

    @Test
    fun theInvoicesDownloadSavesItsPdfInTheDownloads() = AppStart().use { start ->
        val main = start.openInvoice()
        // the media store's row for the download (Robolectric numbers a resolver's inserted rows from 1) takes the file
        val row = Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/1")
        val saved = ByteArrayOutputStream()
        shadowOf(main.contentResolver).registerOutputStream(row, saved)
        start.node(main, "the invoice's menu") { it.tag() == "more_icon" }.click()
        start.settle()
        start.tap(main, main.getString(R.string.disney_plus_download_invoice))

        val savedTo = main.getString(R.string.save_to_text, "")
        start.waitFor("the app's message where it saved the invoice") { ShadowToast.getTextOfLatestToast()?.startsWith(savedTo) == true }
        val values = shadowOf(main.contentResolver).insertStatements.single { it.uri == MediaStore.Downloads.EXTERNAL_CONTENT_URI }.contentValues
        // the message names the file it saved, in the public Downloads folder
        val name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)
        assertEquals(main.getString(R.string.save_to_text, File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name).absolutePath),
            ShadowToast.getTextOfLatestToast())
        assertEquals("application/pdf" to Environment.DIRECTORY_DOWNLOADS,
            values.getAsString(MediaStore.MediaColumns.MIME_TYPE) to values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertEquals(true, name.endsWith(".pdf"))
        assertEquals("%PDF-", String(saved.toByteArray(), 0, 5))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
