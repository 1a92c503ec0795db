/*
 * Concrete fragment that wires in dependencies, saves state and runs init once the view exists.
 * onCreate installs this fragment's own view-change notifier, fetches the loading animation and
 * view model for the activity, restores mRecipeId and mSelectedTabIndex, and registers itself as a
 * listener. onViewCreated then fires the notifier, and its callback calls init. Callers obtain an
 * instance, with arguments attached, through the builder.
 */
package com.zalrelio.recipes.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.uicore.loading.KLLoadingAnimation_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecipeDetailBaseFragment_
    extends Hilt_RecipeDetailBaseFragment_
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Stores beans by class for putBean and getBean; a second put for the same class replaces the
     * first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        @SuppressWarnings("unchecked")
        T result = ((T) beans_.get(beanClass));
        return result;
    }

    private void init_(Bundle savedInstanceState) {
        mKLLoadingAnimation = KLLoadingAnimation_.getInstance_(getActivity());
        // The view model is obtained for the activity, with this fragment as its root.
        mRecipeDetailViewModel = RecipeDetailViewModel_.getInstance_(getActivity(), this);
        restoreSavedInstanceState_(savedInstanceState);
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
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_) == null)?(null):(contentView_.findViewById(id));
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // On first creation there is no bundle, so the fields keep values set before attach, such
        // as the id from setRecipeId.
        if (savedInstanceState == null) {
            return ;
        }
        mSelectedTabIndex = savedInstanceState.getInt("mSelectedTabIndex");
        mRecipeId = savedInstanceState.getString("mRecipeId");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap must wrap init_ so that registerOnViewChangedListener registers on
        // this fragment's notifier; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in restoreSavedInstanceState_.
        outState.putInt("mSelectedTabIndex", mSelectedTabIndex);
        outState.putString("mRecipeId", mRecipeId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass sets up the view, so init sees a non-null binding.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, RecipeDetailBaseFragment>
    {


        @Override
        public RecipeDetailBaseFragment build() {
            // Instantiates this subclass, so the returned fragment has the dependency and state
            // handling defined above.
            RecipeDetailBaseFragment_ fragment_ = new RecipeDetailBaseFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
