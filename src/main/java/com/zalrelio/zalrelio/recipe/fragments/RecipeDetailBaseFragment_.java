/*
 * A concrete RecipeDetailBaseFragment that wires dependencies, saved state and views into the
 * fragment lifecycle. onCreate registers this fragment with its own view-change notifier, obtains
 * each helper from the host activity and restores mRecipeId and mSelectedTabIndex. onCreateView
 * keeps the root view, and onViewCreated fires the notifier so that onViewChanged looks up the
 * pager and tabs and then calls init. onDestroyView clears those references, and instances are
 * made through builder().
 */
package com.zalrelio.zalrelio.recipe.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.loading.KLLoadingAnimation_;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.uicore.toolbar.ToolbarHandler_;

import shared.core.business.analytics.AnalyticsEventControllerFactory;
import shared.core.business.recipe.RecipeDetailFetcherFactory;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecipeDetailBaseFragment_ extends RecipeDetailBaseFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier while init_ runs makes
        // registerOnViewChangedListener attach to it. The previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mViewManager = ViewManager_.getInstance_(getLifecycleActivity());
        mAnalyticsEventController = AnalyticsEventControllerFactory.create(getLifecycleActivity());
        mToolbarHandler = ToolbarHandler_.getInstance_(getLifecycleActivity());
        mRecipeDetailFetcher = RecipeDetailFetcherFactory.create(getLifecycleActivity(), this);
        mKLLoadingAnimation = KLLoadingAnimation_.getInstance_(getLifecycleActivity());
        // Restoring runs before super.onCreate, so the recipe id and tab index are back before
        // later lifecycle steps read them. With no saved bundle, values set before the fragment
        // was added, such as the one from setRecipeId, are kept.
        restoreSavedInstanceState_(savedInstanceState);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        mSelectedTabIndex = savedInstanceState.getInt("mSelectedTabIndex");
        mRecipeId = savedInstanceState.getString("mRecipeId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the superclass returns no view, the layout is inflated here without attaching it to
        // container, because the fragment manager attaches the returned view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.recipe_detail_base, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view references lets onResult detect a destroyed view through its
        // mViewPager null check.
        contentView_ = null;
        mViewPager = null;
        mTabLayout = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones read in restoreSavedInstanceState_.
        outState.putInt("mSelectedTabIndex", mSelectedTabIndex);
        outState.putString("mRecipeId", mRecipeId);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mViewPager = hasViews.internalFindViewById(R.id.view_pager);
        mTabLayout = hasViews.internalFindViewById(R.id.tab_layout);
        // init runs only after both views are assigned, because it uses mViewPager.
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fires after onCreateView has stored contentView_, so internalFindViewById has a
        // view to search.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Returns null for a class that was never stored with putBean.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, RecipeDetailBaseFragment> {

        @Override
        public RecipeDetailBaseFragment build() {
            RecipeDetailBaseFragment_ fragment_ = new RecipeDetailBaseFragment_();
            // args holds the arguments supplied to the builder and becomes the fragment's
            // arguments bundle.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
