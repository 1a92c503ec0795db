/*
 * Builds the JSON body for registering a device; Gson writes each property under its annotated
 * key.
 */
package zalrelio.com.business.model.gson.user

import com.google.gson.annotations.SerializedName

/**
 * loyaltyCustomerId is written as customer_id, and pushDeviceToken as device_token.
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
    var client: String?
)
