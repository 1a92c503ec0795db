/*
 * Runs the offers tab of the root navigation: it supplies the tab's resource ids, builds its
 * startup fragment and keeps a weak link to the newest fragment. A category id handed in through
 * setCategoryId waits until onResume can pass it to that fragment through CategorySelector.
 * onResume also compares the remembered home store with the current setting and sends the tab back
 * to its start when it has changed. onResume and onStop must alternate, because each adds or
 * removes the one login callback held in mLoginNotification.
 */
package com.zalrelio.zalrelio.view.root.usecase;

import android.content.Context;
import android.view.View;

import com.zalrelio.common.auth.LoginNotificationProvider;
import com.zalrelio.common.auth.LoginNotificationProvider_;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.offer.fragments.OfferFragment;
import com.zalrelio.zalrelio.view.root.NavigationHandler;
import com.zalrelio.zalrelio.view.root.RootModule;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class OfferRootModule implements RootModule {

    /**
     * Pending category; set by setCategoryId, read by createStartupFragment, and cleared only once
     * onResume has delivered it.
     */
    private String categoryId = null;
    /**
     * Home store id seen at the last check; null until the first onResume fills it in.
     */
    private String mOldHomeStore;

    /**
     * Weak, so the module does not keep a fragment alive; get() can return null once the fragment
     * is collected, which onResume checks.
     */
    private transient WeakReference<CategorySelector> categorySelector = null;
    private transient LoginNotificationProvider.LoginNotification mLoginNotification;
    private NavigationHandler mNavigationHandler;

    @Override
    public int getStringId() {
        return R.string.offers;
    }

    @Override
    public int getIconId() {
        return R.drawable.ic_offers_bottom_navigation;
    }

    @Override
    public int getMenuViewId() {
        return R.id.offer_root;
    }

    @Override
    public int getFrameId() {
        return R.id.frame_offers;
    }

    @Override
    public int getLabelId(Context context) {
        return 0;
    }

    @Override
    public KlFragment createStartupFragment(Context context) {
        // Every call rebinds categorySelector to the new fragment, so only the newest fragment
        // receives later category selections.
        OfferFragment offerFragment = OfferFragment.Companion.newInstance(null, categoryId);
        categorySelector = new WeakReference<>(offerFragment);
        return offerFragment;
    }

    @Override
    public View.OnClickListener getClickListener(final Context context) {
        // Each click builds a fresh startup fragment, which also becomes the new category
        // selector, and shows it on top.
        return view -> ViewManager_.getInstance_(context).showOnTop(createStartupFragment(context));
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
    public void onResume(Context context) {
        // Example: after setCategoryId("c") and a resume with a live fragment,
        // onCategorySelect("c") runs and the id is cleared so the next resume does not repeat it;
        // if the fragment is gone, "c" stays pending.
        if (categoryId != null && categorySelector != null && categorySelector.get() != null) {
            categorySelector.get().onCategorySelect(categoryId);
            categoryId = null;
        }
        // Seeding on the first resume makes the check below equal, so the first resume never
        // resets the tab.
        if (mOldHomeStore == null) {
            mOldHomeStore = SettingsPersister_.getInstance_(context).getHomeStoreId();
        }
        // Example: stored "A", setting now "B": the module stores "B" and returns to start;
        // Objects.equals also copes with a null setting.
        if (!Objects.equals(mOldHomeStore, SettingsPersister_.getInstance_(context).getHomeStoreId())) {
            mOldHomeStore = SettingsPersister_.getInstance_(context).getHomeStoreId();
            goToStart(context);
        }

        mLoginNotification = new LoginNotificationProvider.LoginNotification() {
            @Override
            public void onSuccessfulLogin(int intentSource) {

            }

            @Override
            public void onSuccessfulLogout() {

            }

            @Override
            public void onLoginCanceled() {

            }
        };

        LoginNotificationProvider_.getInstance_(context).addNotificationCallback(mLoginNotification);
    }

    @Override
    public void onStop(Context context) {
        // Removes the callback added by the last onResume; clearing the field drops the module's
        // reference to it.
        LoginNotificationProvider_.getInstance_(context).removeNotificationCallback(mLoginNotification);
        mLoginNotification = null;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public interface CategorySelector {
        void onCategorySelect(String categoryId);
    }
}
