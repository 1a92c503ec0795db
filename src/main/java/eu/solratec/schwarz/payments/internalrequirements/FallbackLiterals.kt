/*
 * Looks up localized strings through an optional provider and returns the key itself when the
 * provider is null or yields null.
 */
package eu.solratec.schwarz.payments.internalrequirements

import eu.solratec.schwarz.payments.requirements.LocalizedStringProvider

class FallbackLiterals(
    private val delegate: LocalizedStringProvider?
) : LocalizedStrings {
    override fun get(key: String, vararg objects: Any?) = delegate?.get(key, *objects) ?: key
}
