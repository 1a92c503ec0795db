/*
 * Parcelable push notification holding a type string and an optional value, built from JSON.
 */
package at.privatra.sdk.bluecodesdk.public_.models

import android.os.Parcelable

import at.privatra.sdk.bluecodesdk.rust.extenstions.tryFromJsonToClass

import kotlinx.parcelize.Parcelize

@Parcelize
data class BCUiRemotePushNotification(
    val notificationType: String,
    val value: String?,
): Parcelable {

    companion object {
        internal fun fromJson(json: String): BCUiRemotePushNotification? {
            // The parse result is passed straight through, so callers must handle null.
            return json.tryFromJsonToClass(BCUiRemotePushNotification::class.java)
        }
    }
}
