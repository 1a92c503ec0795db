package eu.solratec.schwarz.payments.domain.model

/**
 * Represents the model for the PIN status response.
 *
 * @property failedAttempts The number of failed attempts to validate the PIN.
 * @property status The validation result of the PIN.
 */
data class PinStatus2(
    val failedAttempts: Int, val status: PinValidationResult
)
