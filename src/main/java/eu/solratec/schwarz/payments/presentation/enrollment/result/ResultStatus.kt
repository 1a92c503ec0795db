package eu.solratec.schwarz.payments.presentation.enrollment.result

import android.os.Parcel
import android.os.Parcelable

/**
 * Outcome of the enrollment flow. Passed to the result screen via fragment arguments and
 * mapped to the host activity's result code.
 */
enum class ResultStatus : Parcelable {
    SUCCESS, FAILURE;

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The constant name is written, so reordering entries keeps parcels readable but renaming
        // one breaks unparcelling.
        out.writeString(name)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ResultStatus> = object : Parcelable.Creator<ResultStatus> {
            // An unknown or null name throws here; no fallback status exists.
            override fun createFromParcel(parcel: Parcel): ResultStatus =
                valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<ResultStatus?> = arrayOfNulls(size)
        }
    }
}
