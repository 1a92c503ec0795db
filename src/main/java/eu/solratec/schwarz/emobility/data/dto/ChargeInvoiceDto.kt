/*
 * Holds the invoice downloadLink returned by getChargeInvoice, which may be null.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName

data class ChargeInvoiceDto(
    @SerializedName("downloadLink") val downloadLink: String?
)
