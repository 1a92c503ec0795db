/*
 * Serializable Gson model for three free-form string properties, like Attributes but without
 * @Expose, so default Gson settings map them.
 */
package com.zalrelio.mss.networking.model.gson

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ItemCustom : Serializable {
    @SerializedName("additionalProp1")
    private var additionalProp1: String? = null

    @SerializedName("additionalProp2")
    private var additionalProp2: String? = null

    @SerializedName("additionalProp3")
    private var additionalProp3: String? = null
}
