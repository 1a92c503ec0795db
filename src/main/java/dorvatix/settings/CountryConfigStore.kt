/*
 * Persists one CountryConfiguration as a JSON string under a fixed preference key, using a lazily
 * built Gson instance. Saving serialises and writes, loading reads and parses, and the throwing
 * getter unwraps the load result.
 */
package dorvatix.settings

import com.google.gson.GsonBuilder
import eu.solratec.schwarz.emobility.domain.model.CountryConfiguration
import dorvatix.repository.ConfigurationSource
import dorvatix.storage.PreferenceStore

class CountryConfigStore(private val localStorage: PreferenceStore) : ConfigurationSource {

    private val gson by lazy {
        GsonBuilder().create()
    }

    /**
     * Rethrows whatever the load caught, so callers get the storage or parse exception directly.
     */
    override fun getCountryConfiguration(): CountryConfiguration =
        loadCountryConfiguration().getOrThrow()

    override fun saveCountryConfiguration(configuration: CountryConfiguration): Result<Unit> =
        runCatching {
            localStorage.put(
                "emobility_country_configuration",
                gson.toJson(configuration, CountryConfiguration::class.java)
            )
        }

    override fun loadCountryConfiguration(): Result<CountryConfiguration> = runCatching {
        gson.fromJson(
            localStorage.getString("emobility_country_configuration"),
            CountryConfiguration::class.java
        )
    }
}
