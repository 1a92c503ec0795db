/*
 * Base64-encodes the given bytes and passes the text to logValue under the key DATA_ENCRYPTED.
 */
package eu.solratec.schwarz.payments.domain.usecase

import android.util.Base64
import eu.solratec.schwarz.payments.internalrequirements.ContextRequirements

class EncryptedDataSaver(private val writeKeyUseCase: ContextRequirements) :
    EncryptedPayloadUseCase {
    override suspend fun execute(value: ByteArray) {
        // Base64.DEFAULT inserts line breaks, so the stored text may contain newlines.
        val encodedData = Base64.encodeToString(value, Base64.DEFAULT)
        writeKeyUseCase.logValue("DATA_ENCRYPTED", encodedData)
    }
}
