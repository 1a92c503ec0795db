/*
 * Forces the activity's locale to the first configured locale on start and resume. It returns the
 * activity to following the system locale on pause and stop. The Lingver instance is fetched on
 * each call, and it is initialised with the configured locale if fetching fails.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.locale

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.libraries.com.yariksoffice.lingver.Lib__Lingver
import at.privatra.sdk.token.BCLanguage

internal class LocaleProvider(private val activity: FragmentActivity) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // A null first entry falls back to BCLanguage.DEFAULT's locale.
        getLingver().setLocale(
            activity,
            DependencyProvider.settingsRepository.locales[0] ?: BCLanguage.DEFAULT.locale,
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        getLingver().setLocale(
            activity,
            DependencyProvider.settingsRepository.locales[0] ?: BCLanguage.DEFAULT.locale,
        )
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        getLingver().setFollowSystemLocale(activity)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        getLingver().setFollowSystemLocale(activity)
    }

    /**
     * If getInstance throws, for example before any init, the catch initialises Lingver and uses
     * the returned instance.
     */
    private fun getLingver(): Lib__Lingver = try {
        Lib__Lingver.getInstance()
    } catch (e: Exception) {
        Lib__Lingver.init(
            activity.application,
            DependencyProvider.settingsRepository.locales[0]
                ?: BCLanguage.DEFAULT.locale,
        )
    }
}
