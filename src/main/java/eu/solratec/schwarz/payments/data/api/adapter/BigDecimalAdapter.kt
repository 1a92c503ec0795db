/*
 * Converts decimal values between JSON strings and BigDecimal; a malformed string throws
 * NumberFormatException from the constructor.
 */
package eu.solratec.schwarz.payments.data.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

internal class BigDecimalAdapter {
    @FromJson
    fun fromJson(string: String): BigDecimal {
        return BigDecimal(string)
    }

    @ToJson
    fun toJson(value: BigDecimal): String {
        return value.toString()
    }
}
