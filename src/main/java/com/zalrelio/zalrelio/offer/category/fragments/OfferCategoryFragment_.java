/*
 * Adds the AndroidAnnotations lifecycle wiring to OfferCategoryFragment. In onCreate it supplies
 * the adapter, caches and renderer, reads the fromPush argument and restores saved fields before
 * the superclass runs. In onViewCreated it binds the recycler view, coordinator root and toolbar
 * from the inflated view and then calls afterViews. onCreateView falls back to the
 * offer_category_fragment layout, and that view serves every internalFindViewById lookup.
 * onSaveInstanceState and restoreSavedInstanceState_ use the same four keys, so the scroll
 * position, cycle type strings and category data survive recreation.
 */
package com.zalrelio.zalrelio.offer.category.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.common.cache.OfferCycleCache_;
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingItemCache_;
import com.zalrelio.common.model.offer.OfferCategoryWrapper;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.offer.category.adapters.OfferCategoryAdapter_;
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer_;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.uicore.toolbar.Toolbar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OfferCategoryFragment_
        extends OfferCategoryFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Argument key written by FragmentBuilder_.fromPush and read back by injectFragmentArguments_.
     */
    public final static String FROM_PUSH_ARG = "fromPush";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current while init_ and the superclass onCreate run, so
        // the listener registered in init_ attaches to it; the previous notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so beans, the fromPush flag and restored fields are already
        // set when the superclass code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // A null result means the superclass supplied no view, so the fragment's own layout is
        // inflated without attaching it to container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.offer_category_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment, which registered itself in init_, so view binding
        // happens only once contentView_ exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference so the fragment, which can outlive its view, does not keep
        // the destroyed hierarchy; onViewChanged finds them again for the next view.
        contentView_ = null;
        mRecyclerView = null;
        mRootView = null;
        mCategoryToolbar = null;
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Each bean below gets the host activity as its context; the adapter also receives this
        // fragment as its root.
        mAdapter = OfferCategoryAdapter_.getInstance_(getActivity(), this);
        mViewManager = ViewManager_.getInstance_(getActivity());
        mOfferCycleCache = OfferCycleCache_.getInstance_(getActivity());
        mLoyaltyButtonRenderer = LoyaltyButtonRenderer_.getInstance_(getActivity());
        shoppingItemCache = ShoppingItemCache_.getInstance_(getActivity());
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        //noinspection SuspiciousMethodCalls
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, since lookups need the inflated
        // root.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the field's type, and an id absent from the layout yields null;
        // afterViews runs only after all three fields are assigned.
        mRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
        mRootView = (CoordinatorLayout) hasViews.internalFindViewById(R.id.overview_coordinator_layout);
        mCategoryToolbar = (Toolbar) hasViews.internalFindViewById(R.id.category_toolbar);
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // fromPush is overwritten only when the key is present, so a builder that never called
            // fromPush(...) leaves the field at its default.
            if (args_.containsKey(FROM_PUSH_ARG)) {
                fromPush = args_.getBoolean(FROM_PUSH_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mScrollPosition", mScrollPosition);
        outState.putString("mOfferCycleType", mOfferCycleType);
        outState.putString("mOfferCycleTypeLower", mOfferCycleTypeLower);
        // The category data is stored as a Serializable and cast back to OfferCategoryWrapper in
        // restoreSavedInstanceState_.
        outState.putSerializable("mOfferCategoryData", mOfferCategoryData);
    }

    /**
     * Builds the concrete subclass so the wiring above runs, and hands the builder's argument
     * bundle to the fragment, which keeps fromPush across recreation like any fragment argument.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, OfferCategoryFragment> {

        @Override
        public OfferCategoryFragment build() {
            OfferCategoryFragment_ fragment_ = new OfferCategoryFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ fromPush(boolean fromPush) {
            args.putBoolean(FROM_PUSH_ARG, fromPush);
            return this;
        }
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // No saved state on a first creation, so the fields keep their initial values.
        if (savedInstanceState == null) {
            return;
        }
        // Keys match onSaveInstanceState exactly; a missing key gives 0 for getInt and null for
        // getString.
        mScrollPosition = savedInstanceState.getInt("mScrollPosition");
        mOfferCycleType = savedInstanceState.getString("mOfferCycleType");
        mOfferCycleTypeLower = savedInstanceState.getString("mOfferCycleTypeLower");
        mOfferCategoryData = (OfferCategoryWrapper) savedInstanceState.getSerializable("mOfferCategoryData");
    }
}
