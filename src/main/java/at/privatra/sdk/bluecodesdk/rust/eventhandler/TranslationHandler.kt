/*
 * Handles only the event that sets the native UI translation provider. It validates the payload,
 * builds a new provider from it and the settings repository, stores that in the provider
 * repository and returns true. Every other event returns false.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.provider.TranslationProviderImpl
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge

internal class TranslationHandler(
    private val providerRepository: ProviderRepository,
    private val settingsRepository: SettingsRepository,
) : EventHandler {

    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent
    ): Boolean {

        when (event) {
            is BridgeEvent.SetNativeUiTranslationProvider -> {
                event.payload.validate()
                // Replaces whatever translation provider was stored before, so the most recent
                // event's payload wins.
                providerRepository.translationProvider =
                    TranslationProviderImpl(event.payload, settingsRepository)
                return true
            }

            else -> return false
        }

    }
}
