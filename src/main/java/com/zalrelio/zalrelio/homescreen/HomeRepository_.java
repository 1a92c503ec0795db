/*
 * A lazily built shared instance. The first getInstance_ call creates it on the application
 * context and fills five fetcher fields from their own factories. Later calls return the same
 * object and ignore the context they pass in.
 */
package com.zalrelio.zalrelio.homescreen;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.countryconfig.CblCountryConfigFetcher_;
import com.zalrelio.common.featureflags.FeaturesManager_;
import com.zalrelio.crm.ui.loyaltyad.teaser.CblLoyaltyCustomerFetcher_;
import com.zalrelio.zalrelio.homescreen.carousel.data.CblStoreInfoFetcher_;
import com.zalrelio.zalrelio.homescreen.fetcher.CblStoreFetcher_;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The AndroidAnnotations singleton of HomeRepository (written in the shape of its siblings): its
 * five fetcher beans are set once, on the application context.
 */
public final class HomeRepository_
    extends HomeRepository
{

    /**
     * Null until the first getInstance_ call; after that, every caller shares this instance.
     */
    private static HomeRepository_ instance_;
    private Context context_;

    private HomeRepository_(Context context) {
        context_ = context;
    }

    public static HomeRepository_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the current notifier while the singleton is built so its beans do not
            // register against a view that is being built at the same time.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Uses the application context, so the singleton does not keep the caller's activity
            // or view context.
            instance_ = new HomeRepository_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Each fetcher comes from its own getInstance_ factory. CblStoreFetcher_ and
        // CblStoreInfoFetcher_ return a fresh object per call, so this singleton holds its own
        // copies.
        cblLoyaltyCustomerFetcher = CblLoyaltyCustomerFetcher_.getInstance_(context_);
        cblStoreFetcher = CblStoreFetcher_.getInstance_(context_);
        cblStoreInfoFetcher = CblStoreInfoFetcher_.getInstance_(context_);
        cblCountryConfigFetcher = CblCountryConfigFetcher_.getInstance_(context_);
        featuresManager = FeaturesManager_.getInstance_(context_);
    }
}
