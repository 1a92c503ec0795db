/*
 * Turns a pending-preauth error body into a domain throwable by looking for a marker in its
 * message.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import eu.solratec.schwarz.payments.data.network.ServiceError
import eu.solratec.schwarz.payments.domain.model.PendingPreauthModelError

internal fun PendingPreAuthErrorResponse.toModelError(): Throwable {
  // This is a case-sensitive substring test. Any other message becomes a ServiceError whose status
  // is fixed at 422.
  return if (this.message.contains("PENDING_PREAUTH")) {
    PendingPreauthModelError()
  } else {
    ServiceError(
        statusCode = 422,
        errorMessage = "Unknown errorMessage ${this.message}",
    )
  }
}
