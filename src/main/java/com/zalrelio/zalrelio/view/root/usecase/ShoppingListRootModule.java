/*
 * Runs the shopping-list entry of the root navigation: its resource ids, a fixed ordinal of 2, and
 * a fresh ShoppingListFragmentV2 as its start screen. The menu item is visible, but
 * isBottomBarItem returns false. A click is routed through LoginHelper instead of showing the
 * fragment directly. Between onResume and onStop, a login callback resets the list sync state to
 * INITIAL on logout and sends the tab back to its start.
 */
package com.zalrelio.zalrelio.view.root.usecase;

import android.content.Context;
import android.view.View;

import com.zalrelio.common.auth.LoginNotificationProvider;
import com.zalrelio.common.auth.LoginNotificationProvider_;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.common.model.Settings;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.login.LoginHelper_;
import com.zalrelio.zalrelio.shoppinglist.fragments.ShoppingListFragmentV2;
import com.zalrelio.zalrelio.view.root.NavigationHandler;
import com.zalrelio.zalrelio.view.root.RootModule;
import com.zalrelio.uicore.baseview.KlFragment;

public class ShoppingListRootModule implements RootModule {

    private NavigationHandler mNavigationHandler;
    private transient LoginNotificationProvider.LoginNotification mLoginNotification;

    public final static String DEFAULT_COLOR = "#54ac9c";

    @Override
    public int getStringId() {
        return R.string.shopping_list_bottom_nav_label;
    }

    @Override
    public int getIconId() {
        return R.drawable.ic_shopping_list_bottom_navigation;
    }

    @Override
    public int getMenuViewId() {
        return R.id.shopping_list_root;
    }

    @Override
    public int getFrameId() {
        return R.id.frame_shopping_list;
    }

    /**
     * OfferRootModule does not override this, so it takes the RootModule value instead.
     */
    @Override
    public int getOrdinal() {
        return 2;
    }

    @Override
    public int getLabelId(Context context) {
        return 0;
    }

    @Override
    public KlFragment createStartupFragment(Context context) {
        // A new fragment on every call; the module keeps no reference to it.
        return new ShoppingListFragmentV2();
    }

    @Override
    public View.OnClickListener getClickListener(final Context context) {
        return view -> {
            // Navigation is delegated to LoginHelper rather than to this module's startup
            // fragment.
            LoginHelper_.getInstance_(context).navigateToShoppingList();
        };
    }

    @Override
    public void init(Context context, NavigationHandler navigationHandler) {
        this.mNavigationHandler = navigationHandler;
    }

    @Override
    public void goToStart(Context context) {
        // Does nothing until init has supplied a handler.
        if (mNavigationHandler != null) {
            mNavigationHandler.goToStart(this.getClass(), context);
        }
    }

    @Override
    public boolean isMenuItemVisible(Context context) {
        return true;
    }

    @Override
    public boolean isBottomBarItem(Context context) {
        return false;
    }

    @Override
    public void onResume(Context context) {
        // A new callback is built on every resume; onStop removes only the one stored here, so
        // resume and stop must alternate.
        mLoginNotification = new LoginNotificationProvider.LoginNotification() {
            @Override
            public void onSuccessfulLogin(int intentSource) {
            }

            @Override
            public void onSuccessfulLogout() {
                // The sync state is set to INITIAL before the tab is sent back to its start.
                SettingsPersister_.getInstance_(context).setSlV2SyncState(Settings.ShoppingListV2SyncState.INITIAL);
                ShoppingListRootModule.this.mNavigationHandler.goToStart(ShoppingListRootModule.class, context);
            }

            @Override
            public void onLoginCanceled() {

            }
        };

        LoginNotificationProvider_.getInstance_(context).addNotificationCallback(mLoginNotification);
    }

    @Override
    public void onStop(Context context) {
        // Unregisters the callback from the last onResume and drops the module's reference to it.
        LoginNotificationProvider_.getInstance_(context).removeNotificationCallback(mLoginNotification);
        mLoginNotification = null;
    }
}
