/*
 * Subclass that builds on the recipe list fragment: it fills the bean fields, restores the saved
 * search query, inflates the layout, looks up the bound views and then calls afterViews. During
 * onCreate its own view-change notifier is put in place, so this fragment is registered as a
 * listener. onViewCreated then fires it, and that drives the view lookups. The nested builder is
 * how instances with arguments are created.
 */
package com.zalrelio.zalrelio.recipe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalrelio.zalrelio.R;
import com.zalrelio.recipes.data.RecipeDataSource_;
import com.zalrelio.recipes.ui.adapter.RecipeSelectionAdapter_;
import com.zalrelio.recipes.ui.fragments.RecipeSelectionViewModel_;
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer_;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.uicore.toolbar.ToolbarHandler_;
import com.zalrelio.uicore.util.TypefaceGenerator_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.analytics.analytics.AnalyticsEventController_;
import zalrelio.com.analytics.analytics.annotation.TrackDelayed;
import zalrelio.com.analytics.analytics.annotation.TrackState;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@TrackState(featureType="Recipes", pageName="", pageType="Recipes Overview")
@TrackDelayed
public final class RecipeSelectionFragment_
    extends RecipeSelectionFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The shared notifier is swapped only for the length of init_, so the registration made
        // there lands on this fragment's notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The beans and the saved search query are set before super.onCreate, so they are ready before
     * any lifecycle code in the parent class reads them.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mViewManager = ViewManager_.getInstance_(getActivity());
        mRecipeDetailViewModel = RecipeSelectionViewModel_.getInstance_(getActivity(), this);
        mRecipeDataProvider = RecipeDataSource_.getInstance_(getActivity());
        mTypefaceGenerator = TypefaceGenerator_.getInstance_(getActivity());
        mAdapter = RecipeSelectionAdapter_.getInstance_(getActivity(), this);
        mAnalyticsEventController = AnalyticsEventController_.getInstance_(getActivity());
        mToolbarHandler = ToolbarHandler_.getInstance_(getActivity());
        loyaltyButtonRenderer = LoyaltyButtonRenderer_.getInstance_(getActivity());
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the parent class supplies no view, the fragment's layout is inflated without
        // attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.recipe_selection_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone, so the fragment does not hold them
        // between views. They are looked up again on the next onViewCreated.
        contentView_ = null;
        mRecyclerView = null;
        mSwipeContainer = null;
        mFab = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies listeners of the new view, which calls onViewChanged below.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before a view exists, or after it is destroyed, every lookup returns null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in restoreSavedInstanceState_.
        outState.putString("mSearchQuery", mSearchQuery);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return ;
        }
        mSearchQuery = savedInstanceState.getString("mSearchQuery");
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mRecyclerView = hasViews.internalFindViewById(R.id.list_position_overview);
        mSwipeContainer = hasViews.internalFindViewById(R.id.swipeContainer);
        mFab = hasViews.internalFindViewById(R.id.recipe_selection_filter_fab);
        // afterViews is called only after all three views have been looked up, since it uses each
        // of them.
        afterViews();
    }

    /**
     * Holds beans keyed by their class, so each class maps to at most one bean and a second put
     * replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<>();

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_ .put(clazz, bean);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_ .get(clazz));
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, RecipeSelectionFragment>
    {


        @Override
        public RecipeSelectionFragment build() {
            // Always builds this subclass, so the injection and view binding above apply, and
            // passes on the collected arguments.
            RecipeSelectionFragment_ fragment_ = new RecipeSelectionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
