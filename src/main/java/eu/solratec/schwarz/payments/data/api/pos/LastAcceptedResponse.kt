/*
 * Holds a transaction record read from JSON whose keys are capitalized; each key is mapped onto a
 * property through its @Json name.
 */
package eu.solratec.schwarz.payments.data.api.pos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No property is nullable or has a default, so a missing or null key makes parsing fail; TotalSum
 * is read as a number into a Double.
 */
@JsonClass(generateAdapter = true)
data class LastAcceptedResponse(
    @Json(name = "BankTransactionId")
    val bankTransactionId: String,
    @Json(name = "Currency")
    val currency: String,
    @Json(name = "CardNo")
    val cardNo: String,
    @Json(name = "Date")
    val date: String,
    @Json(name = "Hour")
    val hour: String,
    @Json(name = "MerchantCode")
    val merchantCode: String,
    @Json(name = "Terminal")
    val terminal: String,
    @Json(name = "Till")
    val till: String,
    @Json(name = "AuthorizationCode")
    val authorizationCode: String,
    @Json(name = "ValidationCode")
    val validationCode: String,
    @Json(name = "TotalSum")
    val totalSum: Double
)
