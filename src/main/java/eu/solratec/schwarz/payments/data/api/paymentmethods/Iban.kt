/*
 * Holds one IBAN payment method read from JSON; every property may be null except ibanStatus,
 * which must always be present.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Iban(
    val bankName: String?,
    val accountHolder: String?,
    val number: String?,
    val id: String?,
    val alias: String?,
    val isDefault: Boolean?,
    val isExpired: Boolean?,
    val pspBrand: String?,
    val expirationDate: String?,
    val ibanStatus: IbanStatus,
)
