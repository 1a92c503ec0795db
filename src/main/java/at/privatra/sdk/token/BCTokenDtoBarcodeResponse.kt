/*
 * Gson-mapped holder for a barcode string and its expiry, read from the JSON keys barcode and
 * valid_until.
 */
package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

import java.util.Date

data class BCTokenDtoBarcodeResponse(@SerializedName("barcode") val barcode: String?,
                                              @SerializedName("valid_until") val validUntil: Date?)
