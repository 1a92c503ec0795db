/*
 * Handles card-related bridge events: it loads cards through the wrapper, pushes them with the
 * current card index and host config to the main bridge context, and stores the card index the web
 * side picks. handle returns true for each event it owns and false otherwise, so events it doesn't
 * match fall through. The offline and online paths share the cards field: an offline load replaces
 * it, and the online load takes it as input before overwriting it. While the wrapper reports it is
 * locked, online and offline requests only log an error.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import timber.log.Timber

class CardsHandler(
    private val wrapper: BCWrapper,
    private val settingsRepository: SettingsRepository,
    private val uiStateRepository: UiStateRepository
) : EventHandler {

    /**
     * Starts empty, so an online request made before any offline load passes an empty list to
     * getOnlineCards.
     */
    private var cards = listOf<at.privatra.sdk.bluecodesdk.rust.dtos.CardDto>() // last loaded cards

    /**
     * If fetching fails, the index, host config, navigation and deep link are still sent without
     * cards, followed by failedToFetchOnlineCards. The VAS fullscreen flag is updated on both
     * paths.
     */
    private suspend fun fetchAndSendOnlineCards(bridge: NativeJsBridge) {
        try {
            // If getOnlineCards throws, the assignment never happens and cards keeps its previous
            // value.
            cards = wrapper.getOnlineCards(cards)
            NativeJsBridge.setCurrentCardIndex(bridge.bridge, settingsRepository.currentCardIndex)
            NativeJsBridge.setOnlineCards(bridge.bridge, cards.toJson())
            NativeJsBridge.setSdkHostConfig(bridge.bridge, wrapper.sdkHostConfig.toJson())
            NativeJsBridge.navigateToPaymentView(bridge.bridge)
            NativeJsBridge.executeDeepLinkIfAny(bridge.bridge)

            // The custom text is sent only when the provider is enabled and the config holds
            // non-null JSON.
            if (wrapper.isExtendedTextProviderEnabled()) {
                settingsRepository.config.extendedCustomTextJSON?.let { json ->
                    NativeJsBridge.setExtendedCustomTextProvider(bridge.bridge, json)
                }
            }
        } catch (e: Exception) {
            NativeJsBridge.setCurrentCardIndex(bridge.bridge, settingsRepository.currentCardIndex)
            NativeJsBridge.setSdkHostConfig(bridge.bridge, wrapper.sdkHostConfig.toJson())
            NativeJsBridge.navigateToPaymentView(bridge.bridge)
            NativeJsBridge.executeDeepLinkIfAny(bridge.bridge)
            NativeJsBridge.failedToFetchOnlineCards(bridge.bridge)
        }
        uiStateRepository.isVasFullscreenEnabled.value = wrapper.isVasFullscreenEnabled()
    }

    override suspend fun handle(mainContext: NativeJsBridge, localContext: NativeJsBridge, event: BridgeEvent): Boolean {
        when (event) {
            is BridgeEvent.RequestOfflineCards -> {
                if (wrapper.isUnlocked()) {
                    cards = wrapper.getOfflineCards()
                    NativeJsBridge.setCurrentCardIndex(mainContext.bridge, settingsRepository.currentCardIndex)
                    NativeJsBridge.setOfflineCards(mainContext.bridge, cards.toJson())
                    NativeJsBridge.navigateToPaymentView(mainContext.bridge)
                } else {
                    Timber.e("Request offline card was called but sdk is locked.")
                }
                return true
            }

            is BridgeEvent.RequestOnlineCards -> {
                if (wrapper.isUnlocked()) {
                    fetchAndSendOnlineCards(mainContext)
                } else {
                    Timber.e("Request online card was called but sdk is locked.")
                }
                return true
            }

            is BridgeEvent.SaveCurrentCardIndex -> {
                settingsRepository.currentCardIndex = event.payload
                return true
            }

            is BridgeEvent.RemoveCard -> {
                try {
                    // A failed removal is swallowed and the event still counts as handled, so the
                    // web side gets no error.
                    wrapper.removeCard(event.cardId)
                } catch (e: Exception) {
                    // Intentionally empty
                }
                return true
            }

            is BridgeEvent.RequestHasOnboardedCard -> {
                val hasOnboardedCards = try {
                    wrapper.hasOnboardedCards()
                } catch (e: Exception) {
                    // Any error while reading the onboarding state is reported to the web side as
                    // false.
                    false
                }
                NativeJsBridge.hasOnboardedCards(mainContext.bridge, hasOnboardedCards)
                return true
            }

            else -> return false
        }
    }
}
