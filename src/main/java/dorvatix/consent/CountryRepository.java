package dorvatix.consent;

import eu.solratec.schwarz.emobility.domain.model.CountryConfiguration;

public interface CountryRepository {
    CountryConfiguration getCountryConfiguration();

    /**
     * Save and fetch return untyped Object; callers must cast the result.
     */
    Object saveCountryConfiguration(CountryConfiguration configuration);

    Object fetchCountryConfiguration();
}
