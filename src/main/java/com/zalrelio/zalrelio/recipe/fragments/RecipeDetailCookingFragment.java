/*
 * Shows a recipe's numbered cooking steps and, when the recipe has a video URL, a YouTube
 * thumbnail that opens a player screen. Once the views are bound, afterViews reads a YouTube key
 * from the app's manifest meta-data and starts thumbnail initialization. The success callback
 * keeps the loader and points it at the recipe's video. Every onResume calls loadData, which
 * rebuilds the step list and wires the thumbnail click. The kept loader is released in
 * onDestroyView, and setMenuVisibility reports an analytics state when the menu becomes visible.
 */
package com.zalrelio.zalrelio.recipe.fragments;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.recipe.activities.YoutubePlayerActivity_;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.toolbar.ToolbarModification;

import core.app.business.analytics.AnalyticsEventControllerFactory;
import core.app.business.analytics.annotation.TrackingParam;

import java.util.List;

import zalrelio.com.business.data.entity.recipe.RecipeWrapper;
import zalrelio.com.business.utils.StringUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.recipe_detail_cooking)
public class RecipeDetailCookingFragment extends Fragment implements KlFragment, YouTubeThumbnailView.OnInitializedListener,
        ToolbarModification.TText,
        ToolbarModification.TNavigationIcon,
        ToolbarModification.TNoElevation {
    /**
     * Intent extra key under which loadData hands the video URL to YoutubePlayerActivity_.
     */
    public static final String VIDEO_URL = "VIDEO_URL";
    private static final String TAG = RecipeDetailCookingFragment.class.getSimpleName();
    @FragmentArg
    protected RecipeWrapper mRecipe;

    @ViewById(R.id.youtubeThumbnail)
    protected YouTubeThumbnailView mYoutubeThumbnail;

    @ViewById(R.id.cookingList)
    protected LinearLayout mCookingListLayout;

    @ViewById(R.id.youtubeLayer)
    protected FrameLayout mYoutubeLayer;

    /**
     * Filled from the recipe in afterViews; the annotation name matches the {recipeId} placeholder
     * in the state string sent by setMenuVisibility.
     */
    @TrackingParam("recipeId")
    protected String mRecipeId;

    @TrackingParam("recipeName")
    protected String mRecipeNameForTracking;

    /**
     * Set in onInitializationSuccess and released and cleared in onDestroyView, so it is null
     * before a successful initialization and after teardown.
     */
    private YouTubeThumbnailLoader mThumbnailLoader;


    /**
     * Inflates one step row with no parent; the number goes in the first text view and the step in
     * the second, e.g. ("2", "Stir well").
     */
    private RelativeLayout createIngredientListLayout(String number, String step) {
        RelativeLayout richText = (RelativeLayout) LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.recipe_detail_cooking_row, null);
        TextView firstRowText = richText.findViewById(R.id.firstRowText);
        TextView secondRowText = richText.findViewById(R.id.secondRowText);

        firstRowText.setText(number);
        secondRowText.setText(step);

        return richText;
    }

    private void fillIngredientList() {
        // Clearing first matters because loadData runs on every resume; without it each resume
        // would append another copy of the steps.
        mCookingListLayout.removeAllViews();
        List<String> cooking = mRecipe.getCooking();
        for (int i = 0; i < cooking.size(); i++) {
            // Step numbers are one-based, so index 0 shows as "1".
            mCookingListLayout.addView(createIngredientListLayout(String.valueOf(i + 1), cooking.get(i)));
        }
    }

    @AfterViews
    protected void afterViews() {
        String key = "";
        try {
            // If the package lookup throws NameNotFoundException, the error is logged and key
            // keeps its initial value.
            ApplicationInfo ai = getContext().getPackageManager().getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
            key = ai.metaData.getString("com.zalrelio.zalrelio.YoutubeId");
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.toString());
        }

        // Results arrive later through onInitializationFailure or onInitializationSuccess on this
        // fragment.
        mYoutubeThumbnail.initialize(key, this);

        mRecipeId = mRecipe.getRecipeId();
        mRecipeNameForTracking = mRecipe.getRecipeName();
    }

    @Override
    public void loadData() {
        fillIngredientList();

        // With a blank URL the layer's visibility is left untouched and no click handler is
        // attached.
        if (mRecipe != null && StringUtils.isNotBlank(mRecipe.getVideoUrl())) {
            mYoutubeLayer.setVisibility(View.VISIBLE);
            mYoutubeThumbnail.setOnClickListener((v) -> {
                // The URL is read at click time and passed under the VIDEO_URL extra.
                YoutubePlayerActivity_.intent(this).extra(VIDEO_URL, mRecipe.getVideoUrl()).start();
            });
        }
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
    public void onInitializationFailure(YouTubeThumbnailView view,
                                        YouTubeInitializationResult result) {
        // Failure is only logged, and mThumbnailLoader is not set.
        Log.e("RecipeCookingFragment: ", "youtube afterViews failed");
    }

    @Override
    public void onInitializationSuccess(YouTubeThumbnailView view,
                                        YouTubeThumbnailLoader thumbnail) {
        // Stored before the null check so onDestroyView can release the loader even when there is
        // no recipe.
        mThumbnailLoader = thumbnail;
        if (mRecipe == null) { return; }
        thumbnail.setVideo(mRecipe.getVideoUrl());
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onDestroyView() {
        // Clearing the field after release means a later teardown does not release the same loader
        // twice.
        if (mThumbnailLoader != null) {
            mThumbnailLoader.release();
            mThumbnailLoader = null;
        }
        super.onDestroyView();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            AnalyticsEventControllerFactory.getInstance(getContext())
                    .trackState("state",
                            "{recipeId}:{recipeName}:Preparation", "Recipes",
                            "Recipes Detail", null);
        }
    }

    @Override
    public String getFragmentTag() {
        // Returns the runtime class name, so an instance made by
        // RecipeDetailCookingFragment_.builder() gives the name ending in
        // RecipeDetailCookingFragment_.
        return getClass().getName();
    }
}
