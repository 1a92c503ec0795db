/*
 * Reads a device registration reply, whose renewal_required flag Gson fills into a private field.
 */
package zalrelio.com.business.model.gson.user

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DeviceRegistrationResponse : Serializable {

    @SerializedName("renewal_required")
    private var renewalRequired: Boolean? = null

    /**
     * Returns null when the reply has no renewal_required key.
     */
    fun getPerformRenewal(): Boolean? = renewalRequired
}
