/*
 * Carries a numeric error code alongside the message passed to BCRestException.
 */
package at.privatra.sdk.bluetooth

internal class BCRestBlueBuyStatusRestException(
    val errorCode: Int,
    errorMessage: String?
) : BCRestException(errorMessage)
