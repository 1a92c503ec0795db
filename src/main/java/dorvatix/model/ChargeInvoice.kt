/*
 * Holds an invoice's download link, which may be null.
 */
package dorvatix.model

data class ChargeInvoice(
    val downloadLink: String?
)
