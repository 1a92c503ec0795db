/*
 * Fragment subclass that puts dependencies, arguments and saved state into
 * ShoppingItemModificationFragment before that class's own onCreate runs. onCreate makes this
 * fragment's OnViewChangedNotifier current while init_ reads the productId argument, fetches four
 * helper instances and restores quantity. onViewCreated later tells that notifier the views exist,
 * and internalFindViewById answers lookups against the view that onCreateView returned.
 * FragmentBuilder_ packs productId into the arguments bundle that injectFragmentArguments_ reads
 * back.
 */
package com.zalrelio.zalrelio.shoppinglist.detail.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingItemCache_;
import com.zalrelio.crm.ui.join.dynamicform.DynamicFormsRenderer_;
import com.zalrelio.zalrelio.shoppinglist.ShoppingListViewModel_;
import com.zalrelio.recipes.ui.fragments.RecipeDetailViewModel_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.annotation.AnalyticsDelayed;
import zalrelio.com.business.analytics.annotation.AnalyticsPage;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AnalyticsPage(pageType="Shopping List Product Editing", pageName="{type}:{productId}:{productName}", featureType="Shopping List")
@AnalyticsDelayed(delayed = true)
public final class ShoppingItemModificationFragment_
    extends ShoppingItemModificationFragment
    implements HasViews, BeanHolder
{

    public final static String PRODUCT_ID_ARG = "productId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and again after onDestroyView, so a lookup outside the view
        // lifecycle yields null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public static ShoppingItemModificationFragment_.FragmentBuilder_ builder() {
        return new ShoppingItemModificationFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current during injection, so listeners registered while
        // the helpers are created attach here and fire from onViewCreated.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the superclass already sees productId, the helpers and any
        // restored quantity.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
        dynamicFormsRenderer = DynamicFormsRenderer_.getInstance_(getActivity(), this);
        shoppingListViewModel = ShoppingListViewModel_.getInstance_(getActivity());
        shoppingItemCache = ShoppingItemCache_.getInstance_(getActivity());
        recipeDetailViewModel = RecipeDetailViewModel_.getInstance_(getActivity(), this);
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (contentView_ = super.onCreateView(inflater, container, savedInstanceState));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // Null on first creation, which leaves quantity at its field value.
        if (savedInstanceState == null) {
            return ;
        }
        // Bundle.getInt yields 0 when the key is absent.
        this.quantity = savedInstanceState.getInt("quantity");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("quantity", quantity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated and after contentView_ is set, so listeners can find
        // child views through internalFindViewById.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Without the key, productId is left unchanged.
            if (args_.containsKey(PRODUCT_ID_ARG)) {
                productId = args_.getString(PRODUCT_ID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ShoppingItemModificationFragment_.FragmentBuilder_ , ShoppingItemModificationFragment>
    {


        @Override
        public ShoppingItemModificationFragment build() {
            ShoppingItemModificationFragment_ fragment_ = new ShoppingItemModificationFragment_();
            // args is the bundle this builder has filled; it becomes the fragment's arguments and
            // is read back in injectFragmentArguments_.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Chainable; for example builder().productId(id).build() yields a fragment whose arguments
         * hold id under "productId".
         */
        public ShoppingItemModificationFragment_.FragmentBuilder_ productId(String productId) {
            args.putString(PRODUCT_ID_ARG, productId);
            return this;
        }

    }

}
