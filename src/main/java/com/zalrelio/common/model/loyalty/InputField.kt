/*
 * Describes one form input that Gson reads and Android components pass around through hand-written
 * Parcelable code. writeToParcel and the CREATOR's createFromParcel must use the same field order
 * and encoding: strings are written directly, while each nullable non-string field gets a 0 or 1
 * presence flag ahead of its value.
 */
package com.zalrelio.common.model.loyalty

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InputField(

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("label")
    val label: String? = null,

    @SerializedName("pattern")
    val pattern: String? = null,

    @SerializedName("mandatory")
    val isMandatory: Boolean? = false,

    @SerializedName("errorMessage")
    val errorMessage: String? = null,

    @SerializedName("threshold")
    val threshold: Int? = 0,

    @SerializedName("fieldType")
    val fieldType: FieldType? = null,

    val hideKeyBoardOnSubmit: Boolean? = false,

    val maxLength: Int? = null
) : Parcelable {

    companion object {
        const val INPUT_NAME_TITLE = "itemTitle"
        const val INPUT_NAME_CATEGORY = "itemCategory"
        const val INPUT_NAME_NOTES = "itemNotes"
        const val INPUT_TYPE_DROPDOWN = "Dropdown"
        const val INPUT_TYPE_FIELD = "InputField"
        /**
         * Accepts any string of 0 to 100 characters that holds no line terminator, because the dot
         * does not match newlines by default.
         */
        const val INPUT_FIELD_REGEX_PATTERN = "^.{0,100}$"
        const val MAX_INPUT_LENGTH_40 = 40

        @JvmField
        val CREATOR: Parcelable.Creator<InputField> =
            object : Parcelable.Creator<InputField> {
                override fun createFromParcel(parcel: Parcel): InputField {
                    return InputField(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else FieldType.CREATOR.createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<InputField?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(label)
            writeString(pattern)
            // A Boolean takes two ints: true writes 1,1, false writes 1,0 and null writes a single
            // 0.
            when (isMandatory) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (isMandatory) 1 else 0)
                }
            }
            writeString(errorMessage)
            when (threshold) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(threshold)
                }
            }
            when(fieldType) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    // The nested FieldType writes itself after the flag, and its reading side must
                    // consume exactly those values, or every later field shifts.
                    fieldType.writeToParcel(this, flags)
                }
            }
            when(hideKeyBoardOnSubmit) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (hideKeyBoardOnSubmit) 1 else 0)
                }
            }
            // maxLength comes last, so a new field must be appended both here and at the end of
            // createFromParcel's argument list.
            when(maxLength) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(maxLength)
                }
            }
        }
    }
}
