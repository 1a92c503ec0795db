/*
 * Gson model for three free-form string properties; @Expose changes nothing unless the Gson
 * instance is built with excludeFieldsWithoutExposeAnnotation.
 */
package com.zalrelio.mss.networking.model.gson

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Attributes {
    @Expose
    @SerializedName("additionalProp1")
    private var additionalProp1: String? = null

    @Expose
    @SerializedName("additionalProp2")
    private var additionalProp2: String? = null

    @Expose
    @SerializedName("additionalProp3")
    private var additionalProp3: String? = null
}
