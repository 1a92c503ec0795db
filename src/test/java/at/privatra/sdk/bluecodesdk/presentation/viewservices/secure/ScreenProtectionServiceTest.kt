package at.privatra.sdk.bluecodesdk.presentation.viewservices.secure

import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import java.lang.reflect.Proxy
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The secure window flag on the pay screen: set while it is shown, cleared again once it is paused.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenProtectionServiceTest {

    /** A production set-up: only isTestEnvironment is read. */
    private val production = Proxy.newProxyInstance(
        SettingsRepository::class.java.classLoader,
        arrayOf(SettingsRepository::class.java),
    ) { _, method, _ ->
        if (method.name == "isTestEnvironment") false else throw UnsupportedOperationException(method.name)
    } as SettingsRepository

    @Test
    fun theFlagSetOnResumeAndShowIsClearedOnPause() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fun secure() = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0
        val service = ScreenProtectionService(activity, production)

        // Forward navigation: onResume, then onHiddenChanged(false).
        service.onResume(activity)
        service.onHiddenChanged(false)
        assertTrue(secure())

        service.onPause(activity)
        assertFalse(secure())
    }
}
