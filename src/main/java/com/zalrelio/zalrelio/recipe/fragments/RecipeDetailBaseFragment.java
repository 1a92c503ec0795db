/*
 * Shows one recipe's details in three tabs (ingredients, cooking and nutrition) backed by a
 * ViewPager2. The order of calls is: setRecipeId before display, then init (after the views are
 * bound) starts the fetch, the fetcher reports onStartFetch, and then onResult or onError.
 * onResult installs a PagerAdapter holding the loaded recipe and links the TabLayout to the pager.
 * The ingredients page gets this fragment as its video-click listener, so onWithVideoClicked can
 * switch to the cooking tab, and loadData and onActivityResult forward to pages the adapter has
 * already created.
 */
package com.zalrelio.zalrelio.recipe.fragments;

import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.loading.KLLoadingAnimation;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.uicore.toolbar.ToolbarHandler;
import com.zalrelio.uicore.toolbar.ToolbarModification;

import shared.core.business.ApiCallbacks;
import shared.core.business.analytics.AnalyticsEventController;
import shared.core.business.recipe.RecipeDetailFetcher;

import zalrelio.com.business.data.entity.recipe.RecipeWrapper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.recipe_detail_base)
public class RecipeDetailBaseFragment extends Fragment implements KlFragment,
    RecipeWithVideoClickListener, ToolbarModification.TText, ToolbarModification.TNavigationIcon,
    ToolbarModification.TNoElevation,
    ApiCallbacks.RecipeFetchCallback<RecipeWrapper>
{

    @AfterViews
    protected void init() {
        // mRecipeId must be set through setRecipeId, or restored from saved state, before the
        // views are created, because it is read here each time they are.
        mRecipeDetailFetcher.fetch(this, getLifecycleActivity(), mRecipeId);
        mViewPager.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                    @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each pager page gets bottom spacing of half the item decoration plus the button
                // height. For example, an item decoration of 16 px and a 48 px button give 8 + 48
                // = 56 px. The int cast drops any fraction of the float dimension.
                int itemDecor = (int) getResources().getDimension(R.dimen.home_item_decor);
                int buttonHeight = getResources().getDimensionPixelOffset(R.dimen.loyalty_card_button);
                outRect.bottom = itemDecor / 2 + buttonHeight;
            }
        });
    }

    private class PagerAdapter extends FragmentStateAdapter {

        /**
         * Holds each page created so far by its position, so that onActivityResult can reach the
         * visible page. Entries are only ever added, and a page that is created again replaces the
         * old entry.
         */
        private SparseArrayCompat<Fragment> mRegisteredFragments = new SparseArrayCompat<>(getItemCount());

        private RecipeWithVideoClickListener mListener;
        private RecipeWrapper mRecipeWrapper;

        PagerAdapter(final RecipeWithVideoClickListener listener, RecipeWrapper recipeWrapper) {
            super(RecipeDetailBaseFragment.this);
            this.mListener = listener;
            this.mRecipeWrapper = recipeWrapper;
        }

        @NonNull
        @Override
        public Fragment createFragment(int i) {
            Fragment fragment;
            // Position 0 is ingredients, which is also kept in mIngredientsFragment for loadData.
            // Position 1 is cooking. Any other position, which with three pages means 2, is
            // nutrition.
            switch (i) {
                case 0:
                    mIngredientsFragment = RecipeDetailIngredientsFragment_.builder().mRecipe
                            (mRecipeWrapper).build();
                    mIngredientsFragment.setWithVideoListener(mListener);
                    fragment = mIngredientsFragment;
                    break;
                case 1:
                    fragment = RecipeDetailCookingFragment_.builder().mRecipe
                            (mRecipeWrapper).build();
                    break;
                default:
                    fragment = RecipeDetailNutritionFragment_.builder().mRecipe
                            (mRecipeWrapper).build();
                    break;
            }

            mRegisteredFragments.put(i, fragment);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return NUMBER_OF_TABS;
        }
    }

    /**
     * The number of pages. The tab labels in onResult and the switch in createFragment cover
     * positions 0 to 2, so both must change if this does.
     */
    private static final int NUMBER_OF_TABS = 3;

    private static final String TAG = RecipeDetailBaseFragment.class.getName();

    @Bean
    protected AnalyticsEventController mAnalyticsEventController;

    @Bean
    protected KLLoadingAnimation mKLLoadingAnimation;

    @Bean
    protected RecipeDetailFetcher mRecipeDetailFetcher;

    @InstanceState
    protected String mRecipeId;
    @InstanceState
    protected int mSelectedTabIndex;
    @ViewById(R.id.tab_layout)
    protected TabLayout mTabLayout;
    @Bean
    protected ToolbarHandler mToolbarHandler;
    @Bean
    protected ViewManager mViewManager;

    @ViewById(R.id.view_pager)
    public ViewPager2 mViewPager;

    private TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The chosen tab index is saved in instance state and then passed to the pager.
            mSelectedTabIndex = tab.getPosition();
            mViewPager.setCurrentItem(mSelectedTabIndex);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private RecipeDetailIngredientsFragment mIngredientsFragment;

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public String getFragmentTag() {
        return this.getClass().getName();
    }

    @Override
    public ToolbarModification.TNavigationIcon.NavigationIconClickListener getBackButtonClickListener() {
        return null;
    }

    @Override
    public Integer getBackButton() {
        return R.drawable.ic_arrow_back_black_24dp;
    }

    @Override
    public void loadData() {
        // Until onResult has led to the ingredients page being created, mIngredientsFragment is
        // null and this does nothing.
        if(mIngredientsFragment != null){
            mIngredientsFragment.validateControls();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The pager has no adapter until onResult runs. Only the page at the pager's current
        // position receives the result, and nothing happens if that page has not been recorded.
        if(mViewPager.getAdapter() instanceof PagerAdapter){
            PagerAdapter pagerAdapter = (PagerAdapter) mViewPager.getAdapter();
            Fragment fragment = pagerAdapter.mRegisteredFragments.get(mViewPager.getCurrentItem());
            if(fragment != null){
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onError(Exception e) {
        Log.e(TAG, "failed to load detail", e);
        mKLLoadingAnimation.dismiss();
    }

    @Override
    public void onPause() {
        // This pairs with the addOnTabSelectedListener call at the end of onResult.
        mTabLayout.removeOnTabSelectedListener(mOnTabSelectedListener);
        super.onPause();
    }

    @Override
    public void onStartFetch() {
        mKLLoadingAnimation.show();
    }

    @Override
    public void onWithVideoClicked() {
        // Selects the cooking tab at position 1. The null checks cover views that have already
        // been released and a tab layout with no tabs yet.
        if (mTabLayout != null && mTabLayout.getTabAt(1) != null) {
            mTabLayout.getTabAt(1).select();
        }
    }

    public void setRecipeId(String recipeId) {
        mRecipeId = recipeId;
    }

    @Override
    public int getToolbarTextColor() {
        return R.color.kis_secondary_dark_grey;
    }

    @Override
    public String getToolbarText() {
        return getString(R.string.recipe);
    }

    @Override
    public void onResult(RecipeWrapper recipeWrapper) {
        mKLLoadingAnimation.dismiss();
        // The result can arrive after the view is destroyed, when the subclass has cleared
        // mViewPager. In that case only the loading animation is dismissed.
        if(mViewPager == null){
            return;
        }
        mViewPager.setAdapter(new PagerAdapter(this, recipeWrapper));
        // TabLayoutMediator creates one tab per pager page and keeps the selection in sync. The
        // switch gives labels for positions 0 to 2.
        new TabLayoutMediator(mTabLayout, mViewPager, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText(R.string.ingredients);
                    break;
                case 1:
                    tab.setText(R.string.cooking);
                    break;
                case 2:
                    tab.setText(R.string.nutrition);
                    break;
            }

        }).attach();

        mTabLayout.addOnTabSelectedListener(mOnTabSelectedListener);
    }
}
