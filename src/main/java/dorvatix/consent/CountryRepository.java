/*
 * Gets, saves and loads a CountryConfiguration; save and load return untyped Object results.
 */
package dorvatix.consent;

import eu.solratec.schwarz.emobility.domain.model.CountryConfiguration;

public interface CountryRepository {
    CountryConfiguration getCountryConfig();

    Object saveCountryConfig(CountryConfiguration configuration);

    Object loadCountryConfig();
}
