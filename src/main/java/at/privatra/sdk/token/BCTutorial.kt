/*
 * Holds a tutorial as an ordered list of pages plus two optional pagination colors, and writes it
 * to an Android Parcel in a fixed field order that createFromParcel reads back in exactly the same
 * order. Pages are written inline by their own writeToParcel rather than as separate Parcelable
 * entries.
 */
package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.ColorInt

import java.io.Serializable

data class BCTutorial(
    val pages: List<BCTutorialPage>,
    @ColorInt val paginationPrimaryColor: Int?,
    @ColorInt val paginationSecondaryColor: Int?
): Parcelable, Serializable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pages.size)
        pages.forEach {
            it.writeToParcel(dest, flags)
        }
        // A presence flag comes before each nullable color, so a color of 0 stays distinct from
        // null: null writes just 0, while 0xFF112233 writes 1 and then the value.
        if (paginationPrimaryColor == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(paginationPrimaryColor) }
        if (paginationSecondaryColor == null) { dest.writeInt(0) } else { dest.writeInt(1);dest.writeInt(paginationSecondaryColor) }
    }

    companion object CREATOR : Parcelable.Creator<BCTutorial> {
        override fun createFromParcel(parcel: Parcel): BCTutorial {
            val pageCount = parcel.readInt()
            val pages = ArrayList<BCTutorialPage>(pageCount)
            // The page count written first sets how many page records to read, and a count of 0
            // gives an empty list.
            for (i in 0 until pageCount) {
                pages.add(BCTutorialPage.createFromParcel(parcel))
            }
            return BCTutorial(
                pages,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<BCTutorial?> {
            return arrayOfNulls(size)
        }
    }
}
