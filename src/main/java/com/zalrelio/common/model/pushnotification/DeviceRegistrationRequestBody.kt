package com.zalrelio.common.model.pushnotification

import com.google.gson.annotations.SerializedName

/**
 * Represents the data sent to the backend to register a user's device for push notifications.
 *
 * @property pushDeviceToken The push token of the targeted device
 * @property loyaltyCustomerId The loyalty customer ID of the user
 * @property cidaasId The ID of the user as known by cidaas
 * @property appId Application ID
 */

data class DeviceRegistrationRequestBody(
    @SerializedName("app_id")
    var appId: String?,

    @SerializedName("cidaas_id")
    var cidaasId: String?,

    @SerializedName("customer_id")
    var loyaltyCustomerId: String?,

    @SerializedName("device_token")
    var pushDeviceToken: String?,

    @SerializedName("client")
    var client: String?,
)
