/*
 * Reports the country and language codes, the locale, the environment, a debug flag and whether a
 * user is logged in.
 */
package eu.solratec.schwarz.emobility.requirements;

import java.util.Locale;

public interface SchwarzEmobSessionDataProvider {
    String getCountryCode();

    SchwarzEmobEnvironment getEnvironment();

    String getLanguageCode();

    Locale getLocaleIdentifier();

    boolean isDebug();

    boolean isUserLoggedIn();
}
