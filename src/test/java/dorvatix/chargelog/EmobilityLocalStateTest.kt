/*
 * Checks two pieces of local state. The first is the login state, which follows TestSession's
 * loggedIn flag. The second is the country configuration, which must survive being read by a fresh
 * store over the same session preferences. The first test calls awaitLogin after every flag change
 * before reading ObserveLoginStateUseCase. The second fetches a configuration from a test graph
 * and saves it before reading it back.
 */
package dorvatix.chargelog

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import dagger.internal.InstanceFactory
import dorvatix.chargepoints.ObserveLoginStateUseCase
import dorvatix.consent.DefaultLoginStateRepository
import dorvatix.di.PreferencesFactory
import dorvatix.factory.CountryConfigurationStore
import dorvatix.storage.SharedPreferenceStore
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmobilityLocalStateTest {

    @Test(timeout = 180000)
    fun loginStateFollowsTheHostSession() = runBlocking {
        val session = TestSession(loggedIn = false)
        val repository = DefaultLoginStateRepository(session)
        val loggedIn = ObserveLoginStateUseCase(repository)

        repository.awaitLogin()
        assertFalse(loggedIn().first())
        session.loggedIn = true
        repository.awaitLogin()
        assertTrue(loggedIn().first())
    }

    @Test
    fun countryConfigurationIsKeptInTheEncryptedPreferencesOfTheSession() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val session = TestSession()
        // The Dagger InstanceFactory wrappers supply the context and session the way the component
        // would.
        val preferences = PreferencesFactory(
            InstanceFactory.create(context),
            InstanceFactory.create<SchwarzEmobSessionDataProvider>(session)
        ).get()
        val store = CountryConfigurationStore(SharedPreferenceStore(preferences))
        // Empty preferences give a successful load with null, not a failure.
        assertNull(store.loadCountryConfig().getOrThrow())

        val fetched = EmobilityTestGraph(session).repository.getSettings().getOrThrow()
        store.saveCountryConfig(fetched).getOrThrow()

        // A new store is built over the same preferences, so equality proves the value was written
        // to the preferences and not kept in the first store's memory.
        val again = CountryConfigurationStore(SharedPreferenceStore(preferences)).getCountryConfig()
        assertEquals(fetched, again)
    }
}
