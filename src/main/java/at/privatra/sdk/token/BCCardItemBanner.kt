/*
 * Holds a labelled banner of a given type with optional actions, and writes it to and rebuilds it
 * from an Android Parcel. The write and read sides must stay in step: the label, then the banner
 * type, then a 0/1 presence flag, and only when the flag is 1 the action count followed by each
 * action.
 */
package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class BCCardItemBanner(
    val label: String,
    var bannerType: BCCardItemBannerType,
    val actions: List<BCCardItemAction>? = null
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        bannerType.writeToParcel(dest, flags)
        if (actions == null) {
            dest.writeInt(0)
        } else {
            // A list of two actions is written as 1, 2, action, action; createFromParcel reads the
            // flag, then the count, and calls the action creator exactly that many times.
            dest.writeInt(1)
            dest.writeInt(actions.size)
            for (action: BCCardItemAction in actions) {
                action.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<BCCardItemBanner> =
            object : Parcelable.Creator<BCCardItemBanner> {
                override fun createFromParcel(input: Parcel): BCCardItemBanner {
                    // The named arguments are evaluated in source order, so the reads follow the
                    // write order; a null label in the parcel makes the !! throw.
                    return BCCardItemBanner(
                        label = input.readString()!!,
                        bannerType = BCCardItemBannerType.CREATOR.createFromParcel(input),
                        actions = if (input.readInt() != 0) input.readInt().let { size ->
                            ArrayList<BCCardItemAction>(size)
                                .apply {
                                    repeat(size) {
                                        add(BCCardItemAction.CREATOR.createFromParcel(input))
                                    }
                                }
                        } else null,
                    )
                }

                override fun newArray(size: Int): Array<BCCardItemBanner?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
