/*
 * Reads a loyalty JSON document into a generic map and replaces the stored loyalty product data
 * inside one persistence batch. After the batch it either drops or replaces the stored loyalty
 * images. The collaborators are injected, and the Gson instance is created once per service.
 */
package com.zalrelio.crm.business.loyaltyinfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrelio.ui.image.ImageCache;
import com.zalrelio.util.KappGsonBuilder;

import core.business.loyalty.persistence.LoyaltyProductPersister;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import zalrelio.com.business.data.cbl.CblPersistenceManager;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * Parse loyalty information json data and map it to preference,
 * when the json is null will reset the feature
 */
@EBean
public class LoyaltyInformationMappingService {

    @Bean
    protected CblPersistenceManager mCblPersistenceManager;
    @Bean
    protected LoyaltyProductPersister mLoyaltyProductPersister;
    @Bean
    protected LoyaltyInformationManager mLoyaltyInformationManager;

    private final Gson mGson = KappGsonBuilder.builder().build();

    /**
     * Example: a stream holding only {"clubPriceArticles": []} clears the products and persists an
     * empty club list with null loyalty articles and disclaimer. Because "images" is missing, the
     * stored images are left as they were.
     */
    public void parseAndPersist(InputStream jsonStream, ImageCache imageCache) {
        final Map<String, Object> parsedJson = parseJson(jsonStream);
        // The clear and the optional persist run in the same batch on the named database, so the
        // old product data is removed before any new data is written.
        mCblPersistenceManager.executeInBatch(
                "klapp_preferences_db", () -> {
                    // The products are cleared on every call, including when parsing gave null. In
                    // that case the product store is left empty.
                    mLoyaltyProductPersister.clear();
                    if (parsedJson != null) {
                        mLoyaltyProductPersister.persist(
                                (List<Map<String, Object>>) parsedJson.get("clubPriceArticles"),
                                (List<Map<String, Object>>) parsedJson.get("loyaltyArticles"),
                                (String) parsedJson.get("disclaimerDetail"));
                    }
                });
        // A null parse leaves no images; a missing or mistyped "images" or "disclaimerList" keeps
        // the stored images as they are.
        if (parsedJson == null) {
            mLoyaltyInformationManager.removeAllLoyaltyImages();
        } else if (parsedJson.get("images") instanceof Map && parsedJson.get("disclaimerList") instanceof String) {
            // Old images are removed before the new map is saved, so images missing from the new
            // JSON do not stay behind.
            mLoyaltyInformationManager.removeAllLoyaltyImages();
            mLoyaltyInformationManager.saveEntity(
                    (Map<String, String>) parsedJson.get("images"),
                    (String) parsedJson.get("disclaimerList"), imageCache
            );
        }
    }

    /**
     * When the stream holds no JSON at all, Gson returns null, which the caller treats as a reset.
     * Nested objects come back as maps, arrays as lists, and numbers as doubles.
     */
    private Map<String, Object> parseJson(InputStream jsonStream) {
        final InputStreamReader inputStreamReader = new InputStreamReader(jsonStream);
        final Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        return mGson.fromJson(inputStreamReader, type);
    }

}
