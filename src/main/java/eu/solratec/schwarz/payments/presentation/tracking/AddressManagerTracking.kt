/*
 * Declares the analytics calls for the address screens; the list events take a German-address
 * flag, the number of listed items and a raw origin string.
 */
package eu.solratec.schwarz.payments.presentation.tracking

internal interface AddressManagerTracking {
    fun trackAddAddressTap(addingMissing: Boolean)
    fun trackAddressListNegativeTap(
        german: Boolean,
        itemsNumber: Int,
        origin: String
    )

    fun trackAddressListView(german: Boolean, itemsNumber: Int, origin: String)
    fun trackAddressListPositiveTap(
        german: Boolean,
        itemsNumber: Int,
        origin: String
    )

    fun trackAddressView()
}
