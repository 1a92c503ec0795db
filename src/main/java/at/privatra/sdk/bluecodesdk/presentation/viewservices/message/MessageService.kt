/*
 * Contract for message requests: run one directly, or collect a stream of them and run each one.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.message

import at.privatra.sdk.bluecodesdk.presentation.viewservices.ViewRequest

internal interface MessageService {
    /**
     * @see MessageServiceImpl
     */
    fun executeMessageRequest(messageRequest: MessageRequest)
    suspend fun subscribeMessageRequests(viewRequest: ViewRequest<MessageRequest>)
}
