/*
 * Describes one tutorial page with a title, message, optional image URL, optional colors and up to
 * two buttons. Its fields go into a Parcel in the exact order createFromParcel consumes them.
 */
package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.ColorInt

import java.io.Serializable

data class BCTutorialPage(
    val title: String,
    @ColorInt val titleColor: Int?,
    val message: String,
    val imageUrl: String?,
    @ColorInt val fontColor: Int?,
    val primaryButton: BCTutorialPageButton?,
    val secondaryButton: BCTutorialPageButton?
): Parcelable, Serializable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        if (titleColor == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(titleColor) }
        dest.writeString(message)
        // writeString accepts null, so the optional image URL needs no presence flag, unlike the
        // nullable colors and buttons.
        dest.writeString(imageUrl)
        if (fontColor == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(fontColor) }
        // Each button gets a 1 or 0 presence flag, and a present button's fields follow inline.
        // The reader must therefore call the button creator directly after reading a 1.
        if (primaryButton == null) { dest.writeInt(0) } else { dest.writeInt(1); primaryButton?.writeToParcel(dest, flags) }
        if (secondaryButton == null) { dest.writeInt(0) } else { dest.writeInt(1); secondaryButton?.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<BCTutorialPage> {
        override fun createFromParcel(parcel: Parcel): BCTutorialPage {
            return BCTutorialPage(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else BCTutorialPageButton.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BCTutorialPageButton.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BCTutorialPage?> {
            return arrayOfNulls(size)
        }
    }
}
