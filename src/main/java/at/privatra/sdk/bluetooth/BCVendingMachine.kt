/*
 * Defines the parcelable public view of a vending machine: details such as name, products, amount,
 * currency and state; methods to connect, disconnect, select a product and finalize or cancel a
 * payment; and two callback interfaces, one for connection changes and one for payment requests
 * and product drops, each passing a nullable exception. Its CREATOR always unparcels into
 * BCVendingMachineImpl, so a parcel it reads must use that class's layout.
 */
package at.privatra.sdk.bluetooth

import android.os.Parcel
import android.os.Parcelable

interface BCVendingMachine : Parcelable {

    interface BCVendingMachineProductCallback {
        fun requestPayment(machine: BCVendingMachine?, exception: Exception?)
        fun didDropProduct(machine: BCVendingMachine?, exception: Exception?)
    }

    interface BCVendingMachineConnectionCallback {
        fun didConnect(machine: BCVendingMachine?, exception: Exception?)
        fun didDisconnect(machine: BCVendingMachine?, exception: Exception?)
    }

    fun getName(): String?
    fun getSsid(): String?
    fun getToken(): String?
    fun getMerchant(): String?
    fun getAmount(): Int
    fun getProducts(): List<BCVendingMachineProduct?>?
    fun getState(): BCVendingMachineState?
    fun getCurrency(): String?


    fun setConnectionCallback(callback: BCVendingMachineConnectionCallback?)
    fun setProductCallback(callback: BCVendingMachineProductCallback?)

    fun connect(bcToken: String?)

    fun disconnect()

    fun cancelPayment()

    fun finalizePayment(paytraceId: String?, paymentResult: String?)


    fun didSelectProduct(product: BCVendingMachineProduct?)

    companion object {
        // @JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
        @JvmField
        val CREATOR: Parcelable.Creator<BCVendingMachine?> = object :
            Parcelable.Creator<BCVendingMachine?> {
            override fun createFromParcel(source: Parcel): BCVendingMachine? {
                return BCVendingMachineImpl(source)
            }

            override fun newArray(size: Int): Array<BCVendingMachine?> {
                return arrayOfNulls(size)
            }
        }
    }
}
