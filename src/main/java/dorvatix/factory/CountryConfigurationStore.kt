/*
 * Persists a country configuration as JSON in key-value storage under one fixed key, using a Gson
 * instance created lazily on first use. Save and load wrap any exception in a Result, while
 * getCountryConfig unwraps the load result and rethrows its failure.
 */
package dorvatix.factory

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import eu.solratec.schwarz.emobility.domain.model.CountryConfiguration
import dorvatix.storage.KeyValueStore

/**
 * Stores and retrieves user [CountryConfiguration].
 *
 * @param localStorage Local storage where to store the country config.
 */
class CountryConfigurationStore(private val localStorage: KeyValueStore) : dorvatix.consent.CountryRepository {

    private val gson: Gson by lazy {
        GsonBuilder().create()
    }

    /**
     * Unlike loadCountryConfig, this throws whatever exception the load captured instead of
     * returning it to the caller.
     */
    override fun getCountryConfig(): CountryConfiguration? = loadCountryConfig().getOrThrow()


    override fun saveCountryConfig(configuration: CountryConfiguration): Result<Unit> = runCatching {
        val jsonConfig = gson.toJson(configuration, CountryConfiguration::class.java)
        localStorage.putValue(KEY_COUNTRY_CONFIGURATION, jsonConfig)
    }

    /**
     * Load the saved country configuration
     *
     * @return [Result]
     */
    override fun loadCountryConfig(): Result<CountryConfiguration?> = runCatching {
        val jsonConfig = localStorage.getValue(KEY_COUNTRY_CONFIGURATION)
        // When the stored value is null, Gson returns null, so a missing entry gives a successful
        // Result holding null.
        gson.fromJson(jsonConfig, CountryConfiguration::class.java)
    }

    companion object {
        private const val KEY_COUNTRY_CONFIGURATION = "emobility_country_configuration"
    }
}
