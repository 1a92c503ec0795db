/*
 * Wraps the JSON featuresList array, which Gson maps into an ArrayList of Feature.
 */
package com.zalrelio.common.featureflags

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class FeatureList(
    @SerializedName("featuresList") val featuresList: ArrayList<Feature>
)
