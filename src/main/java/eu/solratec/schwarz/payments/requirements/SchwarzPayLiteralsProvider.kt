package eu.solratec.schwarz.payments.requirements

/**
 * Handed in by the host app: the text for a literal key, formatted with the given arguments.
 */
interface SchwarzPayLiteralsProvider : LocalizedStringProvider {
    override fun get(key: String, vararg objects: Any): String
}
