/*
 * Hosts a WebView that loads a URL from the intent extras with an Authorization header from the
 * token provider. onCreate injects, themes, binds views, sets up the toolbar, and then configures
 * and loads the page. Back and Up walk the web history until the start URL is reached. The inner
 * client retitles the toolbar after each page, swaps icons on profile pages, and finishes with
 * result 9 on success URLs.
 */
package eu.solratec.schwarz.payments.presentation.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import eu.solratec.schwarz.payments.ConstraintIds
import eu.solratec.schwarz.payments.Drawables
import eu.solratec.schwarz.payments.LayoutRes2
import eu.solratec.schwarz.payments.presentation.enrollment.verifyemail.SsoUrlsProxy
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getTintedDrawable
import eu.solratec.schwarz.payments.requirements.AccessTokenResult
import eu.solratec.schwarz.payments.requirements.SchwarzPayAccessTokenProvider
import eu.solratec.schwarz.payments.theme.ThemeManager
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

internal open class WebViewActivity : AppCompatActivity() {

    /**
     * The view is null until bindViews runs, and only this class can assign it.
     */
    var webView: WebView? = null
        private set
    @Inject
    lateinit var accessTokenProvider: SchwarzPayAccessTokenProvider
    @Inject
    lateinit var ssoUrlsProxy: SsoUrlsProxy

    private var toolbar: Toolbar? = null
    private val themeProvider = ThemeManager.getInstance()
    private var url: String? = null

    /**
     * The activity closes with RESULT_CANCELED when there is no current URL, the page is the start
     * URL (ignoring case) or there is no history; otherwise it steps back one page.
     */
    override fun onBackPressed() {
        val currentUrl = webView!!.url
        if (currentUrl == null || currentUrl.equals(url, true) || !webView!!.canGoBack()) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        } else {
            webView!!.goBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        getPaymentsComponent().inject(this)
        // The theme must be set before super.onCreate and setContentView to apply. Any setup
        // exception, including a missing URL extra, silently finishes the activity.
        setTheme(themeProvider.getThemeStyle())
        super.onCreate(savedInstanceState)
        try {
            setContentView(LayoutRes2.activityWebView)
            bindViews()
            // The url field is still null here, so the title starts empty; onPageFinished calls
            // this again once pages load.
            setupToolbar()
            configureWebView()
        } catch (exception: Exception) {
            finish()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun bindViews() {
        toolbar = findViewById(ConstraintIds.toolbar)
        webView = findViewById(ConstraintIds.webView)
    }

    /**
     * Subclasses can override this to install a different client before the first load.
     */
    open fun createWebViewClient(): WebViewClient = ActivityWebViewClient(this, accessTokenProvider)

    private fun configureWebView() {
        webView!!.settings.let {
            it.javaScriptEnabled = true
            it.setSupportZoom(true)
            // Together with clearCache(true), this keeps every load fresh from the network.
            it.cacheMode = WebSettings.LOAD_NO_CACHE
            it.allowFileAccess = false
        }
        webView!!.run {
            clearCache(true)
            webViewClient = createWebViewClient()
        }
        url = intent.getStringExtra(URL)
        loadAuthorizedUrl()
    }

    fun loadAuthorizedUrl() {
        val headers = mutableMapOf<String, String>()
        // The calling thread blocks until the provider returns. An Error result sends an empty
        // Authorization value.
        val token = runBlocking {
            when (val result = accessTokenProvider.invoke()) {
                is AccessTokenResult.Valid -> result.accessToken
                is AccessTokenResult.Error -> ""
            }
        }
        headers["Authorization"] = token
        // The header goes with this request only; links followed inside the page are fetched
        // without it.
        webView!!.loadUrl(url!!, headers)
    }

    fun setupToolbar() {
        // The TITLE extra shows only while the current page equals the start URL, ignoring case;
        // every other page gets an empty title.
        url?.let { urlValue ->
            if (urlValue.equals(webView!!.url, true)) {
                val title = intent.getStringExtra(TITLE)
                toolbar!!.title = title
            } else {
                toolbar!!.title = ""
            }
        }
            ?: run {
                toolbar!!.title = ""
            }
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        applyNavigationIcon(Drawables.navigationIcon)
    }

    private fun applyNavigationIcon(@DrawableRes id: Int) {
        toolbar?.navigationIcon =
            getTintedDrawable(id, themeProvider.getErrorColorId(this))
    }

    /**
     * The class is inner so it can reach the activity's result, finish, webView and ssoUrlsProxy.
     */
    inner class ActivityWebViewClient(context: Context, schwarzPayAccessTokenProvider: SchwarzPayAccessTokenProvider) : CustomWebViewClient(context, schwarzPayAccessTokenProvider) {

        private fun String.containsIgnoreCase(other: String): Boolean = lowercase().contains(other.lowercase())

        private fun String.containsAny(vararg others: String): Boolean = others.any { this.containsIgnoreCase(it) }

        fun finishWithSuccess() {
            setResult(9)
            finish()
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            setupToolbar()
            // finishWithSuccess does not return early, so the icon logic below still runs.
            if (url.containsAny("/updateok", "account/profile/deleteOk")) finishWithSuccess()
            if (url.containsIgnoreCase("user-profile/me?") ||
                url.containsIgnoreCase("${ssoUrlsProxy.getUniqueAccountUrl()}?")
            ) {
                // Clearing history makes canGoBack false, so the next back press closes the
                // activity.
                webView!!.clearHistory()
                applyNavigationIcon(Drawables.profileNavigationIcon)
            } else {
                applyNavigationIcon(Drawables.navigationIcon)
            }
        }
    }

    companion object Factory {
        /**
         * Both extras may be null. A null URL makes the url!! in loadAuthorizedUrl throw during
         * onCreate, which finishes the activity.
         */
        fun createIntent(context: Context, title: String?, url: String?): Intent = Intent(context, WebViewActivity::class.java).putExtra(TITLE, title).putExtra(URL, url)
        private const val TITLE = "TITLE"
        private const val URL = "URL"
    }
}
