/*
 * Maps a PendingPreAuthErrorResponse to a Throwable chosen by its message text.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import eu.solratec.schwarz.payments.data.network.ServiceError
import eu.solratec.schwarz.payments.domain.model.DomainException

internal fun PendingPreAuthErrorResponse.toThrowable(): Throwable =
    when {
        // A substring match suffices; any other message becomes a ServiceError with the fixed code
        // 422.
        message.contains("PENDING_PREAUTH") -> DomainException()
        else -> ServiceError(
            errorCode = 422,
            errorMessage = "Unknown errorMessage $message"
        )
    }
