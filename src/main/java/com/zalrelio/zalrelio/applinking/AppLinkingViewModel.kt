/*
 * Decides whether an incoming app link opens inside the app via the splash screen or is handed
 * back to an outside activity, and logs analytics about the link on the way. dispatchEvent is the
 * only public entry point. onAppLinkReceived pulls an item id and UTM or click-id values from the
 * link's URL, then runs a fixed chain of checks. Any failed check goes to openCallerActivity,
 * which falls back to the splash screen when no activity can take the link. The screen learns each
 * outcome only through the effect flow, and every step runs in viewModelScope coroutines.
 */
package com.zalrelio.zalrelio.applinking

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.splash.GetOnboardingStateUseCase
import com.zalrelio.common.splash.OnboardingState
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.util.UriWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import java.util.regex.Pattern

@HiltViewModel
internal class AppLinkingViewModel @Inject constructor(
    private val packageManager: PackageManager,
    private val analytics: Analytics,
    private val uriWrapper: UriWrapper,
    private val getOnboardingStateUseCase: GetOnboardingStateUseCase,
    private val getAppLinkingAbUseCase: GetAppLinkingAbUseCase,
    private val getReferrerUseCase: GetReferrerUseCase,
    private val getWebIntentUseCase: GetWebIntentUseCase,
    private val isBlackListedLinkUseCase: IsBlackListedLinkUseCase,
) : ViewModel() {

    /**
     * replay = 1 keeps the last effect, so a collector that subscribes late, such as a recreated
     * screen, still receives it and will receive it again on each new subscription.
     */
    private val _effect = MutableSharedFlow<AppLinkingEffect>(replay = 1)
    val effect: SharedFlow<AppLinkingEffect>
        get() = _effect

    /**
     * Turns the referrer classified from the target and referrer URI into a yes or no; the when
     * has no else branch, so a new Referrer value will not compile until it is placed in one list
     * here.
     */
    private fun canNavigateWithReferrer(target: String, referrer: Uri?): Boolean {
        val referrerType = getReferrerUseCase(target, referrer)
        return when (referrerType) {
            Referrer.GOOGLE_ADS,
            Referrer.OTHER,
            Referrer.GOOGLE_NONPAID_SHOPPING,
            Referrer.IDEALO,
            -> true
            Referrer.FACEBOOK,
            Referrer.BING,
            Referrer.GOOGLE_SEARCH,
            Referrer.ZALRELIO,
            -> false
        }
    }

    /**
     * For "…/product/123/abc?x=1" this yields item_id to "123": the capture stops at the next
     * slash, query or fragment.
     */
    private fun getItemIdParameter(target: String): Pair<String, String>? =
        Pattern.compile("product/([^/?#]+)")
            .matcher(target)
            .let { matcher ->
                if (matcher.find()) {
                    ITEM_ID to matcher.group(1)
                } else {
                    null
                }
            }

    /**
     * Example: "…?utm_source=news&gclid=abc" yields source=google, medium=cpc, gclid=abc. A parse
     * failure, or any exception while reading parameters, yields an empty map instead of throwing.
     */
    private fun getUtmParameters(target: String): Map<String, String> =
        runCatching { uriWrapper.parse(target) }.getOrNull()?.let { uri ->
            runCatching {
                val utmMap = mutableMapOf<String, String>()
                // Names are kept if they contain "utm" anywhere, but only a leading "utm_" is
                // stripped, so "utm_campaign" becomes "campaign" while "xutm" stays whole.
                uri.queryParameterNames.filter { it.contains(UTM) }.forEach {
                    val value = uri.getQueryParameter(it)
                    if (value != null) {
                        utmMap[it.removePrefix(UTM_PREFIX)] = value
                    }
                }
                // A gclid marks the link as coming from a paid Google click
                if (uri.queryParameterNames.contains(GCLID_PARAM)) {
                    // These writes run after the utm loop, so they overwrite any source or medium
                    // taken from utm_source or utm_medium.
                    utmMap[SOURCE] = GOOGLE
                    utmMap[MEDIUM] = CPC
                    uri.getQueryParameter(GCLID_PARAM)?.let { utmMap[GCLID_PARAM] = it }
                }
                uri.getQueryParameter(GBRAID_PARAM)?.let { utmMap[GBRAID_PARAM] = it }
                utmMap
            }.getOrElse { emptyMap() }
        } ?: emptyMap()

    /**
     * Analytics is called before the emit in the same coroutine, and UTM_PARAMETERS is sent only
     * when at least one value was found.
     */
    private fun navigateToSplashScreen(target: String) {
        viewModelScope.launch {
            val itemParameter = getItemIdParameter(target)
            val map = getUtmParameters(target).toMutableMap()
            if (itemParameter != null) {
                map[itemParameter.first] = itemParameter.second
            }
            if (map.isNotEmpty()) {
                analytics.trackCustomEvent(Analytics.Event.UTM_PARAMETERS, map)
            }
            _effect.emit(AppLinkingEffect.NavigateToSplashScreen)
        }
    }

    /**
     * The checks run in this order: referrer, onboarding state, A/B flag, then blacklist. The
     * first one that fails sends the link out through openCallerActivity, and only a link that
     * passes all four reaches the splash screen.
     */
    private fun onAppLinkReceived(event: AppLinkingEvent.OnAppLinkReceived) {
        val target = event.intent.dataString
        viewModelScope.launch {
            // Without a data string there is nothing to parse, so the link goes straight to splash
            // with an empty target.
            if (target == null) {
                navigateToSplashScreen("")
                return@launch
            }
            val itemParameter = getItemIdParameter(target)
            val map = getUtmParameters(target).toMutableMap()
            if (itemParameter != null) {
                map[itemParameter.first] = itemParameter.second
                // ACTIVATION_APP_LINKING is logged only for product links, so a product link that
                // later reaches splash logs both events.
                analytics.trackCustomEvent(Analytics.Event.ACTIVATION_APP_LINKING, map)
            }
            if (!canNavigateWithReferrer(target, event.referrer)) {
                openCallerActivity(target, event.intent)
                return@launch
            }
            if (getOnboardingStateUseCase() != OnboardingState.Onboarded) {
                openCallerActivity(target, event.intent)
                return@launch
            }
            // The A/B check receives the same map, including item_id when present.
            val abLinkingEnabled = getAppLinkingAbUseCase(map)
            if (!abLinkingEnabled) {
                openCallerActivity(target, event.intent)
            } else if (isBlackListedLinkUseCase(target)) {
                openCallerActivity(target, event.intent)
            } else {
                navigateToSplashScreen(target)
            }
        }
    }

    /**
     * The web intent is built before the coroutine starts. If it is null or resolves to no
     * activity, the link still ends on the splash screen and is not dropped.
     */
    private fun openCallerActivity(target: String, intent: Intent) {
        val callingIntent = getWebIntentUseCase(target, intent)
        viewModelScope.launch {
            if ((callingIntent != null) &&
                callingIntent.resolveActivity(packageManager) != null
            ) {
                _effect.emit(AppLinkingEffect.StartActivity(target, callingIntent))
            } else {
                navigateToSplashScreen(target)
            }
        }
    }

    /**
     * ErrorResolvingAppLink skips every check and goes straight to splash with the target it
     * carries.
     */
    fun dispatchEvent(event: AppLinkingEvent) {
        when (event) {
            is AppLinkingEvent.OnAppLinkReceived -> onAppLinkReceived(event)
            is AppLinkingEvent.ErrorResolvingAppLink -> navigateToSplashScreen(event.target)
        }
    }

    companion object {
        private const val UTM_PREFIX = "utm_"
        const val GCLID_PARAM = "gclid"
        const val GBRAID_PARAM = "gbraid"
        private const val UTM = "utm"
        private const val SOURCE = "source"
        private const val GOOGLE = "google"
        private const val MEDIUM = "medium"
        private const val CPC = "cpc"
        private const val ITEM_ID = "item_id"
    }
}
