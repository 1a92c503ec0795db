/*
 * Converts BigDecimal to and from serialized form without passing through floating point. With
 * JSON, deserialize parses the raw primitive text and serialize writes it back as an unquoted
 * literal, so the payload carries a bare number. Other formats use strings in both directions.
 */
package com.elviren.selfscan.shared.serialization

import java.math.BigDecimal
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonUnquotedLiteral
import kotlinx.serialization.json.jsonPrimitive
import timber.log.Timber

/** Parses JSON numbers like `9.99` into [BigDecimal] from their textual content; falls back to zero on bad input. */
object BigDecimalNumericSerializer : KSerializer<BigDecimal> {
    /**
     * DOUBLE kind describes the value as numeric to formats, even though decoding never produces a
     * Double.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("java.math.BigDecimal", PrimitiveKind.DOUBLE)

    override fun deserialize(decoder: Decoder): BigDecimal {
        return try {
            if (decoder is JsonDecoder) {
                val element = decoder.decodeJsonElement()
                // Reading the element's content keeps 9.99 exact; JSON null has content "null",
                // which throws and so yields zero.
                BigDecimal(element.jsonPrimitive.content)
            } else {
                BigDecimal(decoder.decodeString())
            }
        } catch (e: NumberFormatException) {
            Timber.e(e, "Failed to deserialize BigDecimal from API")
            BigDecimal.ZERO
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: BigDecimal) {
        // toPlainString avoids exponent notation, so 1E+3 is written as 1000.
        val plain = value.toPlainString()
        if (encoder is JsonEncoder) {
            // JsonUnquotedLiteral emits 9.99 rather than "9.99"; it is experimental API, hence the
            // opt-in above.
            encoder.encodeJsonElement(JsonUnquotedLiteral(plain))
        } else {
            encoder.encodeString(plain)
        }
    }
}
