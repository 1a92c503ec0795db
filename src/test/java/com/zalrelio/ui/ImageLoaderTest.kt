/*
 * Loads images through ImageLoader_ into ImageViews on a bare activity and records which
 * LoaderCallback method fires. The load helper keeps idling the main looper until an outcome
 * arrives or a minute passes. The test loads an inline PNG that must end up as a BitmapDrawable,
 * then a stub-server path that must fail and leave no bitmap.
 */
package com.zalrelio.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.zalrelio.ui.image.ImageLoader
import com.zalrelio.ui.image.ImageLoader_
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.io.ByteArrayOutputStream

/** Offer and teaser images, loaded into their views as the offer screens load them. */
@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets a fresh activity from
     * this initialiser.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Before
    fun setUp() {
        StubServer.start()
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    private fun load(url: String, imageView: ImageView): String {
        val outcome = mutableListOf<String>()
        ImageLoader_.getInstance_(activity).loadImageUrlIntoImageView(url, imageView, object : ImageLoader.LoaderCallback {
            override fun onSuccess() {
                outcome += "success"
            }

            override fun onFailed() {
                outcome += "failed"
            }
        }, true)
        // A callback posted to the main looper runs only when the looper is idled, so the loop
        // idles it every 10 ms for up to 60 s. single() throws if no callback came in time or if
        // more than one did.
        val deadline = System.currentTimeMillis() + 60_000
        while (outcome.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return outcome.single()
    }

    @Test
    fun anImageIsShownAndAMissingOneKeepsThePlaceholder() {
        // A 40 by 20 red PNG built in memory and sent as a base64 data URI, so this load needs no
        // network. NO_WRAP keeps the base64 free of line breaks.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val shown = ImageView(activity)
        activity.setContentView(shown)

        assertEquals("success", load("data:image/png;base64," + Base64.encodeToString(png, Base64.NO_WRAP), shown))
        val bitmap = (shown.drawable as BitmapDrawable).bitmap
        assertTrue(bitmap.width > 0 && bitmap.height > 0)

        val missing = ImageView(activity)
        activity.setContentView(missing)
        // This test serves nothing at this path, so the load must report failure and the view must
        // not show a bitmap.
        assertEquals("failed", load(StubServer.baseUrl() + "media/none.png", missing))
        assertTrue(missing.drawable !is BitmapDrawable)
    }
}
