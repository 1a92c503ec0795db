/*
 * Selects the common cancel button label from a translation DTO, nullable.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.bluecodesdk.rust.dtos.NativeTranslationDto

internal val CancelButtonLabelMapper: (NativeTranslationDto) -> String? =
    { it.commonButtonCancel }
