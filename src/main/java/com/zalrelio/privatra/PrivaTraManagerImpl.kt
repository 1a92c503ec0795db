/*
 * Puts the Bluecode SDK behind PrivaTraManager. initPrivaTraSDK starts the SDK at most once per
 * instance and then reapplies its per-call options. The account queries ask the SDK only after
 * that start. The open methods install the header, footer and prefix through setCustomLayout
 * before showing PrivatraHolderFragment, either on top through ViewManager or through a
 * NavController. The settings, e-mobility and Disney entries call initPrivaTraSDK first, so they
 * also work when no earlier start happened.
 */
package com.zalrelio.privatra

import javax.inject.Inject
import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import at.privatra.sdk.bluecodesdk.public_.BCUiSdk
import at.privatra.sdk.bluecodesdk.public_.models.BCUiConfig
import at.privatra.sdk.bluecodesdk.public_.models.BCUiCustomTheme
import at.privatra.sdk.bluecodesdk.public_.models.BCUiEnvironment
import at.privatra.sdk.bluecodesdk.public_.models.BCUiLanguage
import at.privatra.sdk.bluecodesdk.public_.models.BCUiPaymentViewTheme
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRendererCustomContentType
import at.privatra.sdk.bluecodesdk.public_.views.privatra.BCUiPrivatraFragment
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.customercard.CustomerCardActions
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.privatra.PrivatraOpenedFromEnum
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsRegistrationState
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.privatra.business.PrivaTraSDKWrapper
import com.zalrelio.privatra.business.crmstatus.SendInitialPrivaTraStatusToCRMUseCase
import com.zalrelio.privatra.ui.PrivatraHolderFragment
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.util.buildconfig.BuildFlavor
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase
import com.zalrelio.util.logging.RemoteLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The app's entry to the Bluecode SDK (BCUiSdk): starts it once, answers the account questions from
 * it, keeps the registration state in the settings and opens its screens (the holder of the pay
 * screen, settings, the SDK's other shops).
 */
open class PrivaTraManagerImpl @Inject internal constructor(
    private val getBuildFlavorUseCase: GetBuildFlavorUseCase,
    private val viewManager: ViewManager,
    private val privaTraSDKWrapper: PrivaTraSDKWrapper,
    private val settingsPersister: SettingsPersister,
    private val featuresManager: FeaturesManager,
    private val remoteLogger: RemoteLogger,
    private val sendInitialPrivaTraStatusToCRMUseCase: SendInitialPrivaTraStatusToCRMUseCase,
    private val coroutineScope: CoroutineScope,
) : PrivaTraManager {

    /**
     * Instance state shared by every method here: the account queries check it so that BCUiSdk is
     * never asked before initialize has run.
     */
    private var isInitialised = false

    override fun initPrivaTraSDK(
        application: Application,
        backgroundColor: String?,
        backgroundImageUrl: String?,
        urlScheme: String?,
        openSettingsOnUnlock: Boolean?,
        onPrivaTraInitialized: (() -> Unit)?,
    ) {
        // Only the first successful call sets the environment, config, push and CRM report; later
        // calls go straight to the options below.
        if (!isInitialised) {
            // The flavor picks the backend: PR gives production, QS sandbox and AT staging; the
            // when has no else, so a new BuildFlavor value needs its own branch here.
            val environment = when (getBuildFlavorUseCase()) {
                BuildFlavor.PR -> BCUiEnvironment.PRODUCTION
                BuildFlavor.QS -> BCUiEnvironment.SANDBOX
                BuildFlavor.AT -> BCUiEnvironment.STAGING
            }
            BCUiSdk.initialize(
                application,
                BCUiConfig(
                    appScheme = APP_SCHEME,
                    sdkHost = SDK_HOST,
                    sdkEnvironment = environment,
                    supportedLanguages = listOf(BCUiLanguage.DE, BCUiLanguage.EN),
                ),
            )
            privaTraSDKWrapper.setRemotePushNotification()
            // Set only after initialize and setRemotePushNotification return, so if either throws,
            // the flag stays false and the next call retries the whole start.
            isInitialised = true
            // The CRM status is sent asynchronously in the injected scope, and runCatching sends
            // any failure to the remote log instead of letting it reach the scope.
            coroutineScope.launch {
                runCatching { sendInitialPrivaTraStatusToCRMUseCase.invoke(this@PrivaTraManagerImpl) }
                    .onFailure { remoteLogger.logException(it) }
            }
        }
        // These steps run on every call, so any later call can change the url scheme and the
        // unlock behaviour; a null openSettingsOnUnlock counts as false.
        BCUiSdk.setUrlScheme(urlScheme)
        BCUiSdk.setOpenSettingsOnUnlock(openSettingsOnUnlock == true)
        // The theme call is made only when a color or an image is given; with both null, an
        // earlier theme is not reset here.
        if (backgroundColor != null || backgroundImageUrl != null) {
            BCUiSdk.setCustomTheme(BCUiCustomTheme(null, null, BCUiPaymentViewTheme(backgroundColor, backgroundImageUrl)))
        }
        // Runs after the options on both the first and later calls, so the caller sees the options
        // of this call applied.
        onPrivaTraInitialized?.invoke()
    }

    override fun isSDKInitialised(): Boolean = isInitialised

    /**
     * Gives false before start without touching the SDK.
     */
    override fun hasCreatedAccount(): Boolean = isInitialised && BCUiSdk.isSdkRegistered()

    /**
     * Builds on hasCreatedAccount; hasOnboardedCards may be null, and only true counts.
     */
    override suspend fun hasFullAccount(): Boolean = hasCreatedAccount() && BCUiSdk.hasOnboardedCards() == true

    /**
     * Empty both before start and when the SDK gives no id.
     */
    override fun getPrivaTraUserId(): String = (if (isInitialised) BCUiSdk.privatraId() else null).orEmpty()

    override fun saveUserId(id: String) = settingsPersister.setPrivatraUserId(id)

    override fun saveRegistrationStatus(status: PrivaTraAnalyticsRegistrationState) =
        settingsPersister.setPrivatraRegistrationStatus(status.state)

    override fun getPrivaTraFragment(): Fragment? = BCUiPrivatraFragment.createInstance()

    override fun openPrivaTraFragment(
        headerFragment: Fragment?,
        footerFragment: Fragment?,
        prefix: String,
        showSavePaperToggleOffToast: Boolean,
        showSavePaperToggleOnToast: Boolean,
        openedFrom: PrivatraOpenedFromEnum?,
    ) {
        // The layout is set first, so it is in place when the holder appears.
        setCustomLayout(headerFragment, footerFragment, prefix)
        viewManager.showOnTop(
            PrivatraHolderFragment.newInstance(
                openedFrom = openedFrom,
                showSavePaperToggleOffToast = showSavePaperToggleOffToast,
                showSavePaperToggleOnToast = showSavePaperToggleOnToast,
            ),
        )
    }

    override fun openPrivaTraFragmentWithNavGraph(
        navController: NavController,
        action: Int,
        headerFragment: Fragment?,
        footerFragment: Fragment?,
        prefix: String,
        customerCardActions: CustomerCardActions,
    ) {
        setCustomLayout(headerFragment, footerFragment, prefix)
        // The holder instance is built only for its arguments bundle, which goes to the action's
        // destination; null toast flags in customerCardActions count as false.
        navController.navigate(action, PrivatraHolderFragment.newInstance(
            openedFrom = customerCardActions.openedFrom,
            showSavePaperToggleOffToast = customerCardActions.showSavePaperToggleOffToast == true,
            showSavePaperToggleOnToast = customerCardActions.showSavePaperToggleOnToast == true,
        ).arguments)
    }

    override fun openPrivaTraFlowWithCustomFragment(
        context: Context,
        fragment: Fragment?,
        headerFragment: Fragment?,
        footerFragment: Fragment?,
        prefix: String,
    ) {
        // The layout is still set when the fragment is null or not a KlFragment, but then nothing
        // is shown.
        setCustomLayout(headerFragment, footerFragment, prefix)
        (fragment as? KlFragment)?.let { viewManager.showOnTop(it) }
    }

    override fun openPrivaTraSettings(application: Application, context: Context, navController: NavController?) {
        // Opens settings on unlock; because the options are reapplied, this call also passes a
        // null url scheme to the SDK.
        initPrivaTraSDK(application, null, null, openSettingsOnUnlock = true)
        val holder = PrivatraHolderFragment.newInstance(showSettings = true)
        // With a NavController only the holder's arguments reach the privatraHolderFragment
        // destination; otherwise this instance itself is shown on top.
        if (navController != null) {
            navController.navigate(R.id.privatraHolderFragment, holder.arguments)
        } else {
            viewManager.showOnTop(holder)
        }
    }

    override fun openPrivaTraSettingsInternally() = BCUiSdk.openSettings()

    override fun openOtherShopsMap(privaTraFragment: Fragment) = BCUiSdk.navigateToMerchantSuggestions()

    override fun openPrivaTraFromEMobility(application: Application) {
        // Starts or reapplies options first, so the holder always opens on a started SDK; the
        // unlock flag is reset to false here.
        initPrivaTraSDK(application, null, null)
        viewManager.showOnTop(PrivatraHolderFragment.newInstance(fromEMobility = true))
    }

    override fun openPrivaTraFromDisneyPlus(application: Application) {
        // Same start as the e-mobility entry, with DISNEY as the origin passed to the holder.
        initPrivaTraSDK(application, null, null)
        viewManager.showOnTop(PrivatraHolderFragment.newInstance(openedFrom = PrivatraOpenedFromEnum.DISNEY))
    }

    override fun openPrivaTraProfileFromDisneyPlus(application: Application) {
        // Only starts the SDK or reapplies its options; no screen is opened here.
        initPrivaTraSDK(application, null, null)
    }

    private fun setCustomLayout(headerFragment: Fragment?, footerFragment: Fragment?, prefix: String) {
        // A new provider is handed over on each open, holding only this call's header and footer.
        BCUiSdk.setCustomLayoutProvider(CustomLayoutHeaderProvider(headerFragment, footerFragment))
        BCUiSdk.setRendererCustomContent(BCUiRendererCustomContentType.PREFIX, prefix)
    }

    companion object {
        /**
         * Read only in the first start's BCUiConfig.
         */
        private const val APP_SCHEME = "store-app"
        private const val SDK_HOST = "ZALRELIO"
    }
}
