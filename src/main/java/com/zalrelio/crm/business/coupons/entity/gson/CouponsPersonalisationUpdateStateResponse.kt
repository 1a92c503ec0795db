/*
 * Holds the id, message and name returned after a consent update. Each of them can be null.
 */
package com.zalrelio.crm.business.coupons.entity.gson

import com.google.gson.annotations.SerializedName

class CouponsPersonalisationUpdateStateResponse(
    @SerializedName(value = "id")
    val id: String? = null,
    @SerializedName(value = "message")
    val message: String? = null,
    @SerializedName(value = "name")
    val name: String? = null
)
