/*
 * Builds a display Address from a response address: name, street and postal lines joined by single
 * spaces, a localized country name, and a shipping or billing label.
 */
package com.zalrelio.marketplace.checkout.data

import android.content.res.Resources
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.checkout.domain.Address
import com.zalrelio.marketplace.checkout.network.AddressResponse
import java.util.Locale

class AddressMapper(
    private val resources: Resources,
) {

    /**
     * Only the exact value "delivery" gives the shipping label; any other type, including one that
     * differs only in case, is labelled billing.
     */
    private fun getAddressType(
        type: String,
    ) = if (type == "delivery") {
        R.string.mp_shipping_address
    } else {
        R.string.mp_billing_address
    }

    fun toAddress(
        address: AddressResponse,
    ) = Address(
        address.firstName + " " + address.lastName,
        address.street + " " + address.houseNumber,
        address.postalCode + " " + address.city,
        Locale("", address.country).displayCountry,
        resources.getString(
            getAddressType(
                address.type,
            ),
        ),
    )
}
