/*
 * Routes an incoming app link either back out to another app through an ACTION_VIEW intent or to
 * the splash screen. A received event moves through dispatchEvent, checkTarget, checkStoreCountry,
 * checkReferrer, handleGoogleLinks and openCallerActivity, and each step can stop early with the
 * splash screen. Every decision is emitted as an AppLinkingEffect on a shared flow for the UI to
 * act on. openCallerActivity builds the outgoing intent with createAppLinkIntent, which gets the
 * target package from getReferrerPackageName.
 */
package com.zalrelio.zalrelio

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Browser
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.cache.GetHomeStoreCountryCodeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The context held here is the application context injected by Hilt, not an activity.
 */
@SuppressLint("StaticFieldLeak")
@HiltViewModel
class AppLinkingViewModel @Inject constructor(
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    companion object {
        private const val ZALRELIO_URL = "www.zalrelio."
        private const val BING_URL = "www.bing."
        private const val FB_URL = "www.facebook."
        private const val GOOGLE_URL = "www.google."
        private const val GCLID_PARAM = "gclid"
    }

    /**
     * With replay 1, a collector that subscribes late still receives the most recent effect, and
     * each new emit replaces it.
     */
    private val _effect = MutableSharedFlow<AppLinkingEffect>(replay = 1)
    val effect: SharedFlow<AppLinkingEffect> get() = _effect

    fun dispatchEvent(event: AppLinkingEvent) {
        when (event) {
            is AppLinkingEvent.OnAppLinkReceived -> checkTarget(event.intent, event.referrer)
        }
    }

    private fun checkTarget(intent: Intent, referrer: Uri?) {
        // dataString is null when the intent carries no data URI, and that case goes to the splash
        // screen.
        val target: String? = intent.dataString

        if (target != null) checkStoreCountry(target, referrer, intent)
        else navigateToSplashScreen()
    }

    private fun checkStoreCountry(target: String, referrer: Uri?, intent: Intent) {
        val storeCountry: String = getHomeStoreCountryCodeUseCase.invoke()

        // Only the "de" store goes through the referrer filter. Every other country opens the link
        // directly.
        if (storeCountry == "de") checkReferrer(target, referrer, intent)
        else openCallerActivity(target, intent)
    }

    private fun checkReferrer(target: String, referrer: Uri?, intent: Intent) {
        referrer?.let { ref ->
            val ref: String = ref.host.orEmpty()

            when {
                ref.startsWith(ZALRELIO_URL) -> openCallerActivity(target, intent)
                ref.startsWith(BING_URL) -> openCallerActivity(target, intent)
                ref.startsWith(FB_URL) -> openCallerActivity(target, intent)
                // Google referrers pass only when the link carries the gclid parameter. Unmatched
                // hosts, including an empty host, go to the splash screen.
                ref.startsWith(GOOGLE_URL) -> handleGoogleLinks(target, intent)
                else -> navigateToSplashScreen()
            }
        }
    }

    private fun handleGoogleLinks(target: String, intent: Intent) {
        if (target.contains(GCLID_PARAM)) openCallerActivity(target, intent)
        else navigateToSplashScreen()
    }

    private fun openCallerActivity(target: String, intent: Intent) {
        val appLinkIntent: Intent = createAppLinkIntent(target, intent)

        // resolveActivity returns null when no installed activity can handle the intent, so the
        // splash screen is shown instead.
        if (appLinkIntent.resolveActivity(context.packageManager) != null)
            startActivity(appLinkIntent)
        else navigateToSplashScreen()
    }

    private fun createAppLinkIntent(target: String, intent: Intent): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            val callerAppPackage: String = getReferrerPackageName(target, intent)

            // When the package is blank, the intent stays implicit and the system picks any
            // matching handler.
            if (callerAppPackage.isNotBlank()) {
                putExtra(Browser.EXTRA_APPLICATION_ID, callerAppPackage)
                setPackage(callerAppPackage)
            }

            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                    Intent.FLAG_FROM_BACKGROUND

            data = Uri.parse(target)
        }
    }

    private fun getReferrerPackageName(target: String, intent: Intent): String {
        // The package supplied by the caller through EXTRA_APPLICATION_ID wins. Otherwise the
        // default handler for the target URI is resolved, and its resolvePackageName is used. The
        // result is an empty string when nothing resolves or that field is null.
        return intent.getStringExtra(Browser.EXTRA_APPLICATION_ID)
            ?: context.packageManager.resolveActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(target)),
                PackageManager.MATCH_DEFAULT_ONLY
            )?.resolvePackageName.orEmpty()
    }

    private fun startActivity(intent: Intent) {
        // The emit is launched in viewModelScope, so it is cancelled once the ViewModel is
        // cleared.
        viewModelScope.launch {
            _effect.emit(AppLinkingEffect.StartActivity(intent))
        }
    }

    private fun navigateToSplashScreen() {
        viewModelScope.launch {
            _effect.emit(AppLinkingEffect.NavigateToSplashScreen)
        }
    }
}
