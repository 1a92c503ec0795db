/*
 * One permission entry in the customer response: terms-and-conditions version, type and status,
 * each kept as a nullable string.
 */
package com.zalrelio.crm.business.customer.model

import com.google.gson.annotations.SerializedName

data class Permission(  @SerializedName("versionOfTermsAndConditions") val versionOfTermsAndConditions: String?,
                                 @SerializedName("type") val type: String?,
                                 @SerializedName("status") val status: String?)
