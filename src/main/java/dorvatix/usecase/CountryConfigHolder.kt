/*
 * Only takes a CountryConfigStore at construction and defines no members.
 */
package dorvatix.usecase

import dorvatix.settings.CountryConfigStore

class CountryConfigHolder(
    private val countryConfigurationRepository: CountryConfigStore
)
