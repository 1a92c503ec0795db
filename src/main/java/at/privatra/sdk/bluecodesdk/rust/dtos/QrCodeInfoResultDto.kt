/*
 * Holds the creator of a check-in code; ERROR is one shared instance whose creator is
 * UNKNOWN_CREATOR.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

internal data class QrCodeInfoResultDto(
    val checkinCodeCreator: CheckinCodeCreator
) {
    companion object {
        val ERROR = QrCodeInfoResultDto(
            checkinCodeCreator = CheckinCodeCreator.UNKNOWN_CREATOR
        )
    }
}
