package eu.solratec.schwarz.payments.domain.usecase.enrollment

/**
 * Use case interface for sending a validation email.
 */
interface SendValidationEmailUseCase {

	/**
	 * Send a validation email.
	 */
	suspend fun sendValidationEmail(): Result<Unit>
}
