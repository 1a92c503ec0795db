package com.zalrelio.ui.facade;

import androidx.annotation.Nullable;

/**
 * Data of the user's home store, read anew on each call (the app hands in its store cache).
 */
public interface StoreDataCacheFacade {

    @Nullable
    String getHomeStoreCountryCode();

    @Nullable
    String getCountry();

    @Nullable
    String getId();

    boolean getShowOldPriceWhenHalfPrice();

    boolean isCzechStore();

    boolean isKMO();
}
