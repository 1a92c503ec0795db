/*
 * Holds a description label, a value label, an optional layout type and optional actions, and
 * writes itself to and rebuilds itself from a Parcel. Each nullable field is preceded by a 0/1
 * presence flag, and the list also by its size. createFromParcel must therefore read exactly what
 * writeToParcel writes, in the same order: two strings, the layout flag and type, then the list
 * flag, size and elements.
 */
package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class BCCardItemLayout(
    val descriptionLabel: String,
    val valueLabel: String,
    var layoutType: BCCardItemLayoutType? = null,
    val actions: List<BCCardItemAction>? = null
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(descriptionLabel)
        dest.writeString(valueLabel)
        if (layoutType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because layoutType is a var, so Kotlin cannot smart-cast it after
            // the null check.
            layoutType!!.writeToParcel(dest, flags)
        }
        if (actions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(actions.size)
            for (action: BCCardItemAction in actions) {
                action.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BCCardItemLayout> =
            object : Parcelable.Creator<BCCardItemLayout> {
                override fun createFromParcel(input: Parcel): BCCardItemLayout {
                    // Positional arguments are evaluated left to right, which keeps the reads in
                    // parcel order; swapping two of them would misread the stream.
                    return BCCardItemLayout(
                        input.readString()!!,
                        input.readString()!!,
                        if (input.readInt() != 0) BCCardItemLayoutType.CREATOR.createFromParcel(input) else null,
                        if (input.readInt() != 0) input.readInt().let { size ->
                            ArrayList<BCCardItemAction>(size)
                                .apply {
                                    // A flag of 1 with a size of 0 yields an empty list, which
                                    // stays distinct from a null list after the round trip.
                                    repeat(size) {
                                        add(
                                            BCCardItemAction.CREATOR.createFromParcel(
                                                input
                                            )
                                        )
                                    }
                                }
                        } else null,
                    )
                }

                override fun newArray(size: Int): Array<BCCardItemLayout?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
