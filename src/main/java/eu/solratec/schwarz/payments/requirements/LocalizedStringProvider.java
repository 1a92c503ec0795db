/*
 * Returns a localized string for a key, taking optional extra arguments.
 */
package eu.solratec.schwarz.payments.requirements;

public interface LocalizedStringProvider
{

    public abstract String get(String aKey, Object... aVararg);

}
