/*
 * Shows a login page in a WebView, loaded from the URL passed under the startUrl extra, and turns
 * the WebView's callbacks into screen state. When the page itself fails to load, the anonymous
 * KWebViewClient sets connectionTimeout, hides the WebView and shows the no-connection view. The
 * next page start clears the flag, and a finished page reveals the WebView again only while the
 * flag is clear. A navigation to the configured redirect URI that carries a code parameter goes to
 * the login handler facade instead of being loaded. onCreate must inflate the binding before
 * initWebView, because the client and the listeners read it.
 */
package com.zalrelio.ui.auth

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.compose.runtime.internal.StabilityInferred
import com.zalrelio.ui.R
import com.zalrelio.ui.databinding.LoginUicoreActivityBinding
import com.zalrelio.ui.facade.AnalyticsEventControllerFacade
import com.zalrelio.ui.facade.LoginHandlerFacade
import com.zalrelio.ui.facade.LoginNotificationProviderFacade
import com.zalrelio.ui.facade.UiFacade_
import com.zalrelio.ui.toolbar.ToolbarModification.TColor
import com.zalrelio.ui.toolbar.ToolbarModification.TNavigationIcon
import com.zalrelio.ui.toolbar.ToolbarModification.TText
import com.zalrelio.ui.util.visible
import com.zalrelio.ui.view.base.KlActivity
import com.zalrelio.util.StringUtils
import com.zalrelio.util.isReadyForInvocation
import com.zalrelio.util.logging.RemoteLogger
import com.zalrelio.util.logging.RemoteLogger_
import zalrelio.com.accountkit.oauth.AuthController
import zalrelio.com.accountkit.oauth.AuthController_
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasConfig
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasConfig_

/**
 * Shows login Webpage to user
 * */
@StabilityInferred(parameters = 0)
class LoginActivity : KlActivity(), TNavigationIcon, TText, TColor {

    /**
     * Set by a load error of the page itself and cleared on the next page start. It stops
     * onPageLoadFinished from revealing the WebView over the error view.
     */
    private var connectionTimeout = false
    private val authController: AuthController by lazy { AuthController_.getInstance_(this) }
    /**
     * Nullable, and used only through safe calls, so a missing facade means a matching redirect is
     * silently dropped.
     */
    private val loginHandlerFacade: LoginHandlerFacade? by lazy {
        UiFacade_.getInstance_(this).loginHandlerFacade
    }
    //binding
    private lateinit var binding: LoginUicoreActivityBinding
    /**
     * Created directly, so its cookie and settings policy is fixed for this screen.
     */
    private var webViewConfigurator: WebViewConfigurator = WebViewConfigurator()

    // facade
    private val loginNotificationProviderFacade: LoginNotificationProviderFacade? by lazy {
        UiFacade_.getInstance_(this).loginNotificationProviderFacade
    }
    private val analyticsEventControllerFacade: AnalyticsEventControllerFacade? by lazy {
        UiFacade_.getInstance_(this).analyticsEventControllerFacade
    }
    private val remoteLogger: RemoteLogger by lazy {
        RemoteLogger_.getInstance_(this)
    }

    private val cidaasConfig: CidaasConfig by lazy { CidaasConfig_.getInstance_(this) }
    /**
     * The toolbar close icon goes through onBackPressed, so it also steps back through the web
     * history before leaving the screen.
     */
    private val backButtonListener: TNavigationIcon.NavigationIconClickListener =
        object : TNavigationIcon.NavigationIconClickListener {
            override fun onClick() {
                onBackPressed()
            }
        }

    override fun isToolbarVisible(): Boolean {
        return true
    }

    /**
     * Needs binding to be set already; onCreate calls it right after setContentView.
     */
    private fun initWebView() {
        // Set webview settings (removing all cookies)
        webViewConfigurator.setup(binding.loginActivityWebview, false)

        val webView = binding.loginActivityWebview
        // The base client forwards page starts, finishes and errors only while the activity is
        // ready, and it drops ERR_CACHE_MISS and ERR_NAME_NOT_RESOLVED, so those two never reach
        // the error view.
        webView.webViewClient = object : KWebViewClient(this@LoginActivity) {

            //navigation
            override fun onPageLoadFinished(view: WebView?, url: String?) {
                if (!this@LoginActivity.isReadyForInvocation()) {
                    return
                }
                // On a try-again reload, the page start clears the flag. If the error fires again
                // before the finish, the flag is set once more and the finish leaves the error
                // view showing.
                if (!connectionTimeout) {
                    binding.noInternetConnectionRootView.root.visibility = View.GONE
                    webView.visibility = View.VISIBLE
                }
            }

            override fun onPageLoadStarted(view: WebView?, url: String?) {
                // reset the cached connection error
                if (connectionTimeout) {
                    connectionTimeout = false
                }
            }

            //Error handling
            override fun onReceivedHttpError(url: String?, httpErrorCode: Int, errorDescription: String) {
                // no specific handling required in this specific context
            }

            override fun onReceivedResourceLoadingError(url: String, errorDescription: String) {
                receiveResourceLoadingError(url, errorDescription, webView)
            }

            //Change url
            override fun onShouldOverrideUrl(view: WebView?, url: String?): Boolean {
                return shouldOverrideUrl(url)
            }
        }
    }

    private fun onBackPressedLoginCanceled() {
        loginNotificationProviderFacade?.sendLoginCanceled()
    }

    //connection errors
    private fun receiveResourceLoadingError(url: String, errorDescription: String, webView: WebView) {
        // Runs for every forwarded error, including errors from subresources.
        Log.w(TAG, "onConnectionTimeOut")

        // check if base url is one of ours and error description is not "ERR_INTERNET_DISCONNECTED"
        if (url.contains("shop.example") && !errorDescription.contains("ERR_INTERNET_DISCONNECTED")) {
            remoteLogger.logException(RuntimeException("Failed to load url '${StringUtils.run { url.sanitize() }}' because of error '$errorDescription'"))
        }
        // The WebView is hidden and the error view shown only when the failing URL is the page
        // currently loaded in the WebView; a failing subresource leaves the page as it is.
        if (url == binding.loginActivityWebview.url) {
            // Stays true until the next page start, so a later onPageLoadFinished cannot hide the
            // error view.
            connectionTimeout = true
            webView.visibility = View.GONE
            val frameLayout = binding.noInternetConnectionRootView.root
            frameLayout.visible()
        }
    }

    //url change
    private fun shouldOverrideUrl(url: String?): Boolean {
        val redirectUri = cidaasConfig.redirectUri
        return if (redirectUri != null && url != null && url.startsWith(redirectUri) && url.contains("code=")) {
            loginHandlerFacade?.handleDeepLink(url)
            // Returns true even when the facade is null, so the WebView never loads the redirect
            // URL itself.
            true
        } else false
    }

    // Toolbar

    @get:DrawableRes
    override val backButton get() = R.drawable.ic_close_black_24dp
    override val backButtonClickListener get() = backButtonListener
    @IdRes
    override fun getRootFrame() = R.id.auth_frame
    @ColorInt
    override fun getToolbarColor(): Int = getColor(R.color.kis_white)
    override fun getToolbarParentView(): ViewGroup? = findViewById(R.id.root_frame)
    override val toolbarText: String get() = getString(R.string.login_toolbar)
    @get:ColorRes
    override val toolbarTextColor: Int get() = R.color.kis_secondary_dark_grey

    //lifecycle
    override fun onBackPressed() {
        // While the error view is visible, back leaves the screen instead of going back in web
        // history.
        if (binding.loginActivityWebview.canGoBack() && binding.noInternetConnectionRootView.root.visibility != View.VISIBLE) {
            binding.loginActivityWebview.goBack()
        } else {
            // report the cancelled login in the next main loop iteration
            Handler(Looper.getMainLooper()).post {
                this.onBackPressedLoginCanceled()
            }
            // finish runs first, and the posted cancel notice runs afterwards on the main looper.
            this.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginUicoreActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initWebView()
        // Reload triggers onPageStarted, which clears the connection error before the new attempt.
        binding.noInternetConnectionRootView.tryAgainButton.setOnClickListener { binding.loginActivityWebview.reload() }

        // Load login url
        intent.getStringExtra(INTENT_KEY_START_URL)?.let { url ->
            binding.loginActivityWebview.loadUrl(url)
        }
        // Autofill is turned off and the stored form data is cleared, so earlier entries are not
        // offered in the login form.
        binding.loginActivityWebview.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
        binding.loginActivityWebview.clearFormData()

        // A page visit is tracked only when a session already exists, with an empty page name.
        if (authController.isLoggedIn) {
            analyticsEventControllerFacade?.trackPageVisit(
                pageName = "",
                pageType = "Profile",
                featureType = "User Account"
            )
        }
    }

    companion object {

        private val TAG = LoginActivity::class.java.name

        /**
         * Callers must put the start URL under this key. Without it, nothing is loaded.
         */
        private const val INTENT_KEY_START_URL = "startUrl"

    }

}
