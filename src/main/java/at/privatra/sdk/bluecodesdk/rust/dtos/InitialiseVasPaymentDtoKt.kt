/*
 * Converts VasPaymentDataDto into InitialiseVasPaymentDto, and JvmName fixes the generated Java
 * class name.
 */
@file:JvmName("InitialiseVasPaymentDtoKt")

package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.bluecodesdk.features.webview.vas.dto.VasPaymentDataDto

fun VasPaymentDataDto.toDto(): InitialiseVasPaymentDto {
    // A null token, cancel, error or success becomes an empty string, and the token is used as
    // checkinCode.
    return InitialiseVasPaymentDto(
        checkinCode = this.token ?: "",
        keepMiniAppOpen = this.keepMiniAppOpen,
        cancelUrl = this.cancel ?: "",
        errorUrl = this.error ?: "",
        successUrl = this.success ?: ""
    )
}
