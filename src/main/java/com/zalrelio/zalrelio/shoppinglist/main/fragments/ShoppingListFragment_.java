/*
 * Extends ShoppingListFragment to supply its collaborators and keep shoppingListName across
 * recreation. onCreate swaps in this fragment's notifier and runs init_, which fetches eleven
 * beans from the Activity, passing the fragment to the two that accept it, and restores
 * shoppingListName from the saved state. It then calls the superclass onCreate and puts the
 * previous notifier back. onSaveInstanceState writes the name under the same key that
 * restoreSavedInstanceState_ reads. The view comes from the superclass unchanged, and
 * onViewCreated fires the notifier.
 */
package com.zalrelio.zalrelio.shoppinglist.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingItemCache_;
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListCblFetcher_;
import com.zalrelio.common.featureflags.FeaturesManager_;
import com.zalrelio.zalrelio.shoppinglist.ShareIntentController_;
import com.zalrelio.zalrelio.shoppinglist.ShoppingListViewModel_;
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer_;
import com.zalrelio.uicore.loading.KLLoadingAnimation_;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.uicore.snackbar.KSnackbarManager_;
import com.zalrelio.uicore.toolbar.ToolbarHandler_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.annotation.AnalyticsPage;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AnalyticsPage(featureType = "Shopping List", pageName = "items:{type}", pageType = "Shopping List Detail")
public final class ShoppingListFragment_ extends ShoppingListFragment implements BeanHolder, HasViews {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private View contentView_;

    private void init_(Bundle savedInstanceState) {
        this.kSnackBarManager = KSnackbarManager_.getInstance_(getActivity());
        this.shoppingItemCache = ShoppingItemCache_.getInstance_(getActivity());
        // Together with the fetcher below, this is one of the two beans that are given this
        // fragment as well as the Activity.
        this.shareIntentController = ShareIntentController_.getInstance_(getActivity(), this);
        this.shoppingListCblFetcher = ShoppingListCblFetcher_.getInstance_(getActivity(), this);
        this.toolbarHandler = ToolbarHandler_.getInstance_(getActivity());
        this.viewManager = ViewManager_.getInstance_(getActivity());
        this.shoppingListViewModel = ShoppingListViewModel_.getInstance_(getActivity());
        this.kLLoadingAnimation = KLLoadingAnimation_.getInstance_(getActivity());
        this.featuresManager = FeaturesManager_.getInstance_(getActivity());
        this.settingsPersister = SettingsPersister_.getInstance_(getActivity());
        this.loyaltyButtonRenderer = LoyaltyButtonRenderer_.getInstance_(getActivity());
        // Runs before super.onCreate, so the superclass onCreate already sees the restored name.
        restoreSavedInstanceState_(savedInstanceState);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // On a first creation there is no bundle, and shoppingListName keeps whatever value it
        // already had.
        if (savedInstanceState == null) {
            return;
        }
        // Bundle.getString returns null when the key is absent, and that null then overwrites the
        // field.
        shoppingListName = savedInstanceState.getString("shoppingListName");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current only while init_ and the superclass onCreate run,
        // then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // There is no fallback inflation, so whatever the superclass returns, including null, is
        // stored and returned.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies the listeners registered on this fragment's notifier once the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that internalFindViewById returns null until a new view is created.
        contentView_ = null;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written after super into the same bundle. A null name is stored as null and read back as
        // null on restore.
        outState.putString("shoppingListName", shoppingListName);
    }

    @Override
    public <T> T getBean(Class<T> aClass) {
        return (T) beans_.get(aClass);
    }

    @Override
    public <T> void putBean(Class<T> aClass, T object) {
        beans_.put(aClass, object);
    }

    /**
     * Fragments should be created through this builder so that the created object is this
     * subclass, with its wiring.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Has no argument setters of its own, so build passes on only what the base builder put in
     * args.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ShoppingListFragment> {
        @Override
        public ShoppingListFragment build() {
            ShoppingListFragment_ fragment_ = new ShoppingListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
