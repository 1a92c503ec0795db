/*
 * Holds one web payment's id, its success, error and cancel strings and a keep-open flag. It is
 * built from JSON or directly, and is passed between components via Parcel or serialization.
 */
package at.privatra.sdk.bluecodesdk.business.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.json.JSONObject

data class WebPaymentData(
    val code: String,
    val xSuccess: String,
    val xError: String,
    val xCancel: String,
    val internalKeepMiniAppOpen: Int
): Parcelable, Serializable {
    /**
     * Each getString throws JSONException on a missing key, while optInt falls back to 0, so an
     * omitted keep_mini_app_open gives false.
     */
    constructor(paymentParams: String) : this(
        JSONObject(paymentParams).getString("ecom_id"),
        JSONObject(paymentParams).getString("x-success"),
        JSONObject(paymentParams).getString("x-error"),
        JSONObject(paymentParams).getString("x-cancel"),
        JSONObject(paymentParams).optInt("keep_mini_app_open")
    )
    /**
     * Only an exact 1 is true; 0, 2 or -1 all give false.
     */
    val keepMiniAppOpen: Boolean
        get() = internalKeepMiniAppOpen == 1
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Writes must keep the order createFromParcel reads in, or the strings get swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(code)
            writeString(xSuccess)
            writeString(xError)
            writeString(xCancel)
            writeInt(internalKeepMiniAppOpen)
        }
    }
    companion object CREATOR : Parcelable.Creator<WebPaymentData> {
        /**
         * The !! never fires for data written above, since all four strings are non-null.
         */
        override fun createFromParcel(parcel: Parcel): WebPaymentData {
            return WebPaymentData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }
        override fun newArray(size: Int): Array<WebPaymentData?> {
            return arrayOfNulls(size)
        }
    }
}
