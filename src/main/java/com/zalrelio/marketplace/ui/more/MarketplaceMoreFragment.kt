/*
 * Builds the marketplace account screen, a menu of account web pages, legal and debug entries and
 * a logout entry, and rebuilds it whenever login state or account data change. Login runs through
 * initiateLogin: after a successful login a consent check either opens the consent activity (TOS
 * or TRANSITION) or, for NONE, obtains a credential and fetches a session cookie tied to it. The
 * consent activity's result comes back through onActivityResult, where acceptance repeats the
 * session fetch and reloads account data, and refusal logs out. Logout notifies, optionally
 * replaces the session with an anonymous one, and redraws the menu. The fields assigned in
 * onViewCreated must be set before any menu is built, because the builders and click handlers read
 * them.
 */
package com.zalrelio.marketplace.ui.more

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import token.AccessToken
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.auth.LoginHandler
import com.zalrelio.common.auth.LoginHandler_
import com.zalrelio.common.auth.LoginNotificationProvider_
import com.zalrelio.common.auth.LoginWorker
import com.zalrelio.common.auth.LogoutWorker
import com.zalrelio.common.facade.CoreFacade_
import com.zalrelio.common.facade.FeatureManagerFacade
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.analytics.Screen
import com.zalrelio.marketplace.consent.ui.MarketplaceConsentActivity
import com.zalrelio.marketplace.consent.usecase.CheckMissingConsentUseCase
import com.zalrelio.marketplace.consent.usecase.MissingConsentResult
import com.zalrelio.marketplace.databinding.FragmentMarketplaceMoreBinding
import com.zalrelio.marketplace.network.service.SessionIdFetcher
import com.zalrelio.marketplace.persistence.SessionIdPersister
import com.zalrelio.marketplace.persistence.dto.CookieEntity
import com.zalrelio.marketplace.ui.more.uimodel.MarketplaceMoreViewModel
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.more.custom.CustomItem
import com.zalrelio.more.custom.LogoutView_
import com.zalrelio.more.main.MainItem
import com.zalrelio.more.sub.SubItem
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.network.rest.RestCaller_
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.ui.dialog.showLogoutWarningDialog
import com.zalrelio.ui.facade.UseCase
import com.zalrelio.ui.login.AccountHeaderViewLegacy
import com.zalrelio.ui.util.NotificationUtils
import com.zalrelio.ui.util.viewBinding
import zalrelio.com.accountkit.oauth.AuthController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import auth.AuthControllerProvider
import auth.Credential

/**
 * Registered as the menu header's click listener in updateMenu, so header taps arrive in onClick.
 */
class MarketplaceMoreFragment : Fragment(R.layout.fragment_marketplace_more), AccountHeaderViewLegacy.OnLoginClicked {
    private val binding: FragmentMarketplaceMoreBinding by viewBinding(FragmentMarketplaceMoreBinding::bind)
    private lateinit var navController: NavController
    private val analytics: Analytics by lazy { Analytics(requireContext()) }
    private val coreConfig: CoreConfig_ by lazy { CoreConfig_.getInstance_(requireContext()) }
    private val checkMissingConsent: CheckMissingConsentUseCase by lazy { CheckMissingConsentUseCase(requireContext()) }

    /**
     * Nullable and resolved from context rather than requireContext; a null facade makes onClick
     * take the logout-warning branch for logged-in users.
     */
    private val featureManagerFacade: FeatureManagerFacade? by lazy { CoreFacade_.getInstance_(context).featureManagerFacade }

    /**
     * Scoped to the host activity, so other fragments of that activity share the same account
     * data.
     */
    private val viewModel: MarketplaceMoreViewModel by activityViewModels {
        val application = context?.applicationContext as Application
        MarketplaceMoreViewModel.Factory(application)
    }

    private lateinit var loginHandler: LoginHandler

    /**
     * Set from the observed account response and read by buildMainModule to decide whether the
     * refund entry is shown.
     */
    private var refundAvailable = false

    /**
     * Null until onViewCreated; every isAuthorized check compares with true, so a null controller
     * counts as logged out.
     */
    private var authController: AuthController? = null
    private var logoutWorker: LogoutWorker? = null

    /**
     * Returns null when logged out; updateMenu wraps it in listOfNotNull, so no logout entry
     * appears then.
     */
    private fun buildLogoutModule(): CustomItem? {
        return if (authController?.isAuthorized() == true) {
            val logoutView = LogoutView_.build(requireContext())
            logoutView.setLogoutClickListener {
                buildLogoutUseCase()
            }

            CustomItem(logoutView)
        } else {
            null
        }
    }

    private fun buildLogoutUseCase() {
        showLogoutWarningDialog(requireContext()) {
            logout()
        }
    }

    /**
     * Order is fixed: orders, data, optional refunds, inquiries, privacy. With a refund amount of
     * 0.0 the list has four entries, and with any positive amount it has five.
     */
    private fun buildMainModule(): List<MainItem> =
        mutableListOf<MainItem>().apply {
            // The relative paths are appended with no separator, so the configured base URL must
            // end with its own slash for the links to form.
            val checkoutBaseUrl = CoreConfig_.getInstance_(context).marketplaceCheckoutBaseUrl
            add(
                createMainItem(
                    checkoutBaseUrl + "konto/bestellungen/?isMobileApp=true",
                    icon = R.drawable.mp_ic_shopping_bag,
                    titleRes = R.string.mp_my_orders
                )
            )
            add(
                createMainItem(
                    checkoutBaseUrl + "konto/?isMobileApp=true",
                    icon = R.drawable.mp_ic_passport,
                    titleRes = R.string.mp_my_data
                )
            )
            if (refundAvailable) {
                add(
                    createMainItem(
                        checkoutBaseUrl + "konto/rueckerstattung/?isMobileApp=true",
                        icon = R.drawable.mp_ic_financing,
                        titleRes = R.string.mp_refunds
                    )
                )
            }
            add(
                createMainItem(
                    checkoutBaseUrl + "konto/anfragen/?isMobileApp=true",
                    icon = R.drawable.mp_ic_chat,
                    titleRes = R.string.mp_my_inquiries
                )
            )
            // Built directly rather than through createMainItem, so the privacy dialog opens
            // whether or not the user is logged in.
            add(
                MainItem(
                    R.drawable.ic_privacy,
                    R.string.privacy_settings,
                    { showPrivacyDialog() },
                    R.id.privacy_root,
                    null
                )
            )
        }

    private fun buildSubModule(): List<SubItem> {
        return mutableListOf<SubItem>().apply {
            add(SubItem(R.string.mp_legal, R.id.legal_root) {
                navController.safeNavigate(
                    MarketplaceMoreFragmentDirections.actionMarketplaceMoreFragmentToMarketplaceLegalFragment(),
                    this@MarketplaceMoreFragment
                )
            })

            // The token-copy entry appears only when the flavour equals "at", ignoring case, and
            // the user is logged in at build time.
            val flavour = coreConfig.flavour
            if (flavour.equals("at", true) &&
                authController?.isAuthorized() == true
            ) {
                add(
                    SubItem(
                        R.string.debug_copy_access_token,
                        R.id.debug_copy_access_token,
                        {
                            onCopyAccessToken()
                        }
                    )
                )
            }
        }
    }

    /**
     * The title is resolved once, when the item is built, and becomes empty if there is no
     * context. The login check runs at click time, so an item from an older menu still sends
     * logged-out users to login.
     */
    private fun createMainItem(url: String, icon: Int, @StringRes titleRes: Int): MainItem {
        val title = context?.getString(titleRes).orEmpty()
        return MainItem(
            icon,
            titleRes,
            {
                if (authController?.isAuthorized() == true) {
                    navController.safeNavigate(
                        MarketplaceMoreFragmentDirections
                            .actionMarketplaceMoreFragmentToMarketplaceMoreWebViewFragment(title, url),
                        this@MarketplaceMoreFragment
                    )
                } else {
                    initiateLogin()
                }
            },
            0,
            null
        )
    }

    private suspend fun getToken(): kotlin.Result<Credential> {
        return LoginWorker(requireContext()).login()
    }

    /**
     * Passes the credential to the fetcher so the cookie belongs to the logged-in user;
     * switchToAnonymousSessionId builds the fetcher without one.
     */
    private suspend fun fetchSession(credential: Credential): Result<CookieEntity> {
        val sessionIdFetcher = SessionIdFetcher(requireContext(), credential)
        return RestCaller_.getInstance_(sessionIdFetcher.context.applicationContext).callApi(
            sessionIdFetcher.derivedCall()
        ) {
            // the response is mapped to a value, not to Unit
            sessionIdFetcher.mapTo(false, it)
        }
    }

    private fun initiateLogin() {
        // Bound to the view lifecycle and suspended while stopped. The menu is redrawn after any
        // login outcome, so it shows the current auth state even when login was cancelled.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val result = loginHandler.launchInitialUrlSuspend(uc = UseCase.MARKETPLACE)
            updateMenu()

            if (result?.resultCode == Activity.RESULT_OK) {
                // The consent work runs in the fragment's own lifecycle scope, not the view's.
                lifecycleScope.launch {
                    val consentResult = checkMissingConsent()
                    if (consentResult.isSuccess) {
                        // Any other consent result leaves the user logged in without fetching a
                        // session.
                        when (consentResult.getOrThrow()) {
                            MissingConsentResult.TOS -> launchConsentScreen(false)
                            MissingConsentResult.NONE -> onConsentGiven()
                            MissingConsentResult.TRANSITION -> launchConsentScreen(true)
                            else -> Unit
                        }
                    }

                    // A failed check shows an error and logs out without switching to an anonymous
                    // session.
                    if (consentResult.exceptionOrNull() != null) onConsentCheckFailure()
                }
            }
        }
    }

    /**
     * The "consent" extra is true only for the TRANSITION case. The result is matched by
     * CONSENT_REQUEST_CODE in onActivityResult.
     */
    private fun launchConsentScreen(transition: Boolean) {
        startActivityForResult(
            Intent(requireContext(), MarketplaceConsentActivity::class.java).apply { putExtra("consent", transition) },
            CONSENT_REQUEST_CODE
        )
    }

    /**
     * Consent paths pass false, which keeps the stored cookie and skips the anonymous session
     * fetch. The notification, session switch and menu redraw happen only when logout succeeds.
     */
    private fun logout(switchToAnonymousAccount: Boolean = true) {
        lifecycleScope.launchWhenStarted {
            // With no worker, as before onViewCreated, nothing happens.
            logoutWorker?.run {
                val result = logout()
                if (result.isSuccess) {
                    LoginNotificationProvider_.getInstance_(requireContext()).sendSuccessfulLogout()
                    if (switchToAnonymousAccount) switchToAnonymousSessionId()
                    updateMenu()
                }
            }
        }
    }

    private fun onConsentCheckFailure() {
        NotificationUtils.showErrorSnackbar(binding.root, R.string.mp_error_dialog_message, R.id.bottom_navigation)
        logout(false)
    }

    private suspend fun onConsentGiven() {
        getToken().apply {
            if (isSuccess) {
                fetchSession(getOrThrow())
            }
        }
    }

    /**
     * Reads the credential and writes the clipboard on the Default dispatcher, then switches to
     * Main for the toast. Without a credential, neither the copy nor the toast happens.
     */
    private fun onCopyAccessToken() {
        lifecycleScope.launchWhenStarted {
            withContext(Dispatchers.Default) {
                authController?.getCredential(AccessToken::class.java)?.let { credential ->
                    context?.let { context ->
                        context.getSystemService("clipboard")?.let {
                            (it as ClipboardManager).setPrimaryClip(ClipData.newPlainText("token", credential.token))
                        }
                    }

                    withContext(Dispatchers.Main) {
                        context?.let { context ->
                            Toast.makeText(context, R.string.debug_access_token_copied, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned before the first updateMenu below, because the menu builders read
        // authController and navController.
        authController = AuthControllerProvider.getAuthController(requireContext())
        logoutWorker = LogoutWorker(requireContext())
        navController = Navigation.findNavController(view)
        loginHandler = LoginHandler_.getInstance_(requireContext())
        binding.fragmentMarketplaceMoreToolbar.updateTitle(
            getString(R.string.mp_account),
            R.color.kis_secondary_dark_grey,
            false,
            false
        )

        // For example, a refund amount of 12.5 sets refundAvailable to true, and the redraw adds
        // the refund entry.
        viewModel.accountResponse.observe(viewLifecycleOwner) { data ->
            refundAvailable = data.refund.amount > 0.0
            updateMenu()
        }

        // Drawn before account data arrive, so the refund entry is absent until the observer fires
        // with a positive amount.
        updateMenu()
        analytics.trackScreen(Screen.Account)
    }

    private fun showPrivacyDialog() {
        val title = getString(R.string.mp_privacy_setting_title)
        val content = getString(R.string.mp_privacy_setting_message)
        val buttonText = getString(R.string.ok)
        InfoDialog.createDialog(title, content, buttonText, null)
            .show(childFragmentManager, DIALOG_TAG)
    }

    private fun switchToAnonymousSessionId() {
        // Removes the logged-in cookie first; the fetch that follows uses no credential and so
        // yields an anonymous session.
        SessionIdPersister.deleteCookie()

        lifecycleScope.launchWhenStarted {
            val sessionIdFetcher = SessionIdFetcher(requireContext())
            RestCaller_.getInstance_(sessionIdFetcher.context.applicationContext).callApi(
                sessionIdFetcher.derivedCall()
            ) {
                // the response is mapped to a value, not to Unit
                sessionIdFetcher.mapTo(false, it)
            }
        }
    }

    private fun updateMenu() {
        // Items are ordered main, then sub, then logout. The header listener is registered again
        // on every rebuild.
        binding.menuView.config(buildMainModule() + buildSubModule() + listOfNotNull(buildLogoutModule()))
        binding.menuView.setAccountHeaderClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are passed to super and otherwise ignored.
        if (requestCode == CONSENT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                lifecycleScope.launch {
                    onConsentGiven()
                    viewModel.getAccountData()
                }
            } else {
                logout(false)
            }
        }
    }

    /**
     * Logged in with the loyalty web view enabled, it opens the account-data page. Logged in
     * otherwise, it shows the logout warning. Logged out, it starts login.
     */
    override fun onClick() {
        if (authController?.isAuthorized() == true) {
            if (featureManagerFacade?.isLoyaltyRegistrationWebViewEnabled() == true) {
                val url = coreConfig.marketplaceCheckoutBaseUrl + "konto/?isMobileApp=true"
                navController.safeNavigate(
                    MarketplaceMoreFragmentDirections
                        .actionMarketplaceMoreFragmentToMarketplaceMoreWebViewFragment(getString(R.string.mp_my_data), url),
                    this
                )
            } else {
                if (context != null) {
                    buildLogoutUseCase()
                }
            }
        } else {
            initiateLogin()
        }
    }

    companion object {
        /**
         * Matches the consent activity's result in onActivityResult.
         */
        private const val CONSENT_REQUEST_CODE = 13
        private const val DIALOG_TAG = "privacySettingMessage"
    }
}
