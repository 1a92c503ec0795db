/*
 * Extends the ingredients fragment with lifecycle wiring that fills its fields. During onCreate it
 * reads the recipe argument and obtains its shared helpers. After the view exists, it looks up
 * each child view and then runs initAfterViews. onCreate installs this instance's notifier as the
 * current one only around init_ and super.onCreate, so the listener registration in init_ lands on
 * this fragment's notifier. onViewCreated fires that notifier, which calls back onViewChanged with
 * this fragment as the view source, while onDestroyView clears the view references and the nested
 * builder packs the recipe into the arguments bundle that injection reads.
 */
package com.zalrelio.zalrelio.recipe.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.util.ImageLoader_;

import core.app.base.shopping.item.ShoppingItemProxyFactory;
import core.app.base.shopping.list.ShoppingListFetcherFactory;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.data.cache.StoreDataCache_;
import zalrelio.com.business.data.entity.recipe.RecipeWrapper;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecipeDetailIngredientsFragment_
    extends RecipeDetailIngredientsFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle key for the recipe; the builder writes the same literal "mRecipe", so the two must
     * change together.
     */
    public static final String M_RECIPE_ARG = "mRecipe";

    /**
     * Root of the current layout; it is null before onCreateView and after onDestroyView, and
     * internalFindViewById then returns null for every id.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Per-instance registry for getBean and putBean keyed by class; looking up a class that was
     * never put returns null.
     */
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
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current so it can be put back after
        // creation; any listener registered in between attaches to this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments and helpers are filled in before super.onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // A view returned by the parent takes priority; the recipe_detail_ingredients layout is
        // inflated only when the parent returns null, with attachToRoot false because the
        // fragment's container receives it later.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.recipe_detail_ingredients, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on the registered listener, this fragment, after contentView_ is
        // set, so view lookups resolve against the new layout.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference so the fragment keeps nothing from the destroyed layout;
        // onViewChanged sets them again when a new view is created.
        contentView_ = null;
        mShoppingListText = null;
        mRecipePicture = null;
        mReduce = null;
        mCopyright = null;
        mRecipeName = null;
        mIngredientForPersons = null;
        mIngredientList = null;
        mBtnAdd = null;
        mWithVideo = null;
        mBtnRemove = null;
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getLifecycleActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The image height is read once, in pixels, from the dimension resource.
        mImageHeight = resources_.getDimensionPixelSize(R.dimen.recipe_detail_image_height);
        injectFragmentArguments_();
        mShoppingItemProxy = ShoppingItemProxyFactory.getInstance_(getLifecycleActivity());
        mShoppingListFetcher = ShoppingListFetcherFactory.getInstance_(getLifecycleActivity(), this);
        mStoreDataCache = StoreDataCache_.getInstance_(getLifecycleActivity());
        mImageLoader = ImageLoader_.getInstance_(getLifecycleActivity(), this);
    }

    private void injectFragmentArguments_() {
        // With no arguments or no recipe key, mRecipe keeps its current value, which is null on a
        // fresh instance.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(M_RECIPE_ARG)) {
                mRecipe = ((RecipeWrapper) args.getSerializable(M_RECIPE_ARG));
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById, so an id absent from the layout yields
        // null; initAfterViews runs only after all ten fields are assigned.
        mShoppingListText = ((TextView) hasViews.internalFindViewById(R.id.shoppingListText));
        mRecipePicture = ((ImageView) hasViews.internalFindViewById(R.id.recipePicture));
        mReduce = ((TextView) hasViews.internalFindViewById(R.id.lbl_reduce));
        mCopyright = ((TextView) hasViews.internalFindViewById(R.id.copyright));
        mRecipeName = ((TextView) hasViews.internalFindViewById(R.id.recipeName));
        mIngredientForPersons = ((TextView) hasViews.internalFindViewById(R.id.ingredientForPersons));
        mIngredientList = ((LinearLayout) hasViews.internalFindViewById(R.id.ingredientList));
        mBtnAdd = ((MaterialButton) hasViews.internalFindViewById(R.id.btnAdd));
        mWithVideo = ((LinearLayout) hasViews.internalFindViewById(R.id.withVideo));
        mBtnRemove = ((MaterialButton) hasViews.internalFindViewById(R.id.btnRemove));
        initAfterViews();
    }

    /**
     * Collects arguments in the builder's bundle; build creates this subclass rather than the
     * parent so the lifecycle wiring above runs, then attaches the bundle as its arguments.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, RecipeDetailIngredientsFragment> {


        public FragmentBuilder_ mRecipe(RecipeWrapper mRecipe) {
            // Stored as Serializable and read back by injectFragmentArguments_ under the same key.
            args.putSerializable("mRecipe", mRecipe);
            return this;
        }

        @Override
        public RecipeDetailIngredientsFragment build() {
            RecipeDetailIngredientsFragment_ fragment_ = new RecipeDetailIngredientsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
