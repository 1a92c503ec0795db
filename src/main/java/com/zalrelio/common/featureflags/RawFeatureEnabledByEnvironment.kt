package com.zalrelio.common.featureflags

import com.google.gson.annotations.SerializedName

/**
 * [at] - states whether the feature is enabled for AT flavour
 * [qs] - states whether the feature is enabled for QS flavour
 * [pr] - states whether the feature is enabled for PR flavour
 */
data class RawFeatureEnabledByEnvironment(@SerializedName("at") var at: Boolean,
                                          @SerializedName("qs") var qs: Boolean,
                                          @SerializedName("pr") var pr: Boolean)
