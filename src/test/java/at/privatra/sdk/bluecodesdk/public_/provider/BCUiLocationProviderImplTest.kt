/*
 * Checks the location provider on a device where permission is granted but the location service is
 * off. A location request and a request to switch the service on, each made on a fresh provider,
 * must open the system location settings screen and still call back. The helper answering builds
 * interface proxies that reply to one named method and throw on every other, so any further call
 * the provider makes fails the test. provider() puts these replacements in place before the
 * provider first reads them.
 */
package at.privatra.sdk.bluecodesdk.public_.provider

import android.app.Application
import android.location.Location
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import at.privatra.sdk.bluecodesdk.business.models.BCUiLocationPermissionError
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.presentation.viewservices.ViewRequestImpl
import at.privatra.sdk.bluecodesdk.presentation.viewservices.location.LocationService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionService
import at.privatra.sdk.bluecodesdk.public_.models.BCUiConfig
import at.privatra.sdk.bluecodesdk.public_.models.BCUiLanguage
import at.privatra.sdk.bluecodesdk.rust.dtos.LocationAccuracy
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The location provider on a device whose app may use the location while its location service is switched off.
 */
@RunWith(RobolectricTestRunner::class)
class BCUiLocationProviderImplTest {

    /**
     * The location the settings hand back, which getLocation is expected to answer with when the
     * service is off.
     */
    private val defaultLocation = Location("default")

    /** Answers [name] with [value]; any other call throws. */
    private inline fun <reified T> answering(name: String = "", value: Any = Unit) = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java),
    ) { _, method, _ -> if (method.name == name) value else throw UnsupportedOperationException(method.name) } as T

    /**
     * Permission granted, service off, no precise location, no last country and no fix: the case
     * where the provider falls back to the default location.
     */
    private val locationOff = object : LocationService {
        override val countryCodeOfLastKnownLocation: String? = null
        override fun isLocationPermissionGranted() = true
        override fun isLocationServiceEnabled() = false
        override fun isPreciseLocationEnabled() = false
        override suspend fun getLocation(desiredAccuracy: LocationAccuracy): Location? = null
    }

    /** The provider with its settings and location service in place of the SDK's own. */
    private fun provider() = BCUiLocationProviderImpl(
        ApplicationProvider.getApplicationContext(), ViewRequestImpl(), ViewRequestImpl(),
        CoroutineScope(Dispatchers.Unconfined), answering<PermissionService>(),
    ).apply {
        val settings = answering<SettingsRepository>("getConfig",
            BCUiConfig(defaultLocation = defaultLocation, supportedLanguages = listOf(BCUiLanguage.EN)))
        // Kotlin keeps a by-lazy property's Lazy in a field named after the property plus
        // $delegate; setting it to lazyOf before the first read makes the property return the
        // given object instead of the SDK's own.
        mapOf("settingsRepository" to settings, "locationService" to locationOff).forEach { (name, value) ->
            BCUiLocationProviderImpl::class.java.getDeclaredField("$name\$delegate")
                .apply { isAccessible = true }.set(this, lazyOf(value))
        }
    }

    @Test
    fun aRequestWithTheLocationServiceOffOpensItsSettingsAndStillAnswers() {
        // Both callbacks of each call write to this one list, so the assertion checks the order of
        // answers, not which callback gave them.
        val answers = mutableListOf<Any>()
        provider().getLocation(LocationAccuracy.HUNDRED_METERS, { answers += it }, { answers += it }, true)
        provider().requestLocationService({ answers += "on" }, { answers += it })

        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, app.nextStartedActivity.action)
        // getLocation answered first with the default location; requestLocationService then
        // answered with the permission error, never with "on".
        assertEquals(listOf(defaultLocation, BCUiLocationPermissionError), answers)
    }
}
