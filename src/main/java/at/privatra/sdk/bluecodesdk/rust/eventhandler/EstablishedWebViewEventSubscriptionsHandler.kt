/*
 * Answers the EstablishedEventSubscriptions bridge event by pushing the SDK's configuration and
 * state into the web view through NativeJsBridge setters. Most values go to localContext, the view
 * that raised the event. The database connection, the custom layout flags and the welcome config
 * are tied to the main view. The steps run in a fixed sequence: providers and texts, unlock state
 * and host config, deep links and merchant suggestion data, connectivity, then setInitialised.
 * After that come work specific to the MAIN and SETTINGS resource types. Settings state is read
 * here and partly consumed, so later events do not see one-shot values again.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import android.content.Context

import at.privatra.sdk.bluecodesdk.business.extensions.CustomTheme
import at.privatra.sdk.bluecodesdk.business.extensions.DarkMode
import at.privatra.sdk.bluecodesdk.business.extensions.DeepLink
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.renderer.RendererRepository
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.presentation.viewservices.network.AppNetworkObserver
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.CustomLayoutProviderDto
import at.privatra.sdk.bluecodesdk.rust.dtos.CustomLoadingProviderDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.encodeImageAtUrlToBase64
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import at.privatra.sdk.bluecodesdk.rust.models.WebViewResourceType

import kotlinx.coroutines.runBlocking

internal class EstablishedWebViewEventSubscriptionsHandler(
    private val wrapper: BCWrapper,
    private val settingsRepository: SettingsRepository,
    private val providerRepository: ProviderRepository,
    private val appNetworkObserver: AppNetworkObserver,
    private val rendererRepository: RendererRepository,
    private val context: Context
) :
    EventHandler {
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent
    ): Boolean {
        // Returning false tells the caller this handler did not take the event, and nothing else
        // in the method runs.
        if (event !is BridgeEvent.EstablishedEventSubscriptions) return false

        // The event comes from the main view when both bridges are equal by ==. Only the main view
        // opens the database and gets the welcome config.
        val isMainView = mainContext == localContext
        if (isMainView) NativeJsBridge.requestDatabaseConnection(
            mainContext.bridge,
            context.getDatabasePath("privatra-sdk.sqlite").path
        )

        DarkMode.execute()

        // The flags go to the main bridge even when a secondary view raised the event. Each flag
        // is true only when a layout provider exists and returns a non-null header or footer.
        NativeJsBridge.setCustomLayoutProvider(
            mainContext.bridge,
            CustomLayoutProviderDto(
                providerRepository.customLayoutProvider?.getCustomHeader() != null,
                providerRepository.customLayoutProvider?.getCustomFooter() != null
            ).toJson()
        )

        NativeJsBridge.setCustomLoadingProvider(
            localContext.bridge,
            CustomLoadingProviderDto(
                runBlocking {
                    context.encodeImageAtUrlToBase64(
                        providerRepository.loadingViewProvider?.getLoadingImageUrl()
                    )
                }
            ).toJson()
        )

        settingsRepository.config.customTextJSON?.let {
            NativeJsBridge.setCustomTextProvider(localContext.bridge, it)
        }

        // Extended texts are sent only when the wrapper enables them. A non-null JSON value is
        // ignored otherwise.
        if (wrapper.isExtendedTextProviderEnabled()) {
            settingsRepository.config.extendedCustomTextJSON?.let {
                NativeJsBridge.setExtendedCustomTextProvider(localContext.bridge, it)
            }
        }

        NativeJsBridge.setSdkUnlocked(localContext.bridge, wrapper.isUnlocked())

        NativeJsBridge.setSdkHostConfig(localContext.bridge, wrapper.sdkHostConfig.toJson())

        // Welcome config is sent only to the main view. localContext equals mainContext here.
        if (isMainView) {
            NativeJsBridge.setWelcomeConfig(localContext.bridge, wrapper.getWelcomeConfig().toJson())
        }

        DeepLink.from(settingsRepository.urlScheme)
            .executeDeepLink()

        settingsRepository.config.merchantSuggestionSchemeJSON?.let {
            // The scheme was already captured in it, so clearing it before sending still delivers
            // this value once.
            settingsRepository.clearMerchantSuggestionScheme()
            NativeJsBridge.setMerchantSuggestionDeepLink(localContext.bridge, it)
        }

        settingsRepository.config.merchantSuggestionThemeJSON?.let {
            NativeJsBridge.setCustomMerchantSuggestionTheme(localContext.bridge, it)
        }

        settingsRepository.config.customMerchantSuggestionsJSON?.let {
            NativeJsBridge.setCustomMerchantSuggestions(localContext.bridge, it)
        }

        DeepLink.from(settingsRepository.config.remotePushNotification)
            .executeDeepLink()

        NativeJsBridge.setNetworkConnectivityType(
            localContext.bridge, appNetworkObserver.networkConnectedDto
        )

        // setInitialised follows every provider and config setter above. Renderer, theme and
        // settings deep link work comes after it.
        NativeJsBridge.setInitialised(localContext.bridge, true)

        // The last used renderer type and content are restored only for the MAIN resource type.
        if (event.resourceType == WebViewResourceType.MAIN) {
            rendererRepository.setLastUsedRenderType()
            rendererRepository.setLastUsedRendererCustomContent()
        }

        CustomTheme.execute()

        if (event.resourceType == WebViewResourceType.SETTINGS) {
            settingsRepository.settingsDeepLink?.let {
                NativeJsBridge.setSettingsDeepLink(localContext.bridge, it)
            }
            // The settings deep link is cleared even when it was null, so a later SETTINGS event
            // does not deliver it again.
            settingsRepository.settingsDeepLink = null
        }
        return true
    }
}
