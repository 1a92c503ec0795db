/*
 * Extends the nutrition fragment with lifecycle wiring. onCreate reads the recipe argument while
 * this instance's notifier is installed, and once the view exists onViewChanged binds the
 * nutrition container and calls init. onCreateView prefers a view from the parent and otherwise
 * inflates recipe_detail_nutrition. onDestroyView releases the view references, and the nested
 * builder stores the recipe in the arguments that injection reads back.
 */
package com.zalrelio.zalrelio.recipe.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalrelio.zalrelio.R;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.data.entity.recipe.RecipeWrapper;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecipeDetailNutritionFragment_
    extends RecipeDetailNutritionFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Must equal the literal key used by the builder's mRecipe method.
     */
    public static final String M_RECIPE_ARG = "mRecipe";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Returns null whenever no layout is present, that is before onCreateView or after
        // onDestroyView.
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and restored after super.onCreate, so only the
        // registration made in init_ attaches to this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the parent returns no view; the container is not attached to here.
            contentView_ = inflater.inflate(R.layout.recipe_detail_nutrition, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged after contentView_ is set, so the lookup there finds the
        // nutritionList view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Nulling the container keeps the fragment from referencing a destroyed layout; the next
        // onViewChanged binds it again.
        mNutritionLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments or the key, mRecipe is left unchanged, which is null for a new
            // instance.
            if (args.containsKey(M_RECIPE_ARG)) {
                mRecipe = ((RecipeWrapper) args.getSerializable(M_RECIPE_ARG));
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mNutritionLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.nutritionList));
        // init runs only after mNutritionLayout is assigned, matching the @AfterViews annotation
        // on the parent's init.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, RecipeDetailNutritionFragment> {


        public FragmentBuilder_ mRecipe(RecipeWrapper mRecipe) {
            args.putSerializable("mRecipe", mRecipe);
            return this;
        }

        @Override
        public RecipeDetailNutritionFragment build() {
            // Builds this subclass so the wiring above applies, then attaches the builder's
            // argument bundle.
            RecipeDetailNutritionFragment_ fragment_ = new RecipeDetailNutritionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
