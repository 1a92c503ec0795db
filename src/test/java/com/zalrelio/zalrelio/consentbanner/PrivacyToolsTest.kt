package com.zalrelio.zalrelio.consentbanner

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.consentbanner.data.PrivacySettingsManager_
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ShadowFirebaseAnalytics
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * The privacy tools as the consent banner leaves them (ConsentBannerModule's PrivacyToolsManager): the
 * stored analytics and marketing choices decide Firebase's collection and its storage and ad consents,
 * and the user's A/B bucket goes to Firebase as a user property.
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
    }

    @Test
    fun `the stored consent choices are applied to the analytics tools`() {
        val settings = PrivacySettingsManager_.getInstance_(context)
        settings.firebaseAnalytics = true
        settings.marketing = false
        settings.adjust = false
        settings.randomBucketNumber = "42"
        val tools = ConsentBannerModule().providePrivacyToolsManager(context)

        tools.setupAllTools()
        tools.setFirebaseUserProperty()

        assertEquals(ConsentStatus.GRANTED, ShadowFirebaseAnalytics.consent[ConsentType.ANALYTICS_STORAGE])
        assertEquals(ConsentStatus.DENIED, ShadowFirebaseAnalytics.consent[ConsentType.AD_STORAGE])
        assertEquals(ConsentStatus.DENIED, ShadowFirebaseAnalytics.consent[ConsentType.AD_PERSONALIZATION])
        assertEquals("42", ShadowFirebaseAnalytics.userProperties["randomBucketNumber"])

        settings.firebaseAnalytics = false
        settings.marketing = true
        tools.setupAllTools()

        assertEquals(ConsentStatus.DENIED, ShadowFirebaseAnalytics.consent[ConsentType.ANALYTICS_STORAGE])
        assertEquals(ConsentStatus.GRANTED, ShadowFirebaseAnalytics.consent[ConsentType.AD_USER_DATA])
    }
}
