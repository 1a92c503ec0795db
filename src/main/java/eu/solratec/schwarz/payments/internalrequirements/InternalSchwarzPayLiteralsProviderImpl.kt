package eu.solratec.schwarz.payments.internalrequirements

import eu.solratec.schwarz.payments.requirements.SchwarzPayLiteralsProvider

/**
 * The host's literals provider, falling back to the key when the host gives none (FallbackLiterals).
 */
class InternalSchwarzPayLiteralsProviderImpl(
    literalsProvider: SchwarzPayLiteralsProvider?
) : InternalSchwarzPayLiteralsProvider {

    private val literals = FallbackLiterals(literalsProvider)

    override fun get(key: String, vararg objects: Any): String = literals.get(key, *objects)
}
