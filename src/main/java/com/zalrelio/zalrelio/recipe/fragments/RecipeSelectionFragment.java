/*
 * Shows a paged, searchable list of recipes with a filter sheet opened from a floating button.
 * Paged recipe lists arrive from the shared data source through a LiveData observer and go into
 * the adapter. The filter sheet is built once, after recipe categories have been fetched
 * asynchronously in onResume, so the button does nothing until that fetch succeeds. The button's
 * colours follow whether a filter is active, and the toolbar search, pull-to-refresh and tab
 * reselection all drive the same data source. The toolbar and bottom bar react to the back stack
 * depth.
 */
package com.zalrelio.zalrelio.recipe.fragments;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.loader.app.LoaderManager;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.controls.TextDrawable;
import com.zalrelio.zalrelio.controls.filter.FilterView;
import com.zalrelio.zalrelio.controls.filter.FilterView_;
import com.zalrelio.zalrelio.controls.filter.chapter.CheckBoxFilterChapter;
import com.zalrelio.zalrelio.controls.filter.chapter.ExpandFilterChapterCollection;
import com.zalrelio.zalrelio.controls.filter.chapter.FilterChapter;
import com.zalrelio.zalrelio.controls.filter.chapter.SimpleFilterChapter;
import com.zalrelio.zalrelio.recipe.adapter.RecipeSelectionAdapter;
import com.zalrelio.zalrelio.utils.ConversionUtil;
import com.zalrelio.zalrelio.view.root.RootFragment;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.navigation.BNoBottomBar;
import com.zalrelio.uicore.navigation.KCardWithoutBottomBar;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.uicore.toolbar.ToolbarHandler;
import com.zalrelio.uicore.toolbar.ToolbarModification;
import com.zalrelio.uicore.util.TypefaceGenerator;

import app.shared.base.ApiCallbacks;
import app.shared.base.analytics.AnalyticsEventController;
import app.shared.base.analytics.annotations.PageTracking;
import app.shared.base.analytics.annotations.ScreenTracking;
import app.shared.base.fetcher.RecipeCategoryFetcher;

import java.util.ArrayList;
import java.util.List;

import zalrelio.com.business.data.entity.recipe.RecipeCategoryWrapper;
import zalrelio.com.business.data.entity.recipe.RecipeWrapper;
import zalrelio.com.business.data.provider.recipe.RecipeDataSource;
import zalrelio.com.business.data.sync.SyncManager;
import zalrelio.com.business.model.recipe.RecipeDifficulty;
import zalrelio.com.business.model.recipe.RecipeDuration;
import zalrelio.com.business.model.recipe.RecipeFoodIntolerances;
import zalrelio.com.business.model.recipe.RecipeWithVideo;
import zalrelio.com.business.utils.LifecycleUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@ScreenTracking
@PageTracking(featureType = "Recipes", pageName = "", pageType = "Recipes Overview")
@EFragment(R.layout.recipe_selection_fragment)
public class RecipeSelectionFragment extends Fragment implements KlFragment, ToolbarModification.TText,
        ToolbarModification.TSearchView, ToolbarModification.TNavigationIcon, SyncManager.SyncListener,
        RootFragment.FragmentReselectedListener, BNoBottomBar, KCardWithoutBottomBar
{
    @ViewById(R.id.list_position_overview)
    protected RecyclerView mRecyclerView;

    @ViewById(R.id.no_network_layout)
    protected LinearLayout mNoNetworkLayout;

    @ViewById(R.id.noResultFound)
    protected TextView mNoResultFound;

    @ViewById(R.id.syncInProgressMgmtFragment)
    protected ProgressBar mSyncInProgress;

    @ViewById(R.id.swipeContainer)
    protected SwipeRefreshLayout mSwipeContainer;

    @ViewById(R.id.recipe_selection_filter_fab)
    protected FloatingActionButton mFab;

    @Bean
    protected RecipeDataSource mRecipeDataProvider;

    @Bean
    protected ViewManager mViewManager;

    @Bean
    protected AnalyticsEventController mAnalyticsEventController;

    @InstanceState
    protected String mSearchQuery;

    @Bean
    protected TypefaceGenerator mTypefaceGenerator;

    @Bean
    protected ToolbarHandler mToolbarHandler;

    @Bean
    protected RecipeSelectionAdapter mAdapter;

    @Bean
    protected RecipeCategoryFetcher mRecipeCategoryFetcher;

    private FilterView mFilterSheet;

    /**
     * Runs on each new paged list: it hands the list to the adapter, then recolours the filter
     * button, since a new list can follow a filter change.
     */
    private Observer<PagedList<RecipeWrapper>> mObserver = new Observer<PagedList<RecipeWrapper>>() {
        @Override
        public void onChanged(PagedList<RecipeWrapper> recipes) {
            mAdapter.submitList(recipes);
            updateFabColors();
        }
    };

    /**
     * Builds the filter button image as a glyph drawn from the app's icon font as text, centred at
     * 35dip.
     */
    private Drawable createFabIcon() {
        TextDrawable fabIconDrawable = new TextDrawable(getLifecycleActivity());
        fabIconDrawable.setText(getString(R.string.ic_app_filter));
        fabIconDrawable.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35);
        fabIconDrawable.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        fabIconDrawable.setTextColor(R.color.kis_white);
        fabIconDrawable.setTypeface(mTypefaceGenerator.getZalrelioIconFont());
        return fabIconDrawable;
    }

    @NonNull
    private List<FilterChapter> createFilterList(List<RecipeCategoryWrapper> recipeCategories) {
        List<FilterChapter> chapters = new ArrayList<>();
        chapters.add(SimpleFilterChapter.create(getLifecycleActivity(), ConversionUtil.filterArrayToList(RecipeDifficulty.values()), null, getString(R.string.difficulty), true));
        chapters.add(SimpleFilterChapter.create(getLifecycleActivity(), ConversionUtil.filterArrayToList(RecipeDuration.values()), null, getString(R.string.recipe_duration), true));
        chapters.add(SimpleFilterChapter.create(getLifecycleActivity(), ConversionUtil.filterArrayToList(RecipeFoodIntolerances.values()), 4, getString(R.string.food_intolerances)));
        ExpandFilterChapterCollection categories = ExpandFilterChapterCollection.create(getLifecycleActivity(), (List) recipeCategories, getString(R.string.categories));
        chapters.add(categories);

        CheckBoxFilterChapter withVideoChapter = CheckBoxFilterChapter.create(getLifecycleActivity(), ConversionUtil.filterArrayToList(RecipeWithVideo.values()));
        chapters.add(withVideoChapter);
        mFilterSheet.setExpandListener((button, selected) -> {
            if(selected)
            {
                categories.expand();
                // Asks the parent to bring the with-video chapter into view as it is made visible.
                withVideoChapter.getParent().requestChildFocus(withVideoChapter, withVideoChapter);
                withVideoChapter.setVisibility(View.VISIBLE);
            }
            else
            {
                categories.collapse();
                withVideoChapter.setVisibility(View.GONE);
            }
        });

        return chapters;
    }

    /**
     * The null check makes the build happen at most once per fragment, but each onResume before
     * the first successful result starts another fetch. If a fetch fails, the sheet stays null and
     * the next resume tries again.
     */
    private void createFilterSheet() {
        if (mFilterSheet == null) {
            mRecipeCategoryFetcher.fetchAsync(new ApiCallbacks.RecipeFetchCallback<List<RecipeCategoryWrapper>>() {
                @Override
                public void onResult(List<RecipeCategoryWrapper> result) {
                    // The result can arrive after the fragment has left a usable state, so the
                    // sheet is built only if the fragment is still ready.
                    if (LifecycleUtil.isReadyForInvocation(RecipeSelectionFragment.this)) {
                        mFilterSheet = FilterView_.build(getLifecycleActivity());
                        mFilterSheet.setDataProvider(mRecipeDataProvider);
                        // setDataProvider comes before setFilterChapters, so the provider is
                        // already set when the chapters, including the expand listener from
                        // createFilterList, are attached.
                        mFilterSheet.setFilterChapters(createFilterList(result));
                        mFilterSheet.setFilterIcon(R.string.ic_tabbar_recipe);
                    }
                }

                @Override
                public void onError(Exception e) {

                }

                @Override
                public void onStartFetch() {

                }
            }, getLifecycleActivity());
        }
    }

    @AfterViews
    protected void afterViews() {
        mFab.setImageDrawable(createFabIcon());
        // A click before the category fetch has finished does nothing, because the sheet does not
        // exist yet.
        mFab.setOnClickListener(v -> {
            if (mFilterSheet != null) {
                mFilterSheet.show();
                mAnalyticsEventController.trackEvent("state", "filter", "Recipes", "Recipes Search", null);
            }
        });

        // Sets the button colours once for the state at view creation, before the first list
        // arrives.
        updateFabColors();

        mRecyclerView.setClickable(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.canScrollVertically();
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Example: with home_item_decor at 16px and loyalty_card_button at 56px, the last
                // item gets a bottom offset of 56 + 8 = 64px.
                int marginOffset = (int) getResources().getDimension(R.dimen.home_item_decor);

                // Extra bottom space below the last item
                if (parent.getChildAdapterPosition(view) == mAdapter.getItemCount() - 1)
                    outRect.bottom = getResources().getDimensionPixelOffset(R.dimen.loyalty_card_button) + (marginOffset / 2);
            }
        });
        // The observer is tied to the fragment's lifecycle, so list updates stop once the fragment
        // is destroyed.
        mRecipeDataProvider.getLiveData().observe(this, mObserver);
        // Keeps the sheet's result count in step with the data source. Counts that arrive before
        // the sheet exists are not stored here.
        mRecipeDataProvider.setTotalCountChangedListener(totalCount -> {
            if (mFilterSheet != null)
                mFilterSheet.updateResultCount(mRecipeDataProvider.getTotalCount());
        });
        // Invalidating makes the data source reload its pages. The spinner is stopped at once, not
        // when the reload finishes.
        mSwipeContainer.setOnRefreshListener(() -> {
            mRecipeDataProvider.invalidateDataSource();
            mSwipeContainer.setRefreshing(false);
        });
    }

    /**
     * With a filter active, the glyph is red on a white button. With no filter, the glyph is white
     * on dark grey. The glyph colour changes only when the button still holds a TextDrawable.
     */
    private void updateFabColors() {
        if (mFab.getDrawable() instanceof TextDrawable) {
            ((TextDrawable) mFab.getDrawable()).setTextColor(ContextCompat.getColor(getLifecycleActivity(), mRecipeDataProvider.isFilterActive() ? R.color.kis_red : R.color.kis_white));
        }
        mFab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getLifecycleActivity(), !mRecipeDataProvider.isFilterActive() ? R.color.kis_secondary_dark_grey : R.color.kis_white)));
        mFab.invalidate();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public Integer getBackButton() {
        // Shows the back arrow only when there is more than one back stack entry; 0 means no icon.
        // showBottomBar uses the same threshold the other way round.
        return mViewManager.getBackStackCount() > 1 ? R.drawable.ic_arrow_back_black_24dp : 0;
    }

    @Nullable
    @Override
    public ToolbarModification.TNavigationIcon.NavigationIconClickListener getBackButtonClickListener() {
        // The activity is checked at click time, because the fragment may be detached by then.
        return () -> {
            if (getLifecycleActivity() != null) {
                getLifecycleActivity().onBackPressed();
            }
        };
    }

    @Override
    public String getFragmentTag() {
        // Uses the runtime class, so an instance of RecipeSelectionFragment_ reports that
        // subclass's name.
        return getClass().getName();
    }

    @Override
    public String getSearchQuery() {
        return mSearchQuery;
    }

    @Override
    public String getTSearchHint() {
        return getString(R.string.search_for_recipes);
    }

    @Override
    public String getToolbarText() {
        return getString(R.string.recipes);
    }

    @Override
    public int getToolbarTextColor() {
        return R.color.kis_secondary_dark_grey;
    }

    @Override
    public boolean isAnimated() {
        return false;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroy() {
        // Drops loader 0 of this fragment's LoaderManager before the base teardown.
        LoaderManager.getInstance(this).destroyLoader(0);
        super.onDestroy();
    }

    @Override
    public void onFailed() {

    }

    @Override
    public void onFinished() {

    }

    /**
     * Reselecting the tab clears the search query, reloads the list and resets the toolbar's
     * search view, if a toolbar exists.
     */
    @Override
    public void onFragmentReselected() {
        mRecipeDataProvider.search("");
        mRecipeDataProvider.invalidateDataSource();
        if (mToolbarHandler.getToolbar() != null) {
            mToolbarHandler.getToolbar().resetSearchView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        createFilterSheet();
    }

    @Override
    public void onSyncNotNeeded() {

    }

    @Override
    public void onSyncStart() {

    }

    /**
     * The query always goes to the data source. The list only jumps back to the top when the text
     * differs from the stored query, so repeat calls with the same text, such as after restoring
     * state, keep the scroll position. The stored value is the one saved into instance state.
     */
    @Override
    public void onTSearchQueryChanged(String query) {
        mRecipeDataProvider.search(query);
        if (!query.equals(mSearchQuery)) {
            if (mRecyclerView != null)
                mRecyclerView.getLayoutManager().scrollToPosition(0);
        }
        mSearchQuery = query;
    }

    @Override
    public boolean showBottomBar() {
        // Shows the bottom bar only at the root of the back stack (one entry or none), the inverse
        // of getBackButton.
        return mViewManager.getBackStackCount() <= 1;
    }
}
