package com.zalrelio.marketplace.web

import android.app.Application
import android.os.Build
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.util.buildconfig.BuildFlavor
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What the marketplace web views and API calls send, as the app's WebModule builds it: the user
 * agent (app, version, Android release, the in-app marker, extra markers such as the checkout
 * confirmation's) and the flavor's extra headers.
 */
@RunWith(RobolectricTestRunner::class)
class WebModuleTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun `the user agent names the app version, the device and the in-app marker`() {
        val builder = WebModule().provideUserAgentBuilder(app)
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName.orEmpty()

        val userAgent = builder.getUserAgentString()
        assertEquals(version, builder.getAppVersionName())
        assertTrue(userAgent, userAgent.contains("/$version (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"))
        assertTrue(userAgent, userAgent.endsWith(" " + UserAgentBuilder.buildSuffix()))
        assertEquals("$userAgent cowv_true", builder.getUserAgentString("cowv_true"))
    }

    @Test
    fun `test flavors name their environment in a header, production sends none`() {
        val module = WebModule()
        val headers = { flavor: BuildFlavor ->
            module.provideGetWebViewHeadersUseCase(object : GetBuildFlavorUseCase {
                override fun invoke() = flavor
            })()
        }

        assertEquals(emptyMap<String, String>(), headers(BuildFlavor.PR))
        assertEquals(mapOf(GetWebViewHeadersUseCase.ENVIRONMENT_HEADER to "qs"), headers(BuildFlavor.QS))
    }
}
