/*
 * Extension functions that turn token-layer authorisation events into the DTOs in this package,
 * each taking the card reference from the caller and storing it as cardId. Most format the raw
 * authorisation amount with the event's currency symbol and code, while the timeout mapping reuses
 * an amount that is already formatted.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.bluecodesdk.rust.extenstions.formatAmount
import at.privatra.sdk.token.BCTokenDMSAuthorizationConfirmationRequest
import at.privatra.sdk.token.BCTokenDMSAuthorizationDeclined
import at.privatra.sdk.token.BCTokenDMSAuthorizationFailed
import at.privatra.sdk.token.BCTokenDMSAuthorizationSuccessful
import at.privatra.sdk.token.BCTokenDMSAuthorizationTimeout

fun BCTokenDMSAuthorizationFailed.toAuthorisationDeclinedDto(cardReference: String): AuthorisationDeclinedDto {
    return AuthorisationDeclinedDto(
        merchant = this.merchantName,
        formattedAmount = this.authorisationAmount.formatAmount(currencySymbol, currencyCode),
        cardId = cardReference,
    )
}

fun BCTokenDMSAuthorizationSuccessful.toAuthorisationResultDto(cardReference: String): AuthorisationResultDto {
    return AuthorisationResultDto(
        merchant = this.merchantName,
        formattedAmount = this.authorisationAmount.formatAmount(currencySymbol, currencyCode),
        cardId = cardReference,
        transactionId = this.transactionId,
    )
}

fun BCTokenDMSAuthorizationDeclined.toAuthorisationDeclinedDto(cardReference: String): AuthorisationDeclinedDto {
    return AuthorisationDeclinedDto(
        merchant = this.merchantName,
        formattedAmount = this.authorisationAmount.formatAmount(currencySymbol, currencyCode),
        cardId = cardReference,
    )
}

/**
 * Copies the event's formattedAmount as it is rather than calling formatAmount, and keeps the
 * transactionId so the result has the same shape as the successful case.
 */
fun BCTokenDMSAuthorizationTimeout.toAuthorisationResultDto(cardReference: String): AuthorisationResultDto {
    return AuthorisationResultDto(
        merchant = this.merchantName,
        formattedAmount = this.formattedAmount,
        cardId = cardReference,
        transactionId = this.transactionId,
    )
}

/**
 * Builds a declined DTO from the same merchant, formatted amount and card id as the approved one.
 */
fun AuthorisationApprovedDto.toAuthorisationDeclinedDto(): AuthorisationDeclinedDto {
    return AuthorisationDeclinedDto(
        merchant = this.merchant,
        formattedAmount = this.formattedAmount,
        cardId = this.cardId
    )
}

/**
 * Sends both a display string and the raw amount from toString, together with the currency code
 * and symbol, so the receiver has formatted and unformatted values; the ids and the header and
 * swipe messages pass through unchanged.
 */
fun BCTokenDMSAuthorizationConfirmationRequest.toAuthorisationConfirmationRequestDto(
    cardReference: String
): AuthorisationConfirmationRequestDto {
    return AuthorisationConfirmationRequestDto(
        cardId = cardReference,
        authorisationId = authorisationId,
        formattedAmount = authorisationAmount.formatAmount(currencySymbol, currencyCode),
        amount = authorisationAmount.toString(),
        currency = currencyCode,
        currencySymbol = currencySymbol,
        merchant = merchantName,
        headerMessage = headerMessage,
        swipeMessage = swipeMessage,
        uniqueRequestId = uniqueRequestId,
    )
}
