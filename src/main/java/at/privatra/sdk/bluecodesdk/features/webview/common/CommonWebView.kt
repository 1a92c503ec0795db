/*
 * Sets up a WebView for the SDK's web content: cookies, JavaScript, storage, geolocation, caching
 * by network state, dark mode and touch handling. It wires a CommonWebChromeClient and a
 * CommonWebViewClient to its own navigation and visibility methods. Pages go through load, which
 * waits 200 ms and then adds an x-theme header. JavaScript is pushed into the page through
 * javascript: URLs. The view starts invisible, and only the client's delayed visibility callback
 * shows it.
 */
package at.privatra.sdk.bluecodesdk.features.webview.common

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.core.content.ContextCompat
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.network.BCNetworkUtil
import at.privatra.sdk.token.BCTokenException
import at.privatra.sdk.token.BCTokenManager
import at.privatra.sdk.token.injection.BCTokenDependencyProvider

open class CommonWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {
    open var onPageLoaded: (() -> Unit)? = null
    open var onInitialPageLoaded: (() -> Unit)? = null
    /**
     * Set by each themed load and consumed by clearHistory, so history is cleared at most once per
     * load started through load.
     */
    private var pageLoadPending = false

    /**
     * Both clients are built at construction, so assigning a callback later still reaches each of
     * them through this setter.
     */
    open var callback: CommonWebViewCallback? = null
        set(value) {
            field = value
            chromeClient.callback = callback
            webViewClient.callback = callback
        }

    /**
     * New-window URLs go through load, so they get the theme header and the 200 ms delay.
     */
    private val chromeClient: CommonWebChromeClient = CommonWebChromeClient(loadUrl = { load(it) })

    private var webViewClient = CommonWebViewClient(
        context = context,
        clearHistory = { clearHistory() },
        loadUrl = { loadUrl(it) },
        onInitialPageLoaded = { onInitialPageLoaded?.invoke() },
        goBack = { goBack() },
        setVisibility = { visibility -> this.postDelayed({ this.visibility = visibility }, 400) },
        onPageLoaded = { onPageLoaded?.invoke() }
    )

    init {
        visibility = INVISIBLE
        try {
            val environment = BCTokenDependencyProvider.tokenManager.environment
            // Remote debugging is enabled only in the staging environment.
            if (environment == BCTokenManager.Environment.STAGING) {
                setWebContentsDebuggingEnabled(true)
            }
        } catch (e: BCTokenException) {
            // debugging stays off when the token manager is unavailable
        }
        CookieManager.getInstance().setAcceptCookie(true)
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            setSupportMultipleWindows(true)
            javaScriptCanOpenWindowsAutomatically = true
            setGeolocationEnabled(true)

            // The network state is read once here. With no connection or a bad one, cached pages
            // are preferred. For example, going offline after construction keeps LOAD_DEFAULT.
            if (!BCNetworkUtil.isNetworkConnected(this@CommonWebView.context) ||
                BCNetworkUtil.isBadNetwork(this@CommonWebView.context)
            ) {
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            } else {
                cacheMode = WebSettings.LOAD_DEFAULT
            }
        }

        webChromeClient = chromeClient

        setWebViewClient(webViewClient)

        attachTouchListener()

        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            if (DependencyProvider.settingsRepository.isDarkMode) {
                WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_ON)
            } else {
                WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_OFF)
            }
        }

        // The strategy is set only in dark mode, after force-dark was turned on above.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY) &&
            DependencyProvider.settingsRepository.isDarkMode
        ) {
            WebSettingsCompat.setForceDarkStrategy(
                settings,
                WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY
            )
        }

        setBackgroundColor(ContextCompat.getColor(context, R.color.privatra_view_background))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun attachTouchListener() {
        this.setOnTouchListener { view, event -> onTouch(view, event) }
    }

    private fun loadWithTheme(headers: Map<String, String>?, url: String) {
        pageLoadPending = true
        // Caller headers are merged after the default, so a caller-supplied "x-theme" replaces the
        // computed one.
        val defaultHeaders = mutableMapOf(
            "x-theme" to if (DependencyProvider.settingsRepository.isDarkMode) "dark" else "light"
        )

        headers?.let {
            defaultHeaders.putAll(it)
        }

        loadUrl(url, defaultHeaders)
    }

    // Keeps parent views from intercepting touch gestures while the web view is being touched
    private fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP -> {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // The event is still handled by the view itself, but returning true consumes it. Moves and
        // cancels leave the parent's intercept flag unchanged.
        v.onTouchEvent(event)
        return true
    }

    override fun clearHistory() {
        // Calls made without a pending themed load are ignored. This includes the client's
        // clearHistory callback after the first one for each load.
        if (pageLoadPending) {
            pageLoadPending = false
            super.clearHistory()
        }
    }

    open fun isInitialPageLoaded(): Boolean {
        return webViewClient.isInitialPageLoaded.get()
    }

    fun load(url: String, headers: Map<String, String>? = null) {
        // Loading runs 200 ms later on the UI thread, so loadWithTheme and the pageLoadPending
        // flag are never set synchronously.
        this.postDelayed({
            loadWithTheme(headers, url)
        }, 200)
    }

    fun navigateBack(): Boolean {
        return if (canGoBack()) {
            goBack()
            true
        } else {
            false
        }
    }

    fun sendJsBlock(jsBlock: String) {
        // For example, sendJsBlock("f()") loads "javascript:f();".
        loadUrl("javascript:$jsBlock;")
    }

    fun sendLanguage() {
        sendJsBlock("onNativeLanguageChanged(\"${DependencyProvider.settingsRepository.currentLanguage.name}\");")
    }

    fun sendTheme() {
        sendJsBlock(
            "onNativeThemeChanged(\"" +
                (if (DependencyProvider.settingsRepository.isDarkMode) "dark" else "light") +
                "\");"
        )
    }

    fun sendViewContextType(viewContextType: ViewContextType) {
        // This is a no-op until the client reports the initial page as loaded, so calls made
        // earlier are dropped and not queued.
        if (isInitialPageLoaded()) {
            sendJsBlock("window.viewContextNameType = function() { return \"${viewContextType.type}\"; }")
        }
    }

    fun setUserAgent(userAgent: String) {
        settings.userAgentString = userAgent
    }

    fun unload() {
        // Blanking uses load, so it also waits 200 ms, sends the theme header and re-arms
        // clearHistory.
        load("about:blank")
    }
}
