/*
 * Narrows LocalizedStringProvider, redeclaring get to look up text by key.
 */
package eu.solratec.schwarz.payments.internalrequirements;

import eu.solratec.schwarz.payments.requirements.LocalizedStringProvider;

public interface LocalizedStrings extends LocalizedStringProvider {
    /**
     * Format arguments are varargs, so callers may pass none for plain keys.
     */
    @Override // eu.solratec.schwarz.payments.requirements.LocalizedStringProvider
    String get(String key, Object... formatArgs);
}
