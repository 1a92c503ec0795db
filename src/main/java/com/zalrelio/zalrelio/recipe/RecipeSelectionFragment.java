/*
 * Shows a searchable, filterable, paged list of recipes. Once the views are bound, the list, the
 * filter button, pull-to-refresh and the result-count listener are wired to the shared recipe data
 * source, and each new page list refreshes the adapter and the button colours. On every resume the
 * filter sheet is built once, from the recipe categories loaded through the view model. Toolbar
 * search text and tab reselection are both forwarded to the same data source, so search, filters
 * and refresh all act on one shared result set.
 */
package com.zalrelio.zalrelio.recipe;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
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
import com.zalrelio.zalrelio.view.root.RootFragment;
import com.zalrelio.recipes.data.RecipeDataSource;
import com.zalrelio.recipes.model.RecipeCategory;
import com.zalrelio.recipes.model.RecipeDifficulty;
import com.zalrelio.recipes.model.RecipeDuration;
import com.zalrelio.recipes.model.RecipeFoodIntolerances;
import com.zalrelio.recipes.model.RecipeWithVideo;
import com.zalrelio.recipes.ui.adapter.RecipeSelectionAdapter;
import com.zalrelio.recipes.ui.fragments.RecipeSelectionViewModel;
import com.zalrelio.recipes.util.ConversionUtil;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer;
import com.zalrelio.uicore.navigation.BNoBottomBar;
import com.zalrelio.uicore.navigation.KCardWithoutBottomBar;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.uicore.toolbar.ToolbarHandler;
import com.zalrelio.uicore.toolbar.ToolbarModification;
import com.zalrelio.uicore.util.TypefaceGenerator;

import java.util.ArrayList;
import java.util.List;

import zalrelio.com.analytics.analytics.AnalyticsEventController;
import zalrelio.com.analytics.analytics.annotation.TrackDelayed;
import zalrelio.com.analytics.analytics.annotation.TrackState;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.recipe_selection_fragment)
@TrackState(featureType = "Recipes", pageName = "", pageType = "Recipes Overview")
@TrackDelayed
public class RecipeSelectionFragment extends Fragment implements ToolbarModification.TText, ToolbarModification.TSearchView, ToolbarModification.TNavigationIcon, RootFragment.FragmentReselectedListener, BNoBottomBar, KlFragment, KCardWithoutBottomBar, LoyaltyButtonRenderer.NoLoyaltyCardButton {

    @ViewById(R.id.list_position_overview)
    protected RecyclerView mRecyclerView;

    @ViewById(R.id.swipeContainer)
    protected SwipeRefreshLayout mSwipeContainer;

    @ViewById(R.id.recipe_selection_filter_fab)
    protected FloatingActionButton mFab;

    @Bean
    protected RecipeSelectionAdapter mAdapter;

    @Bean
    protected RecipeSelectionViewModel mRecipeDetailViewModel;

    @Bean
    protected AnalyticsEventController mAnalyticsEventController;

    @Bean
    protected RecipeDataSource mRecipeDataProvider;

    @Bean
    protected ViewManager mViewManager;

    @Bean
    protected ToolbarHandler mToolbarHandler;

    @Bean
    protected LoyaltyButtonRenderer loyaltyButtonRenderer;

    @Bean
    protected TypefaceGenerator mTypefaceGenerator;

    @InstanceState
    protected String mSearchQuery;

    private FilterView mFilterSheet;

    /**
     * Runs once the layout views are bound, and again whenever the view is recreated, so every
     * listener here attaches to the current view instances.
     */
    @AfterViews
    protected void afterViews() {
        mFab.setImageDrawable(createFabIcon());
        // Until the category list has arrived and the filter sheet exists, a tap does nothing and
        // nothing is tracked.
        mFab.setOnClickListener(view -> {
            if (mFilterSheet != null) {
                mFilterSheet.show();
                mAnalyticsEventController.onState("state", "filter", "Recipes", "Recipes Search", null);
            }
        });
        updateFabColors();

        mRecyclerView.setClickable(true);
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity());
        verticalLayoutManager.canScrollVertically();

        mRecyclerView.setLayoutManager(verticalLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // Gives only the last row extra bottom space so it can scroll clear of the loyalty card
        // button. If home_item_decor were 16px and loyalty_card_button 56px, the last row would
        // get 16 / 2 + 56 = 64px below it.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int decorationSize = (int) getResources().getDimension(R.dimen.home_item_decor);

                if (parent.getChildAdapterPosition(view) == mAdapter.getItemCount() - 1) {
                    outRect.bottom = decorationSize / 2 + getResources().getDimensionPixelOffset(R.dimen.loyalty_card_button);
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The listener is looked up on every scroll event because it may be absent (null)
                // or replaced while the list is on screen; -1, -1 are passed unchanged as the last
                // two arguments.
                LoyaltyButtonRenderer.ShrinkExtendKCardButtonListener shrinkExtendListener = loyaltyButtonRenderer.getShrinkExtendKCardButtonListener();
                if (shrinkExtendListener != null) {
                    shrinkExtendListener.onShrinkExtendKCardButton(dx, dy, -1, -1);
                }
            }
        });

        LiveData recipeListLiveData = mRecipeDataProvider.getLiveData();

        // Without live data the list stays empty, but the count listener and refresh below are
        // still set up.
        if (recipeListLiveData != null) {
            // Observing with the view lifecycle owner ends the subscription when the view is
            // destroyed, so a recreated view does not stack observers.
            recipeListLiveData.observe(getViewLifecycleOwner(), (Observer<PagedList>) recipes -> {
                mAdapter.submitList(recipes);
                // The filter state may have changed with the new result list, so the button
                // colours are recomputed on every submitted list.
                updateFabColors();
            });
        }

        mRecipeDataProvider.setTotalCountChangedListener(count -> {
            if (mFilterSheet != null) {
                // The count argument is ignored and the total is read back from the data source
                // instead.
                mFilterSheet.updateResultCount(mRecipeDataProvider.getTotalCount());
            }
        });

        mSwipeContainer.setOnRefreshListener(() -> {
            // The spinner is stopped at once, right after invalidating, and does not wait for the
            // new data to load.
            mRecipeDataProvider.invalidateDataSource();
            mSwipeContainer.setRefreshing(false);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but createFilterSheet does work only while no sheet exists yet.
        createFilterSheet();
    }

    @Override
    public void onFragmentReselected() {
        // Reselecting the tab clears the search and reloads from the start, then empties the
        // toolbar search field if a toolbar is present.
        mRecipeDataProvider.search("");
        mRecipeDataProvider.invalidateDataSource();

        if (mToolbarHandler.getToolbar() != null) {
            mToolbarHandler.getToolbar().resetSearchView();
        }
    }

    @Override
    public boolean showBottomBar() {
        // The bottom bar shows only at the root of the back stack: a count of 0 or 1 gives true, 2
        // or more gives false.
        return mViewManager.getBackStackCount() <= 1;
    }

    @Override
    public boolean isAnimated() {
        return false;
    }

    @Override
    public void onTSearchQueryChanged(String newText) {
        // The search always goes to the data source, even when the text has not changed.
        mRecipeDataProvider.search(newText);

        // newText must not be null, since equals is called on it. The list jumps to the top only
        // when the text differs from the last one seen; the first query always differs, because
        // mSearchQuery starts out null.
        if (!newText.equals(mSearchQuery)) {
            if (mRecyclerView != null) {
                mRecyclerView.getLayoutManager().scrollToPosition(0);
            }
        }

        // The query is kept so getSearchQuery can give it back to the toolbar, and it survives
        // recreation through instance state.
        mSearchQuery = newText;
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
    public Integer getBackButton() {
        return R.drawable.ic_arrow_back_black_24dp;
    }

    @Nullable
    @Override
    public NavigationIconClickListener getBackButtonClickListener() {
        return () -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        };
    }

    @Override
    public String getTSearchHint() {
        return getString(R.string.search_for_recipes);
    }

    @Override
    public String getSearchQuery() {
        return mSearchQuery;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onDestroy() {
        LoaderManager.getInstance(this).destroyLoader(0);
        super.onDestroy();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public String getFragmentTag() {
        return getClass().getName();
    }

    private void createFilterSheet() {
        // The sheet is built from inside the observer, so until the categories arrive this check
        // stays true on each resume.
        if (mFilterSheet == null) {
            // Earlier observers are removed first, so several resumes before the categories arrive
            // still leave exactly one observer.
            mRecipeDetailViewModel.getRecipeCategoryLiveData()
                    .removeObservers(getViewLifecycleOwner());
            mRecipeDetailViewModel.getRecipeCategoryLiveData()
                    .observe(getViewLifecycleOwner(), categoryList -> {
                        // Every new category list builds a fresh sheet. The sheet must be assigned
                        // before createFilterList runs, because that method installs its expand
                        // listener on mFilterSheet.
                        mFilterSheet = FilterView_.build(getActivity());
                        mFilterSheet.setDataProvider(mRecipeDataProvider);

                        List<FilterChapter> filterChapterList = createFilterList(categoryList);
                        mFilterSheet.setFilterChapters(filterChapterList);

                        mFilterSheet.setFilterIcon(R.string.ic_tabbar_recipe);
                    });

            mRecipeDetailViewModel.fetchRecipeCategories();
        }
    }

    private void updateFabColors() {
        if (mFab.getDrawable() instanceof TextDrawable) {
            // When a filter is active the colours are inverted: a red icon on a white button,
            // otherwise a white icon on a dark grey button. The icon colour changes only when the
            // drawable is a TextDrawable.
            int textColor = mRecipeDataProvider.isFilterActive() ? R.color.kis_red : R.color.kis_white;
            ((TextDrawable) mFab.getDrawable()).setTextColor(ContextCompat.getColor(getActivity(), textColor));
        }

        int fabColor = mRecipeDataProvider.isFilterActive() ? R.color.kis_white : R.color.kis_secondary_dark_grey;
        mFab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), fabColor)));
        // Forces a redraw so the changed icon text colour shows at once.
        mFab.invalidate();
    }

    /**
     * The filter icon is a glyph from the app's icon font, drawn as text, which is why
     * updateFabColors can recolour it as text.
     */
    private Drawable createFabIcon() {
        TextDrawable drawable = new TextDrawable(getActivity());
        drawable.setText(getString(R.string.ic_app_filter));
        drawable.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35f);
        drawable.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        drawable.setTextColor(R.color.kis_white);
        Typeface typeface = mTypefaceGenerator.getZalrelioIconFont();
        drawable.setTypeface(typeface);
        return drawable;
    }

    @NonNull
    private List<FilterChapter> createFilterList(List<RecipeCategory> recipeCategoryList) {
        List<FilterChapter> filterChapterList = new ArrayList<>();

        SimpleFilterChapter difficultyChapter = SimpleFilterChapter.create(getActivity(), ConversionUtil.filterArrayToList(RecipeDifficulty.values()), null, getString(R.string.difficulty), true);
        filterChapterList.add(difficultyChapter);

        SimpleFilterChapter durationChapter = SimpleFilterChapter.create(getActivity(), ConversionUtil.filterArrayToList(RecipeDuration.values()), null, getString(R.string.recipe_duration), true);
        filterChapterList.add(durationChapter);

        // Unlike the two chapters above, this one passes 4 as its third argument and leaves out
        // the trailing flag.
        SimpleFilterChapter foodIntolerancesChapter = SimpleFilterChapter.create(getActivity(), ConversionUtil.filterArrayToList(RecipeFoodIntolerances.values()), 4, getString(R.string.food_intolerances));
        filterChapterList.add(foodIntolerancesChapter);

        ExpandFilterChapterCollection expandFilterChapterCollection = ExpandFilterChapterCollection.create(getActivity(), recipeCategoryList, getString(R.string.categories));
        filterChapterList.add(expandFilterChapterCollection);

        CheckBoxFilterChapter recipesWithVideoChapter = CheckBoxFilterChapter.create(getActivity(), ConversionUtil.filterArrayToList(RecipeWithVideo.values()));

        filterChapterList.add(recipesWithVideoChapter);

        // Expanding the sheet also expands the category collection, brings the video checkbox into
        // focus and shows it. Collapsing reverses this and hides the checkbox entirely.
        mFilterSheet.setExpandListener((view, isExpanded) -> {
            if (isExpanded) {
                expandFilterChapterCollection.expand();
                CheckBoxFilterChapter chapter = recipesWithVideoChapter;
                chapter.getParent().requestChildFocus(chapter, chapter);
                recipesWithVideoChapter.setVisibility(View.VISIBLE);
            } else {
                expandFilterChapterCollection.collapse();
                recipesWithVideoChapter.setVisibility(View.GONE);
            }
        });

        return filterChapterList;
    }
}
