/*
 * Read-only details from the host app: a debug flag, login state, device id, and country and
 * language codes.
 */
package eu.solratec.schwarz.payments.requirements;

public interface AppEnvironmentInfo
{

    public abstract boolean isDebug();

    public abstract boolean isUserLoggedIn();

    public abstract String getDeviceId();

    public abstract String getCountryCode();

    public abstract String getLanguageCode();

}
