/*
 * Holds one language's set of user-facing texts, filled by Gson from JSON whose keys match the
 * SerializedName values, and lets a caller reject a set that lacks the notification channel texts.
 * Every field is nullable, so a key absent from the JSON leaves its field null instead of failing
 * the parse. Only validate checks presence, and only for two fields.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * The two bottom-sheet fields read JSON keys spelled "bottomsheet" in lower case, while their
 * Kotlin names use bottomSheet; the annotations keep that mapping.
 */
data class NativeTranslationDto(
    @SerializedName("currencyDefault")
    val currencyDefault: String?,

    @SerializedName("commonButtonOk")
    val commonButtonOk: String?,

    @SerializedName("commonButtonCancel")
    val commonButtonCancel: String?,

    @SerializedName("commonButtonContinue")
    val commonButtonContinue: String?,

    @SerializedName("commonButtonSettings")
    val commonButtonSettings: String?,

    @SerializedName("permissionCameraTitle")
    val permissionCameraTitle: String?,

    @SerializedName("permissionCameraMessage")
    val permissionCameraMessage: String?,

    @SerializedName("permissionCameraDeniedTitle")
    val permissionCameraDeniedTitle: String?,

    @SerializedName("permissionCameraDeniedMessage")
    val permissionCameraDeniedMessage: String?,

    @SerializedName("scanviewTitle")
    val scanviewTitle: String?,

    @SerializedName("permissionNotificationMessage")
    val permissionNotificationMessage: String?,

    @SerializedName("permissionLocationMessage")
    val permissionLocationMessage: String?,

    @SerializedName("biometricsPromptTitle")
    val biometricsPromptTitle: String?,

    @SerializedName("biometricsPromptMessage")
    val biometricsPromptMessage: String?,

    @SerializedName("notificationPaymentChannelName")
    val notificationPaymentChannelName: String?,

    @SerializedName("notificationPaymentChannelDescription")
    val notificationPaymentChannelDescription: String?,

    @SerializedName("nfcPromptTitle")
    val nfcPromptTitle: String?,

    @SerializedName("nfcPromptMessage")
    val nfcPromptMessage: String?,

    @SerializedName("bottomsheetCloseButtonLabel")
    val bottomSheetCloseButtonLabel: String?,

    @SerializedName("bottomsheetBackButtonLabel")
    val bottomSheetBackButtonLabel: String?
) {
    // Throws IllegalArgumentException through require at the first failing check, so a set missing
    // both channel texts reports only the name. Null, empty and whitespace-only values all fail;
    // for example, " " fails.
    fun validate() {
        require(!notificationPaymentChannelName.isNullOrBlank()) {
            "NotificationPaymentChannelName is required. Value received from bridge is null or blank."
        }
        require(!notificationPaymentChannelDescription.isNullOrBlank()) {
            "notificationPaymentChannelDescription is required. Value received from bridge is null or blank."
        }
    }
}
