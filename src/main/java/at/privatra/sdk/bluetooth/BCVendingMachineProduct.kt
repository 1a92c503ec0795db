/*
 * Defines the parcelable public view of a vending-machine product: name, amount, getAmountDecimal,
 * image URL and unique id. Its CREATOR rebuilds every parcel as BCVendingMachineProductImpl.
 */
package at.privatra.sdk.bluetooth

import android.os.Parcel
import android.os.Parcelable

interface BCVendingMachineProduct : Parcelable {

    fun getName(): String?
    fun getAmount(): Int
    fun getAmountDecimal(): Int
    fun getImageUrl(): String?
    fun getUniqueId(): Int

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BCVendingMachineProduct> = object :
            Parcelable.Creator<BCVendingMachineProduct> {
            override fun createFromParcel(source: Parcel): BCVendingMachineProduct? {
                return BCVendingMachineProductImpl(source)
            }

            // Returns an array of nulls that the Parcel code fills when it reads typed arrays.
            override fun newArray(size: Int): Array<BCVendingMachineProduct?> {
                return arrayOfNulls(size)
            }
        }
    }
}
