/*
 * Gson-mapped record of one feature flag: name, key, an optional global enabled value and optional
 * per-environment enabled values.
 */
package com.zalrelio.common.featureflags

import com.google.gson.annotations.SerializedName

data class RawFeature(@SerializedName("featureName") val name: String,
                      @SerializedName("featureKey") val key: String,
                      @SerializedName("enabled") var enabled: Boolean?,
                      @SerializedName("enabledByEnvironment") val enabledByEnvironment: RawFeatureEnabledByEnvironment?)
