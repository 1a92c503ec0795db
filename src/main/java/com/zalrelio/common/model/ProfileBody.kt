/*
 * Request body holding one nullable storeId, which Gson writes under the key storeId.
 */
package com.zalrelio.common.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProfileBody(@Expose @SerializedName("storeId") val storeId: String?)
