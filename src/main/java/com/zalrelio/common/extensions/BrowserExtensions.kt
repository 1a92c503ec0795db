/*
 * Helpers for opening web content: they build a bracketed user-agent suffix from device, locale,
 * app config, home store and consent data, append analytics visitor parameters to URLs, and launch
 * view intents with the www prefix stripped for storefront hosts. loadUrlWithVisitorId ties these
 * together by swapping the user-agent suffix and rewriting the URL before loading it in a WebView.
 */
@file:JvmName("BrowserExtensions")

package com.zalrelio.common.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.WebView

import com.adobe.marketing.mobile.Identity
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.facade.CoreFacade_

import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Delivers exactly one result to urlWithVisitorInfo: whichever of the timeout runnable, the
 * visitor-info callback or the failure branch first flips the AtomicBoolean wins, and the rest are
 * dropped. With the default 500 ms, a visitor URL arriving after 600 ms is ignored because the
 * plain URL was already delivered. A null visitor URL also falls back to the plain one.
 */
fun String.appendVisitorIdToUrl(timeoutMillis: Long = 500, urlWithVisitorInfo: (String) -> Unit) {
    val ab = AtomicBoolean(false)
    val handler = Handler(Looper.getMainLooper())
    // Falls back to the plain url if the visitor info does not arrive in time
    val runnable = Runnable {
        if (ab.compareAndSet(false, true)) urlWithVisitorInfo(this)
    }
    handler.postDelayed(runnable, timeoutMillis)

    runCatching {
        Identity.appendVisitorInfoForURL(this) { visitorUrl ->
            handler.removeCallbacks(runnable)
            if (ab.compareAndSet(false, true)) urlWithVisitorInfo(visitorUrl ?: this)
        }
    }.onFailure {
        handler.removeCallbacks(runnable)
        if (ab.compareAndSet(false, true)) urlWithVisitorInfo(this)
    }
}


/**
 * Returns an empty string for a null context. A missing home store gives "n/a". Consent keys
 * ["C1","C2"] become otAG\C1.C2, while a null or empty key list leaves "n/a".
 */
fun buildUserAgent(context: Context?): String {
    return context?.let {
        val coreConfig = CoreConfig_.getInstance_(context)
        val model = Build.MODEL
        val locationCode = Locale.getDefault().country
        val language = Locale.getDefault().language + "-" + Locale.getDefault().country
        val osVersion = "Android"
        val appVersion = coreConfig.appVersionName
        val flavor = coreConfig.flavour.uppercase(Locale.ROOT)
        val homeStoreId = SettingsPersister_.getInstance_(context).homeStoreId ?: "n/a"

        var otAgentString = "n/a"
        val privacySettingsManager =
            CoreFacade_.getInstance_(context).privacySettingsManager

        privacySettingsManager?.otConsentKeyList?.takeIf {
            it.isNotEmpty()
        }?.toList()?.joinToString(".")?.let {
            otAgentString = it
        }
        "[klDV\\$model;klWT\\Mobile App;klAN\\Storefront - offers and more;klOS\\$osVersion;klAV\\$appVersion;klSE\\$flavor;klC\\$locationCode;klL\\$language;klSID\\$homeStoreId;otAG\\$otAgentString]"
    }.orEmpty()
}

fun isAdobeAnalyticsEnabled(context: Context?) =
    context?.let { SettingsPersister_.getInstance_(it).isAdobeAnalyticsEnabled() } ?: false

fun WebView.loadUrlWithVisitorId(url: String?) {
    url?.let {
        // substringBefore keeps the whole string when the marker is absent. So the first call
        // appends the suffix, and later calls replace the earlier suffix instead of stacking
        // copies.
        settings.userAgentString = settings.userAgentString.substringBefore(" [klDV\\") + " " + buildUserAgent(context)

        val visitorInfo = CoreFacade_.getInstance_(context).analyticsEventControllerFacade?.getVisitorInfo()
        CoreFacade_.getInstance_(context).analyticsEventControllerFacade?.setVisitorInfoURL(url)
        var newUrlStr = url
        if (isAdobeAnalyticsEnabled(context)) {
            if (!visitorInfo.isNullOrEmpty()) {
                val newUrl = try {
                    URL(url)
                } catch (e: MalformedURLException) {
                    null
                }
                if (newUrl != null) {
                    val hash =
                        if (newUrl.ref != null && newUrl.ref.isNotEmpty()) "#" + newUrl.ref else ""
                    newUrlStr = if (newUrl.query != null && newUrl.query.isNotEmpty()) {
                        newUrl.protocol + "://" + newUrl.authority + newUrl.path + "?" + newUrl.query + "&" + visitorInfo + hash
                    } else {
                        newUrl.protocol + "://" + newUrl.authority + newUrl.path + "?" + visitorInfo + hash
                    }
                }
            }
        }
        loadUrl(newUrlStr)
        Log.d("BrowserExtensions", "Loaded url: $newUrlStr")
    }
}

fun String?.openUrlIntent(context: Context?) {
    context?.apply {
        try {
            // Any exception from parsing or starting the activity is swallowed, so a failure
            // simply opens nothing.
            context.startActivity(Intent(Intent.ACTION_VIEW, this@openUrlIntent.toUri().removeWwwFromHost()))
        } catch (e: Exception) {
        }
    }
}

fun Uri.removeWwwFromHost(): Uri {
    return if(host?.endsWith("storefront.example") == true) {
        buildUpon().authority(host?.removePrefix("www.")).build()
    } else {
        this
    }
}

fun  String?.toUri(): Uri {
    return Uri.parse(this)
}
