package eu.solratec.schwarz.emobility.requirements;

import java.util.Locale;

public interface AppConfig {
    String getCountryCode();

    Environment2 getEnvironment();

    String getLanguageCode();

    /**
     * Locale exposed separately from language and country codes.
     */
    Locale getLocaleIdentifier();

    boolean isDebug();

    boolean isUserLoggedIn();
}
