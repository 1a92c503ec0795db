/*
 * Describes the settings entry of the root navigation: a click shows a new settings fragment on
 * top through ViewManager_, goToStart forwards to the handler given to init, and the item is
 * always visible with no badge configurator. Its icon and label ids are read from two instance
 * fields initialised when the module is created.
 */
package com.zalrelio.zalrelio.view.root.usecase;

import android.content.Context;
import android.view.View;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.settings.fragments.SettingsFragment_;
import com.zalrelio.zalrelio.view.root.NavigationHandler;
import com.zalrelio.zalrelio.view.root.RootModule;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.commonview.BadgeConfigurator;
import com.zalrelio.uicore.navigation.ViewManager_;

public class SettingsRootModule implements RootModule {

    private NavigationHandler mNavigationHandler;

    /**
     * Back getIconId and getStringId, which return them unchanged.
     */
    private int ICON_ID = R.drawable.ic_settings_gear;
    private int STRING_ID = R.string.settings;

    @Override
    public KlFragment createStartupFragment(Context context) {
        return SettingsFragment_.builder().build();
    }

    @Override
    public View.OnClickListener getClickListener(Context context) {
        // Each click builds a new fragment instance.
        return view -> ViewManager_.getInstance_(context).showOnTop(createStartupFragment(context));
    }

    @Override
    public int getIconId() {
        return ICON_ID;
    }

    @Override
    public int getStringId() {
        return STRING_ID;
    }

    @Override
    public void goToStart(Context context) {
        // Without a prior init call the handler is null and the request is dropped.
        if (mNavigationHandler != null) {
            mNavigationHandler.goToStart(this.getClass(), context);
        }

    }

    @Override
    public void init(Context context, NavigationHandler navigationHandler) {
        this.mNavigationHandler = navigationHandler;
    }

    @Override
    public BadgeConfigurator getBadgeConfigurator() {
        return null;
    }

    @Override
    public int getFrameId() {
        return R.id.frame_settings;
    }

    @Override
    public int getMenuViewId() {
        return R.id.settings_root;
    }

    @Override
    public boolean isMenuItemVisible(Context context) {
        return true;
    }

    /**
     * Resume and stop leave the module unchanged.
     */
    @Override
    public void onResume(Context context) {

    }

    @Override
    public void onStop(Context context) {

    }
}
