/*
 * Holds an invoice download link, which may be null.
 */
package dorvatix.model2

data class ChargeInvoice(
	val downloadLink: String?
)
