/*
 * Migrates a passcode by Base64-encoding its raw bytes and writing the text through the internal
 * key writer under one fixed element name.
 */
package eu.solratec.schwarz.payments.domain.usecase

import android.util.Base64

import eu.solratec.schwarz.payments.internalrequirements.InternalWriteKeyUseCase

internal class MigratePasscodeUseCaseImpl(
    private val writeKeyUseCase: InternalWriteKeyUseCase,
) : MigratePasscodeUseCase {

    override suspend operator fun invoke(rawPasscode: ByteArray) {
        // Base64.DEFAULT wraps long output with line breaks and ends it with a newline, so
        // whatever decodes the stored text must accept these.
        val base64 = Base64.encodeToString(rawPasscode, Base64.DEFAULT)
        writeKeyUseCase.write(DATA_CONTAINER_ENCRYPTED_ELEMENT, base64)
    }

    private companion object {
        const val DATA_CONTAINER_ENCRYPTED_ELEMENT = "DATA_ENCRYPTED"
    }
}
