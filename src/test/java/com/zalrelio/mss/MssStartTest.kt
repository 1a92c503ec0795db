package com.zalrelio.mss

import android.Manifest
import android.content.ContextWrapper
import android.content.pm.ShortcutManager
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.quasavex.CDDecoder
import com.zalrelio.common.CoreConfig_
import com.zalrelio.mss.ui.scanning.MSSEoTScanningFragment
import java.nio.ByteBuffer
import com.zalrelio.mss.ui.scanning.MSScanningFragment
import com.quasavex.utils.CDInitProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.handlers.MssHandler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.mss.ui.entry.MSSConfirmStoreFragment
import com.zalrelio.mss.ui.splitscreen.MSSplitScreenFragment
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Self-scanning from the start: Anna, a loyalty customer whose home store offers self-scanning, gets the launcher's
 * scan shortcut (ShortcutHandler, once the customer is stored); the shortcut opens MainActivity, which starts the
 * self-scanning host (HomeLegacyNavigationActivity, K-Scan) with the entry flow of MSSEntryNavigationHelper: the
 * store check (the customer is not known to be at the home store), whose "yes" starts the trip: the scanning screen
 * with the basket, started at the home store for the customer's card (MssHandler). A product's code held into the scan
 * window goes into the basket; the basket's checkout button opens the scanner for the till's end-of-trip code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MssStartTest {

    @Test
    fun theScanShortcutOfALoyaltyCustomerLeadsThroughTheStoreCheckToScanning() = AppStart().use { start ->
        // the app's self-scanning back end (MssHandler answers under its own path), set before the app starts
        CoreConfig_.getInstance_(object : ContextWrapper(null) { override fun getApplicationContext() = this })
            .selfScanningBaseUrl = MssHandler.install()
        start.signedIn()
        // the camera may be used (the scanner asks for it otherwise); the scanner library's provider, which Android
        // creates at the process's start (the host creates the manifest's providers only when asked)
        shadowOf(start.app).grantPermissions(Manifest.permission.CAMERA)
        Robolectric.setupContentProvider(CDInitProvider::class.java, "com.zalrelio.zalrelio.cdinitprovider")
        start.network.putStore("DE0001", mapOf("name" to "Neckarsulm Rathausstrasse", "city" to "Neckarsulm",
            "zipcode" to "74172", "street" to "Rathausstrasse 1", "country" to "DE", "latitude" to 49.19,
            "longitude" to 9.22, "searchKeywords" to "neckarsulm rathausstrasse",
            "features" to listOf("LoyaltyProgram", "LoyaltyCoupons", "MobileSelfScanning")))
        val main = start.toMain()
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }

        // the launcher's shortcut, as the app published it
        val shortcuts = start.app.getSystemService(ShortcutManager::class.java)
        start.waitFor("the scan shortcut") { shortcuts.dynamicShortcuts.any { it.id == "mss_scan_id" } }
        val shortcut = shortcuts.dynamicShortcuts.first { it.id == "mss_scan_id" }
        main.finish()
        val fromShortcut = start.open<MainActivity>(shortcut.intent!!)
        val host = start.open<HomeLegacyNavigationActivity>(start.next(fromShortcut))

        // the entry flow: the store's terms are the ones accepted (none published, none accepted), and without a
        // location the customer is not known to be at the home store: the store check
        val check = start.shown<MSSConfirmStoreFragment>(host)
        start.save(host, "mss-store-check")
        assertEquals("Rathausstrasse 1\n74172 Neckarsulm", check.requireView().findViewById<android.widget.TextView>(R.id.text_store_address).text.toString())
        check.requireView().findViewById<View>(R.id.button_yes).performClick()
        start.settle()

        start.shown<MSSplitScreenFragment>(host)
        start.shown<MSScanningFragment>(host)
        start.save(host, "mss-scanning")

        // the trip's basket, started at the home store for the customer's card (MssHandler keeps it)
        start.waitFor("the trip's basket") { MssHandler.baskets.size == 1 }
        val basket = MssHandler.baskets.values.single()
        assertEquals("4001", basket.customerId)
        assertEquals("DE0001", basket.storeId)
        assertEquals("Started", basket.state)

        // a product's code held into the scan window: the scanner adds it to the trip's basket
        cameraFrame("4000000000035")
        start.waitFor("the butter in the basket") { basket.lines.singleOrNull()?.barcode == "4000000000035" }
        start.settle()
        start.save(host, "mss-basket")

        // checkout: the basket's button opens the scanner for the till's end-of-trip code
        start.waitFor("the basket's checkout button") { host.findViewById<View>(R.id.checkout_button)?.isEnabled == true }
        host.findViewById<View>(R.id.checkout_button).performClick()
        start.settle()
        start.shown<MSSEoTScanningFragment>(host)
        start.save(host, "mss-till-code")
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /**
     * What the camera would hand the decoder (no camera device here): a grayscale frame of the camera's resolution with
     * the code drawn into the scan window the screen set as the decoder's region of interest.
     */
    private fun cameraFrame(text: String) {
        val window = CDDecoder::class.java.getDeclaredField("regionOfInterest").apply { isAccessible = true }
            .get(CDDecoder.shared) as Rect
        val width = maxOf(1920, window.right)
        val height = maxOf(1080, window.bottom)
        val area = if (window.width() > 0 && window.height() > 0) window else Rect(0, 0, width, height)
        val matrix = MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, area.width(), area.height())
        val pixels = ByteArray(width * height) { i ->
            val x = i % width - area.left
            val y = i / width - area.top
            if (x in 0 until area.width() && y in 0 until area.height() && matrix.get(x, y)) 0 else 255.toByte()
        }
        CDDecoder::class.java.getDeclaredMethod(
            "decodeCameraFrame", ByteBuffer::class.java, Int::class.java, Int::class.java, Int::class.java,
        ).apply { isAccessible = true }.invoke(CDDecoder.shared, ByteBuffer.wrap(pixels), width, height, width)
    }

    private inline fun <reified T : Fragment> AppStart.shown(activity: FragmentActivity): T {
        var found: T? = null
        waitFor("the screen ${T::class.java.simpleName}") {
            found = all(activity.supportFragmentManager.fragments).filterIsInstance<T>().lastOrNull { it.isResumed && it.view != null }
            found != null
        }
        return found!!
    }

    /** The screens and the screens they hold (the split screen holds the scanner and the basket). */
    private fun all(fragments: List<Fragment>): List<Fragment> =
        fragments.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager.fragments) else emptyList() }
}
