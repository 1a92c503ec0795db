package at.privatra.sdk.bluecodesdk.presentation.viewservices.device

import androidx.test.core.app.ApplicationProvider
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sounds the core asks for by name, on a device whose language is not English.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceServiceImplTest {

    /** Sound switched on: only canPlaySound is read. */
    private val soundOn = Proxy.newProxyInstance(
        UserRepository::class.java.classLoader,
        arrayOf(UserRepository::class.java),
    ) { _, method, _ ->
        if (method.name == "getCanPlaySound") true else throw UnsupportedOperationException(method.name)
    } as UserRepository

    @Test
    fun theNotificationSoundIsFoundUnderATurkishLocale() {
        val default = Locale.getDefault()
        Locale.setDefault(Locale("tr", "TR"))
        try {
            DeviceServiceImpl(ApplicationProvider.getApplicationContext(), soundOn).playSound("notification")
        } finally {
            Locale.setDefault(default)
        }
    }
}
