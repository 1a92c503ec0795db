/*
 * A concrete subclass that does the wiring its parent's annotations ask for. onCreate reads the
 * mRecipe argument from the arguments bundle, and onCreateView inflates the cooking layout.
 * onViewCreated then triggers onViewChanged, which binds the three view fields by ID and calls
 * afterViews. onDestroyView drops those view references, and the nested builder packs a recipe
 * into the arguments and creates an instance.
 */
package com.zalrelio.zalrelio.recipe.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.zalrelio.R;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.data.entity.recipe.RecipeWrapper;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecipeDetailCookingFragment_ extends RecipeDetailCookingFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle key shared by the builder's mRecipe method and injectFragmentArguments_, so both read
     * and write the same entry.
     */
    public static final String M_RECIPE_ARG = "mRecipe";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    /**
     * Root view used by internalFindViewById; it is null before onCreateView and after
     * onDestroyView, and then every lookup returns null.
     */
    private View contentView_;

    public static RecipeDetailCookingFragment_.FragmentBuilder_ builder() {
        return new RecipeDetailCookingFragment_.FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        // The static registration goes to whichever notifier is installed, and onCreate has just
        // installed onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap covers only init_ and super.onCreate; the previous notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Arguments are injected before super.onCreate, so mRecipe is already set when the base
        // class's creation runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Fallback when the parent returns no view; attachToRoot is false because the fragment
            // manager adds the view to the container itself.
            contentView_ = inflater.inflate(R.layout.recipe_detail_cooking, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // super runs first so the parent can release its thumbnail loader before the view fields
        // are cleared.
        super.onDestroyView();
        contentView_ = null;
        mYoutubeThumbnail = null;
        mCookingListLayout = null;
        mYoutubeLayer = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mYoutubeThumbnail = hasViews.internalFindViewById(R.id.youtubeThumbnail);
        mCookingListLayout = hasViews.internalFindViewById(R.id.cookingList);
        mYoutubeLayer = hasViews.internalFindViewById(R.id.youtubeLayer);
        // afterViews runs only after all three fields are assigned, since it uses
        // mYoutubeThumbnail.
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying here, once the view exists, is what calls onViewChanged and so afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no bundle or no key, mRecipe is left unchanged.
        if (args_ != null) {
            if (args_.containsKey(M_RECIPE_ARG)) {
                mRecipe = (RecipeWrapper) args_.getSerializable(M_RECIPE_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, RecipeDetailCookingFragment> {

        public RecipeDetailCookingFragment_.FragmentBuilder_ mRecipe(RecipeWrapper mRecipe) {
            args.putSerializable(M_RECIPE_ARG, mRecipe);
            return this;
        }

        @Override
        public RecipeDetailCookingFragment build() {
            // Building the subclass rather than the parent is what makes argument injection and
            // view binding happen; callers receive it typed as the parent.
            RecipeDetailCookingFragment_ fragment_ = new RecipeDetailCookingFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
