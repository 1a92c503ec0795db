/*
 * Routes NFC-related bridge events from the JavaScript side to an optional custom NFC provider and
 * reports each outcome back through NativeJsBridge calls. Each event is answered on the local
 * bridge. Wallet initialisation also pushes the host config to both the local and main bridges.
 * Card lookups and backend requests go through BCWrapper, while ProviderRepository supplies the
 * provider that performs wallet, onboarding and payment actions. When no provider is registered,
 * the handler still sends a terminal callback, so the JS side is never left waiting.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.NfcCardInfoDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import at.privatra.sdk.token.BCNfcStates

internal class NfcHandler(
    private val wrapper: BCWrapper,
    private val providerRepository: ProviderRepository,
) : EventHandler {
    /**
     * Returns true for the NFC request events it answers and false for any other event, so the
     * caller can tell the event went unhandled.
     */
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent,
    ): Boolean {
        return when (event) {
        is BridgeEvent.RequestInitialiseNfcWallet -> {
            // On both success and error, the serialized host config is set on both bridges before
            // the result callback fires, so the JS side sees current config when it learns the
            // outcome. The elvis branch reports failure when there is no custom provider.
            providerRepository.customNfcProvider?.initialiseNfcWallet(
                success = { _ ->
                    val sdkHostConfig = wrapper.sdkHostConfig.toJson()
                    NativeJsBridge.setSdkHostConfig(localContext.bridge, sdkHostConfig)
                    NativeJsBridge.setSdkHostConfig(mainContext.bridge, sdkHostConfig)
                    NativeJsBridge.nfcWalletInitialisationSuccessful(localContext.bridge)
                },
                error = {
                    val sdkHostConfig = wrapper.sdkHostConfig.toJson()
                    NativeJsBridge.setSdkHostConfig(localContext.bridge, sdkHostConfig)
                    NativeJsBridge.setSdkHostConfig(mainContext.bridge, sdkHostConfig)
                    NativeJsBridge.nfcWalletInitialisationFailed(localContext.bridge)
                },
            ) ?: run { NativeJsBridge.nfcWalletInitialisationFailed(localContext.bridge) }
            true
        }

        is BridgeEvent.RequestSetupNfcOnboarding -> {
            // This provider is captured once and reused inside the callbacks, so a later change in
            // the repository does not affect an onboarding already started.
            val nfcOnboardingProvider = providerRepository.customNfcProvider
            if (nfcOnboardingProvider == null) {
                NativeJsBridge.nfcOnboardingFailed(localContext.bridge)
                return true
            }
            // A missing card or onboarding response is reported as a failed onboarding
            wrapper.findOnlineCard(cardId = event.cardId)?.let { card ->
                wrapper.requestNfcOnboarding(card.reference).let { nfcOnboardingDto ->
                    nfcOnboardingDto?.let { dto ->
                        nfcOnboardingProvider.startOnboarding(
                            cardId = dto.cardId,
                            schemeId = dto.schemeId,
                            activationToken = dto.activationToken,
                            success = {
                                NativeJsBridge.nfcOnboardingSuccessful(localContext.bridge)
                            },
                            error = {
                                NativeJsBridge.nfcOnboardingFailed(localContext.bridge)
                            },
                            onEnrollment = { enrollment -> wrapper.setNfcEnrollment(card.reference, enrollment) },
                        )
                    }
                }
            } ?: run { NativeJsBridge.nfcOnboardingFailed(localContext.bridge) }
            true
        }

        is BridgeEvent.RequestCancelNfcOnboarding -> {
            // Success and error both report a cancellation, so the JS side always leaves the
            // onboarding flow. Only the no-provider branch reports a failure instead.
            providerRepository.customNfcProvider?.cancelOnboarding(
                tokenId = event.cardId,
                success = { NativeJsBridge.nfcOnboardingCanceled(localContext.bridge) },
                error = { NativeJsBridge.nfcOnboardingCanceled(localContext.bridge) },
            ) ?: run { NativeJsBridge.nfcOnboardingFailed(localContext.bridge) }
            true
        }

        is BridgeEvent.RequestNfcPayment -> {
            // Despite its name, this value is the NFC provider, not a bridge.
            val bridge = providerRepository.customNfcProvider
            if (bridge == null) {
                NativeJsBridge.didCancelNfcPayment(localContext.bridge)
            } else {
                // The start notification is sent before the provider call, so the JS side is
                // already in the payment state when the success or error callback arrives.
                NativeJsBridge.didStartNfcPayment(localContext.bridge)
                bridge.startPayment(
                    tokenId = event.cardId,
                    useBiometrics = wrapper.sdkHostConfig.isBiometricsEnabled,
                    success = { NativeJsBridge.nfcPaymentSuccessful(localContext.bridge) },
                    error = { NativeJsBridge.nfcPaymentFailed(localContext.bridge) },
                )
            }
            true
        }

        is BridgeEvent.RequestCancelNfcPayment -> {
            // Every path, including a missing provider and a provider error, ends in
            // didCancelNfcPayment, so the JS side always gets the same terminal event.
            providerRepository.customNfcProvider?.cancelPayment(
                tokenId = event.cardId,
                success = { NativeJsBridge.didCancelNfcPayment(localContext.bridge) },
                error = { NativeJsBridge.didCancelNfcPayment(localContext.bridge) },
            ) ?: run { NativeJsBridge.didCancelNfcPayment(localContext.bridge) }
            true
        }

        is BridgeEvent.RequestRemoveNfcPayment -> {
            val nfcProvider = providerRepository.customNfcProvider
            if (nfcProvider == null) {
                NativeJsBridge.didRemoveNfcPayment(localContext.bridge)
                return true
            }

            // The local onboarded contract is removed only when the card is found and
            // requestRemoveNfc returns a non-null result; its own callbacks are empty. If the card
            // is unknown or the request yields null, didRemoveNfcPayment is sent right away, so
            // every path ends in that callback.
            wrapper.findOnlineCard(event.cardId)?.let { card ->
                wrapper.requestRemoveNfc(card.reference, onSuccess = {}, onError = {})?.let {
                    nfcProvider.removeOnboardedContract(
                        tokenId = event.cardId,
                        success = { NativeJsBridge.didRemoveNfcPayment(localContext.bridge) },
                        error = { NativeJsBridge.didRemoveNfcPayment(localContext.bridge) },
                    )
                }
            } ?: run { NativeJsBridge.didRemoveNfcPayment(localContext.bridge) }
            true
        }

        is BridgeEvent.RequestNfcCardInfo -> {
            // An unknown card still gets an answer. For example, a cardId with no online card
            // yields state SETUP and isNfcPaymentSupported false.
            wrapper.findOnlineCard(event.cardId).let { card ->
                val nfcCardInfoDto = NfcCardInfoDto(
                    cardId = event.cardId,
                    state = card?.nfcState ?: BCNfcStates.SETUP,
                    isNfcPaymentSupported = card?.isNfcPaymentSupported ?: false,
                )
                NativeJsBridge.setNfcCardInfo(localContext.bridge, nfcCardInfoDto.toJson())
            }
            true
        }

        else -> false
    }
    }
}
