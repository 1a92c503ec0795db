/*
 * Gson request payload whose nullable, mutable properties are written under snake_case JSON keys.
 */
package com.zalrelio.common.model.deviceregistration

import com.google.gson.annotations.SerializedName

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
    var client: String?)
