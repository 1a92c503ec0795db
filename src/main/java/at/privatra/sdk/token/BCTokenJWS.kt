/*
 * Turns a JSON string into a signed compact JWS. The string is parsed into a map, given a
 * millisecond timestamp and re-serialized with toJson. It is then signed with the key from
 * BCTokenKeyProvider, using ES256 on P-256 for EC certificates and PS256 otherwise, with certUuid
 * as the key ID.
 */
package at.privatra.sdk.token

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.JWSSigner
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.ECDSASigner
import com.nimbusds.jose.crypto.RSASSASigner
import com.nimbusds.jose.jwk.Curve

import java.lang.reflect.Type

@Throws(JOSEException::class)
internal fun String.toJWS(keyStore: BCTokenKeyProvider, certUuid: String): String {
    // LONG_OR_DOUBLE keeps integral numbers as Long, so 5 is re-serialized as 5 and not as 5.0.
    val json: Map<*, *> =
        GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .create()
            .fromJson(this, Map::class.java as Type)
    val payloadMap = json.toMutableMap()
    // Overwrites any timestamp key already in the input.
    payloadMap["timestamp"] = System.currentTimeMillis()
    val payload = payloadMap.toJson()
    // The signer and the header algorithm both follow isEcCertificate, so they always match.
    val signer: JWSSigner = when (keyStore.isEcCertificate) {
        true -> ECDSASigner(keyStore.privateKey, Curve.P_256)
        false -> RSASSASigner(keyStore.privateKey)
    }
    val jws = JWSObject(JWSHeader
        .Builder(when (keyStore.isEcCertificate) {
            true -> JWSAlgorithm.ES256
            false -> JWSAlgorithm.PS256
        })
        .keyID(certUuid)
        .build(), Payload(payload))
    jws.sign(signer)
    // Returns the compact header.payload.signature form.
    return jws.serialize()
}
