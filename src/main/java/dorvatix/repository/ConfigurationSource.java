/*
 * Declares how a CountryConfiguration is saved, loaded and read synchronously; save and load
 * return untyped Object results.
 */
package dorvatix.repository;

import eu.solratec.schwarz.emobility.domain.model.CountryConfiguration;

public interface ConfigurationSource {
  Object saveCountryConfiguration(CountryConfiguration config);

  Object loadCountryConfiguration();

  CountryConfiguration getCountryConfiguration();
}
