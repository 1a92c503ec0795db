/*
 * Converts PaymentProfileResponse to and from a nine-key JSON object, passing each value to an
 * adapter obtained from the Moshi instance at construction. fromJson reads keys in any order into
 * local nullable holders, then builds the response once the object is closed. Required keys that
 * were never seen fail at that point, while addressId, cards, ibans and errors may be absent or
 * null. toJson writes the nine keys in a fixed order, sending each value through the same
 * adapters.
 */
package eu.solratec.schwarz.payments.data.api.profile

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import eu.solratec.schwarz.payments.data.api.paymentmethods.CardResponse
import eu.solratec.schwarz.payments.data.api.paymentmethods.IbanResponse

@StabilityInferred(parameters = 0)
class PaymentProfileResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentProfileResponse>() {
    /**
     * The positions here are the indexes that the when in fromJson branches on, so any reordering
     * or insertion of names must be matched there; for example, the key errors selects 7. These
     * are the JSON names, which differ from the property names for cards and ibans.
     */
    private val nameOptions: JsonReader.Options =
        JsonReader.Options.of(
            "status",
            "paymentType",
            "addressId",
            "countryHasOnlyStore",
            "hasLidlPayActive",
            "cards",
            "ibans",
            "errors",
            "features",
        )

    private val statusAdapter: JsonAdapter<ProfileStatusResponse> =
        moshi.adapter(
            ProfileStatusResponse::class.java,
            emptySet(),
            "status",
        )

    private val paymentTypeAdapter: JsonAdapter<PaymentTypeProfileResponse> =
        moshi.adapter(
            PaymentTypeProfileResponse::class.java,
            emptySet(),
            "paymentType",
        )

    /**
     * The result is stored without a null check, so a JSON null and a missing addressId both yield
     * null.
     */
    private val addressIdAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "addressId",
        )

    /**
     * One primitive boolean adapter serves both countryHasOnlyStore and hasLidlPayActive.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "countryHasOnlyStore",
        )

    /**
     * List adapters are built from a parameterized List type, so each element is decoded by the
     * element type's own adapter.
     */
    private val cardResponsesAdapter: JsonAdapter<List<CardResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CardResponse::class.java,
            ),
            emptySet(),
            "cardResponses",
        )

    private val ibanResponsesAdapter: JsonAdapter<List<IbanResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                IbanResponse::class.java,
            ),
            emptySet(),
            "ibanResponses",
        )

    private val errorsAdapter: JsonAdapter<List<ProfileErrorResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProfileErrorResponse::class.java,
            ),
            emptySet(),
            "errors",
        )

    /**
     * Unlike the other three lists, features is non-nullable: fromJson rejects both a null value
     * and an absent key.
     */
    private val featuresAdapter: JsonAdapter<List<FeatureResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FeatureResponse::class.java,
            ),
            emptySet(),
            "features",
        )

    override fun fromJson(reader: JsonReader): PaymentProfileResponse {
        reader.beginObject()
        // Each holder starts as null, so after the loop null means the key was not seen; a
        // repeated key overwrites the earlier value.
        var status: ProfileStatusResponse? = null
        var paymentType: PaymentTypeProfileResponse? = null
        var addressId: String? = null
        var countryHasOnlyStore: Boolean? = null
        var hasLidlPayActive: Boolean? = null
        var cardResponses: List<CardResponse>? = null
        var ibanResponses: List<IbanResponse>? = null
        var errors: List<ProfileErrorResponse>? = null
        var features: List<FeatureResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                // Required values are checked as they are read, so a JSON null fails with the
                // key's name before the rest of the object is parsed.
                0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> paymentType = paymentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentType", "paymentType", reader)
                2 -> addressId = addressIdAdapter.fromJson(reader)
                3 -> countryHasOnlyStore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "countryHasOnlyStore",
                    "countryHasOnlyStore",
                    reader
                )
                4 -> hasLidlPayActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasLidlPayActive", "hasLidlPayActive", reader)
                // Optional lists keep whatever the adapter returns, including null.
                5 -> cardResponses = cardResponsesAdapter.fromJson(reader)
                6 -> ibanResponses = ibanResponsesAdapter.fromJson(reader)
                7 -> errors = errorsAdapter.fromJson(reader)
                8 -> features = featuresAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features", "features", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must run before the missing-property checks, because a required key absent
        // from the object is only detected here.
        reader.endObject()
        return PaymentProfileResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            paymentType = paymentType ?: throw Util.missingProperty("paymentType", "paymentType", reader),
            addressId = addressId,
            countryHasOnlyStore = countryHasOnlyStore
                ?: throw Util.missingProperty("countryHasOnlyStore", "countryHasOnlyStore", reader),
            hasLidlPayActive = hasLidlPayActive ?: throw Util.missingProperty("hasLidlPayActive", "hasLidlPayActive", reader),
            cardResponses = cardResponses,
            ibanResponses = ibanResponses,
            errors = errors,
            features = features ?: throw Util.missingProperty("features", "features", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentProfileResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("paymentType")
        paymentTypeAdapter.toJson(writer, value_.paymentType)
        writer.name("addressId")
        // Nullable values go to adapters built by Moshi, which write JSON null; whether the key
        // then appears depends on the writer's serializeNulls setting.
        addressIdAdapter.toJson(writer, value_.addressId)
        writer.name("countryHasOnlyStore")
        booleanAdapter.toJson(writer, value_.countryHasOnlyStore)
        writer.name("hasLidlPayActive")
        booleanAdapter.toJson(writer, value_.hasLidlPayActive)
        writer.name("cards")
        cardResponsesAdapter.toJson(writer, value_.cardResponses)
        writer.name("ibans")
        ibanResponsesAdapter.toJson(writer, value_.ibanResponses)
        writer.name("errors")
        errorsAdapter.toJson(writer, value_.errors)
        writer.name("features")
        featuresAdapter.toJson(writer, value_.features)
        writer.endObject()
    }

    /**
     * 44 is the exact length of the result: 21 prefix characters, 22 for PaymentProfileResponse
     * and the closing parenthesis.
     */
    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("PaymentProfileResponse").append(')')
        }
}
