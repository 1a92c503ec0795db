/*
 * Holds the display data for one payment method row and makes it Parcelable. equals, hashCode and
 * toString cover all eight properties, as a data class would. writeToParcel and createFromParcel
 * must handle the fields in the same order, because a Parcel stores values by position.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist

import android.os.Parcel
import android.os.Parcelable

class PaymentMethodItemUI(
    val id: String,
    val number: String,
    val brandImageRes: Int,
    val brand: String,
    val alias: String,
    val isExpired: Boolean,
    val isDefault: Boolean,
    val isAboutToExpire: Boolean
) : Parcelable {

    /**
     * Equality is by value, so two instances built from the same data compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMethodItemUI) return false

        if (id != other.id) return false
        if (number != other.number) return false
        if (brandImageRes != other.brandImageRes) return false
        if (brand != other.brand) return false
        if (alias != other.alias) return false
        if (isExpired != other.isExpired) return false
        if (isDefault != other.isDefault) return false
        if (isAboutToExpire != other.isAboutToExpire) return false

        return true
    }

    /**
     * Mixes the same eight properties with the multiplier 31, so equal items give equal hash
     * codes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + brandImageRes.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + alias.hashCode()
        result = 31 * result + isExpired.hashCode()
        result = 31 * result + isDefault.hashCode()
        result = 31 * result + isAboutToExpire.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentMethodItemUI(id=$id, number=$number, brandImageRes=$brandImageRes, brand=$brand, alias=$alias, isExpired=$isExpired, isDefault=$isDefault, isAboutToExpire=$isAboutToExpire)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(number)
        dest.writeInt(brandImageRes)
        dest.writeString(brand)
        dest.writeString(alias)
        // Booleans are written as 1 or 0. Reading maps any nonzero value back to true.
        dest.writeInt(if (isExpired) 1 else 0)
        dest.writeInt(if (isDefault) 1 else 0)
        dest.writeInt(if (isAboutToExpire) 1 else 0)
    }

    /**
     * Because it is named CREATOR, Kotlin emits the static CREATOR field that the framework looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<PaymentMethodItemUI> {
        /**
         * Reads in write order. Each !! throws if a string slot held null.
         */
        override fun createFromParcel(parcel: Parcel) = PaymentMethodItemUI(
            id = parcel.readString()!!,
            number = parcel.readString()!!,
            brandImageRes = parcel.readInt(),
            brand = parcel.readString()!!,
            alias = parcel.readString()!!,
            isExpired = parcel.readInt() != 0,
            isDefault = parcel.readInt() != 0,
            isAboutToExpire = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<PaymentMethodItemUI>(size)
    }
}
