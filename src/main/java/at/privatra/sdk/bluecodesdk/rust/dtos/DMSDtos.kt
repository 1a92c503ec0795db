/*
 * Extension functions that turn DMS authorisation events into DTOs, attaching a card reference
 * supplied by the caller. Amounts are formatted with the event's currency symbol and code. Failed
 * and declined events both become an AuthorisationDeclinedDto, and successful and timed-out events
 * both become an AuthorisationResultDto.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.bluecodesdk.rust.extenstions.formatAmount
import at.privatra.sdk.token.BCTokenDMSAuthorizationConfirmationRequest
import at.privatra.sdk.token.BCTokenDMSAuthorizationDeclined
import at.privatra.sdk.token.BCTokenDMSAuthorizationFailed
import at.privatra.sdk.token.BCTokenDMSAuthorizationSuccessful
import at.privatra.sdk.token.BCTokenDMSAuthorizationTimeout

/**
 * Arguments are positional, so their order must match the AuthorisationDeclinedDto constructor:
 * amount, merchant, card reference. No transaction ID is carried over.
 */
fun BCTokenDMSAuthorizationFailed.toAuthorisationDeclinedDto(cardReference: String): AuthorisationDeclinedDto =
    AuthorisationDeclinedDto(
        this.authorisationAmount.formatAmount(this.currencySymbol, this.currencyCode),
        this.merchantName,
        cardReference,
    )

/**
 * basketID is taken from the event's transactionId.
 */
fun BCTokenDMSAuthorizationSuccessful.toAuthorisationResultDto(cardReference: String): AuthorisationResultDto =
    AuthorisationResultDto(
        formattedAmount = this.authorisationAmount.formatAmount(this.currencySymbol, this.currencyCode),
        merchant = this.merchantName,
        cardReference = cardReference,
        basketID = this.transactionId
    )


fun BCTokenDMSAuthorizationDeclined.toAuthorisationDeclinedDto(cardReference: String): AuthorisationDeclinedDto =
    AuthorisationDeclinedDto(
        formattedAmount =this.authorisationAmount.formatAmount(this.currencySymbol, this.currencyCode),
        merchant= this.merchantName,
        cardReference = cardReference,
    )

/**
 * Unlike the other mappers, this reuses the event's ready-made formattedAmount instead of calling
 * formatAmount.
 */
fun BCTokenDMSAuthorizationTimeout.toAuthorisationResultDto(cardReference: String): AuthorisationResultDto =
    AuthorisationResultDto(
        formattedAmount = this.formattedAmount,
        merchant = this.merchantName,
        cardReference = cardReference,
        basketID = this.transactionId
    )

/**
 * Converts an approved DTO into a declined one. Its cardId fills the third, card-reference
 * position, and no card reference is passed in.
 */
fun AuthorisationApprovedDto.toAuthorisationDeclinedDto(): AuthorisationDeclinedDto {
    return AuthorisationDeclinedDto(
        formattedAmount = this.formattedAmount,
        merchant = this.merchant,
        this.cardId
    )
}

/**
 * basketID comes from authorisationId, not a transaction ID. The amount is sent both formatted and
 * as its raw toString() form, along with its currency code and symbol.
 */
fun BCTokenDMSAuthorizationConfirmationRequest.toAuthorisationConfirmationRequestDto(
    cardReference: String
): AuthorisationConfirmationRequestDto =
    AuthorisationConfirmationRequestDto(
        cardReference = cardReference,
        basketID = this.authorisationId,
        formattedAmount = this.authorisationAmount.formatAmount(this.currencySymbol, this.currencyCode),
        authorisationAmount = this.authorisationAmount.toString(),
        currencyCode = this.currencyCode,
        currencySymbol = this.currencySymbol,
        merchant = this.merchantName,
        headerMessage = this.headerMessage,
        swipeMessage = this.swipeMessage,
        uniqueRequestId = this.uniqueRequestId
    )
