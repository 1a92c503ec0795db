/*
 * Reduces the public PIN handling mode to the two-valued PinModesDto.
 */
@file:JvmName("PinModesDtoKt")

package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.bluecodesdk.public_.models.BCUiPinHandlingMode

internal fun BCUiPinHandlingMode.toDto(): PinModesDto = when (this) {
    // App-side creation and app-side verification both become MANAGED_BY_APP, so the DTO cannot
    // tell them apart.
    BCUiPinHandlingMode.PINCREATEDBYAPP, BCUiPinHandlingMode.PINVERIFIEDBYAPP -> PinModesDto.MANAGED_BY_APP
    BCUiPinHandlingMode.DEFAULT -> PinModesDto.MANAGED_BY_SDK
}
