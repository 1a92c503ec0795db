package com.zalrelio.zalrelio.startupconfigs

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ShadowFirebaseCrashlytics
import zalrelio.com.accountkit.errorhandler.DefaultErrorHandler_
import zalrelio.com.accountkit.errorhandler.ErrorWithDetails
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasDefaultSettings_

/**
 * The sign-in set-up the Application runs at start (CidaasConfigurator.initCidaasConfig): the sign-in
 * library gets its client and base URL, and from then on every error the library reports is handed to
 * the remote log with its details.
 */
@RunWith(RobolectricTestRunner::class)
class CidaasConfiguratorTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun `the sign-in library is configured and its errors reach the remote log with their details`() {
        CidaasConfigurator_.getInstance_(context).initCidaasConfig()

        val settings = CidaasDefaultSettings_.getInstance_(context)
        assertEquals("YOUR_CIDAAS_CLIENT_ID", settings.clientId)
        assertEquals("https://account.shop.example", settings.baseUrl)

        val error = ErrorWithDetails("token refresh failed", mapOf("status" to 401))
        DefaultErrorHandler_.getInstance_(context).emitError(error)
        val deadline = System.currentTimeMillis() + 5_000
        while (error !in ShadowFirebaseCrashlytics.recordedExceptions && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertTrue(error in ShadowFirebaseCrashlytics.recordedExceptions)
        assertTrue("status 401" in ShadowFirebaseCrashlytics.logs)
    }
}
