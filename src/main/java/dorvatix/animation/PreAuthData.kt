/*
 * Holds a pre-authorization id, payment reference id and PDF text, all nullable.
 */
package dorvatix.animation

data class PreAuthData(
    val preAuthId: String?,
    val paymentReferenceId: String?,
    val pdfText: String?
)
