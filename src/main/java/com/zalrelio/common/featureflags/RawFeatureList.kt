/*
 * Gson wrapper mapping the featuresList JSON array to RawFeature entries.
 */
package com.zalrelio.common.featureflags

import com.google.gson.annotations.SerializedName

data class RawFeatureList(@SerializedName("featuresList") val featuresList: ArrayList<RawFeature>)
