/*
 * Describes the payback entry of the root navigation, with a startup fragment shown on top through
 * ViewManager_ on click and goToStart forwarded to the handler given to init. Its visibility
 * depends on the home store: the menu item shows only when the home store's country has a country
 * configuration with a non-blank payback URL.
 */
package com.zalrelio.zalrelio.view.root.usecase;

import android.content.Context;
import android.view.View;

import com.zalrelio.common.cache.StoreDataCacheProxy;
import com.zalrelio.common.model.countryConfig.CountryConfigWrapper;
import com.zalrelio.dao.CountryConfigDao_;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.payback.fragments.PaybackFragment_;
import com.zalrelio.zalrelio.view.root.NavigationHandler;
import com.zalrelio.zalrelio.view.root.RootModule;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.commonview.BadgeConfigurator;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.util.CountryUtil;
import com.zalrelio.util.StringUtils;

public class PaybackRootModule implements RootModule {

    private NavigationHandler mNavigationHandler;

    @Override
    public KlFragment createStartupFragment(Context context) {
        return PaybackFragment_.builder().build();
    }

    @Override
    public View.OnClickListener getClickListener(Context context) {
        // A new payback fragment is built on each click.
        return view -> ViewManager_.getInstance_(context).showOnTop(createStartupFragment(context));
    }

    @Override
    public void goToStart(Context context) {
        // Calls made before init has stored a handler are ignored.
        if (mNavigationHandler != null) {
            mNavigationHandler.goToStart(this.getClass(), context);
        }
    }

    @Override
    public void init(Context context, NavigationHandler navigationHandler) {
        this.mNavigationHandler = navigationHandler;
    }

    @Override
    public boolean isMenuItemVisible(Context context) {
        // Resolves the home store id to its country code, then looks that country up in the stored
        // country configuration; a blank country skips the lookup and leaves the result false.
        String id = StoreDataCacheProxy.INSTANCE.getHomeStoreId();
        String country = CountryUtil.getHomeStoreCountry(id);

        boolean result = false;

        if (StringUtils.isNotBlank(country)) {
            CountryConfigWrapper countryWrapper = CountryConfigDao_.getInstance_(context).findCountryByCountryCode(country);
            // For example, a country with no configuration, or whose payback URL is empty or
            // whitespace, hides the item.
            result = countryWrapper != null && !StringUtils.isBlank(countryWrapper.getPaybackUrl());
        }
        return result;
    }

    @Override
    public BadgeConfigurator getBadgeConfigurator() {
        return null;
    }

    @Override
    public int getFrameId() {
        return 0;
    }

    @Override
    public int getIconId() {
        return R.drawable.ic_payback;
    }

    @Override
    public int getMenuViewId() {
        return R.id.payback_root;
    }

    @Override
    public int getStringId() {
        return R.string.payback;
    }

    @Override
    public void onResume(Context context) {

    }

    @Override
    public void onStop(Context context) {

    }
}
