/*
 * Extends RecipeDetailNutritionFragment to fill in its recipe argument and loyalty button
 * renderer, and to run init() once its views exist. In onCreate the fragment installs its own
 * view-change notifier, injects its fields, registers itself as a listener and calls
 * super.onCreate, then puts back the previous notifier. onCreateView caches the returned view for
 * internalFindViewById. onViewCreated fires the notifier, which calls onViewChanged and so init().
 * The nested builder writes the recipe into the arguments bundle under the key that the injection
 * step reads back.
 */
package com.zalrelio.recipes.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.recipes.model.Recipe;
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecipeDetailNutritionFragment_ extends RecipeDetailNutritionFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle key shared by the builder's mRecipe setter and injectFragmentArguments_, so both
     * sides must keep using this constant.
     */
    public static final String M_RECIPE_ARG = "mRecipe";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private View contentView_;

    public static RecipeDetailNutritionFragment_.FragmentBuilder_ builder() {
        return new RecipeDetailNutritionFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Unchecked cast of whatever putBean stored for this class; gives null when nothing was
        // stored under it.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Null before onCreateView and after onDestroyView, so lookups in those windows return
        // null instead of a view.
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener inside init_ attach this fragment to its
        // own notifier; restoring afterwards keeps later registrations elsewhere off it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
        mLoyaltyButtonRenderer = LoyaltyButtonRenderer_.getInstance_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after super.onViewCreated, so init() sees the finished view hierarchy; it
        // runs again each time a new view is created.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(M_RECIPE_ARG)) {
                // A missing bundle or key leaves mRecipe unchanged, while a stored value of
                // another type fails this cast.
                mRecipe = ((Recipe) args_.getSerializable(M_RECIPE_ARG));
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<RecipeDetailNutritionFragment_.FragmentBuilder_, RecipeDetailNutritionFragment> {


        @Override
        public RecipeDetailNutritionFragment build() {
            RecipeDetailNutritionFragment_ fragment_ = new RecipeDetailNutritionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public RecipeDetailNutritionFragment_.FragmentBuilder_ mRecipe(Recipe mRecipe) {
            args.putSerializable(M_RECIPE_ARG, mRecipe);
            return this;
        }
    }

}
