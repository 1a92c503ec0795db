/*
 * Carries one payment-history entry for display and lets Android pass it between components by
 * flattening it into a Parcel. writeToParcel and CREATOR.createFromParcel must agree field by
 * field on order and type, so any added, removed or reordered property needs a matching change in
 * both. Icon fields are drawable resource ids written as plain ints.
 */
package com.zalrelio.contentpartnership.ui.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import java.time.LocalDateTime

data class DisneyPaymentHistoryState(
    val tierId: String?,
    val paymentOptionId: String?,
    @DrawableRes val rightIcon: Int,
    @DrawableRes val leftIcon: Int,
    val paymentDate: String?,
    val paymentDateTime: LocalDateTime?,
    val tierName: String?,
    val invoiceText: String?,
    val points: Int?,
    val amount: Int,
    val paidAmount: Int,
    val price: String,
    val discount: Int,
    val currencyCode: String,
    val transactionNumber: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tierId)
        parcel.writeString(paymentOptionId)
        parcel.writeInt(rightIcon)
        parcel.writeInt(leftIcon)
        parcel.writeString(paymentDate)
        // Java serialization stores the nullable timestamp, and the reader casts it back to
        // LocalDateTime at the same position.
        parcel.writeSerializable(paymentDateTime)
        parcel.writeString(tierName)
        parcel.writeString(invoiceText)
        // A presence flag precedes the value; null is written as a single 0
        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(points)
        }
        parcel.writeInt(amount)
        parcel.writeInt(paidAmount)
        parcel.writeString(price)
        parcel.writeInt(discount)
        parcel.writeString(currencyCode)
        parcel.writeString(transactionNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisneyPaymentHistoryState> =
            object : Parcelable.Creator<DisneyPaymentHistoryState> {
                // Reads values back in writeToParcel's order: a points flag of 0 yields null
                // without consuming another int, while 1 reads the next int as points. The final
                // three strings use !!, so a null in any of those slots throws.
                override fun createFromParcel(parcel: Parcel): DisneyPaymentHistoryState {
                    return DisneyPaymentHistoryState(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readSerializable() as LocalDateTime?,
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<DisneyPaymentHistoryState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
