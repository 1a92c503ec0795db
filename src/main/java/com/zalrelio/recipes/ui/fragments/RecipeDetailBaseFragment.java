/*
 * Shows one recipe's details as three swipeable tabs: ingredients, cooking and nutrition. Once the
 * views exist, init observes the view model's recipe data and asks it to load mRecipeId. Each
 * emitted recipe rebuilds the pager adapter and the tab mediator that titles and links the tabs.
 * The selected tab index and recipe id survive recreation through instance state, while the
 * binding exists only from onCreateView to onDestroyView. The ingredients page is kept so loadData
 * can revalidate its controls, and a video click from that page switches to the cooking tab.
 */
package com.zalrelio.recipes.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalrelio.recipes.R;
import com.zalrelio.recipes.databinding.RecipeDetailBaseBinding;
import com.zalrelio.recipes.model.Recipe;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer;
import com.zalrelio.uicore.loading.KLLoadingAnimation;
import com.zalrelio.uicore.toolbar.ToolbarModification;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.jetbrains.annotations.NotNull;

@EFragment
public class RecipeDetailBaseFragment extends Hilt_RecipeDetailBaseFragment
        implements KlFragment, RecipeWithVideoClickListener, ToolbarModification.TText,
        ToolbarModification.TNavigationIcon, LoyaltyButtonRenderer.NoLoyaltyCardButton {

    /**
     * Must match the three titled cases in the mediator and the pages createFragment returns; a
     * larger value would add more nutrition pages whose tabs get no title.
     */
    private static final int NUMBER_OF_TABS = 3;

    @Bean
    protected KLLoadingAnimation mKLLoadingAnimation;

    @Bean
    protected RecipeDetailViewModel mRecipeDetailViewModel;

    private RecipeDetailBaseBinding binding;

    @InstanceState
    protected String mRecipeId;

    @InstanceState
    protected int mSelectedTabIndex;

    private RecipeDetailIngredientsFragment mIngredientsFragment;

    private TabLayoutMediator mTabLayoutMediator;

    /**
     * Copies tab taps into the pager and records the index, which is saved across recreation.
     */
    private final TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            mSelectedTabIndex = tab.getPosition();
            if (binding != null) {
                binding.viewPager.setCurrentItem(mSelectedTabIndex);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }
    };

    @AfterViews
    protected void init() {
        mRecipeDetailViewModel.getRecipeDetailLiveData().observe(getViewLifecycleOwner(), recipe -> {
            mKLLoadingAnimation.dismiss();
            // Data can arrive after the view is destroyed; in that case only the loading animation
            // is dismissed.
            if (binding == null) return;

            // Each emission replaces the adapter, so the old mediator is detached before a new one
            // is bound to the same tab layout and pager.
            if (mTabLayoutMediator != null) {
                mTabLayoutMediator.detach();
            }
            binding.viewPager.setAdapter(new PagerAdapter(this, recipe));
            mTabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                    (tab, position) -> {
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
                    });
            mTabLayoutMediator.attach();

            // Added again on each emission using the one shared listener instance; onPause removes
            // it.
            binding.tabLayout.addOnTabSelectedListener(mOnTabSelectedListener);
        });

        // mRecipeId must already be set, either through setRecipeId before display or restored
        // from saved state.
        mRecipeDetailViewModel.fetchRecipe(mRecipeId, true);
    }

    @Override
    public void loadData() {
        if (mIngredientsFragment != null)
            mIngredientsFragment.validateControls();
    }

    @Override
    public Integer getBackButton() {
        return R.drawable.ic_arrow_back_black_24dp;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public String getToolbarText() {
        return getString(R.string.recipe);
    }

    @Override
    public int getToolbarTextColor() {
        return R.color.kis_secondary_dark_grey;
    }

    @Override
    public NavigationIconClickListener getBackButtonClickListener() {
        return null;
    }

    @Override
    public String getFragmentTag() {
        // Uses the runtime class name, so an instance made by the builder reports the subclass's
        // name.
        return this.getClass().getName();
    }

    @Override
    public void onPause() {
        if (binding != null) {
            binding.tabLayout.removeOnTabSelectedListener(mOnTabSelectedListener);
        }
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (binding != null && binding.viewPager.getAdapter() instanceof PagerAdapter) {
            // Passes the result only to the page currently shown, looked up by pager position
            // among the pages the adapter has created.
            Fragment fragment = ((PagerAdapter) binding.viewPager.getAdapter()).mRegisteredFragments.get(binding.viewPager.getCurrentItem());
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onWithVideoClicked() {
        // Index 1 is the cooking tab; selecting it also moves the pager when the tab listener is
        // attached.
        if (binding != null && binding.tabLayout.getTabAt(1) != null) {
            binding.tabLayout.getTabAt(1).select();
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecipeDetailBaseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mTabLayoutMediator != null) {
            mTabLayoutMediator.detach();
            mTabLayoutMediator = null;
        }
        // Cleared so callbacks that run after the view is gone find null and return early.
        binding = null;
    }

    public String getRecipeId() {
        return mRecipeId;
    }

    public void setRecipeId(String recipeId) {
        mRecipeId = recipeId;
    }

    /**
     * Builds a new page for each position from the recipe it was constructed with, and records
     * each page by position.
     */
    private class PagerAdapter extends FragmentStateAdapter {

        private final Recipe mRecipeWrapper;

        /**
         * Keyed by position; an entry is overwritten whenever the pager recreates that page.
         */
        private final SparseArrayCompat<Fragment> mRegisteredFragments = new SparseArrayCompat<>(getItemCount());

        private final RecipeWithVideoClickListener mListener;

        PagerAdapter(RecipeWithVideoClickListener listener, Recipe recipeWrapper) {
            super(RecipeDetailBaseFragment.this);
            mListener = listener;
            mRecipeWrapper = recipeWrapper;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Fragment fragment;
            switch (position) {
                case 0:
                    // Also stored on the outer fragment so loadData can reach the live ingredients
                    // page.
                    mIngredientsFragment = RecipeDetailIngredientsFragment.Companion.newInstance(mRecipeWrapper);
                    mIngredientsFragment.setWithVideoListener(mListener);
                    fragment = mIngredientsFragment;
                    break;
                case 1:
                    fragment = RecipeDetailCookingFragment_.builder().mRecipe(mRecipeWrapper).build();
                    break;
                default:
                    fragment = RecipeDetailNutritionFragment_.builder().mRecipe(mRecipeWrapper).build();
            }
            mRegisteredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return NUMBER_OF_TABS;
        }
    }
}
