/*
 * Adds lifecycle plumbing to OfferFragment using AndroidAnnotations. onCreate copies the optional
 * tapType argument, looks up twelve collaborators from the hosting activity and restores the
 * selected tab index, all before the superclass onCreate. The view comes entirely from the
 * superclass and is kept only so internalFindViewById can search it. The analytics annotation tags
 * the page with feature type Offers and page type Offers Overview.
 */
package com.zalrelio.zalrelio.offer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.cache.StoreDataCache_;
import com.zalrelio.common.cache.OfferCycleCache_;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingItemCache_;
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListCblFetcher_;
import com.zalrelio.common.featureflags.FeaturesManager_;
import com.zalrelio.common.sync.SyncManager_;
import com.zalrelio.zalrelio.storefinder.ReorgController_;
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer_;
import com.zalrelio.uicore.loading.KLLoadingAnimation_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.AnalyticsEventControllerProvider;
import zalrelio.com.business.analytics.annotation.AnalyticsPage;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AnalyticsPage(featureType = "Offers", pageName = "", pageType = "Offers Overview")
public final class OfferFragment_
    extends OfferFragment
    implements BeanHolder, HasViews
{

    private View contentView_;
    /**
     * Key shared by the builder's tapType setter and injectFragmentArguments_.
     */
    public final static String TAP_TYPE_ARG = "tapType";
    /**
     * This class registers no listener of its own, so notifyViewChanged in onViewCreated reaches
     * only listeners attached to this notifier while it was current during onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> ,Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current for the duration of setup, then puts the previous
        // one back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        // Arguments are read first, then collaborators, then saved state; saved state touches only
        // selectedTabIndex, so it never overrides tapType.
        injectFragmentArguments_();
        // Each lookup uses getActivity(), which is available here because onCreate runs after the
        // fragment is attached.
        loadingAnimation = KLLoadingAnimation_.getInstance_(getActivity());
        viewManager = ViewManager_.getInstance_(getActivity());
        reorgController = ReorgController_.getInstance_(getActivity(), this);
        offerCache = OfferCycleCache_.getInstance_(getActivity());
        syncManager = SyncManager_.getInstance_(getActivity());
        shoppingItemCache = ShoppingItemCache_.getInstance_(getActivity());
        settingsPersister = SettingsPersister_.getInstance_(getActivity());
        storeDataCache = StoreDataCache_.getInstance_(getActivity());
        loyaltyButtonRenderer = LoyaltyButtonRenderer_.getInstance_(getActivity());
        analyticsEventController = AnalyticsEventControllerProvider.getInstance(getActivity());
        featuresManager = FeaturesManager_.getInstance_(getActivity());
        shoppingListFetcher = ShoppingListCblFetcher_.getInstance_(getActivity(), this);
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // There is no fallback layout: if the superclass returns null, contentView_ stays null and
        // internalFindViewById returns null for every id.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view so lookups return null until a new view is
        // created.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static OfferFragment_.FragmentBuilder_ builder() {
        return new OfferFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selectedTabIndex", selectedTabIndex);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // tapType is assigned only when the key is present, so a fragment built without it
            // keeps the field's initial value; a key stored with a null value assigns null.
            if (args_.containsKey(TAP_TYPE_ARG)) {
                tapType = args_.getString(TAP_TYPE_ARG);
            }
        }
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // A bundle without the key yields 0, so selectedTabIndex becomes 0.
        selectedTabIndex = savedInstanceState.getInt("selectedTabIndex");
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, OfferFragment>
    {


        @Override
        public OfferFragment build() {
            OfferFragment_ fragment_ = new OfferFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ tapType(String tapType) {
            // Stored under TAP_TYPE_ARG so injectFragmentArguments_ picks it up in onCreate;
            // calling it twice keeps the last value.
            args.putString(TAP_TYPE_ARG, tapType);
            return this;
        }

    }

}
