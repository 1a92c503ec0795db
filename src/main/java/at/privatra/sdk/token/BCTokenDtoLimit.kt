/*
 * Gson-mapped limit combining nested value and velocity limits with a per_tx integer defaulting to
 * zero.
 */
package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

data class BCTokenDtoLimit(

    @SerializedName("value")
    val value: BCTokenDtoLimitValue?,

    @SerializedName("velocity")
    val velocity: BCTokenDtoLimitVelocity?,

    @SerializedName("per_tx")
    val perTx: Int = 0

)
