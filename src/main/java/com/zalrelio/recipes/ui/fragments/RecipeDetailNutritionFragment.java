/*
 * Shows a recipe's nutrition values as a list of text rows in a scroll view. loadData, run on
 * every onResume, turns the recipe's nutrition data into formatted lines with localized units and
 * replaces the rows with them. It passes scroll changes, and a resume at the top, to the loyalty
 * button renderer's listener. On becoming visible it reports a page visit named from the recipe id
 * and name cached in init. The view binding is held only between onCreateView and onDestroyView.
 */
package com.zalrelio.recipes.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.zalrelio.common.facade.AnalyticsEventControllerFacade;
import com.zalrelio.common.facade.CoreFacade_;
import com.zalrelio.recipes.R;
import com.zalrelio.recipes.databinding.RecipeDetailNutritionBinding;
import com.zalrelio.recipes.model.Recipe;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer;
import com.zalrelio.uicore.toolbar.ToolbarModification;
import com.zalrelio.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

/**
 * Shows the nutrition detail page.
 */
@EFragment
public class RecipeDetailNutritionFragment extends Fragment implements KlFragment, ToolbarModification.TText, ToolbarModification.TNavigationIcon, ToolbarModification.TNoElevation {

    /**
     * Separator placed between a value and its unit strings in each line built by
     * unpackNutritions.
     */
    private static final String BLANKSPACE = " ";

    private static final String LOG_TAG = "RecipeDetailNutritionFragment";

    /**
     * Read from the "mRecipe" argument; unpackNutritions allows null, but init reads it without a
     * check.
     */
    @FragmentArg
    protected Recipe mRecipe;

    @Bean
    protected LoyaltyButtonRenderer mLoyaltyButtonRenderer;

    /**
     * Cached by init and only used to build the analytics screen name; null until init has run.
     */
    protected String mRecipeId;
    protected String mRecipeNameForTracking;

    /**
     * Non-null only between onCreateView and onDestroyView; fillNutrition checks it so a call with
     * no view does nothing.
     */
    private RecipeDetailNutritionBinding binding;

    public RecipeDetailNutritionFragment() {
    }

    /**
     * Inflates a default row and fills only its second text view with one formatted line; with no
     * parent at inflation, the row gets the container's default layout params when added.
     */
    private LinearLayout createNutritionListLayout(String nutritionInfo) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        LinearLayout nutritionListItem = (LinearLayout) inflater.inflate(R.layout.recipe_detail_default_row, null);

        TextView nutritionInformation = nutritionListItem.findViewById(R.id.secondRowText);

        nutritionInformation.setText(nutritionInfo);
        return nutritionListItem;
    }

    /**
     * Replaces all rows with one per string, in list order; an empty list clears the container.
     */
    private void fillNutrition(List<String> nutritions) {
        if (binding == null) {
            return;
        }
        binding.nutritionList.removeAllViews();
        for (String nutrInfo : nutritions) {
            binding.nutritionList.addView(createNutritionListLayout(nutrInfo));
        }
    }

    /**
     * Builds the display lines from mRecipe's nutrition data: energy, carbohydrate, protein and
     * fat always, plus the bread unit line when that value is non-blank, so four or five lines.
     * With no recipe or no nutrition data it logs and returns an empty list, which clears the
     * page.
     */
    private List<String> unpackNutritions() {
        List<String> retrieveInList = new ArrayList<>();
        if (mRecipe == null) {
            Log.wtf(LOG_TAG, "no recipe in detail nutrition fragment");
            return retrieveInList;
        }
        if (mRecipe.getNutrition() == null) {
            Log.w(LOG_TAG, "recipe has no nutrition info");
            return retrieveInList;
        }

        // The energy line joins both units, e.g. kcal 350 and kJ 1465 give "350 <kcal unit> /1465
        // <kJ unit>", with each value in its string form.
        retrieveInList.add(mRecipe.getNutrition().getKcal() + BLANKSPACE + getString(R.string.kilo_calorie_unit) + " /" + mRecipe.getNutrition().getKj() + BLANKSPACE + getString(R.string.kilo_joule_unit));
        // The nutrient lines follow one pattern of value, gram unit and nutrient label, so a carb
        // value of 40 gives "40 <gram> <carb label>".
        retrieveInList.add(mRecipe.getNutrition().getCarb() + BLANKSPACE + getString(R.string.gramm) + BLANKSPACE + getString(R.string.carb_unit));
        retrieveInList.add(mRecipe.getNutrition().getProtein() + BLANKSPACE + getString(R.string.gramm) + BLANKSPACE + getString(R.string.protein_unit));
        retrieveInList.add(mRecipe.getNutrition().getFat() + BLANKSPACE + getString(R.string.gramm) + BLANKSPACE + getString(R.string.fat_unit));
        // A blank bread unit leaves this line out.
        if (StringUtils.isNotBlank(mRecipe.getNutrition().getBreadUnit())) {
            retrieveInList.add(mRecipe.getNutrition().getBreadUnit() + BLANKSPACE + getString(R.string.bread_unit));
        }

        return retrieveInList;
    }

    @Override
    public Integer getBackButton() {
        return R.drawable.ic_arrow_back_black_24dp;
    }

    @Override
    public NavigationIconClickListener getBackButtonClickListener() {
        return null;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public String getFragmentTag() {
        return this.getClass().getName();
    }

    @Override
    public String getToolbarText() {
        return getString(R.string.recipe);
    }

    @Override
    public int getToolbarTextColor() {
        return R.color.kis_secondary_dark_grey;
    }

    @AfterViews
    public void init() {
        mRecipeId = mRecipe.getRecipeId();
        mRecipeNameForTracking = mRecipe.getRecipeName();
    }

    @Override
    public void loadData() {
        // The getString calls in unpackNutritions need the fragment to be attached, which it is
        // during onResume.
        fillNutrition(unpackNutritions());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
        // A resume triggers no scroll change, so at scroll offset 0 the listener gets an all-zero
        // scroll event in its place.
        if (binding.nutritionScroll.getScrollY() == 0 && mLoyaltyButtonRenderer.getShrinkExtendKCardButtonListener() != null) {
            mLoyaltyButtonRenderer.getShrinkExtendKCardButtonListener().onShrinkExtendKCardButton(0, 0, 0, 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Passes every scroll change to the renderer's listener, fetched per event and skipped
        // while null; the cast picks the NestedScrollView listener type for the lambda.
        binding.nutritionScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (mLoyaltyButtonRenderer.getShrinkExtendKCardButtonListener() != null) {
                mLoyaltyButtonRenderer.getShrinkExtendKCardButtonListener().onShrinkExtendKCardButton(scrollX, scrollY, oldScrollX, oldScrollY);
            }
        });
    }

    /**
     * Reports a page visit each time the fragment is marked visible; nothing is tracked when it is
     * hidden or no analytics facade is available.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            AnalyticsEventControllerFacade analyticsEventControllerFacade = CoreFacade_.getInstance_(getContext()).getAnalyticsEventControllerFacade();
            if (analyticsEventControllerFacade == null) {
                return;
            }

            // For id 42 and name Soup the screen name is "42:Soup:Nutritional values"; before init
            // both parts read "null".
            String screen = mRecipeId + ":" + mRecipeNameForTracking + ":Nutritional values";
            analyticsEventControllerFacade.trackDefaultPageVisit(screen, "Recipes", "Recipes Detail", null);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is not attached here, because the fragment manager adds the returned view
        // itself.
        binding = RecipeDetailNutritionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
