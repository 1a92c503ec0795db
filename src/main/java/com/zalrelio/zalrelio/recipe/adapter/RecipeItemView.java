/*
 * Renders one recipe row. bind copies the image, name, time and difficulty from a RecipeWrapper
 * into the row's child views, shows or hides the video badge, and sets a click listener that opens
 * the recipe detail screen. The loader, navigator and view fields are filled in by the
 * RecipeItemView_ subclass before bind runs, which is why the adapter creates rows through
 * RecipeItemView_.build.
 */
package com.zalrelio.zalrelio.recipe.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.recipe.fragments.RecipeDetailBaseFragment;
import com.zalrelio.zalrelio.recipe.fragments.RecipeDetailBaseFragment_;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.uicore.util.ImageLoader;

import zalrelio.com.business.data.entity.recipe.RecipeWrapper;
import zalrelio.com.business.data.image.MyraRequestBuilder;
import zalrelio.com.business.utils.StringUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * recipe list element
 */
@EViewGroup(R.layout.recipe_selection_row)
public class RecipeItemView extends RelativeLayout {

    @Bean
    protected ImageLoader mImageLoader;

    @Bean
    protected ViewManager mViewManager;

    @ViewById(R.id.recipeDifficulty)
    protected TextView mRecipeDifficulty;

    @ViewById(R.id.withVideo)
    protected LinearLayout mWithVideoLayout;

    @ViewById(R.id.imageView)
    protected ImageView mRecipeImage;

    @ViewById(R.id.recipeName)
    protected TextView mRecipeName;

    @ViewById(R.id.receipTime)
    protected TextView mRecipeTime;

    public RecipeItemView(Context context) {
        super(context);
    }

    public void bind(final RecipeWrapper recipe) {
        mImageLoader.loadImageUrlIntoImageView(
                MyraRequestBuilder.builder().build(recipe.getImageUrl()),
                mRecipeImage);

        mRecipeName.setText(recipe.getRecipeName());
        mRecipeTime.setText(recipe.getTimeline());
        // getDifficultyResId is used as a string resource id, so Resources.getString throws if it
        // does not name a string resource.
        mRecipeDifficulty.setText(getResources().getString(recipe.getDifficultyResId()));

        // A null or blank video URL hides the badge with GONE, so it takes no space. bringToFront
        // keeps a visible badge drawn above the image in this RelativeLayout.
        if (StringUtils.isNotBlank(recipe.getVideoUrl())) {
            mWithVideoLayout.setVisibility(VISIBLE);
            mWithVideoLayout.bringToFront();
        } else {
            mWithVideoLayout.setVisibility(GONE);
        }

        // The listener captures this recipe. Because rows are reused, each bind replaces the
        // previous listener, so a click opens the recipe that was bound last. showOnTop is called
        // only when the new fragment reports no saved state.
        setOnClickListener(v -> {
            RecipeDetailBaseFragment recipeDetailPagerFragment = RecipeDetailBaseFragment_.builder().build();
            recipeDetailPagerFragment.setRecipeId(recipe.getRecipeId());
            if (!recipeDetailPagerFragment.isStateSaved()) {
                mViewManager.showOnTop(recipeDetailPagerFragment);
            }
        });
    }

    public RecipeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecipeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
