package eu.solratec.schwarz.payments.domain.usecase.enrollment

/**
 * Check if a given URL is the final enrollment URL.
 *
 * This use case checks if the provided URL matches any of the known enrollment URL patterns
 * that indicate the completion of the enrollment process.
 */
internal class IsFinalEnrollmentUrlUseCaseImpl : IsFinalEnrollmentUrlUseCase {

	/**
	 * Check whether the given URL matches any of the known enrollment URL patterns.
	 *
	 * @param url The URL to check.
	 * @return True if the URL matches any of the enrollment URL patterns, false otherwise.
	 */
	override operator fun invoke(url: String): Boolean {
		val enrollmentUrlList = listOf(
			"/lp/lidlpay/landing",
			"/adyen",
			"/sis/realizarPago",
			"/sis/pagoFinanet",
			"payapp.example/redirect",
			"/checkoutshopper",
			"/payment",
		)
		return enrollmentUrlList.any { url.contains(it, ignoreCase = true) }
	}
}
