/*
 * Gson model of a loyalty customer response carrying contact details, a status code, the nested
 * account, the digital-receipt flag, permissions and an optional content partnership; every field
 * is nullable.
 */
package com.zalrelio.crm.business.customer.model

import com.google.gson.annotations.SerializedName
import com.zalrelio.crm.business.customer.model.contentpartnership.ContentPartnership

@Suppress("UnusedPrivateMember")
data class LoyaltyCustomerResponse(
    @SerializedName("contentPartnership")  val contentPartnership: ContentPartnership?,
    @SerializedName("Status")  val status: Int?,
    @SerializedName("contactId")  val contactId: String?,
    @SerializedName("loyaltyAccount")  val loyaltyAccount: Account?,
    @SerializedName("birthdate")  val birthdate: String?,
    @SerializedName("firstname")  val firstname: String?,
    @SerializedName("lastname")  val lastname: String?,
    @SerializedName("firstnameVocative")  val firstnameVocative: String?,
    @SerializedName("mobilephone")  val mobilephone: String?,
    @SerializedName("preferredStore")  val preferredStore: String?,
    @SerializedName("digitalReceipt")  val digitalReceipt: Boolean?,
    @SerializedName("permissions")  val permissions: List<Permission>?
) {
    /**
     * These key strings repeat serialized names used above, so change both together when a JSON
     * key is renamed.
     */
    companion object {
        const val ERROR_MISSING_USER_INFO = 13
        const val DIGITAL_RECEIPT_KEY = "digitalReceipt"
        const val PREFERRED_STORE = "preferredStore"
        const val PERMISSIONS = "permissions"
    }
}
