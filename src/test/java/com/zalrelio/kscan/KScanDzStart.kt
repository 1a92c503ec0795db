package com.zalrelio.kscan

import android.Manifest
import androidx.preference.PreferenceManager
import com.zalrelio.common.CoreConfig_
import com.zalrelio.mss.MssStart.scanShortcut
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.handlers.SelfscanHandler

/** What the K-Scan DZ *StartTest classes share on the way from the start. */
object KScanDzStart {

    /**
     * Anna's home store has the store feature `KScanDZ`, the remote flag `android_kscan_dz` is on (its preference) and
     * the app's mock-server setting points the trip's back end at this machine (SelfscanHandler); the launcher's scan
     * shortcut opens K-Scan DZ in MainActivity's nav host.
     */
    fun AppStart.kScanDz(): MainActivity {
        SelfscanHandler.install()
        return scanShortcut(features = listOf("KScanDZ")) { kScanDzOn() }
    }

    /** The flag `android_kscan_dz` on (its preference), the trip's back end at this machine, the location allowed. */
    fun AppStart.kScanDzOn() {
        // a German home store: the cart needs the location as well as the camera (onboarding was refused it)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("android_kscan_dz", true).commit()
        CoreConfig_.getInstance_(app).apply { mockoonServerIp = StubServer.baseUrl(); mockoonServerActive = true }
    }

    /** K-Scan DZ past its terms reminder ("Continue"): the cart, its camera scanning. */
    fun AppStart.kScanDzCart(): MainActivity {
        val main = kScanDz()
        waitFor("the home store's products") {
            StubServer.received.any { it.method == "GET" && it.path.equals("/v1/products/DE/0001", ignoreCase = true) }
        }
        tap(main, main.getString(R.string.mss2_tnc_reminder_confirm_button))
        val pause = main.getString(R.string.mss2_cart_camera_pause_button)
        node(main, "the cart's camera, scanning") { it.text() == pause }
        return main
    }
}
