/*
 * Carries an overlay's title, body, display settings, type, two optional buttons and workflow, and
 * flattens them into an Android Parcel. writeToParcel and CREATOR.createFromParcel must visit the
 * fields in exactly the same order, because a Parcel is read back positionally. Each nullable
 * nested value is preceded by an int flag, 0 for null and 1 for present. When the flag is 1, the
 * value follows, written by its own writeToParcel and read by its own CREATOR. The nullable
 * strings need no flag.
 */
package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable

data class BCOverlay(
    val title: String?,
    val body: String?,
    /**
     * Specifies how this overlay is displayed.
     */
    val displayStrategy: BCOverlayDisplayStrategy? = null,

    /**
     * Delay before the overlay appears with its display strategy.
     */
    val displayStrategyAppearanceDelay: Int = 0,
    val type: BCOverlayType?,
    val primaryButton: BCOverlayButton? = null,
    val secondaryButton: BCOverlayButton? = null,
    val workflow: BCOverlayWorkflowType? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is title, body, displayStrategy, delay, type, primaryButton, secondaryButton,
     * workflow, and createFromParcel must read in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)

        dest.writeString(body)

        // The flag tells the reader whether to call the nested creator at all; for IMMEDIATE the
        // parcel gets 1 followed by the string "IMMEDIATE".
        if (displayStrategy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            displayStrategy.writeToParcel(dest, flags)
        }

        // Written with no flag because it is a non-null Int defaulting to 0, so the reader takes
        // it directly with readInt.
        dest.writeInt(displayStrategyAppearanceDelay)

        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            type.writeToParcel(dest, flags)
        }

        if (primaryButton == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            primaryButton.writeToParcel(dest, flags)
        }

        if (secondaryButton == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            secondaryButton.writeToParcel(dest, flags)
        }

        if (workflow == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            workflow.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BCOverlay> {
        /**
         * Kotlin evaluates named arguments in the order written, which matches the write order;
         * reordering either side would misalign every later read.
         */
        override fun createFromParcel(parcel: Parcel) = BCOverlay(
            title = parcel.readString(),
            body = parcel.readString(),
            displayStrategy = if (parcel.readInt() == 0) {
                null
            } else {
                BCOverlayDisplayStrategy.CREATOR.createFromParcel(parcel)
            },
            displayStrategyAppearanceDelay = parcel.readInt(),
            type = if (parcel.readInt() == 0) {
                null
            } else {
                BCOverlayType.CREATOR.createFromParcel(parcel)
            },
            primaryButton = if (parcel.readInt() == 0) {
                null
            } else {
                BCOverlayButton.CREATOR.createFromParcel(parcel)
            },
            secondaryButton = if (parcel.readInt() == 0) {
                null
            } else {
                BCOverlayButton.CREATOR.createFromParcel(parcel)
            },
            workflow = if (parcel.readInt() == 0) {
                null
            } else {
                BCOverlayWorkflowType.CREATOR.createFromParcel(parcel)
            }

        )

        /**
         * Gives the Parcelable framework an array of nulls of the requested size to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<BCOverlay?>(size)
    }
}
