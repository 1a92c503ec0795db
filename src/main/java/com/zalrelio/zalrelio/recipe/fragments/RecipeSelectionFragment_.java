/*
 * Concrete subclass that gives RecipeSelectionFragment its dependencies, views and saved state. In
 * onCreate it sets up the beans and restores the search query before the base onCreate runs.
 * onCreateView inflates the layout if the parent returns no view. onViewCreated then looks up each
 * view and calls afterViews. The search query is saved and restored under the key "mSearchQuery",
 * view fields are cleared in onDestroyView, and FragmentBuilder_ creates instances with arguments.
 */
package com.zalrelio.zalrelio.recipe.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.recipe.adapter.RecipeSelectionAdapter_;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.uicore.toolbar.ToolbarHandler_;
import com.zalrelio.uicore.util.TypefaceGenerator_;

import app.shared.base.analytics.AnalyticsEventControllerFactory;
import app.shared.base.analytics.annotations.PageTracking;
import app.shared.base.analytics.annotations.ScreenTracking;
import app.shared.base.fetcher.RecipeCategoryFetcherFactory;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.data.provider.recipe.RecipeDataSource_;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@ScreenTracking
@PageTracking(featureType = "Recipes", pageName = "", pageType = "Recipes Overview")
public final class RecipeSelectionFragment_
    extends RecipeSelectionFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object> beans_ = new HashMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent gets the first chance to supply a view. The layout is inflated only if it
        // returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.recipe_selection_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which looks up the views and runs afterViews. This happens each
        // time the view is recreated, so afterViews runs again for each new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RecipeSelectionFragment_.FragmentBuilder_ builder() {
        return new RecipeSelectionFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one while init_ registers with it, then puts
        // the previous notifier back, so that other fragments keep their own registrations.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // All beans are assigned before super.onCreate, so they are ready for any later lifecycle
        // step. Several receive this fragment as a second argument.
        mViewManager = ViewManager_.getInstance_(getLifecycleActivity());
        mRecipeCategoryFetcher = RecipeCategoryFetcherFactory.getInstance_(getLifecycleActivity(), this);
        mRecipeDataProvider = RecipeDataSource_.getInstance_(getLifecycleActivity());
        mTypefaceGenerator = TypefaceGenerator_.getInstance_(getLifecycleActivity());
        mAdapter = RecipeSelectionAdapter_.getInstance_(getLifecycleActivity(), this);
        mAnalyticsEventController = AnalyticsEventControllerFactory.getInstance_(getLifecycleActivity());
        mToolbarHandler = ToolbarHandler_.getInstance_(getLifecycleActivity());
        // Restores last, after the beans, so only the query comes from the saved bundle.
        restoreSavedInstanceState_(savedInstanceState);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A first creation has no bundle, so mSearchQuery keeps its field value.
        if (savedInstanceState == null) {
            return ;
        }
        mSearchQuery = savedInstanceState.getString("mSearchQuery");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references so the destroyed view hierarchy is not held past
        // onDestroyView. Code that runs later must expect these fields to be null.
        contentView_ = null;
        mRecyclerView = null;
        mNoNetworkLayout = null;
        mNoResultFound = null;
        mSyncInProgress = null;
        mSwipeContainer = null;
        mFab = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mSearchQuery", mSearchQuery);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when there is no content view, for example after onDestroyView.
        return ((contentView_ == null)?(null):(contentView_.findViewById(id)));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.list_position_overview));
        mNoNetworkLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.no_network_layout));
        mNoResultFound = ((TextView) hasViews.internalFindViewById(R.id.noResultFound));
        mSyncInProgress = ((ProgressBar) hasViews.internalFindViewById(R.id.syncInProgressMgmtFragment));
        mSwipeContainer = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipeContainer));
        mFab = ((FloatingActionButton) hasViews.internalFindViewById(R.id.recipe_selection_filter_fab));
        afterViews();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null for a class with no stored bean. putBean replaces any earlier bean stored
        // for the same class.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<RecipeSelectionFragment_.FragmentBuilder_, RecipeSelectionFragment>
    {


        @Override
        public RecipeSelectionFragment build() {
            // The instance is always the subclass, carrying the arguments collected by the
            // builder.
            RecipeSelectionFragment_ fragment_ = new RecipeSelectionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
