/*
 * Builds a display string from a loyalty product's formatted price and a currency code chosen by
 * country. The country comes from the product, or else from the cached home store.
 */
package com.zalrelio.crm.ui.helper;

import zalrelio.com.business.data.cache.StoreDataCache;
import zalrelio.com.business.data.loyalty.CBLProductEntity;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class LoyaltyPointsStringFormatter {


    @Bean
    protected StoreDataCache mStoreDataCache;

    /**
     * method to return formatted price from product entity
     *
     * @param product Current product
     * @return string of with price
     */
    public String getFormattedPrice(CBLProductEntity product) {
        String price = product.getFormattedPrice();
        String currency = "";
        String country = product.getCountry();
        // Falls back to the home store's country only when the product has none; with no home
        // store, or no country on it, the empty string matches neither code below.
        if (country == null) {
            if (mStoreDataCache.getHomeStore() != null && mStoreDataCache.getHomeStore().getCountry() != null) {
                country = mStoreDataCache.getHomeStore().getCountry();
            } else {
                country = "";
            }
        }
        // Compared case-insensitively: RO gives RON and CZ gives CZK, while any other country
        // leaves the code empty. So a price "12.50" for DE becomes "12.50 " with a trailing space.
        if ("RO".equalsIgnoreCase(country)) {
            currency = "RON";
        } else if ("CZ".equalsIgnoreCase(country)) {
            currency = "CZK";
        }
        return price + " " + currency;
    }

}
