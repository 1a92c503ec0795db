/*
 * Extends the cooking fragment with the wiring its annotations ask for. On creation it reads
 * mRecipe from the arguments and fetches the loyalty button renderer, and after onViewCreated it
 * runs afterViews through an OnViewChangedNotifier. It also keeps the root view for id lookups and
 * a per-class map of beans. FragmentBuilder_ creates instances with the recipe stored in the
 * argument Bundle, which is how callers hand the recipe over.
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

/**
 * Shows Cooking.
 */
public final class RecipeDetailCookingFragment_ extends RecipeDetailCookingFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument key written by FragmentBuilder_.mRecipe and read by injectFragmentArguments_; both
     * must use the same string.
     */
    public final static String M_RECIPE_ARG = "mRecipe";

    /**
     * Notifier owned by this instance; it is made current only during onCreate, so that init_
     * registers this fragment with it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds beans stored through putBean, one per class; a second put for the same class replaces
     * the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<>();
    /**
     * Root view of the current view hierarchy; it is null before onCreateView and after
     * onDestroyView, and internalFindViewById returns null then.
     */
    private View contentView_;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Runs inside onCreate while this instance's notifier is current, so the static registration
     * call attaches this fragment to that notifier.
     */
    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
        mLoyaltyButtonRenderer = LoyaltyButtonRenderer_.getInstance_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Leaves mRecipe as it was when there are no arguments or the key is missing; a value stored
     * under the key is cast to Recipe.
     */
    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(M_RECIPE_ARG)) {
                mRecipe = ((Recipe) args.getSerializable(M_RECIPE_ARG));
            }
        }
    }

    @Override
    public <T >T getBean(Class<T> beanClass) {
        // The cast is unchecked, and a class never passed to putBean gives null.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current for init_ and super.onCreate, then restores the
        // previous one so later registrations elsewhere go to their own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the root returned by the parent class, the binding's root, for
        // internalFindViewById.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The parent call installs the scroll listener before the notifier fires, so afterViews
        // runs with that listener already in place.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Called by the notifier once the view exists; hands over to afterViews, which copies the
        // recipe id and name.
        afterViews();
    }

    @Override
    public <T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, RecipeDetailCookingFragment>
    {


        @Override
        public RecipeDetailCookingFragment build() {
            // Creates the extending class rather than the base one, so the argument and bean
            // injection above runs; the Bundle filled by mRecipe becomes its arguments.
            RecipeDetailCookingFragment_ fragment_ = new RecipeDetailCookingFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mRecipe(Recipe mRecipe) {
            // Stores the recipe as a Serializable, so Recipe must be serializable; returns the
            // builder so calls can be chained.
            args.putSerializable(M_RECIPE_ARG, mRecipe);
            return this;
        }

    }

}
