/*
 * A Robolectric test of the initializer built by AdjustFactory. Each run sets the flavour and SDK
 * token in the core config, puts a consent object into the core facade and calls initialize, and
 * RecordingAdjust keeps the config that reaches initSdk. The test checks which consent starts the
 * SDK and which environment each flavour gets.
 */
package zalrelio.com.analytics.adjust

import androidx.test.core.app.ApplicationProvider
import com.adjust.sdk.AdjustConfig
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.facade.CoreFacade_
import com.zalrelio.common.facade.PrivacySettingsManagerFacade
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdjustInitializerTest {

    private val adjust = RecordingAdjust.install()

    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * These are minimal privacy settings: only the adjust switch varies, and the consent key list
     * stays empty.
     */
    private class Consent(override var adjust: Boolean) : PrivacySettingsManagerFacade {
        override var otConsentKeyList: List<String> = emptyList()
    }

    private fun initializeWith(consent: PrivacySettingsManagerFacade?, flavour: String) {
        val coreConfig = CoreConfig_.getInstance_(context).apply {
            this.flavour = flavour
            adjustSDKToken = "app-token"
        }
        val coreFacade = CoreFacade_.getInstance_(context).apply { privacySettingsManager = consent }
        val factory = AdjustFactory()
        // Dispatchers.Unconfined starts the coroutine at once in the calling thread, so the config
        // is recorded by the time the assertions read it.
        factory.createInitializer(
            context, coreConfig, factory.createOaidLogger(context), coreFacade, Dispatchers.Unconfined
        ).initialize()
    }

    @Test
    fun theSdkStartsOnlyWithAdjustConsentAndInSandboxOutsideTheLiveFlavour() {
        initializeWith(Consent(adjust = false), "pr")
        assertNull(adjust.config)
        // Having no privacy settings at all counts as having no consent.
        initializeWith(null, "pr")
        assertNull(adjust.config)

        initializeWith(Consent(adjust = true), "staging")
        assertEquals("app-token", adjust.config!!.appToken)
        assertEquals(AdjustConfig.ENVIRONMENT_SANDBOX, adjust.config!!.environment)

        // The config from the staging run is still in the recorder, so a production environment
        // here shows that the pr run initialized again.
        initializeWith(Consent(adjust = true), "pr")
        assertEquals(AdjustConfig.ENVIRONMENT_PRODUCTION, adjust.config!!.environment)
    }
}
