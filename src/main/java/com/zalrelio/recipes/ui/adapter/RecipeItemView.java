/*
 * Renders one recipe row and opens its detail screen on tap. Every constructor inflates the row
 * layout into this view. bind then fills the row from a Recipe with its image, name, time,
 * difficulty text and a video badge. The two @Bean fields are not set in this class; a subclass
 * assigns them, so bind must only run after that setup or the image and navigation calls have
 * nothing to call.
 */
package com.zalrelio.recipes.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalrelio.recipes.databinding.RecipeSelectionRowBinding;
import com.zalrelio.recipes.model.Recipe;
import com.zalrelio.recipes.ui.fragments.RecipeDetailBaseFragment;
import com.zalrelio.recipes.ui.fragments.RecipeDetailBaseFragment_;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.uicore.util.ImageLoader;
import com.zalrelio.util.StringUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class RecipeItemView extends RelativeLayout {

    @Bean
    protected ImageLoader mImageLoader;

    @Bean
    protected ViewManager mViewManager;

    private final RecipeSelectionRowBinding mBinding;

    public RecipeItemView(Context context) {
        super(context);
        // Passing true attaches the inflated row as a child of this RelativeLayout, so no separate
        // addView is needed.
        mBinding = RecipeSelectionRowBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public RecipeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = RecipeSelectionRowBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public RecipeItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mBinding = RecipeSelectionRowBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bind(final Recipe recipe) {
        if (mBinding != null) {
            mImageLoader.loadImageUrlIntoImageView(recipe.getImageUrl(), mBinding.imageView);
            mBinding.recipeName.setText(recipe.getRecipeName());
            mBinding.receipTime.setText(recipe.getTimeline());
            // Difficulty is held as a string resource id and resolved here against this view's
            // resources.
            String difficulty = getResources().getString(recipe.getDifficultyResId());
            mBinding.recipeDifficulty.setText(difficulty);

            // A non-blank video URL shows the badge and raises it above its RelativeLayout
            // siblings; otherwise GONE also removes it from layout.
            if (StringUtils.isNotBlank(recipe.getVideoUrl())) {
                mBinding.withVideo.setVisibility(VISIBLE);
                mBinding.withVideo.bringToFront();
            } else {
                mBinding.withVideo.setVisibility(GONE);
            }
        }

        // Each bind replaces any earlier listener, so a reused row opens the recipe it last
        // showed. The detail fragment gets only the recipe id, and it is shown on top unless it
        // reports its state as saved.
        setOnClickListener(v -> {
            RecipeDetailBaseFragment recipeDetailFragment = RecipeDetailBaseFragment_.builder().build();
            recipeDetailFragment.setRecipeId(recipe.getRecipeId());
            if (!recipeDetailFragment.isStateSaved()) {
                mViewManager.showOnTop(recipeDetailFragment);
            }
        });
    }
}
