/*
 * Accepts a URL when it contains any one of a fixed set of path fragments, compared without regard
 * to case.
 */
package eu.solratec.schwarz.payments.domain.usecase.enrollment

internal class PaymentUrlMatcher : EnrollmentCodeValidator {
    override fun isValid(url: String): Boolean =
        VALID_PATHS.any { path ->
            url.contains(
                other = path,
                ignoreCase = true,
            )
        }

    private companion object {
        // URL fragments that mark a payment or redirect page
        private val VALID_PATHS = listOf(
            "/lp/shoppay/landing",
            "/adyen",
            "/sis/realizarPago",
            "/sis/pagoFinanet",
            "shopapp.example/redirect",
            "/checkoutshopper",
            "/payment",
        )
    }
}
