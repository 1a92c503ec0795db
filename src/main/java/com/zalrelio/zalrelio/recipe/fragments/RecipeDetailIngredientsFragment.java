/*
 * Shows a recipe's picture, name, portion count and ingredient rows, and lets the user add the
 * ingredients to a shopping list or remove them. On each resume, loadData turns the recipe's
 * ingredients into two index-aligned string lists: names, and quantity-and-unit text. It then
 * inflates one row per entry, treating names that contain a colon as chapter headings. The add and
 * remove buttons, wired in initAfterViews, call the shopping item proxy keyed by the displayed
 * recipe name. validateControls then enables one button and greys out the other, depending on
 * whether that name is in the list. A tap on the video link goes to the listener given to
 * setWithVideoListener.
 */
package com.zalrelio.zalrelio.recipe.fragments;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.toolbar.ToolbarModification;
import com.zalrelio.uicore.util.ImageLoader;

import core.app.business.analytics.AnalyticsEventControllerFactory;
import core.app.business.analytics.annotation.TrackingParam;
import core.app.business.shopping.proxy.ShoppingItemProxy;
import core.app.business.shopping.fetcher.ShoppingListFetcher;
import core.app.common.ProxyException;

import java.util.ArrayList;
import java.util.List;

import zalrelio.com.business.data.cache.StoreDataCache;
import zalrelio.com.business.data.entity.recipe.IngredientsWrapper;
import zalrelio.com.business.data.entity.recipe.RecipeWrapper;
import zalrelio.com.business.data.image.MyraRequestBuilder;
import zalrelio.com.business.utils.StringUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.DimensionPixelSizeRes;

@EFragment(R.layout.recipe_detail_ingredients)
public class RecipeDetailIngredientsFragment extends Fragment implements KlFragment,
        ToolbarModification.TText,
        ToolbarModification.TNavigationIcon,
        ToolbarModification.TNoElevation {
    /**
     * Fraction glyphs that validateQuantity returns for 0.5, 0.25, 0.75 and 0.125.
     */
    private static final String HALF = "½";
    private static final String QUARTER = "¼";
    private static final String THREE_QUARTER = "¾";
    private static final String ONE_EIGHT = "⅛";
    private static final String TAG = RecipeDetailIngredientsFragment.class.getName();
    private static final String HYPHEN = "-";
    private static final String BLANKSPACE = " ";

    @Bean
    protected StoreDataCache mStoreDataCache;

    @Bean
    protected ShoppingItemProxy mShoppingItemProxy;

    @Bean
    protected ShoppingListFetcher mShoppingListFetcher;

    @FragmentArg
    protected RecipeWrapper mRecipe;

    @ViewById(R.id.recipePicture)
    protected ImageView mRecipePicture;

    @ViewById(R.id.recipeName)
    protected TextView mRecipeName;

    @ViewById(R.id.ingredientForPersons)
    protected TextView mIngredientForPersons;

    @ViewById(R.id.btnRemove)
    protected MaterialButton mBtnRemove;

    @ViewById(R.id.btnAdd)
    protected MaterialButton mBtnAdd;

    @ViewById(R.id.lbl_reduce)
    protected TextView mReduce;

    @ViewById(R.id.copyright)
    protected TextView mCopyright;

    @ViewById(R.id.ingredientList)
    protected LinearLayout mIngredientList;

    @ViewById(R.id.shoppingListText)
    protected TextView mShoppingListText;

    @ViewById(R.id.withVideo)
    protected LinearLayout mWithVideo;

    @TrackingParam("recipeId")
    protected String mRecipeId;

    @TrackingParam("recipeName")
    protected String mRecipeNameForTracking;

    @Bean
    protected ImageLoader mImageLoader;

    @DimensionPixelSizeRes(R.dimen.recipe_detail_image_height)
    protected int mImageHeight;

    /**
     * Parallel to ingredientUnitList: index i of both describes the same ingredient, and
     * unpackIngredients clears and refills both together.
     */
    private List<String> ingredientList = new ArrayList<>();
    private List<String> ingredientUnitList = new ArrayList<>();

    /**
     * Must be set through setWithVideoListener before the video link is tapped, because the click
     * handler calls it directly.
     */
    RecipeWithVideoClickListener mWithVideoListener;

    /**
     * Shows the quantity text in bold in the first text view and the ingredient name in the
     * second, e.g. ("Flour", "200 g") shows "200 g" beside "Flour".
     */
    private LinearLayout createIngredientListLayout(String name, String unit) {
        LinearLayout richText = (LinearLayout) LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.recipe_detail_ingredient_row, null);
        TextView firstRowText = richText.findViewById(R.id.firstRowText);
        TextView secondRowText = richText.findViewById(R.id.secondRowText);

        secondRowText.setText(name);

        firstRowText.setText(unit);
        firstRowText.setTypeface(Typeface.DEFAULT_BOLD);

        return richText;
    }

    /**
     * Heading row for a chapter name such as "Dough:", shown in bold in a single text view.
     */
    private LinearLayout createIngredientChapter(String chapter) {
        LinearLayout richText = (LinearLayout) LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.recipe_detail_ingredient_chapter_row, null);
        TextView firstRowText = richText.findViewById(R.id.rowText);

        firstRowText.setText(chapter);
        firstRowText.setTypeface(Typeface.DEFAULT_BOLD);

        return richText;
    }

    private void fillIngredientList() {
        mIngredientList.removeAllViews();
        LinearLayout listEntry;
        for (int i = 0; i < ingredientList.size(); i++) {
            // A colon anywhere in the name makes the entry a heading, and its quantity text from
            // ingredientUnitList is not shown.
            if (ingredientList.get(i).contains(":")) {
                listEntry = createIngredientChapter(ingredientList.get(i));
            } else {
                listEntry = createIngredientListLayout(ingredientList.get(i), ingredientUnitList.get(i));
            }
            mIngredientList.addView(listEntry);
        }
    }

    private void unpackIngredients() {
        // With a null recipe both lists keep their previous contents.
        if (mRecipe != null) {
            ingredientList.clear();
            ingredientUnitList.clear();

            String fromAndTo;
            for (IngredientsWrapper ingredient : mRecipe.getIngredients()) {
                // The text depends on which bounds exist. With no upper bound the text is empty,
                // even if a lower bound is set. With only an upper bound it is that value alone.
                // With both it is a range, e.g. from 1.0 and to 2.0 give "1-2".
                if (ingredient.getQuantityTo() == null) {
                    fromAndTo = "";
                } else if (ingredient.getQuantityFrom() == null) {
                    fromAndTo = validateQuantity(ingredient.getQuantityTo());
                } else {
                    fromAndTo = validateQuantity(ingredient.getQuantityFrom()) + HYPHEN + validateQuantity(ingredient.getQuantityTo());
                }

                if (ingredient.getUnit() != null) {
                    // The unit is appended whenever it is present, so from 1.0, to 2.0 and unit
                    // "g" give "1-2 g". A missing upper bound with unit "g" gives " g", with a
                    // leading space.
                    fromAndTo += BLANKSPACE + ingredient.getUnit();
                }

                ingredientUnitList.add(fromAndTo);
                ingredientList.add(ingredient.getName());
            }
        }
    }

    /**
     * Whole numbers print without a decimal (3.0 gives "3"); 0.5, 0.25, 0.75 and 0.125 become
     * fraction glyphs. Every other value prints as a decimal, so 1.5 prints "1.5" and 0.3 prints "0.3". A
     * null argument throws on unboxing.
     */
    private String validateQuantity(Double entry) {
        if (entry == Math.rint(entry)) {
            return String.valueOf(entry.intValue());
        } else if (0.5 == entry) {
            return HALF;
        } else if (0.25 == entry) {
            return QUARTER;
        } else if (0.75 == entry) {
            return THREE_QUARTER;
        } else if (0.125 == entry) {
            return ONE_EIGHT;
        } else {
            return String.valueOf(entry);
        }
    }

    @AfterViews
    protected void initAfterViews(){
        mRecipeId = mRecipe.getRecipeId();
        mRecipeNameForTracking = mRecipe.getRecipeName();

        // For each non-heading entry, adds the name with the displayed recipe name and the recipe
        // id. A ProxyException is logged and the loop moves on, so one failed add does not stop
        // the rest.
        mBtnAdd.setOnClickListener(clickedButton -> {
            for (int i = 0; i < ingredientList.size(); i++) {
                if (!ingredientList.get(i).contains(":")){
                    try {
                        // The displayed recipe name is also the key used for removal and by
                        // isInShoppingList, so these calls depend on loadData having set
                        // mRecipeName.
                        mShoppingItemProxy.addToShoppingList(ingredientList.get(i), String.valueOf(mRecipeName.getText()), mRecipe.getRecipeId(), "");
                    } catch (ProxyException e) {
                        Log.e(TAG, "Ingredient cant added", e);
                    }
                }
            }
            // Refreshing after the loop makes the buttons show the list's current state even when
            // some adds failed.
            validateControls();
        });

        mBtnRemove.setOnClickListener(clickedButton -> {
            try {
                // Removes by the displayed recipe name only, without going through the ingredient
                // list.
                mShoppingItemProxy.removeFromShoppingList(mRecipeName.getText().toString());
            } catch (ProxyException e) {
                Log.e(TAG, "Ingredient cant removed", e);
            }
            validateControls();
        });
    }

    @Override
    public void loadData() {
        // A blank URL leaves the link's visibility as the layout sets it and attaches no click
        // handler.
        if (StringUtils.isNotBlank(mRecipe.getVideoUrl())) {
            mWithVideo.setVisibility(View.VISIBLE);
            mWithVideo.setOnClickListener(v -> mWithVideoListener.onWithVideoClicked());
        }

        mRecipeName.setText(mRecipe.getRecipeName());
        String imageUrl = MyraRequestBuilder.builder()
                .build(mRecipe.getImageUrl());
        mImageLoader.loadImageUrlIntoImageView(imageUrl, mRecipePicture);

        // Picks the plural string from getPortionResID by the integer value of the portion count,
        // then formats it with the count as the argument.
        mIngredientForPersons.setText(getResources().getQuantityString(
                mRecipe.getPortionResID(),
                mRecipe.getPortionCount().intValue(),
                mRecipe.getPortionCount()));

        // Order matters: unpacking fills the lists that fillIngredientList reads, and
        // validateControls runs last so the buttons show the shopping list state as of this
        // resume.
        unpackIngredients();
        fillIngredientList();
        validateControls();
    }

    protected void validateControls() {
        // Returns early when the fragment is not attached, since the colours below are resolved
        // through getLifecycleActivity.
        if (!this.isAdded()) {
            return;
        }

        // When the name is not in the list, add is enabled in dark grey and remove is disabled in
        // medium grey; otherwise the colours and enabled states are swapped.
        if (!mShoppingItemProxy.isInShoppingList(mRecipeName.getText().toString())) {
            mBtnAdd.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.getLifecycleActivity(), R.color.kis_secondary_dark_grey)));
            mBtnAdd.setEnabled(true);
            mBtnRemove.setEnabled(false);
            mBtnRemove.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.getLifecycleActivity(), R.color.kis_medium_grey)));
        } else {
            mBtnAdd.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.getLifecycleActivity(), R.color.kis_medium_grey)));
            mBtnAdd.setEnabled(false);
            mBtnRemove.setEnabled(true);
            mBtnRemove.setBackgroundColor(ContextCompat.getColor(this.getLifecycleActivity(), R.color.kis_secondary_dark_grey));
            mBtnRemove.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.getLifecycleActivity(), R.color.kis_secondary_dark_grey)));
        }

        // Both labels are hidden on every call, whichever branch ran.
        mReduce.setVisibility(View.GONE);

        mCopyright.setVisibility(View.GONE);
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
    public NavigationIconClickListener getBackButtonClickListener() {
        return null;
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
    public void onResume() {
        super.onResume();
        loadData();
    }


    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Reports the Ingredients state only when the menu becomes visible; the placeholders match
        // the @TrackingParam names filled in initAfterViews.
        if (menuVisible) {
            AnalyticsEventControllerFactory.getInstance(getContext())
                    .trackState("state",
                            "{recipeId}:{recipeName}:Ingredients", "Recipes",
                            "Recipes Detail", null);
        }
    }

    @Override
    public String getFragmentTag() {
        // Returns the runtime class name, which for a subclass instance is the subclass's name.
        return getClass().getName();
    }

    public void setWithVideoListener(RecipeWithVideoClickListener llWithVideoListener) {
        this.mWithVideoListener = llWithVideoListener;
    }
}
