/*
 * Drives sign-in against a Cidaas identity provider: it builds PKCE login, re-auth and
 * edit-profile URLs, opens them in a Custom Tab or falls back to LoginActivity, and turns the
 * returning redirect into a logged-in session. Callers first call init with an Activity, then
 * launchInitialUrl or its suspending wrapper, which stores the callback, view type and use case
 * that later steps read. The redirect arrives through onNewIntent, which passes URIs carrying a
 * code to handleDeepLink. That method exchanges code and state through LoginWorker on the IO
 * dispatcher, then deliverResult reports to the stored callback on the main thread and closes
 * LoginActivity. Because the class is a singleton, the stored callback, activity and use case are
 * shared state that each launch overwrites.
 */
package com.zalrelio.common.auth

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalrelio.common.R
import com.zalrelio.common.account.AccountData
import com.zalrelio.common.account.UserInfoRepository
import com.zalrelio.common.accountkit.CidaasTokenManager
import com.zalrelio.common.coroutine.DispatcherHelper
import com.zalrelio.common.extensions.appendVisitorIdToUrl
import com.zalrelio.common.facade.AnalyticsEventControllerFacade
import com.zalrelio.common.facade.CoreFacade
import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import com.zalrelio.common.facade.SnackBarManagerFacade
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.pushnotification.KlPushManager
import com.zalrelio.ui.animation.KlLoadingAnimation
import com.zalrelio.ui.auth.LoginActivity
import com.zalrelio.ui.facade.CidaasClientIDType
import com.zalrelio.ui.facade.LoginCallback
import com.zalrelio.ui.facade.LoginHandlerFacade
import com.zalrelio.ui.facade.UseCase
import com.zalrelio.ui.facade.ViewType
import com.zalrelio.util.IOUtils
import com.zalrelio.util.logging.RemoteLogger

import java.lang.ref.WeakReference
import java.util.Locale

import zalrelio.com.accountkit.oauth.AuthController
import zalrelio.com.accountkit.oauth.authprovider.exceptions.SessionExpiredException
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasConfig
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasUrlBuilder

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

/*
* This class manages the login or auth process
* */
@EBean(scope = EBean.Scope.Singleton)
open class LoginHandler : LoginHandlerFacade {

    @RootContext
    internal lateinit var applicationContext: Context

    @Bean
    internal lateinit var coreFacade: CoreFacade

    @Bean
    internal lateinit var cidaasUrlBuilderFactory: CidaasUrlBuilderFactory

    @Bean
    internal lateinit var loadingAnimation: KlLoadingAnimation

    @Bean
    internal lateinit var customTabService: KlCustomTabService

    @Bean
    internal lateinit var notificationProvider: LoginNotificationProvider

    @Bean
    internal lateinit var remoteLogger: RemoteLogger

    @Bean
    internal lateinit var dispatcherHelper: DispatcherHelper

    @Bean
    internal lateinit var cidaasConfig: CidaasConfig

    @Bean
    internal lateinit var cidaasClientIdHelper: CidaasClientIdHelper

    @Bean
    internal lateinit var authController: AuthController

    @Bean
    internal lateinit var accountData: AccountData

    @Bean
    internal lateinit var userInfoRepository: UserInfoRepository

    @Bean
    internal lateinit var featuresManager: FeaturesManager

    /**
     * The cast assumes that the root context injected into this singleton is the Application, and
     * it is resolved on first use.
     */
    internal val cidaasTokenManager : CidaasTokenManager by lazy {
        CidaasTokenManager.getInstance(applicationContext as Application)
    }

    /**
     * Built lazily so the injected beans exist before construction; it receives klPushManager,
     * which may be null.
     */
    private val loginWorker: LoginWorker by lazy {
        LoginWorker(authController, klPushManager, accountData)
    }

    private val analyticsEventController : AnalyticsEventControllerFacade? by lazy {
        coreFacade.analyticsEventControllerFacade
    }

    private val snackBarManagerFacade : SnackBarManagerFacade? by lazy {
        coreFacade.snackBarManagerFacade
    }

    private val loyaltyCustomerManagerFacade: LoyaltyCustomerManagerFacade? by lazy {
        coreFacade.loyaltyCustomerManagerFacade
    }

    private val klPushManager: KlPushManager? by lazy {
        KlPushManager.create(applicationContext)
    }

    var launchContext: CoroutineContext = Dispatchers.Main + Job()

    var loginCallback: LoginCallback? = null
    /**
     * Held weakly so this singleton does not keep a destroyed Activity alive; every use checks
     * get() for null and then does nothing.
     */
    private var activity: WeakReference<Activity>? = null

    private var viewType: ViewType? = null
    private var useCase: UseCase? = null

    override fun getLoginIntent(context: Context): Intent {
        return provideLoginIntent(context)
    }

    override fun handleDeepLink(deepLinkUrl: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            setCidaasRedirectReferrer()
            // Token and state are pulled out of the redirect URL, and the referrer is set first so
            // it reflects the current useCase.
            val result = loginWorker.login(IOUtils.fetchToken(deepLinkUrl), IOUtils.fetchState(deepLinkUrl))
            if (result.isSuccess) {
                // The new token goes to those who follow it (the marketplace session, the loyalty registration).
                cidaasTokenManager.getToken().onSuccess { cidaasTokenManager.setToken(it) }
                analyticsEventController?.trackPageVisit(pageName = "", featureType = "Profile", pageType = "User Account")
                notificationProvider.sendSuccessfulLogin(loginCallback?.requestCode ?: 0)
                deliverResult()
            }
            // On failure the error goes to Crashlytics and LoginActivity is closed without calling
            // deliverResult, so loginCallback gets no result on this path. Session expiry is the
            // only error that shows no snackbar.
            result.exceptionOrNull()?.let {
                FirebaseCrashlytics.getInstance().recordException(it)
                if (it !is SessionExpiredException) {
                    snackBarManagerFacade?.showInfoErrorSnackbar(R.string.login_failed_error_on_server)
                }
                finishLoginActivity()
            }
        }
    }

    /**
     * Must run before launchInitialUrl, because launchUrl returns early when no Activity is held,
     * and the Custom Tab service needs an Activity bound.
     */
    fun init(activity: Activity) {
        this.activity = WeakReference(activity)
        customTabService.bindActivity(activity)
    }

    override fun launchInitialUrl(viewType: ViewType?, useCase: UseCase?, callback: LoginCallback?, clientIDType: CidaasClientIDType) {
        launchUrl(callback, viewType, useCase, clientIDType)
    }

    /**
     * Launches the initial login URL and suspends until a result is delivered via the callback.
     *
     * This suspending function wraps the callback-based `launchInitialUrl` API in a Kotlin coroutine,
     * allowing it to be used from a coroutine scope.
     *
     * - If a result with `resultCode == Activity.RESULT_OK` is delivered, the coroutine resumes with it.
     * - If a non-OK or missing result is delivered, the coroutine is cancelled.
     * - Errors while resuming or cancelling are logged.
     */
    suspend fun launchInitialUrlSuspend(
        viewType: ViewType? = null,
        useCase: UseCase? = null
    ): LoginCallback.Result = suspendCancellableCoroutine { cont ->
        launchInitialUrl(viewType, useCase, object : LoginCallback {
            // With a null request code, a successful login in handleDeepLink passes 0 to
            // sendSuccessfulLogin.
            override fun getRequestCode(): Int? = null

            // A cancel or resume after the continuation has already completed can throw; such a
            // throw is logged instead of reaching the caller of setResult.
            override fun setResult(result: LoginCallback.Result?) {
                try {
                    if (result?.resultCode == Activity.RESULT_OK) {
                        cont.resume(result)
                    } else {
                        cont.cancel()
                    }
                } catch (t: Throwable) {
                    remoteLogger.logException(t)
                }
            }
        })
    }

    /**
     * Forces the "login" view type and builds a re-auth URL under the basic client ID, prefilled
     * with the given email and phone number. The stored loginCallback is left unchanged.
     */
    override fun launchSessionExpiredUrl(email: String?, phoneNumber: String?) {
        viewType = ViewType.LOGIN
        val customTabClickUrl = getReAuthUrl(email, phoneNumber)
        launchCustomTab(customTabClickUrl)
    }

    /**
     * A redirect arriving while already logged in is answered at once, except during a client ID
     * change, where a fresh code still has to be exchanged.
     */
    override fun onNewIntent(intent: Intent) {
        if (authController.isLoggedIn && useCase != UseCase.CHANGE_CLIENT_ID) {
            deliverResult()
            return
        }
        // Intents replayed from the recents list, and anything other than ACTION_VIEW, are ignored
        // so that an old redirect is not exchanged again. Only URLs that start with the configured
        // redirect URI and contain "code=" reach handleDeepLink.
        val activityLaunchedFromHistory = intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0
        if (intent.action != Intent.ACTION_VIEW || activityLaunchedFromHistory) return
        if (intent.dataString?.startsWith(cidaasConfig.redirectUri) == true) {
            if (intent.dataString?.contains("code=") == true) {
                handleDeepLink(intent.dataString)
            }
        }
    }

    private fun provideLoginIntent(context: Context): Intent {
        val initialUrl = getInitialLoginUrl(CidaasClientIDType.BasicClientID)
        return Intent(context, LoginActivity::class.java).putExtra(INTENT_KEY_START_URL, initialUrl)
    }

    /**
     * Posted to the main looper because handleDeepLink calls it from an IO coroutine, while
     * dismissing the animation and finishing the Activity touch the UI.
     */
    private fun deliverResult(resultCode: Int? = Activity.RESULT_OK) {
        Handler(Looper.getMainLooper()).post {
            loadingAnimation.dismiss()
            loginCallback?.setResult(object : LoginCallback.Result(resultCode) {})
            finishLoginActivity()
        }
    }

    private fun finishLoginActivity() {
        val activity = activity?.get()
        if (activity is LoginActivity) {
            activity.finish()
        }
    }

    /**
     * Callback, view type and use case are stored before the Activity check, so they stay set even
     * when this returns early.
     */
    private fun launchUrl(callback: LoginCallback?, viewType: ViewType?, useCase: UseCase?, clientIDType: CidaasClientIDType) {
        loginCallback = callback
        this.viewType = viewType
        this.useCase = useCase
        if (this.activity?.get() == null) {
            Log.d(TAG, "No context provided, please call init first")
            return
        }
        // The client ID is set on the shared config before the URL is built.
        // getInitialLoginBuilder sets the same ID again.
        cidaasConfig.setClientId(cidaasClientIdHelper.getCidaasClientId(clientIDType))

        launchCustomTab(getInitialLoginUrl(clientIDType, UseCase.CHANGE_CLIENT_ID == useCase))
    }

    internal fun launchLoginActivity(url: String) {
        activity?.get()?.let {
            val intent = Intent(it, LoginActivity::class.java).putExtra(INTENT_KEY_START_URL, url)
            it.startActivity(intent)
        }
    }

    /**
     * appendVisitorIdToUrl hands over an enriched URL, and three cases follow. If the service asks
     * to re-establish its connection, the method runs again with the original url. If the tab is
     * ready, it opens the enriched URL. Otherwise it waits up to 1500 ms on launchScope for
     * readyDeferred.
     */
    internal fun launchCustomTab(url: String) {
        url.appendVisitorIdToUrl { enrichedUrl: String ->
            when {
                customTabService.getReEstablishConnection() -> {
                    launchCustomTab(url)
                }

                customTabService.isReadyToLaunchCustomTab() -> {
                    customTabService.launchUrl(enrichedUrl)
                }

                else -> {
                    Log.d(TAG, "Custom Tab not ready. Starting wait/fallback sequence.")
                    launchScope.launch {
                        try {
                            // 1. Try to wait until the readyDeferred completes (1500ms timeout).
                            withTimeout(1500L) {
                                customTabService.readyDeferred.await()
                            }

                            // Success: CustomTab is warmed up and ready.
                            customTabService.launchUrl(enrichedUrl)
                        } catch (e: Exception) {
                            // Service failed to connect/warmup OR the timeout was exceeded (TimeoutCancellationException).
                            val tabPackage = customTabService.getCustomTabPackageName()

                            // 💡 Log the error details (package name and exception)
                            val loggerMessage = if (tabPackage != null) {
                                "CustomTabService failed to connect/warmup in time. Package: $tabPackage"
                            } else {
                                "CustomTabService failed, no package found."
                            }
                            remoteLogger.log(loggerMessage)
                            remoteLogger.logException(e)

                            launchLoginActivity(url)
                        }
                    }
                }
            }
        }
    }


    /**
     * Only a client ID change adds the user's verified contact. Every initial login URL has PKCE
     * enabled and is built with the application context.
     */
    private fun getInitialLoginUrl(clientIDType: CidaasClientIDType, isClientIdChange: Boolean = false): String {
        val builder = getInitialLoginBuilder(clientIDType)

        if (isClientIdChange) builder.setVerifiedContact(userInfoRepository.verifiedContact)

        builder.setPkceEnabled(true)
        val customTabUrl = builder.setContext(applicationContext)
            .createLoginUrl()
        return customTabUrl
    }

    private fun getReAuthUrl(email: String?, phoneNumber: String?): String {
        val customTabUrl = getInitialLoginBuilder(CidaasClientIDType.BasicClientID)
            .setReAuth(true)
            .setEmail(email)
            .setPhoneNumber(phoneNumber)
            .setPkceEnabled(true)
            .setContext(applicationContext)
            .createLoginUrl()
        return customTabUrl
    }

    /**
     * Apart from creating the builder, this also writes the client ID and redirect referrer into
     * the shared cidaasConfig, so later token exchange uses matching values. For example,
     * ViewType.LOGIN becomes "login", and a German device locale gives "de".
     */
    private fun getInitialLoginBuilder(clientIDType: CidaasClientIDType): CidaasUrlBuilder.Builder {
        val builder = cidaasUrlBuilderFactory.provideCidaasUrlBuilder()
        val clientId = cidaasClientIdHelper.getCidaasClientId(clientIDType)
        cidaasConfig.setClientId(clientId)
        builder.setClientId(clientId)
        setCidaasRedirectReferrer()

        return builder.setBaseUrl(cidaasConfig.baseUrl)
            .setRedirectUri(cidaasConfig.redirectUri)
            .setViewType(viewType?.name?.lowercase(Locale.ENGLISH))
            .setLocale(Locale.getDefault().language)
    }

    private fun setCidaasRedirectReferrer() {
        // Gives "/marketplace" only for UseCase.MARKETPLACE; any other use case, including null,
        // gives "/stationary".
        cidaasConfig.setRedirectReferrer("/" + ((if (useCase == UseCase.MARKETPLACE) useCase?.name?.lowercase(Locale.ROOT) else STATIONARY)))
    }

    /**
     * Runs on the IO dispatcher because it reads the stored token, and it returns null when there
     * is no non-blank access token. An active loyalty customer always gets the loyalty client ID;
     * otherwise the client ID type is derived from the token. The context passed to the builder
     * may be null if the Activity is gone.
     */
    suspend fun getEditProfileUrl(): String? = withContext(dispatcherHelper.getIODispatcher()){
            val tokenData = cidaasTokenManager.getToken().getOrNull()
            val bearerToken = tokenData?.accessToken
                val clientIdType = if (loyaltyCustomerManagerFacade?.isLoyaltyCustomerActive() == true) CidaasClientIDType.LoyaltyClientID else cidaasClientIdHelper.getClientIdFromToken()
                val clientID = cidaasClientIdHelper.getCidaasClientId(clientIdType)
                val builder = cidaasUrlBuilderFactory.provideCidaasUrlBuilder()
                if (bearerToken.isNullOrBlank()) return@withContext null
                val urlBuilder = builder.setBaseUrl(cidaasConfig.baseUrl).setLocale(Locale.getDefault().language)
                urlBuilder.setContext(activity?.get()).createEditProfileUrl(bearerToken, clientID)
    }
    companion object {
        private const val STATIONARY = "stationary"
        private val TAG = LoginHandler::class.java.name
        /**
         * The Intent extra that both provideLoginIntent and launchLoginActivity use to pass the
         * start URL to LoginActivity.
         */
        private const val INTENT_KEY_START_URL = "startUrl"
    }

    /**
     * A new scope is made from launchContext on each access, but with the default context they all
     * share one Job on the main dispatcher. Replacing launchContext changes where the fallback
     * wait in launchCustomTab runs.
     */
    private val launchScope: CoroutineScope
        get() = CoroutineScope(launchContext)
}
