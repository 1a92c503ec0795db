/*
 * Plugs the shopping list section into the root navigation by supplying its frame, label, icon and
 * menu IDs. It picks the start screen: the no-list fragment when no list is selected, otherwise
 * the list fragment. Between onResume and onStop it listens for logout and for changes to the set
 * of lists. In both cases it sends the section back to its start through the NavigationHandler
 * stored by init, so init is expected before onResume. The badge configurator shows the item count
 * from ShoppingListCounter and refreshes it when that counter reports changes.
 */
package com.zalrelio.zalrelio.view.root.usecase;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.zalrelio.common.auth.LoginNotificationProvider;
import com.zalrelio.common.auth.LoginNotificationProvider_;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.shoppinglist.main.fragments.ShoppingListFragment_;
import com.zalrelio.zalrelio.shoppinglist.main.fragments.ShoppingListNoListFragment;
import com.zalrelio.zalrelio.shoppinglist.main.fragments.ShoppingListNoListFragment_;
import com.zalrelio.zalrelio.view.root.NavigationHandler;
import com.zalrelio.zalrelio.view.root.RootModule;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.commonview.BadgeConfigurator;
import com.zalrelio.ui.layout.BadgeIconLayout;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.util.StringUtils;

import app.core.business.query.DataFetcher;
import app.core.business.shoppinglist.counter.ShoppingListCounter;
import app.core.business.shoppinglist.fetcher.ShoppingListFetcher;
import app.core.business.shoppinglist.fetcher.ShoppingListFetcherFactory;

import java.util.Collection;

import zalrelio.com.business.data.preferences.SettingsManager_;
import zalrelio.com.business.model.shoppinglist.ShoppingListEntity;
import zalrelio.com.business.model.shoppinglist.ShoppingListItemEntity;
import zalrelio.com.business.model.shoppinglist.ShoppingListPersister_;

public class ShoppingRootModule implements RootModule {
    private NavigationHandler mNavigationHandler;
    /**
     * Both transient fields are set in onResume and cleared in onStop, so they hold listeners only
     * while the section is resumed.
     */
    private transient ShoppingListFetcher mListFetcher;
    private transient LoginNotificationProvider.LoginNotification mLoginNotification;

    @Override
    public int getFrameId() {
        return R.id.frame_shopping_list;
    }

    @Override
    public KlFragment createStartupFragment(Context context) {
        // The choice is re-evaluated on every call. The click listener below reuses it, so each
        // tap opens the screen that matches the current selection.
        if (ShoppingListFetcherFactory.getInstance(context).getSelectedList() == null) {
            return ShoppingListNoListFragment_.builder().build();
        }
        return ShoppingListFragment_.builder().build();
    }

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
    public boolean isMenuItemVisible(Context context) {
        return true;
    }

    @Override
    public View.OnClickListener getClickListener(Context context) {
        return view -> ViewManager_.getInstance_(context).showOnTop(createStartupFragment(context));
    }

    @Override
    public void goToStart(Context context) {
        // Does nothing before init has supplied a handler.
        if (mNavigationHandler != null) {
            mNavigationHandler.goToStart(getClass(), context);
        }
    }

    @Override
    public void init(Context context, NavigationHandler navigationHandler) {
        mNavigationHandler = navigationHandler;
    }

    @Override
    public void onResume(Context context) {
        // A new callback is built on each resume, and the same instance is removed in onStop. On
        // logout, the section returns to its start and the item counter is reset.
        mLoginNotification = new LoginNotificationProvider.LoginNotification() {
            @Override
            public void onSuccessfulLogout() {
                mNavigationHandler.goToStart(ShoppingRootModule.class, context);
                ShoppingListCounter.getInstance(context).reset();
            }

            @Override
            public void onSuccessfulLogin(int status) {

            }

            @Override
            public void onLoginCanceled() {

            }
        };
        LoginNotificationProvider_.getInstance_(context).addNotificationCallback(mLoginNotification);

        // The fetcher comes from a factory, and the callback set here is cleared in onStop, which
        // also stops the fetcher.
        mListFetcher = ShoppingListFetcherFactory.getInstance(context);
        mListFetcher.setQueryDataChangeCallback(new DataFetcher.Callback<ShoppingListEntity>() {
            @Override
            public void onQueryResultChanged(Collection<ShoppingListEntity> items) {
                KlFragment activeKlFragment = ViewManager_.getInstance_(context).getActiveKlFragment();
                String selectedId = SettingsManager_.getInstance_(context).getShoppingListId();
                // Assumes the data is inconsistent until a list matches the selected ID. A blank
                // selection counts as consistent whenever at least one list exists. With lists a
                // and b and selection c, the flag stays true; with an empty result the loop never
                // runs and it also stays true.
                boolean inconsistentData = true;
                for (ShoppingListEntity list : items) {
                    // double check if the selected list still exists
                    if (list.getId().equals(selectedId) || StringUtils.isBlank(selectedId)) {
                        inconsistentData = false;
                    }
                }
                // Keeps the current screen only when lists exist, the no-list fragment is not
                // active, and the selection is consistent. For example, lists a and b with
                // selection a and the list fragment active returns here. The same lists while the
                // no-list fragment is showing fall through and restart the section.
                if (items.size() > 0 && (activeKlFragment == null || !activeKlFragment.getFragmentTag().equals(ShoppingListNoListFragment.class.getName())) && !inconsistentData) {
                    return;
                }
                // Clears the selection before navigating, so createStartupFragment then sees no
                // selected list and picks the no-list fragment.
                ShoppingListPersister_.getInstance(context).updateSelectedList(null);
                mNavigationHandler.goToStart(ShoppingRootModule.class, context);
            }

            @Override
            public void onError(Exception e) {
            }
        });
        mListFetcher.start();
    }

    @Override
    public void onStop(Context context) {
        // The fetcher is stopped before its callback is removed, and the field is nulled so a
        // repeated onStop skips this block.
        if (mListFetcher != null) {
            mListFetcher.stop();
            mListFetcher.setQueryDataChangeCallback(null);
            mListFetcher = null;
        }
        LoginNotificationProvider_.getInstance_(context).removeNotificationCallback(mLoginNotification);
        mLoginNotification = null;
    }

    @Override
    public BadgeConfigurator getBadgeConfigurator() {
        // A new configurator is created per call, and each one keeps its own counter callback so
        // onRemove can unregister exactly that callback.
        return new BadgeConfigurator() {
            private DataFetcher.Callback<ShoppingListItemEntity> mFetcherCallback;

            @Override
            public void configure(Context context, BadgeIconLayout badgeIconLayout) {
                ShoppingListEntity shoppingList = ShoppingListFetcherFactory.getInstance(context).getSelectedList();
                if (shoppingList != null) {
                    // Both colours come from the selected list's colour string. Color.parseColor
                    // throws IllegalArgumentException if the string is not a recognised colour.
                    badgeIconLayout.setFillColor(Color.parseColor(shoppingList.getColor()));
                    badgeIconLayout.setBorderColor(Color.parseColor(shoppingList.getColor()));
                }
                updateBadge(context, badgeIconLayout);
                if (badgeIconLayout != null) {
                    badgeIconLayout.setBadgeCount(String.valueOf(ShoppingListCounter.getInstance(context).getCount()));
                    badgeIconLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                }
                // Each counter change re-runs updateBadge on the same badge layout captured from
                // configure.
                mFetcherCallback = new DataFetcher.Callback<ShoppingListItemEntity>() {
                    @Override
                    public void onQueryResultChanged(Collection<ShoppingListItemEntity> items) {
                        updateBadge(context, badgeIconLayout);
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                };
                ShoppingListCounter.getInstance(context).addCallback(mFetcherCallback);
            }

            @Override
            public void onRemove(Context context, BadgeIconLayout badgeIconLayout) {
                // Skips removal when configure never ran, because then no callback was registered.
                if (mFetcherCallback != null) {
                    ShoppingListCounter.getInstance(context).removeCallback(mFetcherCallback);
                }
            }

            private void updateBadge(Context context, BadgeIconLayout badgeIconLayout) {
                final int count = ShoppingListCounter.getInstance(context).getCount();
                // A count of 0 or less hides the badge. For example, 3 shows "3", while 0 sets the
                // badge to GONE and invalidates the layout so it redraws without it.
                if (count > 0) {
                    badgeIconLayout.setBadgeCount(String.valueOf(count));
                    badgeIconLayout.setBadgeVisibility(View.VISIBLE);
                } else {
                    badgeIconLayout.setBadgeVisibility(View.GONE);
                    badgeIconLayout.invalidate();
                }
            }
        };
    }
}
