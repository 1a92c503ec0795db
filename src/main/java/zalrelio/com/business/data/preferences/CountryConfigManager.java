package zalrelio.com.business.data.preferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import zalrelio.com.business.data.cache.StoreDataCache;
import zalrelio.com.business.data.cbl.CblPersistenceManager;
import zalrelio.com.business.data.entity.CountryConfigEntity;
import zalrelio.com.business.data.entity.store.StoreEntity;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * Manager to handle the necessary operations for the country config entities
 */
@EBean
public class CountryConfigManager {

    //region Properties

    @Bean
    protected CblPersistenceManager mPersistenceManager;

    @Bean
    protected StoreDataCache mStoreDataCache;
    //endregion

    //region Public API

    /**
     * Finds the {@link CountryConfigEntity} for a given country ID.
     *
     * @param countryId The ID of the country
     * @return a {@link CountryConfigEntity} if found
     */
    @Nullable
    public CountryConfigEntity findCountryByCountryName(@NonNull String countryId) {
        // Despite the name, the argument is used as the document ID in the preferences database.
        CountryConfigEntity result = null;
        Map<String, Object> countryDocument = mPersistenceManager.findDocumentById(
                countryId, "klapp_preferences_db");
        // A missing document gives null rather than an entity built from an empty map.
        if (countryDocument != null) {
            result = CountryConfigEntity.create(countryDocument);
        }
        return result;
    }

    /**
     * Returns the currently set home store country configuration.
     *
     * @return a {@link CountryConfigEntity} if found, or null otherwise
     */
    @Nullable
    public CountryConfigEntity getCountryConfigForHomeStore() {
        // Returns null when there is no home store or the store has no country, so callers must
        // handle null.
        CountryConfigEntity result = null;
        StoreEntity homeStore = mStoreDataCache.getHomeStore();
        if (homeStore != null) {
            String homeStoreCountryName = homeStore.getCountry();
            if (homeStoreCountryName != null) {
                // The store's country value is used directly as the document ID of its config.
                result = findCountryByCountryName(homeStoreCountryName);
            }
        }
        return result;
    }
    //endregion
}
