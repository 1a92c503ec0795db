package com.zalrelio.common.model.pushnotification

import com.google.gson.annotations.SerializedName
import com.zalrelio.util.jacoco.Generated

@Generated
data class PushEventRequestBody(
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

    @SerializedName("tracking_id")
    var trackingId: String?,

    @SerializedName("push_notification_status")
    var pushNotificationStatus: String?,

    @SerializedName("app_version")
    var appVersion: String?,

    @SerializedName("push_title")
    var pushTitle: String?
)
