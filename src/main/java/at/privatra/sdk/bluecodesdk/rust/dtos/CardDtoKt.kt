/*
 * Converts the SDK's token models into the Gson DTOs. Card state maps constant for constant, and a
 * barcode's validity text becomes epoch milliseconds. A card is built from its own fields plus
 * barcode DTOs that the caller converts beforehand. Missing optional text becomes an empty string
 * and a missing barcode becomes an empty placeholder, so the DTO's non-null fields always get a
 * value.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.bluecodesdk.utils.tryOrNull
import at.privatra.sdk.core.BCDateTimeUtil
import at.privatra.sdk.token.BCBarcode
import at.privatra.sdk.token.BCCard
import at.privatra.sdk.token.BCCardState

import java.util.TimeZone

/**
 * The when is used as an expression, so it must cover every BCCardState, and a new constant needs
 * a matching CardState here.
 */
internal fun BCCardState.toDto(): CardState =
    when (this) {
        BCCardState.ACTIVE -> {
            CardState.ACTIVE
        }
        BCCardState.DELETED -> {
            CardState.DELETED
        }
        BCCardState.ONBOARDING -> {
            CardState.ONBOARDING
        }
        BCCardState.PREVIEW -> {
            CardState.PREVIEW
        }
        BCCardState.SUSPENDED -> {
            CardState.SUSPENDED
        }
    }

internal fun BCBarcode.toDto(cardId: String): BarcodeDto =
    BarcodeDto(
        cardId,
        this.onlineLongCode,
        shortCode,
        portalUrl,
        validUtil?.let {
            // validUtil is read as a short UTC date and turned into epoch milliseconds. A null
            // validUtil gives null, and so does a null parse result.
            tryOrNull {
                BCDateTimeUtil
                    .DATE_FORMAT_SHORT_UTC
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .parse(it)
                    ?.toInstant()
                    ?.toEpochMilli()
            }
        },
        this.codeType,
    )

/**
 * cardId comes from reference, and reference also keys each placeholder barcode, whose other five
 * fields are null.
 */
internal fun BCCard.toDto(
    barcode: BarcodeDto?,
    apBarcode: BarcodeDto?,
): CardDto =
    CardDto(
        cardId = reference,
        contractId = this.contractId,
        onboardingPortalUrl = this.onboardingPortalUrl ?: "",
        displayName = this.displayName ?: "",
        showLogo = this.isShowPrivatraLogo,
        codeColor = this.barcodeColor,
        state = this.state.toDto(),
        issuer =
            IssuerDto(
                this.name,
                this.country,
                null,
                null,
                this.logoUrl,
            ),
        overlay = this.overlay?.toDto(),
        barcode =
            barcode ?: BarcodeDto(
                reference,
                null,
                null,
                null,
                null,
                null,
            ),
        apBarcode =
            apBarcode
                ?: BarcodeDto(reference, null, null, null, null, null),
        timestamp = this.timeStamp,
        isApBarcodeEnabled = this.isApBarcodeEnabled,
        isNfcPaymentSupported = this.isNfcPaymentSupported,
        nfcState = this.nfcState,
        isSddContract = this.isSddContract,
        isDmsPaymentSupported = this.isDmsPaymentSupported,
        isPrepaid = this.isPrepaid,
    )
