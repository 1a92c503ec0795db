/*
 * Combines a payment payload with token and signed-message parts, and toString writes them out by
 * hand as one JSON-shaped string.
 */
package com.zalrelio.marketplace.google_pay.domain.model

data class GooglePaySuccessResponse(
    val googlePayPayload: GooglePayPayload,
    val token: Token,
    val signedMessage: SignedMessage,
) {
    /**
     * Token data, card details, card network and type all sit inside paymentMethodData. A null
     * info or assurance flag is written as false, and a missing cardDetails or cardNetwork becomes
     * the literal text CardDetails or CardNetwork. String values go inside quotes as they are, and
     * trimIndent removes the surrounding blank lines and indentation.
     */
    override fun toString() = """
        {"apiVersion": ${googlePayPayload.apiVersion}, "apiVersionMinor": ${googlePayPayload.apiVersionMinor}, "paymentMethodData": {"description": "${googlePayPayload.paymentMethodData.description}","info": {"assuranceDetails": {"accountVerified": ${googlePayPayload.paymentMethodData.info?.assuranceDetails?.accountVerified ?: "false"}, "cardHolderAuthenticated": ${googlePayPayload.paymentMethodData.info?.assuranceDetails?.cardHolderAuthenticated ?: "false"}},"tokenizationData": {"token": {"signature": "${token.signature}", "protocolVersion":"${token.protocolVersion}", "signedMessage": {"encryptedMessage": "${signedMessage.encryptedMessage}", "ephemeralPublicKey": "${signedMessage.ephemeralPublicKey}", "tag": "${signedMessage.tag}"}}}, "cardDetails": "${googlePayPayload.paymentMethodData.info?.cardDetails ?: "CardDetails"}","cardNetwork": "${googlePayPayload.paymentMethodData.info?.cardNetwork ?: "CardNetwork"}"},"type": "${googlePayPayload.paymentMethodData.type}"}}
        """.trimIndent()
}
