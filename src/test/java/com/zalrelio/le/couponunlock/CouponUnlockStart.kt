package com.zalrelio.le.couponunlock

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.preference.PreferenceManager
import androidx.test.platform.app.InstrumentationRegistry
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.applinking.AppLinkingActivity
import com.zalrelio.zalrelio.splash.SplashActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals

/** The coupon unlock's start tests' way in: its remote flag, and its link tapped while the app runs. */
object CouponUnlockStart {

    /** Coupon unlock switched on (its remote flag), and the device's animations off (the home's teasers may loop). */
    fun AppStart.couponUnlockOn() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean(RemoteConfigKeys.LE_COUPON_UNLOCK.value, true).commit()
        // the home's teasers may animate for ever (a screen's start idles the looper): the device's animations are off
        android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    /**
     * The unlock link of [code] tapped while [main] runs (a long dynamic link of the shop's host, which the manifest
     * hands to AppLinkingActivity): the splash hands it on to the running main screen (singleTask, so it gets the
     * splash's intent).
     */
    fun AppStart.tapUnlockLink(main: MainActivity, code: String) {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/?link=" +
            Uri.encode("https://www.shop.example/loyalty?tab=coupons&unlock=$code"))).addCategory(Intent.CATEGORY_BROWSABLE)
        val receiver = app.packageManager.queryIntentActivities(link, 0).map { it.activityInfo.name }
        assertEquals(listOf(AppLinkingActivity::class.java.name), receiver)
        val linking = open<Activity>(Intent(link).setClassName(app, receiver.single()))
        val toSplash = next(linking)
        assertEquals(SplashActivity::class.java.name, toSplash.component!!.className)
        val toMain = throughSplash(toSplash)
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, toMain)
    }
}
