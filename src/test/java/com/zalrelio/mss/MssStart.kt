package com.zalrelio.mss

import android.Manifest
import android.content.ContextWrapper
import android.content.pm.ShortcutManager
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.media.Image
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatWriter
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.quasavex.CDCamera
import com.quasavex.CDDecoder
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.account.UserInfo
import com.zalrelio.common.account.UserInfoEntity
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.mss.ServicesStart.putStore
import com.zalrelio.mss.data.MSSPersistenceManager_
import com.zalrelio.mss.ui.basket.MSSBasketFragment
import com.zalrelio.mss.ui.checkout.MSSCheckoutBottomFragment
import com.zalrelio.mss.ui.checkout.MSSCheckoutFragment
import com.zalrelio.mss.ui.checkout.privatra.PrivaTraMSSCheckoutHolderFragment
import com.zalrelio.mss.ui.entry.MSSConfirmStoreFragment
import com.zalrelio.mss.ui.scanning.MSSEoTScanningFragment
import com.zalrelio.privatra.BluecodeStart.bluecodeCustomer
import com.zalrelio.privatra.BluecodeStart.bluecodeRegistered
import com.zalrelio.ui.dialog.KLDialog
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import java.nio.ByteBuffer
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubserver.handlers.MssHandler

/**
 * What the self-scanning *StartTest classes share on the way from the start: Anna, a loyalty customer whose home
 * store offers self-scanning, opens the launcher's scan shortcut; the camera, which the test stands in for.
 */
object MssStart {

    /**
     * Signs Anna in at her self-scanning home store, brings the app to its main screen and opens the scan shortcut
     * (ShortcutHandler publishes it once the customer is stored): the self-scanning host with the entry flow.
     * [termsAccepted]: the version of the self-scanning terms Anna accepted on an earlier trip, if any; the rest as
     * [scanShortcut] takes them.
     */
    fun AppStart.fromScanShortcut(
        termsAccepted: String? = null,
        features: List<String> = emptyList(),
        signIn: AppStart.() -> Unit = { signedIn() },
        homeStore: String = "Neckarsulm",
        beforeShortcut: (MainActivity) -> Unit = {},
    ): HomeLegacyNavigationActivity {
        mssBackEnd()
        return open(next(scanShortcut(termsAccepted, features, signIn, homeStore, beforeShortcut)))
    }

    /** The app's self-scanning back end (MssHandler answers under its own path), set before the app starts. */
    fun mssBackEnd() {
        CoreConfig_.getInstance_(object : ContextWrapper(null) { override fun getApplicationContext() = this })
            .selfScanningBaseUrl = MssHandler.install()
    }

    /**
     * Signs Anna in at her home store, which offers self-scanning and [features], brings the app to its main screen
     * and opens the launcher's scan shortcut: MainActivity as the shortcut opens it. [beforeShortcut] runs once the
     * shortcut is published, on the main screen; [signIn] signs Anna in; [homeStore], as the store finder is asked.
     */
    fun AppStart.scanShortcut(
        termsAccepted: String? = null,
        features: List<String> = emptyList(),
        signIn: AppStart.() -> Unit = { signedIn() },
        homeStore: String = "Neckarsulm",
        beforeShortcut: (MainActivity) -> Unit = {},
    ): MainActivity {
        val main = selfScanningMain(termsAccepted, features, signIn, homeStore)

        // the launcher's shortcut, as the app published it
        val shortcuts = app.getSystemService(ShortcutManager::class.java)
        waitFor("the scan shortcut") { shortcuts.dynamicShortcuts.any { it.id == "mss_scan_id" } }
        val shortcut = shortcuts.dynamicShortcuts.first { it.id == "mss_scan_id" }
        beforeShortcut(main)
        main.finish()
        return open(shortcut.intent!!)
    }

    /**
     * Signs Anna in ([signIn]) at her home store, which offers self-scanning and [features]: the main screen, the
     * customer stored; [homeStore]: another home store [signIn] set up, as the store finder is asked.
     */
    fun AppStart.selfScanningMain(
        termsAccepted: String? = null,
        features: List<String> = emptyList(),
        signIn: AppStart.() -> Unit = { signedIn() },
        homeStore: String = "Neckarsulm",
    ): MainActivity {
        signIn()
        termsAccepted?.let { MSSPersistenceManager_.getInstance_(app).saveAcceptedTermsAndConditionsVersion(it) }
        // the camera may be used (the scanner asks for it otherwise)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        network.putStore("DE0001", mapOf("name" to "Neckarsulm Rathausstrasse", "city" to "Neckarsulm",
            "zipcode" to "74172", "street" to "Rathausstrasse 1", "country" to "DE", "latitude" to 49.19,
            "longitude" to 9.22, "searchKeywords" to "neckarsulm rathausstrasse",
            "features" to listOf("LoyaltyProgram", "LoyaltyCoupons", "MobileSelfScanning") + features))
        val main = toMain(homeStore)
        waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(app).isLoyaltyCustomerActive() }
        return main
    }

    /**
     * Anna's home store is a Czech one (Praha) that offers self-scanning: signed in as a customer of that country, the
     * main screen, then the launcher's scan shortcut; the self-scanning host with the entry flow.
     */
    fun AppStart.fromCzechScanShortcut(): HomeLegacyNavigationActivity = fromScanShortcut(homeStore = "Praha", signIn = {
        putStore("CZ0001", "Praha", "CZ", listOf("LoyaltyProgram", "LoyaltyCoupons", "MobileSelfScanning"))
        signedIn().putLoyaltyImages("CZ0001")
        UserInfoEntity.create(UserInfo.DOCUMENT_ID).builder().setUserId("user-1").setGroupIds(listOf("LOYALTY_CUSTOMERS_CZ")).exit().save()
    })

    /** Past the store check of [host]'s entry flow: the basket screen, once the trip's basket is started at MssHandler. */
    fun AppStart.pastStoreCheck(host: FragmentActivity): MSSBasketFragment {
        shown<MSSConfirmStoreFragment>(host).requireView().findViewById<View>(R.id.button_yes).performClick()
        settle()
        val basketScreen = shown<MSSBasketFragment>(host)
        waitFor("the trip's basket") { MssHandler.baskets.size == 1 }
        return basketScreen
    }

    /**
     * Checkout, once no dialog covers [basketScreen] (a scan's confirmation, the quantity dialog): the till's end-of-trip
     * code before the camera hands the basket to that till; the checkout screen.
     */
    fun AppStart.checkout(host: FragmentActivity, basketScreen: MSSBasketFragment): MSSCheckoutFragment {
        waitFor("no dialog over the basket") { all(host.supportFragmentManager.fragments).none { it is KLDialog } }
        basketScreen.requireView().findViewById<View>(R.id.checkout_button).performClick()
        settle()
        shown<MSSEoTScanningFragment>(host)
        cameraSees("2270815", BarcodeFormat.QR_CODE)
        waitFor("the basket at the till") { MssHandler.baskets.values.single().state == "Finished" }
        return shown<MSSCheckoutFragment>(host)
    }

    /** Past the store check of [host]'s entry flow, one milk scanned into the basket, then checkout: the checkout screen. */
    fun AppStart.withMilkAtCheckout(host: FragmentActivity): MSSCheckoutFragment {
        val basketScreen = pastStoreCheck(host)
        cameraSees("4000000000011", BarcodeFormat.CODE_128)
        waitFor("the milk in the trip's basket") { MssHandler.baskets.values.single().lines.isNotEmpty() }
        return checkout(host, basketScreen)
    }

    /**
     * At a German store with mobile payment, Anna, registered with Bluecode and a card on an earlier visit (the app
     * runs as BluecodeStartApp), ends a trip with one milk at the till and, once the checkout found her Bluecode account
     * full, turns its payment switch on: the trip's host, with the Bluecode holder over the checkout and the SDK's screen
     * resumed in it.
     */
    fun AppStart.bluecodeAtCheckout(): HomeLegacyNavigationActivity {
        val host = fromScanShortcut(features = listOf("MobilePayment"), signIn = { bluecodeCustomer() }) {
            bluecodeRegistered(it)
        }
        withMilkAtCheckout(host)

        // the switch answers once the checkout has her account's state from Bluecode
        val switch = shown<MSSCheckoutBottomFragment>(host).requireView().findViewById<SwitchCompat>(R.id.mpay_switch)
        waitFor("the payment switch's answer") {
            ReflectionHelpers.getField<Any?>(switch, "mOnCheckedChangeListener") != null
        }
        switch.performClick()
        val holder = shown<PrivaTraMSSCheckoutHolderFragment>(host)
        waitFor("Bluecode's screen in the holder") { holder.childFragmentManager.fragments.any { it.isResumed } }
        return host
    }

    /**
     * The camera sees the product [code] and the trip's basket at MssHandler takes it; once the scan's confirmation is
     * gone, the screen has the focus again (the window manager hands it back, after the dialog's own focus changes)
     * and scans on.
     */
    fun AppStart.scanned(host: FragmentActivity, code: String) {
        val basket = MssHandler.baskets.values.single()
        cameraSees(code, BarcodeFormat.CODE_128)
        waitFor("$code in the trip's basket") { basket.lines.any { it.barcode == code } }
        waitFor("no dialog over the basket") { all(host.supportFragmentManager.fragments).none { it is KLDialog } }
        waitFor("the scanner decoding again") {
            CDDecoder.shared.decoding || false.also { host.window.decorView.dispatchWindowFocusChanged(true) }
        }
    }

    /**
     * The camera sees [text] as a [format] code held into the scan window: once the scanner decodes, a grayscale
     * frame of the camera's resolution with the code drawn into the window the screen set as the decoder's region
     * of interest goes to the scanner library's image analyser, as CameraX hands it a frame (no camera device here).
     */
    fun AppStart.cameraSees(text: String, format: BarcodeFormat) {
        waitFor("the scanner decoding") { CDDecoder.shared.decoding }
        val window = CDDecoder::class.java.getDeclaredField("regionOfInterest").apply { isAccessible = true }
            .get(CDDecoder.shared) as Rect
        val width = maxOf(1920, window.right)
        val height = maxOf(1080, window.bottom)
        val area = if (window.width() > 0 && window.height() > 0) window else Rect(0, 0, width, height)
        val matrix = MultiFormatWriter().encode(text, format, area.width(), area.height())
        val pixels = ByteArray(width * height) { i ->
            val x = i % width - area.left
            val y = i / width - area.top
            if (x in 0 until area.width() && y in 0 until area.height() && matrix.get(x, y)) 0 else 255.toByte()
        }
        val analyser = CDCamera::class.java.getDeclaredField("backend").apply { isAccessible = true }
            .get(CDCamera.shared) as ImageAnalysis.Analyzer
        analyser.analyze(Frame(pixels, width, height))
    }

    /** A camera frame as CameraX's image analysis hands it over: its luminance plane first. */
    private class Frame(private val pixels: ByteArray, private val w: Int, private val h: Int) : ImageProxy {
        private var crop = Rect(0, 0, w, h)
        override fun close() = Unit
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, w, h) }
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getHeight() = h
        override fun getWidth() = w
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
            override fun getRowStride() = w
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(pixels)
        })
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = 0L
            override fun getRotationDegrees() = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) = Unit
        }
        override fun getImage(): Image? = null
    }

    inline fun <reified T : Fragment> AppStart.shown(activity: FragmentActivity): T {
        var found: T? = null
        waitFor("the screen ${T::class.java.simpleName}") {
            found = all(activity.supportFragmentManager.fragments).filterIsInstance<T>().lastOrNull { it.isResumed && it.view != null }
            found != null
        }
        return found!!
    }

    /** What the QR code an image view shows reads (the code is drawn black on a transparent ground). */
    fun qrCode(image: ImageView): String = qrCode((image.drawable as BitmapDrawable).bitmap)

    /** What a QR code [bitmap] drawn black on a transparent ground says to a scanner, which sees it on white. */
    fun qrCode(bitmap: android.graphics.Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val onWhite = IntArray(pixels.size) { if (pixels[it] ushr 24 < 128) -1 else pixels[it] or (0xff shl 24) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, onWhite)))).text
    }

    /** The text the text view [id] below this view shows. */
    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The screens and the screens they hold (the split screen holds the scanner and the basket). */
    fun all(fragments: List<Fragment>): List<Fragment> =
        fragments.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager.fragments) else emptyList() }
}
