/*
 * Shows a recipe's cooking steps as a numbered list of rows in a scroll view. When the recipe has
 * a video value, it also shows an embedded YouTube player in a WebView. The view binding lives
 * from onCreateView to onDestroyView, and loadData, called on every onResume, rebuilds the rows
 * from scratch and loads the video. Scroll changes, and a resume at the top of the page, are
 * passed to the loyalty button renderer's listener. When the page becomes visible,
 * setMenuVisibility reports a page visit using the recipe id and name copied in afterViews.
 */
package com.zalrelio.recipes.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.zalrelio.common.facade.AnalyticsEventControllerFacade;
import com.zalrelio.common.facade.CoreFacade_;
import com.zalrelio.recipes.R;
import com.zalrelio.recipes.databinding.RecipeDetailCookingBinding;
import com.zalrelio.recipes.model.Recipe;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer;
import com.zalrelio.uicore.toolbar.ToolbarModification;
import com.zalrelio.util.StringUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.jetbrains.annotations.NotNull;

/**
 * Shows Cooking.
 */
@EFragment
public class RecipeDetailCookingFragment extends Fragment implements KlFragment, ToolbarModification.TText, ToolbarModification.TNavigationIcon, ToolbarModification.TNoElevation {
    private static final String YOUTUBE_URL = "https://www.youtube.com/embed/";

    /**
     * Filled from the fragment arguments under the key "mRecipe"; afterViews and
     * fillIngredientList read it without a null check, so it must be supplied.
     */
    @FragmentArg
    protected Recipe mRecipe;
    /**
     * Injected when the fragment is created; its shrink/extend listener is looked up again on each
     * use, since it may be null.
     */
    @Bean
    protected LoyaltyButtonRenderer mLoyaltyButtonRenderer;
    /**
     * Copied from mRecipe in afterViews and only read to build the analytics screen name; both
     * stay null until afterViews has run.
     */
    protected String mRecipeId;
    protected String mRecipeNameForTracking;

    /**
     * Non-null only between onCreateView and onDestroyView; helpers that can run outside that
     * window check it before touching views.
     */
    private RecipeDetailCookingBinding binding;

    public RecipeDetailCookingFragment() {
    }

    /**
     * Inflates one step row and fills its number and instruction text views. The row is inflated
     * with a null parent, so it drops its XML layout params and gets the container's defaults when
     * fillIngredientList adds it.
     */
    private RelativeLayout createIngredientListLayout(String number, String cookingStep) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        RelativeLayout cookingListItem = (RelativeLayout) inflater.inflate(R.layout.recipe_detail_cooking_row, null);

        TextView numberInList = cookingListItem.findViewById(R.id.firstRowText);
        TextView instruction = cookingListItem.findViewById(R.id.secondRowText);

        numberInList.setText(number);
        instruction.setText(cookingStep);
        return cookingListItem;
    }

    /**
     * Rebuilds the step list from mRecipe.getCooking() and numbers it from one, so the step at
     * index 2 gets the label "3". An empty list leaves the container empty.
     */
    private void fillIngredientList() {
        if (binding == null) {
            return;
        }
        // Clearing first stops repeated loadData calls, one per resume, from adding the same steps
        // a second time.
        binding.cookingList.removeAllViews();
        List<String> instructionList = mRecipe.getCooking();
        for (int i = 0; i < instructionList.size(); i++) {
            binding.cookingList.addView(createIngredientListLayout(String.valueOf(i + 1), instructionList.get(i)));
        }
    }

    /**
     * Makes the WebView visible and loads an inline HTML page whose only element is a full-size
     * iframe pointing at the embed URL for the given value.
     */
    private void loadVideo(String videoUrl) {
        binding.webView.setVisibility(View.VISIBLE);
        // The embedded player page relies on JavaScript, which WebView disables by default.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        String frameVideo = "<iframe width=\"100%\" height=\"100%\" src=\"" + YOUTUBE_URL + videoUrl + "\" title=\"YouTube video player\" frameborder=\"0\" allow=\"accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture; web-share\" referrerpolicy=\"strict-origin-when-cross-origin\" allowfullscreen></iframe>";
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.loadData(frameVideo, "text/html", "UTF-8");
    }

    /**
     * Runs once the views exist, through the subclass's view-changed callback after onViewCreated,
     * and caches the id and name used for tracking.
     */
    @AfterViews
    protected void afterViews() {
        mRecipeId = mRecipe.getRecipeId();
        mRecipeNameForTracking = mRecipe.getRecipeName();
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

    /**
     * Rebuilds the steps, then loads the video only when the view is alive, a recipe is set and
     * its video value is non-blank; otherwise the WebView's visibility is left as it was.
     */
    @Override
    public void loadData() {
        fillIngredientList();
        if (binding != null && mRecipe != null && mRecipe.getVideoUrl() != null && StringUtils.isNotBlank(mRecipe.getVideoUrl())) {
            loadVideo(mRecipe.getVideoUrl());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding together with the view, so the helpers that check for null treat the
        // fragment as having no view.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
        // A resume triggers no scroll change, so at the top of the page (scroll offset 0) the
        // listener gets an all-zero scroll event in its place.
        if (binding.cookingScroll.getScrollY() == 0 && mLoyaltyButtonRenderer.getShrinkExtendKCardButtonListener() != null) {
            mLoyaltyButtonRenderer.getShrinkExtendKCardButtonListener().onShrinkExtendKCardButton(0, 0, 0, 0);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Passes every scroll change of the step list to the renderer's listener. The listener is
        // fetched per event, so one set or cleared later still takes effect, and events are
        // dropped while it is null. The cast picks the NestedScrollView listener type for the
        // lambda.
        binding.cookingScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (mLoyaltyButtonRenderer.getShrinkExtendKCardButtonListener() != null) {
                mLoyaltyButtonRenderer.getShrinkExtendKCardButtonListener().onShrinkExtendKCardButton(scrollX, scrollY, oldScrollX, oldScrollY);
            }
        });
    }

    /**
     * Reports a page visit each time the fragment is marked visible; nothing is tracked when it is
     * hidden or when no analytics facade is available.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        if (menuVisible) {
            AnalyticsEventControllerFacade analyticsEventControllerFacade = CoreFacade_.getInstance_(getContext()).getAnalyticsEventControllerFacade();

            if (analyticsEventControllerFacade == null) {
                return;
            }

            // The screen name joins id, name and the fixed section with colons, e.g. id 42 and
            // name Soup give "42:Soup:Preparation"; before afterViews both parts read "null".
            String screen = mRecipeId + ":" + mRecipeNameForTracking + ":Preparation";
            analyticsEventControllerFacade.trackDefaultPageVisit(screen, "Recipes", "Recipes Detail", null);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is not attached to the container here, because the fragment manager adds the
        // returned view itself.
        binding = RecipeDetailCookingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
