package com.zalrelio.zalrelio.consentbanner

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.config.RemoteConfigManager
import com.zalrelio.consentbanner.data.PrivacySettingsManager_
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.FakeAndroidKeyStore
import testsupport.ShadowFirebaseAnalytics
import zalrelio.com.accountkit.DefaultAuthConfig
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * The privacy tools as the consent banner leaves them (ConsentBannerModule's PrivacyToolsManager): the
 * stored analytics and marketing choices decide Firebase's collection and its storage and ad consents,
 * the user's A/B bucket goes to Firebase as a user property, and the remote config with its A/B tests starts,
 * their values counting only with the A/B-testing consent.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyToolsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        CouchbaseLite.init(context)
        CrystalConfig.configure(CrystalConnector(context))
        BinderConfig.configure(Couchbase2ConnectorWrapper(context))
        ShadowFirebaseAnalytics.reset()
        // Firebase as its init provider starts it for the app, the device's id (Optimizely's user), the app's
        // settings (its build config is not in the tree) and the account kit's, as the app's start sets them
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
        }
        android.provider.Settings.Secure.putString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-1")
        FakeAndroidKeyStore.install()
        DefaultAuthConfig.getInstance(context).apply { authUrl = "accounts.test"; clientId = "accounts.test.type"; tokenUrl = "tokens" }
        CoreConfig_.getInstance_(context).apply { appVersionName = "5.1.0"; flavour = "dev"; optimizelySdk = "start" }
    }

    /** The remote config is a singleton that outlives this test in the JVM: the tests after it start with no A/B test running. */
    @After
    fun tearDown() {
        RemoteConfigManager.getInstance(context).optimizelyUser = null
    }

    @Test
    fun `the stored consent choices are applied to the analytics tools`() {
        val settings = PrivacySettingsManager_.getInstance_(context)
        settings.firebaseAnalytics = true
        settings.marketing = false
        settings.adjust = false
        settings.randomBucketNumber = "42"
        settings.firebaseAbTesting = false
        val tools = ConsentBannerModule().providePrivacyToolsManager(context)

        tools.setupAllTools()
        tools.setFirebaseUserProperty()

        assertEquals(ConsentStatus.GRANTED, ShadowFirebaseAnalytics.consent[ConsentType.ANALYTICS_STORAGE])
        assertEquals(ConsentStatus.DENIED, ShadowFirebaseAnalytics.consent[ConsentType.AD_STORAGE])
        assertEquals(ConsentStatus.DENIED, ShadowFirebaseAnalytics.consent[ConsentType.AD_PERSONALIZATION])
        assertEquals("42", ShadowFirebaseAnalytics.userProperties["randomBucketNumber"])
        val remoteConfig = RemoteConfigManager.getInstance(context)
        assertEquals(false, remoteConfig.enableAbTesting)
        assertEquals(true, remoteConfig.optimizelyUser != null)

        settings.firebaseAnalytics = false
        settings.marketing = true
        settings.firebaseAbTesting = true
        tools.setupAllTools()

        assertEquals(ConsentStatus.DENIED, ShadowFirebaseAnalytics.consent[ConsentType.ANALYTICS_STORAGE])
        assertEquals(ConsentStatus.GRANTED, ShadowFirebaseAnalytics.consent[ConsentType.AD_USER_DATA])
        assertEquals(true, remoteConfig.enableAbTesting)
    }
}
