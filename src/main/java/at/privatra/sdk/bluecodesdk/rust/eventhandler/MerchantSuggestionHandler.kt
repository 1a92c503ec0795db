/*
 * Answers three merchant-suggestion requests by calling the BCWrapper, converting each result to
 * DTOs and JSON, and pushing it back through the local bridge rather than the main one. The handle
 * method returns true for those three event types and false for any other.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import android.content.Context

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.toBCDto
import at.privatra.sdk.bluecodesdk.rust.dtos.toDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson

class MerchantSuggestionHandler(
    val context: Context,
    val wrapper: BCWrapper,
) : EventHandler {
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent,
    ) = when (event) {
        is BridgeEvent.RequestRemoteMerchantSuggestions -> {
            // A null result from the wrapper skips the let block and falls through to the elvis
            // branch, which reports a failed fetch to the bridge instead of sending data.
            wrapper.requestMerchantSuggestions()
                ?.let { eventResultDTO ->
                    NativeJsBridge.setRemoteMerchantSuggestions(
                        localContext.bridge,
                        data = eventResultDTO.toJson(),
                    )
                }
                ?: NativeJsBridge.failedToFetchRemoteMerchantSuggestions(localContext.bridge)
            true
        }

        is BridgeEvent.RequestMerchantSuggestionBanners -> {
            // The banner result is not null-checked; the wrapper's value is converted to a DTO
            // first and then serialised.
            val result = wrapper.requestMerchantSuggestionBanners().toDto()
            NativeJsBridge.setMerchantSuggestionBanners(
                localContext.bridge,
                data = result.toJson(),
            )
            true
        }

        // AI Suggestions //

        is BridgeEvent.RequestRemoteAiMerchantSuggestions -> {

            // The event payload is converted to the wrapper's request type, and each item in the
            // response's data list is mapped back to a bridge DTO.
            val result = wrapper.requestAiMerchantSuggestions(event.payload.toBCDto()).data.map { it.toDto() }

            NativeJsBridge.setRemoteAiMerchantSuggestions(
                localContext.bridge,
                data = result.toJson(),
            )

            true
        }

        else -> false
    }


}
