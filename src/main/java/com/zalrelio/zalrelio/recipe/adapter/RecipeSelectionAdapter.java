package com.zalrelio.zalrelio.recipe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;

import com.zalrelio.uicore.adapter.ViewWrapper;
import com.zalrelio.uicore.util.ImageLoader;
import com.zalrelio.uicore.util.TypefaceGenerator;

import shared.core.business.shopping.items.ShoppingItemProxy;
import shared.core.business.shopping.lists.ShoppingListFetcher;

import zalrelio.com.business.data.cache.StoreDataCache;
import zalrelio.com.business.data.entity.recipe.RecipeWrapper;
import zalrelio.com.business.data.provider.recipe.RecipeDataSource;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.SystemService;

/**
 * Paged list of recipe rows; items are compared through the data source's diff callback, so only
 * changed rows get rebound.
 */
@EBean
public class RecipeSelectionAdapter extends PagedListAdapter<RecipeWrapper, ViewWrapper<View>> {

    @RootContext
    protected Context mContext;

    @Bean
    protected ImageLoader mImageLoader;

    @Bean
    protected ShoppingItemProxy mShoppingItemProxy;

    @Bean
    protected ShoppingListFetcher mShoppingListFetcher;

    @Bean
    protected StoreDataCache mStoreDataCache;

    @SystemService
    protected LayoutInflater mLayoutInflater;

    @Bean
    protected TypefaceGenerator mTypefaceGenerator;

    public RecipeSelectionAdapter() {
        super(RecipeDataSource.DIFF_CALLBACK);
    }

    /**
     * called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item at
     * the given position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewWrapper<View> holder, int position) {
        ((RecipeItemView) holder.getView()).bind(getItem(position));
    }

    @NonNull
    @Override
    public ViewWrapper<View> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are built in code instead of inflated from a parent, so the row layout comes from
        // RecipeItemView_ and not from parent.
        RecipeItemView view = RecipeItemView_.build(mContext);
        return new ViewWrapper<>(view);
    }
}
