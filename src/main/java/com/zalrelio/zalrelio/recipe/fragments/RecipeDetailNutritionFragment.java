/*
 * Shows a recipe's nutrition values as a list of text rows and supplies toolbar settings and
 * analytics tracking for that screen. Each onResume calls loadData, which builds display strings
 * from the recipe's nutrition data and rebuilds the row container from them, so the list is
 * refreshed every time the fragment resumes. The recipe arrives as a fragment argument, and init
 * copies its id and name into the tracking fields once the views are bound. When the menu becomes
 * visible, a state event is sent whose label uses placeholders named like those tracking fields.
 */
package com.zalrelio.zalrelio.recipe.fragments;

import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.toolbar.ToolbarModification;

import core.app.base.tracking.AnalyticsEventControllerFactory;
import core.app.base.tracking.annotation.TrackingParam;

import java.util.ArrayList;
import java.util.List;

import zalrelio.com.business.data.entity.recipe.RecipeWrapper;
import zalrelio.com.business.utils.StringUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.recipe_detail_nutrition)
public class RecipeDetailNutritionFragment extends Fragment implements KlFragment, ToolbarModification.TText, ToolbarModification.TNavigationIcon, ToolbarModification.TNoElevation {

    private static final String LOG_TAG = "KIS-" + RecipeDetailNutritionFragment.class.getSimpleName();

    @ViewById(R.id.nutritionList)
    protected LinearLayout mNutritionLayout;

    @FragmentArg
    protected RecipeWrapper mRecipe;

    /**
     * Copied from mRecipe in init; the annotation names match the {recipeId} and {recipeName}
     * placeholders in the event sent by setMenuVisibility.
     */
    @TrackingParam("recipeId")
    protected String mRecipeId;

    @TrackingParam("recipeName")
    protected String mRecipeNameForTracking;

    private static final String BLANKSPACE = " ";

    @Override
    public Integer getBackButton() {
        return R.drawable.ic_arrow_back_black_24dp;
    }

    @Override
    public String getToolbarText() {
        return getString(R.string.recipe);
    }

    @Override
    public NavigationIconClickListener getBackButtonClickListener() {
        return null;
    }

    @AfterViews
    public void init() {
        mRecipeId = mRecipe.getRecipeId();
        mRecipeNameForTracking = mRecipe.getRecipeName();
    }

    @Override
    public void loadData() {
        fillNutrition(unpackNutritions());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void fillNutrition(List<String> nutritionList) {
        // Clearing first keeps rows from piling up across repeated onResume calls; an empty list
        // leaves the container empty.
        mNutritionLayout.removeAllViews();
        for (String nutrition : nutritionList) {
            mNutritionLayout.addView(createNutritionListLayout(nutrition));
        }
    }

    private LinearLayout createNutritionListLayout(String nutrition) {
        // Each row is inflated from recipe_detail_default_row, and only its secondRowText child
        // receives the string.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.recipe_detail_default_row, null);
        ((TextView) linearLayout.findViewById(R.id.secondRowText)).setText(nutrition);

        return linearLayout;
    }

    private List<String> unpackNutritions() {
        List<String> nutritions = new ArrayList<>();
        // Both early exits return an empty list, so fillNutrition just clears the rows when data
        // is missing.
        if (mRecipe == null) {
            Log.wtf(LOG_TAG, "no recipe in detail nutrition fragment");
            return nutritions;
        }

        if (mRecipe.getNutrition() == null) {
            Log.w(LOG_TAG, "recipe has no nutrition info");
            return nutritions;
        }

        // Example: kcal 450 and kJ 1880 give "450 " plus the kcal unit string plus " /1880 " plus
        // the kJ unit string; getter values are concatenated as they are.
        nutritions.add(mRecipe.getNutrition().getKcal() + BLANKSPACE + getString(R.string.kilo_calorie_unit) + " /" + mRecipe.getNutrition().getKj() + BLANKSPACE + getString(R.string.kilo_joule_unit));
        // The next three rows share the pattern value, gram string, nutrient label; for example,
        // carb 30 gives "30 " plus the gram string, a space and the carb label.
        nutritions.add(mRecipe.getNutrition().getCarb() + BLANKSPACE + getString(R.string.gramm) + BLANKSPACE + getString(R.string.carb_unit));
        nutritions.add(mRecipe.getNutrition().getProtein() + BLANKSPACE + getString(R.string.gramm) + BLANKSPACE + getString(R.string.protein_unit));
        nutritions.add(mRecipe.getNutrition().getFat() + BLANKSPACE + getString(R.string.gramm) + BLANKSPACE + getString(R.string.fat_unit));

        // The bread-unit row is optional and is added only when StringUtils.isNotBlank accepts the
        // value, so the list has four or five entries.
        if (StringUtils.isNotBlank(mRecipe.getNutrition().getBreadUnit())) {
            nutritions.add(mRecipe.getNutrition().getBreadUnit() + BLANKSPACE + getString(R.string.bread_unit));
        }

        return nutritions;
    }

    @Override
    public int getToolbarTextColor() {
        return R.color.kis_secondary_dark_grey;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are rebuilt on every resume; the clearing in fillNutrition keeps this from
        // duplicating them.
        this.loadData();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Tracking fires only when the menu is made visible, not when it is hidden, and each such
        // switch sends one event.
        if (menuVisible) {
            AnalyticsEventControllerFactory.create(getContext()).track("state", "{recipeId}:{recipeName}:Nutritional values", "Recipes", "Recipes Detail", null);
        }
    }

    @Override
    public String getFragmentTag() {
        // getClass gives the runtime class, so an instance made through the builder reports the
        // underscore subclass's name.
        return this.getClass().getName();
    }
}
