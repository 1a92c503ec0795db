/*
 * Checks which OnboardingState the module's use case gives for a stored onboarding-shown flag and
 * a faked consent answer. Each call to state() builds a new use case over the real,
 * Couchbase-backed settings persister. The fake consent use case reads consentRequested on every
 * call, so the test changes one input at a time between calls.
 */
package com.zalrelio.zalrelio.onboarding

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.splash.OnboardingState
import com.zalrelio.consentbanner.GetConsentStateUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * The onboarding state the splash screen asks for (OnboardingModule's use case): a user who has not
 * been through onboarding picks a store first; after onboarding, a pending consent request sends the
 * user to the consent banner, otherwise the user is onboarded.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingStateTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Read afresh on each invoke, so changing it affects the next state() call.
     */
    private var consentRequested = false
    private val consentState = object : GetConsentStateUseCase {
        override suspend fun invoke(): Boolean = consentRequested
    }

    @Before
    fun setUp() {
        // Couchbase must be initialised before the persistence configs, which the settings
        // persister relies on.
        CouchbaseLite.init(context)
        CrystalConfig.configure(CrystalConnector(context))
        BinderConfig.configure(Couchbase2ConnectorWrapper(context))
    }

    private fun state(): OnboardingState {
        // A new use case per call, with the same settings persister and fake consent answer.
        val useCase = OnboardingModule().provideGetOnboardingStateUseCase(consentState, SettingsPersister_.getInstance_(context))
        return runBlocking { useCase() }
    }

    @Test
    fun `a user not yet onboarded selects a store, then consent or the main screen follows`() {
        val settings = SettingsPersister_.getInstance_(context)
        // Consent is requested from the start, to show that the store step still wins while
        // onboarding hasn't been shown.
        consentRequested = true
        settings.setOnboardingShown(false)
        // Onboarding not shown gives StoreNotSelected, even though consent is pending.
        assertSame(OnboardingState.StoreNotSelected, state())

        settings.setOnboardingShown(true)
        // Onboarding shown with consent requested gives ConsentNotAccepted.
        assertSame(OnboardingState.ConsentNotAccepted, state())

        consentRequested = false
        // assertSame holds because the states are compared as single objects.
        assertSame(OnboardingState.Onboarded, state())
    }
}
