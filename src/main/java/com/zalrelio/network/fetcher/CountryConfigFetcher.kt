/*
 * Fetches the country configuration from the data service and keeps it as a local document of type
 * "countryConfig". derivedCall only builds the request. persist receives the response as a list of
 * maps. It either falls back to a built-in list of six countries or replaces the stored documents
 * with the first map. The entity is returned even when saving fails.
 */
package com.zalrelio.network.fetcher

import android.content.Context
import com.zalrelio.common.cbl.persistence.CblPersistenceManager_
import com.zalrelio.common.model.countryConfig.CountryConfigResultEntity
import com.zalrelio.common.model.countryConfig.CountryConfigWrapper
import com.zalrelio.network.api.services.KlDataApi
import com.zalrelio.network.fetcher.base.CblFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvoker
import com.schwarz.crystalapi.PersistenceException
import retrofit2.Call

class CountryConfigFetcher(context: Context) : CblFetcher<CountryConfigResultEntity>(context) {

    companion object {
        private val TAG = CountryConfigFetcher::class.java.simpleName
        /**
         * Used when the server returns nothing. Only DE is enabled, DE and HR use "." as
         * separator, and the other four use ",".
         */
        private val defaultConfig = listOf(
                CountryConfigWrapper.create().builder().setUrl("http://www.zalrelio.de").setEnabled(true).setCountry("DE").setSeperator(".").exit(),
                CountryConfigWrapper.create().builder().setUrl("http://www.zalrelio.cz?et_cid=54&et_lid=110687&et_sub=app").setEnabled(false).setCountry("CZ").setSeperator(",").exit(),
                CountryConfigWrapper.create().builder().setUrl("http://www.zalrelio.hr?et_cid=33&et_lid=69819&et_sub=app").setEnabled(false).setCountry("HR").setSeperator(".").exit(),
                CountryConfigWrapper.create().builder().setUrl("http://www.zalrelio.pl?et_cid=26&et_lid=191302&et_sub=app").setEnabled(false).setCountry("PL").setSeperator(",").exit(),
                CountryConfigWrapper.create().builder().setUrl("http://www.zalrelio.ro?et_cid=37&et_lid=216284&et_sub=app").setEnabled(false).setCountry("RO").setSeperator(",").exit(),
                CountryConfigWrapper.create().builder().setUrl("http://www.zalrelio.sk?et_cid=56&et_lid=71286&et_sub=app").setEnabled(false).setCountry("SK").setSeperator(",").exit()
        )
    }

    override suspend fun derivedCall() = object : RestInvoker<CountryConfigResultEntity> {
        override suspend fun call(factory: RestApiFactory): Call<CountryConfigResultEntity> {
            // Returns an unexecuted Call, so nothing is sent until it is executed.
            return factory.createClientApi(KlDataApi::class.java).getConfig()
        }
    }

    override suspend fun persist(type: List<Map<String, Any?>>): CountryConfigResultEntity {
        val countryConfig = CountryConfigResultEntity.create("countryConfig")
        // if nothing comes back from server we use the built-in defaults (DE enabled)
        if (type.isEmpty()) {
            // Stored documents are not removed in this branch; only the new in-memory entity gets
            // the defaults.
            countryConfig.countries = defaultConfig
        } else {
            // Old countryConfig documents are removed first so they do not remain beside the new
            // one. Only the first map of the response list is applied; any further entries are
            // ignored.
            CblPersistenceManager_
                    .getInstance_(context)
                    // delete all old documents
                    .removeDocumentsByType("klapp_preferences_db", "countryConfig")
            // insert all new documents
            countryConfig.setAll(type.first() as Map<String, Any>)
        }
        // A failed save is ignored, so the caller still gets the populated entity, only without a
        // persisted copy.
        try {
            countryConfig.save()
        } catch (pe: PersistenceException) {
            // do not do anything as we will use defaults
        }
        return countryConfig
    }
}
