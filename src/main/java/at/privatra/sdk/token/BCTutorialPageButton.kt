/*
 * Describes a tutorial button with a title, optional colors, an optional URL and an action. It is
 * parceled in a fixed order that createFromParcel mirrors.
 */
package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.ColorInt

import java.io.Serializable

data class BCTutorialPageButton(
    val title: String,
    @ColorInt val backgroundColor: Int?,
    @ColorInt val fontColor: Int?,
    val url: String?,
    val action: BCTutorialButtonAction
): Parcelable, Serializable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        if (backgroundColor == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(backgroundColor) }
        if (fontColor == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(fontColor) }
        dest.writeString(url)
        // The action is stored by its constant name, for example CONTINUE rather than
        // "continueTutorial", and is restored with valueOf.
        dest.writeString(action.name)
    }

    companion object CREATOR : Parcelable.Creator<BCTutorialPageButton> {
        override fun createFromParcel(parcel: Parcel): BCTutorialPageButton {
            return BCTutorialPageButton(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                BCTutorialButtonAction.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<BCTutorialPageButton?> {
            return arrayOfNulls(size)
        }
    }
}
