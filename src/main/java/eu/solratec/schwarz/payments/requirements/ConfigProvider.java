/*
 * Looks up boolean and string configuration values by key, with a default supplied by the caller
 * for each lookup.
 */
package eu.solratec.schwarz.payments.requirements;

public interface ConfigProvider
{

    public abstract boolean getBoolean(String aKey, boolean aDefaultValue);

    public abstract String getString(String aKey, String aDefaultValue);

}
