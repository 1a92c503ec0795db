/*
 * Holds one integer status as a Gson-serialized request body.
 */
package com.zalrelio.privatra.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Gson writes this under the JSON key onboardingStatus, not privaTraCRMStatus.
 */
data class PrivaTraCRMStatusUpdateRequestModel(@SerializedName("onboardingStatus") val privaTraCRMStatus: Int)
