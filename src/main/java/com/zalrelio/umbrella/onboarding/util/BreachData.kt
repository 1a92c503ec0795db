/*
 * Holds one breach record that Gson fills from the SerializedName keys, and lets it travel inside
 * Android Parcels. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them: id, title, info, the two flagged booleans, four strings, then the flagged masked
 * value list. Each nullable Boolean and the list is preceded by an int presence flag, so null
 * survives the round trip as null rather than a default.
 */
package com.zalrelio.umbrella.onboarding.util

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalrelio.umbrella.entities.MaskedValue

data class BreachData(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("info")
    val info: List<String>? = null,
    @SerializedName("isRead")
    val isRead: Boolean? = null,
    @SerializedName("isNew")
    val isNew: Boolean? = null,
    @SerializedName("creationDate")
    val creationDate: String? = null,
    @SerializedName("dateRegister")
    val dateRegister: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("recommendation")
    val recommendation: String? = null,
    @SerializedName("maskedValues")
    val maskedValues: List<MaskedValue>? = null,
) : Parcelable {
    /**
     * A nullable Boolean is read as a presence int, followed by a value int only when the flag is
     * nonzero; for example, isRead=false is written as 1 then 0 and read back as false, while null
     * is written as a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // The size is read only after a nonzero presence flag, and each element is read with
            // MaskedValue's own CREATOR, so that class's read and write order must match too.
            val size = parcel.readInt()
            ArrayList<MaskedValue>(size).apply {
                for (i in 0 until size) add(
                    MaskedValue.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }
        } else null,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeStringList(info)
        // A 0 flag means null and no value int follows; writing a value after a 0 would shift
        // every later read in the constructor.
        parcel.writeInt(if (isRead == null) 0 else 1)
        isRead?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (isNew == null) 0 else 1)
        isNew?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(creationDate)
        parcel.writeString(dateRegister)
        parcel.writeString(description)
        parcel.writeString(recommendation)
        // Writes the presence flag, then the count, then each element inline, which matches the
        // constructor's manual loop step for step.
        parcel.writeInt(if (maskedValues == null) 0 else 1)
        maskedValues?.let {
            parcel.writeInt(it.size)
            for (value in it) {
                value.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how the Android Parcelable
         * mechanism finds it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<BreachData> {
            override fun createFromParcel(parcel: Parcel) = BreachData(parcel)
            override fun newArray(size: Int) = arrayOfNulls<BreachData>(size)
        }
    }
}
