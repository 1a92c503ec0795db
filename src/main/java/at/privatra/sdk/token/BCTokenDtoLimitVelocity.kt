/*
 * Gson-mapped integers under JSON keys p1h and p1d, defaulting to zero.
 */
package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

data class BCTokenDtoLimitVelocity(

    @SerializedName("p1h")
    val p1h: Int = 0,

    @SerializedName("p1d")
    val p1d: Int = 0
)
