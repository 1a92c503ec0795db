/*
 * Stores the list of CountryConfig entries in the same database as Settings. DOC_TYPE repeats the
 * readonly type default that CountryConfig declares.
 */
package com.zalrelio.common.model.countryConfig

import com.zalrelio.common.model.Settings
import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields

@Entity(database = Settings.DB_NAME)
@Fields(
    Field(
        name = "countries",
        list = true,
        type = CountryConfig::class
    )
)
abstract class CountryConfigResult
{
    companion object
    {
        const val DOC_TYPE = "countryConfig"
    }
}
