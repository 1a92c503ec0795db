package com.zalrelio.marketplace.util.hmac

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs a message with HMAC-SHA256 and returns the signature as lower-case hex.
 */
class HMACGenerator {

    fun generate(key: String, message: String): String {
        val mac = Mac.getInstance(ALGORITHM)
        mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), ALGORITHM))
        return mac.doFinal(message.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    }

    companion object {
        private const val ALGORITHM = "HmacSHA256"
    }
}
