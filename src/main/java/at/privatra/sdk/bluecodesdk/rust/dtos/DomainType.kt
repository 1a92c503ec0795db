/*
 * Lists the two domains, serialized under JSON names equal to the constant names.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class DomainType {

    @SerializedName("BCE")
    BCE,

    @SerializedName("BCN")
    BCN,

    ;
}
