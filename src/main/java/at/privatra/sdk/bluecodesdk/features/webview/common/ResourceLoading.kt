/*
 * Builds the URLs that load web UI pages into a CommonWebView. loadUI picks between a dev base URL
 * from settings and the bundled asset page, filling in a default background colour. loadUrl takes
 * any URL with optional extra params and headers. Both paths go through buildUrl, which appends
 * the given values plus parameters read from settings, such as theme, language and a fresh uuid.
 */
package at.privatra.sdk.bluecodesdk.features.webview.common

import android.content.Context
import android.net.Uri

import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.rust.extenstions.toHexColorStringWithoutAlpha
import at.privatra.sdk.bluecodesdk.rust.models.WebViewResourceType

import java.util.UUID

/**
 * Appends query parameters in a fixed order and skips null ones. For example, params "p" with
 * isVasFullscreenEnabled true gives
 * "?isVasFullscreenEnabled=true&params=p&uuid=…&currentLanguage=…". appendQueryParameter adds
 * rather than replaces, so a paramsList key that is already present appears twice.
 */
private fun buildUrl(
    url: String,
    context: Context?,
    backgroundColor: Int?,
    params: String?,
    paramsList: Map<String, String>?,
    isVasFullscreenEnabled: Boolean?,
    hasOfflineCards: Boolean?,
    hasSuggestionsEnabled: Boolean?
): String {
    // buildUpon keeps any query already in url; new parameters come after it.
    val baseUrl = Uri.parse(url).buildUpon()

    if (backgroundColor != null) {
        baseUrl.appendQueryParameter(
            "initialHexBackgroundColor",
            backgroundColor.toHexColorStringWithoutAlpha()
        )
    }
    if (isVasFullscreenEnabled != null) {
        baseUrl.appendQueryParameter("isVasFullscreenEnabled", "$isVasFullscreenEnabled")
    }
    if (hasOfflineCards != null) {
        baseUrl.appendQueryParameter("hasOfflineCards", "$hasOfflineCards")
    }
    if (hasSuggestionsEnabled != null) {
        baseUrl.appendQueryParameter("hasSuggestionsEnabled", "$hasSuggestionsEnabled")
    }
    if (params != null) {
        baseUrl.appendQueryParameter("params", params)
    }

    if (paramsList != null) {
        paramsList.forEach {
            baseUrl.appendQueryParameter(it.key, it.value)
        }
    }
    baseUrl.appendQueryParameter(
        "uuid", UUID.randomUUID().toString()
    ) // random value so every built URL is unique
    // context only decides whether the flag is added; its value comes from settings, not from
    // context.
    if (context != null) {
        baseUrl.appendQueryParameter(
            "isDarkThemeEnabled",
            DependencyProvider.settingsRepository.isDarkMode.toString()
        )
    }
    baseUrl.appendQueryParameter(
        "currentLanguage",
        DependencyProvider.settingsRepository.currentLanguage.name
    )

    // Only this exact customQueryParams string adds a parameter; any other value adds nothing.
    if (DependencyProvider.settingsRepository.customQueryParams == "ui-version=main-ai") {
        baseUrl.appendQueryParameter("ui-version", "main-ai")
    }

    return baseUrl.build().toString()
}

private fun loadAssetPage(
    view: CommonWebView,
    type: WebViewResourceType,
    context: Context?,
    backgroundColor: Int?,
    params: String?,
    isVasFullscreenEnabled: Boolean,
    hasOfflineCards: Boolean?,
    hasSuggestionsEnabled: Boolean?
) {
    // The page file is named by type.value under the bundled web assets folder, with paramsList
    // always null.
    val url = buildUrl(
        "https://appassets.androidplatform.net/assets/web/${type.value}.html",
        context,
        backgroundColor,
        params,
        paramsList = null,
        isVasFullscreenEnabled,
        hasOfflineCards,
        hasSuggestionsEnabled
    )

    view.load(url)
}

private fun loadDevPage(
    view: CommonWebView,
    type: WebViewResourceType,
    devUrl: String,
    context: Context?,
    backgroundColor: Int?,
    params: String?,
    isVasFullscreenEnabled: Boolean,
    hasOfflineCards: Boolean?,
    hasSuggestionsEnabled: Boolean?
) {
    val url = buildUrl(
        "$devUrl/${type.value}.html",
        context,
        backgroundColor,
        params,
        paramsList = null,
        isVasFullscreenEnabled,
        hasOfflineCards,
        hasSuggestionsEnabled
    )

    view.load(url)
}

fun CommonWebView.loadUI(
    resource: WebViewResourceType,
    backgroundColor: Int?,
    params: String?,
    isVasFullscreenEnabled: Boolean,
    hasOfflineCards: Boolean?,
    hasSuggestionsEnabled: Boolean?
) {
    // The colour resource is used only when no colour is passed; bgColor stays null only if
    // context is null too.
    val bgColor = backgroundColor
            ?: context?.getColor(R.color.privatra_view_background)
    val devDebugUrl = DependencyProvider.settingsRepository.devDebugUrl
    // A set dev URL takes priority over the bundled assets.
    if (devDebugUrl != null) {
        loadDevPage(
            this,
            resource,
            devDebugUrl,
            context,
            bgColor,
            params,
            isVasFullscreenEnabled,
            hasOfflineCards,
            hasSuggestionsEnabled
        )
    } else {
        loadAssetPage(
            this,
            resource,
            context,
            bgColor,
            params,
            isVasFullscreenEnabled,
            hasOfflineCards,
            hasSuggestionsEnabled
        )
    }
}

fun CommonWebView.loadUrl(
    url: String,
    context: Context?,
    params: String? = null,
    paramsList: Map<String, String>? = null,
    headers: Map<String, String>? = null
) {
    // The UI flags and background colour are passed as null, so those parameters are left out;
    // headers go straight to load.
    load(
        buildUrl(
            url,
            context,
            backgroundColor = null,
            params,
            paramsList = paramsList,
            isVasFullscreenEnabled = null,
            hasOfflineCards = null,
            hasSuggestionsEnabled = null
        ),
        headers
    )
}
