/*
 * Describes the account entry of the root navigation: its startup fragment, menu icon, label, menu
 * view and frame ids, and a click action that shows a new startup fragment on top through
 * ViewManager_. The item is always visible, has no badge configurator, and does nothing on resume
 * or stop. goToStart only forwards to the NavigationHandler passed to init, so calls made before
 * init are ignored.
 */
package com.zalrelio.zalrelio.view.root.usecase;

import android.content.Context;
import android.view.View;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.more.MoreFragment_;
import com.zalrelio.zalrelio.view.root.NavigationHandler;
import com.zalrelio.zalrelio.view.root.RootModule;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.commonview.BadgeConfigurator;
import com.zalrelio.uicore.navigation.ViewManager_;

public class MoreRootModule implements RootModule {

    private NavigationHandler mNavigationHandler;

    @Override
    public KlFragment createStartupFragment(Context context) {
        return MoreFragment_.builder().build();
    }

    @Override
    public View.OnClickListener getClickListener(Context context) {
        // Builds a fresh fragment on every click rather than reusing one.
        return view -> ViewManager_.getInstance_(context).showOnTop(createStartupFragment(context));
    }

    @Override
    public void goToStart(Context context) {
        // Guards against goToStart running before init has stored the handler.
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
        return R.id.frame_more;
    }

    @Override
    public int getIconId() {
        return R.drawable.ic_profile_bottom_navigation;
    }

    @Override
    public int getMenuViewId() {
        return R.id.more_root;
    }

    @Override
    public int getStringId() {
        return R.string.account;
    }

    @Override
    public boolean isMenuItemVisible(Context context) {
        return true;
    }

    @Override
    public void onResume(Context context) {

    }

    @Override
    public void onStop(Context context) {

    }
}
