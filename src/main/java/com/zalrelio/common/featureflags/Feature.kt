/*
 * Holds one feature flag that Gson maps from the JSON fields featureName, featureKey and enabled.
 * Only enabled can be changed after creation.
 */
package com.zalrelio.common.featureflags

import com.google.gson.annotations.SerializedName

data class Feature(
    @SerializedName("featureName")
    val name: String,
    @SerializedName("featureKey")
    val key: String,
    @SerializedName("enabled")
    var enabled: Boolean
)
