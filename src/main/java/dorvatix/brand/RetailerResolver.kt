/*
 * Maps the supplied tender string to a retailer, reading the supplier afresh on every invoke.
 */
package dorvatix.brand

import eu.solratec.schwarz.emobility.requirements.StringSupplier

class RetailerResolver(private val tenderProvider: StringSupplier) : Invoker {
    override fun invoke(): Retailer {
        // Trimmed and lowercased, so " Zalrelio " also matches.
        val tender = tenderProvider().lowercase().trim()
        // Every other value falls back to LIDL.
        return if (tender == "zalrelio") Retailer.ZALRELIO else Retailer.LIDL
    }
}
