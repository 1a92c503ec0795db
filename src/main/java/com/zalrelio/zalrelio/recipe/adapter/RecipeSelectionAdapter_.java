/*
 * Creates RecipeSelectionAdapter instances with their collaborators filled in. Each constructor
 * stores the context, and optionally a root fragment, then calls init_, which looks up the layout
 * inflater, obtains each helper and sets mContext. rebind swaps the context and reruns init_, so
 * every helper is obtained again for the new context while the paged data held by the adapter
 * itself stays untouched.
 */
package com.zalrelio.zalrelio.recipe.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.zalrelio.uicore.util.ImageLoader_;
import com.zalrelio.uicore.util.TypefaceGenerator_;

import shared.core.business.shopping.items.ShoppingItemProxyFactory;
import shared.core.business.shopping.lists.ShoppingListFetcherFactory;

import zalrelio.com.business.data.cache.StoreDataCache_;

public final class RecipeSelectionAdapter_ extends RecipeSelectionAdapter {
    private Context context_;
    private Object rootFragment_;

    private RecipeSelectionAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static RecipeSelectionAdapter_ getInstance_(Context context) {
        return new RecipeSelectionAdapter_(context);
    }

    private void init_() {
        mLayoutInflater = (LayoutInflater) context_.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // rootFragment_ is passed to the fetcher and the image loader. The single-argument
        // constructor leaves it null.
        mShoppingListFetcher = ShoppingListFetcherFactory.create(context_, rootFragment_);
        mStoreDataCache = StoreDataCache_.getInstance_(context_);
        mShoppingItemProxy = ShoppingItemProxyFactory.create(context_);
        mTypefaceGenerator = TypefaceGenerator_.getInstance_(context_);
        mImageLoader = ImageLoader_.getInstance_(context_, rootFragment_);
        mContext = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static RecipeSelectionAdapter_ getInstance_(Context context, Object rootFragment) {
        return new RecipeSelectionAdapter_(context, rootFragment);
    }

    private RecipeSelectionAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
